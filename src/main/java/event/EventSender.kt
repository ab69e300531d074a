package event

import app.ObjectFactory
import app.PhonePeSdkHelper
import app.logging.Logger2
import app.model.AnalyticsEvent
import app.model.EventPayload
import app.model.SdkContext
import network.ApiCaller
import network.ApiService
import app.network.IntentBaseUrls
import app.storage.LocalStore
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Upload a batch of events to the ingestion API.
 */
internal object EventSender {


  /**
   * Posts the given event strings as one batch. If the post fails, they are appended to the local
   * store.
   */
  public suspend fun sendEvents(
    objectFactory: ObjectFactory
    , authorizationToken: String?, events: Array<String>
  ) {
    val eventBatch =
      EventBatch(authorizationToken, events, objectFactory)


    // Resolve the API used to upload events
    val pgIngestionPathBase = "/apis/pg-ingestion"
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
    for (strEventData in events) {
        user_info = eventBatch.objectFactory[AnalyticsEvent::class.java]
      try {
        // parse the event JSON
        val jsonObject = JSONObject(strEventData)
        // read event Name
        val eventName = if (!jsonObject.isNull("eventName")) jsonObject.getString("eventName") else null
        // set the event name
        user_info.validateField(eventName, "eventName")
        // read the data of event

        val jsonEventData: JSONObject? =
          if (!jsonObject.isNull("eventData")) jsonObject.getJSONObject("eventData") else null
        // if jsonEventData is not null
        if (jsonEventData != null) {
          // add the param to user_info
          for (key in jsonEventData.keys()) {
            // opt returns null only for an absent key; an explicit JSON null is JSONObject.NULL
            // and is still added.
            if (jsonEventData.opt(key) != null) {
              user_info.addParam(jsonEventData.opt(key), key)
            }
          }
        }
      } catch (exception: JSONException) {
        // A malformed event is still added to the batch, with whatever fields were set before
        // parsing failed.
        Logger2.logWarning("Event", "JSONException caught, message = {" + exception.message + "}")
      }
      eventDataList.add(user_info.json)
    }
    val eventDataJson = eventDataList.toString()
    val eventPayload: EventPayload = eventBatch.objectFactory[EventPayload::class.java]
    var jEvents: JSONArray?
    jEvents = try {
      // If the joined list does not parse back, "events" is sent as null.
      JSONArray(eventDataJson)
    } catch (ignored: JSONException) {
      Logger2.logWarning(
        "ObjectFactory",
        "JSONException with msg = {" + ignored.message + "} for the key {" +
            eventDataJson + "}"
      )
      null
    }
    eventPayload.setField(jEvents, "events")
    eventPayload.setField(eventBatch.objectFactory[SdkContext::class.java].data, "sdkContext")
    var bodyStr: String = eventPayload.toJsonString()
    // Newlines are stripped from the serialized body.
    bodyStr = bodyStr.replace("\n", "")
    // A null token is sent as an empty Authorization header.
    val eventMap: MutableMap<String, String?> =
      mutableMapOf("Authorization" to (eventBatch.authorization ?: ""))

    val eventResposne = ApiCaller.postRequest(eventApi, url, bodyStr, eventMap)
    if (eventResposne.isSuccess) {
      Logger2.logInfo(null, "EventApi", "events ingested")
    } else {
      Logger2.logInfo(null, "EventApi", "Failed to inject event")
      eventBatch.objectFactory[LocalStore::class.java].let { localStore ->
        val eventsArray = events.joinToString()
        val savedEvents = localStore.prefs
          .getString(
            "1bca992e",
            null
          )
        val updatedEvents: String
        updatedEvents = if (savedEvents != null) {
          savedEvents + "@%#" + eventsArray
        } else {
          eventsArray
        }
        localStore.putString("1bca992e", updatedEvents)
      }
    }
  }

}
