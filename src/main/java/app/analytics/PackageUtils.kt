/*
 * Wraps PackageManager queries against the factory's context: the wallet app's fixed package name,
 * installation checks, activity queries for an intent, and version codes.
 */
package app.analytics

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.os.Build
import app.ObjectFactory

internal object PackageUtils {
    /** The wallet app that hosts the merchant service (com.valdano.app.external.sdksupport). */
    fun getPhonePePackage(objectFactory: ObjectFactory): String = "com.valdano.app"

    /**
     * True when getPackageInfo finds the package. Only NameNotFoundException is caught and turned
     * into false.
     */
    fun isPackageInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Flags 0 adds no filter, so matching activities without CATEGORY_DEFAULT are included too.
     */
    fun queryIntentActivities(objectFactory: ObjectFactory, intent: Intent): List<ResolveInfo>? {
        return objectFactory.context.packageManager.queryIntentActivities(intent, 0)
    }

    /** The installed version code, or -1 when the package is not installed. */
    fun getVersionCode(objectFactory: ObjectFactory, packageName: String): Long {
        return try {
            val info = objectFactory.context.packageManager.getPackageInfo(packageName, 0)
            // From API 28 (P) the full 64-bit longVersionCode is read. Below that, the int
            // versionCode is widened to Long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
        } catch (e: PackageManager.NameNotFoundException) {
            -1L
        }
    }
}
