package app.bridge

import android.content.pm.PackageManager
import android.webkit.JavascriptInterface
import androidx.core.content.ContextCompat
import app.ObjectFactory

/**
 * The "SMSManager" and "PermissionManager" JS interfaces: lets a bank page ask whether the app
 * holds a permission (e.g. android.permission.RECEIVE_SMS for OTP reading).
 */
class SmsPermissionBridge {
    @JavascriptInterface
    fun isPermissionGranted(permission: String?): Boolean {
        if (permission.isNullOrBlank()) {
            return false
        }
        return ContextCompat.checkSelfPermission(ObjectFactory.applicationContext, permission) == PackageManager.PERMISSION_GRANTED
    }
}
