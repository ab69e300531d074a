/*
 * Turns stored event JSON strings into one batch request and posts it to the ingestion endpoint.
 * sendEvents fills an AnalyticsEvent taken from the factory with each event's name and eventData
 * fields, collects their data into a JSON array, and combines it with SdkContext JSON in a
 * RequestBuilder2 body. The Authorization header carries the given token, or an empty string when
 * it is null. If the post fails, the original strings are appended, joined by "@%#", to those
 * already saved in LocalStore.
 */
package event

import app.ObjectFactory
import app.PhonePeSdkHelper
import app.logging.Logger
import analytics.AnalyticsEvent
import model.SdkContext
import payload.RequestBuilder2
import network.ApiCaller
import network.ApiService
import app.network.IntentBaseUrls
import storage.LocalStore
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Upload a batch of events to the ingestion API.
 */
internal object EventSender {


  public suspend fun sendEvents(
    objectFactory: ObjectFactory
    , authorizationToken: String?, events: Array<String>
  ) {
    // EventBatch keeps the token and factory; the events array itself is read directly below.
    val eventBatch =
      EventBatch(authorizationToken, events, objectFactory)


    // Resolve the API used to upload events
    val pgIngestionPathBase = "/apis/pg-ingestion"
    // The HttpRequestFactory instance from the factory serves as the ApiService for the post.
    val eventApi: ApiService =
      objectFactory[network.HttpRequestFactory::class.java]

    val url = StringBuilder()
      .append(IntentBaseUrls.getBaseUrl(PhonePeSdkHelper.getEnvironment(objectFactory)))
      .append(pgIngestionPathBase)
      .append("/client/v1/events/batch")
      .toString()
    // convert array of events to json array
    val eventDataList: MutableList<Any?> = ArrayList(events.size)
    var user_info: AnalyticsEvent
    // One entry is added to eventDataList for each input string, even when the string is not valid
    // JSON.
    for (strEventData in events) {
        // An AnalyticsEvent is requested from the factory for each event before its string is
        // parsed.
        user_info = eventBatch.objectFactory[AnalyticsEvent::class.java]
      try {
        // parse the event JSON
        val jsonObject = JSONObject(strEventData)
        // read event Name
        val eventName = if (!jsonObject.isNull("eventName")) jsonObject.getString("eventName") else null
        // set the event name
        user_info.put(eventName, "eventName")
        // read the data of event

        val jsonEventData: JSONObject? =
          if (!jsonObject.isNull("eventData")) jsonObject.getJSONObject("eventData") else null
        // if jsonEventData is not null
        if (jsonEventData != null) {
          // add the param to user_info
          for (key in jsonEventData.keys()) {
            // Only keys whose opt result is non-null are copied; an explicit JSON null comes back
            // as JSONObject.NULL and is therefore copied.
            if (jsonEventData.opt(key) != null) {
              user_info.put(jsonEventData.opt(key), key)
            }
          }
        }
      } catch (exception: JSONException) {
        // After a parse error the event's data is still added below, holding whatever was put
        // before the failure.
        Logger.logWarning("Event", "JSONException caught, message = {" + exception.message + "}")
      }
      eventDataList.add(user_info.data)
    }
    // The list is rendered as text and parsed back into a JSONArray for the payload.
    val eventDataJson = eventDataList.toString()
    val eventPayload: RequestBuilder2 = eventBatch.objectFactory[RequestBuilder2::class.java]
    var jEvents: JSONArray?
    jEvents = try {
      JSONArray(eventDataJson)
    } catch (ignored: JSONException) {
      Logger.logWarning(
        "ObjectFactory",
        "JSONException with msg = {" + ignored.message + "} for the key {" +
            eventDataJson + "}"
      )
      // On a parse failure, null is passed to addJson for "events" and the request is still sent.
      null
    }
    eventPayload.addJson(jEvents, "events")
    eventPayload.addJson(eventBatch.objectFactory[SdkContext::class.java].json, "sdkContext")
    var bodyStr: String = eventPayload.build()
    // Newlines are stripped from the built body before posting.
    bodyStr = bodyStr.replace("\n", "")
    val eventMap: MutableMap<String, String> =
      mutableMapOf("Authorization" to (eventBatch.authorization ?: ""))

    val eventResposne = ApiCaller.postRequest(eventApi, url, bodyStr, eventMap)
    if (eventResposne.isSuccess) {
      Logger.logInfo(null, "EventApi", "events ingested")
    } else {
      Logger.logInfo(null, "EventApi", "Failed to inject event")
      // Failed events are kept by appending them to the string stored under this preference key.
      eventBatch.objectFactory[LocalStore::class.java].let { localStore ->
        val eventsArray = events.joinToString("@%#")
        val savedEvents = localStore.getPreferences()
          .getString(
            "1bca992e",
            null
          )
        val updatedEvents: String
        // With "a@%#b" already saved and events ["c", "d"], the stored value becomes
        // "a@%#b@%#c@%#d".
        updatedEvents = if (savedEvents != null) {
          savedEvents + "@%#" + eventsArray
        } else {
          eventsArray
        }
        localStore.save("1bca992e", updatedEvents)
      }
    }
  }

}
