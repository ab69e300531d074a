/*
 * Fetches SDK configuration from the server once the stored expiry has passed, and writes selected
 * fields into local preferences. refreshConfig reads sdk_config_valid_till_ms, builds a GET URL
 * from the environment base URL and the merchant id, and runs the request off the main thread. It
 * records a success or failure event through EventSyncManager. On success the body is parsed, and
 * only a "SUCCESS" code leads to eventBatching, validity, show-flag and paymentOptions values
 * being copied into ConfigStore's local store. On failure the expiry is pushed forward by the last
 * stored validity period, so no new fetch is tried before then.
 */
package config

import android.os.Looper
import app.EventSyncManager
import app.ObjectFactory
import app.PhonePeSdkHelper
import app.logging.Logger
import analytics.ConfigStore
import model.BaseResponse
import model.ResponseParser
import network.HttpRequest
import network.HttpRequestFactory
import app.network.IntentBaseUrls
import java.util.Date
import java.util.HashMap
import java.util.LinkedHashMap
import org.json.JSONObject

/**
 * Download config from API. Validate it and then store it.
 */
internal object ConfigSyncer {


  /**
   * Returns early while the stored expiry is still in the future; otherwise it makes one request
   * and may update stored config, returning nothing to the caller. Errors from the merchant id
   * cast, the main-thread check or the request itself propagate out of this function.
   */
  public suspend fun refreshConfig(objectFactory: ObjectFactory) {
    // 1. check if sync is required
    val configStore = objectFactory[ConfigStore::class.java]
    // The expiry defaults to 0 when absent, so a first run always syncs; the comparison is
    // inclusive, so at exactly the expiry millisecond no sync happens.
    if (System.currentTimeMillis() <= configStore.localStore.getPreferences().getLong("sdk_config_valid_till_ms", 0)) {
      // valid config is already present. No sync is required
      Logger.logInfo(null, "ConfigApi", "Config refresh not required")
      return
    } else {
      // we don't have config or existing config has expired. Initiate server sync
      Logger.logInfo(null, "ConfigApi", "sdk config sync is required")
      val apiManager = objectFactory[HttpRequestFactory::class.java]
      // isSuccess and responseBody are vals assigned exactly once inside the also blocks of the
      // request chain, then read after it.
      val isSuccess: Boolean
      val responseBody: String?
      // Create API request
      val merchantId = ObjectFactory.getValue("com.valdano.android.sdk.MerchantId") as String

      // The merchant id fills the placeholder, giving base URL + "/apis/pg-meta" +
      // "/apis/sdk/v3/merchants/<id>/config".
      val url = StringBuilder()
        .append(IntentBaseUrls.getBaseUrl(PhonePeSdkHelper.getEnvironment(objectFactory)))
        .append("/apis/pg-meta")
        .append("/apis/sdk/v3/merchants/{merchantId}/config".replace("{merchantId}", merchantId))
        .toString()
      // Stays empty, so the request carries no extra headers.
      val headers = LinkedHashMap<String, String>()

      // Runs after the URL is built but before any request object exists, so a call on the main
      // thread fails with no network traffic.
      if (Thread.currentThread() == Looper.getMainLooper().thread)
        throw Exception("don't make network call on main thread")
      // Make API call
      val urlRequest: HttpRequest =
        HttpRequestFactory.buildRequest(url, false, headers, null, apiManager.objectFactory)
      Logger.logTrace("APIManager", "making GET req: $url")
      urlRequest.execute().also { isSuccess = it.isSuccess }.also { it ->
        if (it.isSuccess) {
          Logger.logInfo(null, "ConfigApi", "get sdk config success")
          // Event reporting is best effort: any exception is only logged and does not stop the
          // refresh.
          @Suppress("TooGenericExceptionCaught")
          try {
            val eventSyncManager = PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val e = eventSyncManager.createEvent("SDK_SYNC_CONFIG_SUCCESS")
            eventSyncManager.saveEvent(e)
          } catch (ex: Exception) {
            Logger.logWarning("EventDebug", "error in send event")

          }
        } else {
          Logger.logInfo(null, "ConfigApi", "get sdk config failed")
          // With a stored validity of 3,600,000 ms and now = T, the new expiry is T + 3,600,000,
          // so calls within the next hour return early; with no stored validity the expiry becomes
          // now and the next call syncs again.
          val expireLastSdkConfig = configStore.localStore.getPreferences().getLong("sdk_config_valid_for_ms", 0) +
              System.currentTimeMillis()
          configStore.localStore.putLong(
            "sdk_config_valid_till_ms",
            expireLastSdkConfig
          )
          // The expiry is read back after the write above, so expiresAtStr is the new expiry and
          // lastUpdateTimeStr (expiry minus validity) equals the time used to compute it.
          val eventData: Map<String, Any?> = HashMap<String, Any?>().apply {
            put("responseCode", it.responseCode)
            put(
              "error",
              it.body ?: ""
            )
            put(
              "currentTimeStr",
              Date(System.currentTimeMillis())
            )
            put(
              "expiresAtStr",
              Date(
                configStore.localStore.getPreferences().getLong(
                  "sdk_config_valid_till_ms",
                  0
                )
              )
            )
            put(
              "lastUpdateTimeStr",
              Date(
                configStore.localStore.getPreferences().getLong(
                  "sdk_config_valid_till_ms",
                  0
                ) -
                    configStore.localStore.getPreferences().getLong("sdk_config_valid_for_ms", 0)
              )
            )
          }
          //send event
          @Suppress("TooGenericExceptionCaught")
          try {
            val eventSyncManager =
              PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
            val e = eventSyncManager.createEvent("SDK_SYNC_CONFIG_FAILED")

            // Copies every map entry into the event, passing the value first and the key second.
            for ((key, value) in eventData) {
              e.put(value, key)
            }
            eventSyncManager.saveEvent(e)
          } catch (ex: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
          }
        }
      }.also {
        // The body is captured for both outcomes but parsed only when the request succeeded.
        responseBody = it.body
      }
      if (isSuccess) {
        // Parse body
        val sdkConfigResponse: BaseResponse? = ResponseParser.parse(responseBody, objectFactory, BaseResponse::class.java)
        // A null parse result is only logged; stored config and the already-past expiry stay
        // unchanged, so the next call fetches again.
        if (sdkConfigResponse == null) {
          Logger.logInfo(null, "ConfigApi", "not able to parse sdkConfigResponse")
        } else {
          // Any other code, including a missing one, skips all storing without logging.
          if ((sdkConfigResponse["code"] as String?) ==
            "SUCCESS"
          ) {
            Logger.logInfo(null, "ConfigApi", "updating config")
            (sdkConfigResponse["data"] as JSONObject?)?.let { dataObject ->
              try {
                // Values are written one at a time; a JSONException from a wrong type aborts the
                // rest, but values already written stay stored.
                if (dataObject.has("sdkStartupConfig")) {
                  dataObject.getJSONObject("sdkStartupConfig").let { sdkStartupConfig ->
                    /**
                     * Store event_batching values
                     */
                    if (sdkStartupConfig.has("eventBatching")) {
                      // Each eventBatching field is optional and copied only when present, so
                      // absent fields keep their previously stored value.
                      sdkStartupConfig.getJSONObject("eventBatching").let {
                        if (it.has("enabled")) {
                          val value = it.getBoolean("enabled")
                          configStore.localStore.putBoolean("event_batching_enabled", value)
                        }
                        if (it.has("eventIngestionEnabled")) {
                          val value = it.getBoolean("eventIngestionEnabled")
                          configStore.localStore.putBoolean("event_batching_event_ingestion_enabled", value)
                        }
                        if (it.has("timeoutMs")) {
                          val value = it.getLong("timeoutMs")
                          configStore.localStore.putLong("event_batching_timeout_ms", value)
                        }
                        if (it.has("delayMs")) {
                          val value = it.getLong("delayMs")
                          configStore.localStore.putLong("event_batching_delay_ms", value)
                        }
                        if (it.has("batchSize")) {
                          val value = it.getInt("batchSize")
                          // The batch size goes straight through the preferences editor with
                          // apply(), which saves asynchronously, unlike the other values written
                          // through localStore's put helpers.
                          configStore.localStore.getPreferences().edit()
                                  .putInt("event_batching_batch_size_int", value)
                                  .apply()
                        }
                        if (it.has("localEventSizeLimit")) {
                          val value = it.getLong("localEventSizeLimit")
                          configStore.localStore.putLong("event_local_event_size_limit", value)
                        }
                      }
                    }
                    // If validForMs is absent, the expiry is left as it was, already past, so the
                    // next refreshConfig call fetches again.
                    if (sdkStartupConfig.has("validForMs")) {
                      val value = sdkStartupConfig.getLong("validForMs")
                      configStore.localStore.putLong("sdk_config_valid_for_ms", value)
                      // For validForMs = 300,000 at now = T, the stored expiry becomes T +
                      // 300,000, the value the check at the top compares against.
                      val sdkConfigValidTillMs = sdkStartupConfig.getLong("validForMs") +
                          System.currentTimeMillis()
                      configStore.localStore.putLong(
                        "sdk_config_valid_till_ms",
                        sdkConfigValidTillMs
                      )
                    }
                    // The JSON key and the preference key are the same string.
                    if (sdkStartupConfig.has("sdk_config_is_should_show_enabled")) {
                      val value: Boolean = sdkStartupConfig.getBoolean("sdk_config_is_should_show_enabled")
                      configStore.localStore.putBoolean("sdk_config_is_should_show_enabled", value)
                    }

                    val key = "paymentOptions"
                    // paymentOptions fields are also optional and stored only when present.
                    if (sdkStartupConfig.has(key)) {
                      sdkStartupConfig.getJSONObject(key).let {
                        if (it.has("enabled")) {
                          val value = it.getBoolean("enabled")
                          configStore.localStore.putBoolean(
                            "payment_options_is_enabled",
                            value
                          )
                        }
                        if (it.has("timeoutMs")) {
                          val value = it.getLong("timeoutMs")
                          configStore.localStore.putLong(
                            "payment_options_api_timeout",
                            value
                          )
                        }
                      }
                    }
                  }
                }
              } catch (e: Exception) {
                //send event
                val eventData: Map<String, Any?> = HashMap<String, Any?>().apply {
                  // localizedMessage can be null, in which case the event receives a null value.
                  put("error", e.localizedMessage)
                }
                @Suppress("TooGenericExceptionCaught")
                try {
                  val eventSyncManager =
                    PhonePeSdkHelper.getFactory().get(EventSyncManager::class.java)
                  val ev = eventSyncManager.createEvent("SDK_SYNC_CONFIG_STORE_FAILED")

                  for ((key, value) in eventData) {
                    ev.put(value, key)
                  }
                  eventSyncManager.saveEvent(ev)
                } catch (ex: Exception) {
                  Logger.logWarning("EventDebug", "error in send event")

                }
                // Logged after the event attempt, whether or not that attempt succeeded.
                Logger.logWarning("IntentSDKConfig", "error while reading intent sdk config" + e.message)
              }
            }
          }
        }
      }
    }
  }
}
