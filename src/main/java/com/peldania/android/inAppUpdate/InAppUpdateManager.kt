/*
 * Wraps the Play Core update manager for one activity. create builds an instance, which registers
 * for the application's activity callbacks. Callers then set enabled, updateMode and the snackbar
 * texts, and call applySnackbarSettings before checkForUpdate so that a finished download can be
 * announced. checkForUpdate and onStateUpdate both write into one shared status object and pass it
 * to listener. When that activity is destroyed, the instance stops listening for install updates
 * and activity callbacks.
 */
package com.peldania.android.inAppUpdate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.peldania.android.utils.Constants
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Checks the store for a newer version of the app and runs the update flow of the chosen mode.
 * Each change of the install state is handed to [listener]; a finished download shows a snackbar
 * whose action installs it.
 */
class InAppUpdateManager private constructor(private val activity: Activity) : InstallStateUpdatedListener {

    interface InAppUpdateHandler {
        fun onUpdateStatusChanged(state: InAppUpdateStatus?)
        fun onInstallUnsupported()
    }

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    /**
     * Shared by checkForUpdate and onStateUpdate; the listener gets this same object each time.
     */
    private val status = InAppUpdateStatus()
    /**
     * Null until applySnackbarSettings runs, and the show calls do nothing while it is null.
     */
    private var snackbar: Snackbar? = null

    private val lifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(a: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(a: Activity) {}
        override fun onActivityResumed(a: Activity) {}
        override fun onActivityPaused(a: Activity) {}
        override fun onActivityStopped(a: Activity) {}
        override fun onActivitySaveInstanceState(a: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(a: Activity) {
            // Application callbacks fire for every activity, so only the destruction of this one
            // counts.
            if (a !== activity) return
            appUpdateManager.unregisterListener(this@InAppUpdateManager)
            activity.application.unregisterActivityLifecycleCallbacks(this)
            snackbar = null
        }
    }

    init {
        activity.application.registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * While this is false, checkForUpdate returns at once, so nothing is registered and listener
     * is never called.
     */
    var enabled = false
    var updateMode = Constants.UpdateMode.FLEXIBLE
    /**
     * Read only by applySnackbarSettings, so a later change needs another call to it.
     */
    var snackbarMessage = "An update has just been downloaded."
    var snackbarAction = "RESTART"
    var listener: InAppUpdateHandler? = null

    fun applySnackbarSettings() {
        snackbar = Snackbar.make(activity.findViewById(android.R.id.content), snackbarMessage, Snackbar.LENGTH_INDEFINITE)
            .setAction(snackbarAction) { appUpdateManager.completeUpdate() }
    }

    /**
     * Asks the store for the update state. With [startUpdate] an available update is started in
     * [updateMode]; a download that already finished only shows the snackbar.
     */
    fun checkForUpdate(startUpdate: Boolean) {
        if (!enabled) return
        appUpdateManager.registerListener(this)
        appUpdateManager.appUpdateInfo
            .addOnSuccessListener { info ->
                status.appUpdateInfo = info
                // Every mode other than IMMEDIATE maps to FLEXIBLE.
                val type = if (updateMode == Constants.UpdateMode.IMMEDIATE) AppUpdateType.IMMEDIATE else AppUpdateType.FLEXIBLE
                // A finished download takes precedence: it is announced and no new flow starts,
                // even with startUpdate.
                if (info.installStatus() == InstallStatus.DOWNLOADED) {
                    snackbar?.show()
                } else if (startUpdate && info.isUpdateTypeAllowed(type) &&
                    (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE ||
                        info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS)
                ) {
                    // REQUEST_CODE, 1500, marks this flow's result when it comes back to the
                    // activity.
                    appUpdateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.newBuilder(type).build(), REQUEST_CODE)
                }
                // Called after every successful query, whether or not a flow started.
                listener?.onUpdateStatusChanged(status)
            }
            .addOnFailureListener { listener?.onInstallUnsupported() }
    }

    override fun onStateUpdate(state: InstallState) {
        status.installState = state
        if (state.installStatus() == InstallStatus.DOWNLOADED) snackbar?.show()
        listener?.onUpdateStatusChanged(status)
    }

    companion object {
        const val REQUEST_CODE = 1500

        /**
         * The constructor is private, so this is the entry point. Each call registers its own
         * activity callbacks.
         */
        fun create(activity: Activity): InAppUpdateManager = InAppUpdateManager(activity)
    }
}
