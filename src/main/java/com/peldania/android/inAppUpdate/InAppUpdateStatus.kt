package com.peldania.android.inAppUpdate

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.InstallState

/**
 * What the update check last learned: the store's answer and the state of a running download.
 */
class InAppUpdateStatus {
    var appUpdateInfo: AppUpdateInfo? = null
    var installState: InstallState? = null
}
