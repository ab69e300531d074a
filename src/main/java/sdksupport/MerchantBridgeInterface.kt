package sdksupport

import android.os.IInterface

/** The wallet app's merchant service (binder descriptor com.valdano.app.external.sdksupport.MerchantBridge). */
interface MerchantBridgeInterface : IInterface {
    fun getMerchantServices(method: String?, constraints: String?, callerPackage: String?): String?
}
