/*
 * Builds the sdkContext JSON when ObjectFactory creates the object, and carries it through a
 * Parcel as one string. initialize reads AppDetails and two ObjectFactory values, storing JSON
 * null when either is absent. Caching is off, so ObjectFactory.get hands out no shared instance,
 * and each object holds the session and flow values current when it was built. CREATOR reads the
 * string back into a new object without calling initialize.
 */
package model

import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import app.ObjectFactory
import app.ObjectParams
import app.analytics.AppDetails
import com.valdano.intent.sdk.core.ObjectFactoryInitializationStrategy
import org.json.JSONObject

/**
 * The description of the SDK, the merchant app and the device that every API call sends as
 * "sdkContext" and the pay page reads as sdkInfo.
 */
class SdkContext() : ObjectFactoryInitializationStrategy, Parcelable {
    /**
     * Stays an empty object until initialize runs or CREATOR fills it, so getSdkInfo and the
     * parcel then carry "{}".
     */
    var json: JSONObject = JSONObject()

    override fun initialize(objectFactory: ObjectFactory, params: ObjectParams) {
        val appDetails = objectFactory.get(AppDetails::class.java)
        json = JSONObject()
            .put("sdkVersion", "5.0.1")
            .put("sdkType", "NATIVE")
            .put("platform", "android")
            .put("osVersion", Build.VERSION.SDK_INT.toString())
            .put("deviceModel", Build.MODEL)
            .put("deviceManufacturer", Build.MANUFACTURER)
            .put("merchantAppId", objectFactory.context.packageName)
            .put("merchantAppVersion", appDetails.appVersion)
            .put("merchantId", ObjectFactory.getValue("com.valdano.android.sdk.MerchantId") ?: JSONObject.NULL)
            .put("flowId", ObjectFactory.getValue("flowId") ?: JSONObject.NULL)
            .put("sessionId", objectFactory.sessionId)
    }

    override fun isCachingAllowed(): Boolean = false

    fun getSdkInfo(): String = json.toString()

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(json.toString())
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SdkContext> = object : Parcelable.Creator<SdkContext> {
            override fun createFromParcel(source: Parcel): SdkContext =
                SdkContext().also { it.json = JSONObject(source.readString() ?: "{}") }

            override fun newArray(size: Int): Array<SdkContext?> = arrayOfNulls(size)
        }
    }
}
