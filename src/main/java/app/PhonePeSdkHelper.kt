/*
 * Static helpers for an SDK that talks to an installed payment app: environment lookup, config
 * sync, UPI app discovery, event recording and the service bind in startAppComm. The shared
 * objectFactory field must be set before getFactory, syncConfig or sendEvent run, or getFactory
 * throws PhonePeInitException. startAppComm records an event, then on an IO coroutine checks the
 * target package's signing certificate. Only if that check passes does it bind to the package's
 * merchant service through a MerchantBridgeConnection, which later delivers the result to the
 * callback. Failures along this path become a JSON response with result false rather than a thrown
 * exception.
 */
package app

import app.analytics.AppConfig
import app.analytics.PackageUtils
import app.analytics.UriConstants
import app.bridge2.BaseRequest
import app.bridge2.FailureReasons
import app.bridge2.MerchantBridgeConnection
import config.ConfigSyncer
import app.logging.Logger
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build.VERSION
import android.os.Build.VERSION_CODES
import android.util.Base64
import com.valdano.intent.sdk.api.PhonePeInitException
import com.valdano.intent.sdk.api.UPIApplicationInfo
import com.valdano.intent.sdk.api.models.PhonePeEnvironment
import com.valdano.intent.sdk.api.models.SDKType
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.analytics.SdkExceptionType

// a static class which handles and helps in various functions
object PhonePeSdkHelper {
    /**
     * Process-wide factory read by getFactory and the sync helpers; it stays null until code
     * outside this object assigns it.
     */
    var objectFactory: ObjectFactory? = null

    @JvmField
    val sdkType: SDKType = SDKType.NATIVE

    /**
     * Falls back to RELEASE when the factory is null or holds no merchantSdkEnv entry; an entry of
     * another type makes the cast throw ClassCastException.
     */
    fun getEnvironment(objectFactory: ObjectFactory?): PhonePeEnvironment {
        return objectFactory?.lookup("merchantSdkEnv") as PhonePeEnvironment?
            ?: PhonePeEnvironment.RELEASE
    }

    /**
     * Any error, including PhonePeInitException when no factory is set, is logged and swallowed,
     * so callers never see a sync failure.
     */
    suspend fun syncConfig() {
        try {
            Logger.logInfo("PpeInternal", "syncing config")
            val objectFactory = getFactory()
            Logger.logInfo("APIHelperV2", "starting sync sdk config api call")
            ConfigSyncer.refreshConfig(objectFactory)
        } catch (e: Exception) {
            Logger.logInfo(e, "PpeInternal", "failure in sync config api")
        }
    }

    /**
     * Returns at once. The callback gets null only when the factory is missing; otherwise any
     * answer arrives later through MerchantBridgeConnection.sendResponse from the background
     * coroutine.
     */
    @JvmStatic
    fun startAppComm(
        objectFactory: ObjectFactory?,
        method: BaseRequest,
        callback: (String?) -> Unit
    ) {
        if (objectFactory == null) {
            sendEvent(
                "SDK_EXCEPTION",
                mapOf("sdkExceptionType" to SdkExceptionType.NULL_OBJECT_FACTORY.name)
            )
            callback.invoke(null)
            return
        }

        sendEvent(
            "APP_COMM_STARTED",
            mapOf("request" to method.name)
        )

        // Run the binding on the IO dispatcher
        CoroutineScope(Dispatchers.IO).launch {

            // signing certificate check of the target app
            var hasPackageMatched = false
            try {
                val phonePePackageName = PackageUtils.getPhonePePackage(objectFactory)
                // API 28 and later expose certificates through signingInfo, while older versions
                // use the signatures array; in both cases only the first signer is hashed.
                val signature = if (VERSION.SDK_INT >= VERSION_CODES.P) {
                    val packageInfo = objectFactory.context!!.packageManager.getPackageInfo(
                        phonePePackageName,
                        PackageManager.GET_SIGNING_CERTIFICATES
                    )
                    packageInfo.signingInfo.apkContentsSigners[0]
                } else {
                    val packageInfo = objectFactory.context!!.packageManager.getPackageInfo(
                        phonePePackageName,
                        PackageManager.GET_SIGNATURES
                    )
                    packageInfo.signatures[0]
                }

                // The certificate bytes are hashed with SHA-1 and Base64-encoded without line
                // breaks, so the result can be compared directly with fixed strings.
                val md = MessageDigest.getInstance("SHA-1")
                md.update(signature.toByteArray())
                val sha1Signature = Base64.encodeToString(md.digest(), Base64.NO_WRAP)
                val appConfig = objectFactory[AppConfig::class.java]

                // The digest must equal one of the four accepted values. Any exception above, such
                // as a missing package or a null context, leaves the flag false.
                hasPackageMatched = sha1Signature == "" ||
                        sha1Signature == "" ||
                        sha1Signature == "" ||
                        sha1Signature == ""
            } catch (e: Exception) {

            }

            // A mismatch answers with failure reason 3 and skips binding entirely.
            if (!hasPackageMatched) {
                val response = JSONObject()
                response.put("result", false)
                response.put("failureReason", FailureReasons.getReason(3))
                MerchantBridgeConnection(objectFactory, method, callback).sendResponse(response.toString())
                return@launch
            }

            // The explicit component names both the target package and the service class, so only
            // that package's service can receive the bind.
            val serviceIntent = Intent().apply {
                action = "com.valdano.app.remote.service.MERCHANTSERVICE"
                val phonePePackageName = PackageUtils.getPhonePePackage(objectFactory)
                component = ComponentName(
                    phonePePackageName,
                    "com.valdano.app.external.sdksupport.MerchantService"
                )
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }

            // One connection shared by all bind attempts.
            val merchantBridgeConnection = MerchantBridgeConnection(objectFactory, method, callback)

            // Up to 21 attempts run back to back with no delay, and a true result from bindService
            // ends the loop. Only a false result on the last attempt reports reason 2: if attempts
            // 0 to 19 return false and attempt 20 returns true, no failure is sent.
            val allowedAttempts = 21
            for (i in 0 until allowedAttempts) {
                try {
                    if (objectFactory.context != null && objectFactory.context!!.bindService(
                            serviceIntent,
                            merchantBridgeConnection,
                            Context.BIND_AUTO_CREATE
                        )
                    ) {
                        Logger.logInfo("SdkToApp", "binded, $i, ${Thread.currentThread().name}")
                        break
                    } else if (i == allowedAttempts - 1) {
                        // no attempt bound: the caller gets the failure instead of waiting for ever
                        merchantBridgeConnection.sendResponse(JSONObject().put("result", false).put("failureReason", FailureReasons.getReason(2)).toString())
                    } // else retry
                } catch (e: Exception) {
                    // An exception sends reason 2, adding the exception message when there is one,
                    // and then the loop goes on to the next attempt.
                    val message = e.message
                    val response = JSONObject()
                    response.put("result", false)
                    response.put(
                        "failureReason",
                        FailureReasons.getReason(2)
                    )
                    if (message != null) {
                        response.put("failureExceptionMessage", message)
                    }

                    merchantBridgeConnection.sendResponse(response.toString())
                    Logger.logInfo(e, "SdkToApp", "not able to bind. communication is not possible")
                }
            }
        }
    }

    fun isUpiAppInstalled(objectFactory: ObjectFactory, packageName: String): Boolean {
        val intent = Intent().apply {
            // dummy UPI intent.
            data = Uri.parse("upi://pay")
            setPackage(packageName)
        }

        val ril = PackageUtils.queryIntentActivities(objectFactory, intent)
        return ril != null && ril.isNotEmpty()
    }

    /**
     * Pairs each activity that handles UriConstants.upiPayUri with its package, label and version
     * code. A package with several matching activities appears once per activity, and a null
     * context or query result gives an empty list.
     */
    fun getUpiApps(objectFactory: ObjectFactory): ArrayList<UPIApplicationInfo> {
        val intent = Intent().apply {
            data = UriConstants.upiPayUri
        }

        val ril = PackageUtils.queryIntentActivities(objectFactory, intent)
        val upis = ArrayList<UPIApplicationInfo>()
        val context = objectFactory.context
        if (context == null || ril == null) {
            return upis
        }

        val pm = context.packageManager
        for (ri in ril) {
            val activityInfo = ri.activityInfo
            val packageName = activityInfo.packageName
            val appName = pm.getApplicationLabel(activityInfo.applicationInfo).toString()
            val versionCode = PackageUtils.getVersionCode(objectFactory, packageName)
            upis.add(UPIApplicationInfo(packageName, appName, versionCode))
        }

        return upis
    }

    /**
     * True only for SANDBOX and STAGE_SIMULATOR; a missing environment resolves to RELEASE and so
     * gives false.
     */
    fun isTestEnvironment(objectFactory: ObjectFactory): Boolean {
        val phonePeEnvironment = getEnvironment(objectFactory)
        return phonePeEnvironment == PhonePeEnvironment.SANDBOX || phonePeEnvironment == PhonePeEnvironment.STAGE_SIMULATOR
    }

    fun getFactory() = objectFactory ?: throw PhonePeInitException()

    /**
     * Best-effort recording: each entry is passed to event.put as value then key, with null values
     * sent as empty strings. Any failure, including a missing factory, only logs a warning.
     */
    private fun sendEvent(eventName: String, eventData: Map<String, String?>) {
        try {
            val eventSyncManager = getFactory().get(EventSyncManager::class.java)
            val event = eventSyncManager.createEvent(eventName)
            eventData.forEach { (key, value) -> event.put(value ?: "", key) }
            eventSyncManager.saveEvent(event)
        } catch (e: Exception) {
            Logger.logWarning("EventDebug", "error in send event")
        }
    }

}
