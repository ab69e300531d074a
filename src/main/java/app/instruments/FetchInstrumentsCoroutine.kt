/*
 * Loads the user's saved instruments: it checks for a user mapping id, records a start event,
 * calls the instruments API and records a result event with the call's status. A missing id or a
 * null response sends a result code through sendInstrumentsReadyCallback. Otherwise
 * handleApiResponse gets the parsed body and returns the status. Event failures are only logged,
 * so they never block the API call or the callbacks.
 */
package app.instruments

import model.ResponseParser
import sdk.callbacks.EventEnum
import app.EventSyncManager
import app.PhonePeSdkHelper
import app.logging.Logger
import app.payload.DataForSdkRequest
import com.valdano.intent.sdk.api.ppeInstruments.PhonePeUserAccount
import com.valdano.intent.sdk.api.ppeInstruments.models.InstrumentsResultCode

internal suspend fun PhonePeUserAccount.fetchInstruments() {
    val userMappingId = getUserMappingId()

    // A null, empty or whitespace-only id gives APP_COMM_FAILED and returns before any event or
    // API call.
    if (userMappingId.isNullOrBlank()) {
        sendInstrumentsReadyCallback(InstrumentsResultCode.APP_COMM_FAILED, null, null, null)
        return
    }

    var callResult: String? = null

    try {
        val fct = PhonePeSdkHelper.getFactory()
        val eventManager = fct.get(EventSyncManager::class.java)
        eventManager.saveEvent(eventManager.createEvent(EventEnum.SAVED_INSTRUMENTS_API_CALL_STARTED.name))
    } catch (ee: Exception) {
        Logger.logWarning("EventDebug", "error in send event")
    }

    val response = startGetInstrumentsApiCall(userMappingId)

    // A null response counts as a timeout and stores status FAILED.
    if (response == null) {
        Logger.logInfo(null, "PhonePeUserAccount", "api timeout")
        sendInstrumentsReadyCallback(InstrumentsResultCode.API_TIME_OUT, null, null, null)
        callResult = "FAILED"
    } else {
        Logger.logInfo(null, "PhonePeUserAccount", "reading response")

        // Falls back to an empty DataForSdkRequest when parsing yields null, so handleApiResponse
        // always gets a body.
        val parsedBody = ResponseParser.parse(response.body, objectFactory, DataForSdkRequest::class.java) ?: DataForSdkRequest()

        callResult = handleApiResponse(parsedBody, response)
    }

    try {
        val fct = PhonePeSdkHelper.getFactory()
        val eventManager = fct.get(EventSyncManager::class.java)
        val event = eventManager.createEvent(EventEnum.SAVED_INSTRUMENTS_API_CALL_RESULT.name)
        // If callResult is null, an empty status is stored.
        event.put(callResult ?: "", "status")
        eventManager.saveEvent(event)
    } catch (ee: Exception) {
        Logger.logWarning("EventDebug", "error in send event")
    }
}
