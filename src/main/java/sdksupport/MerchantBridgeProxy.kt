/*
 * Makes the client side of one binder call. getMerchantServices writes the interface token and
 * three strings in a fixed order and sends FIRST_CALL_TRANSACTION. It rethrows any exception the
 * remote side reported, then returns the reply string.
 */
package sdksupport

import android.os.IBinder
import android.os.Parcel

/** Calls the wallet app's MerchantBridge over IPC. */
class MerchantBridgeProxy(private val remote: IBinder) : MerchantBridgeInterface {
    override fun asBinder(): IBinder = remote

    override fun getMerchantServices(method: String?, constraints: String?, callerPackage: String?): String? {
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            data.writeInterfaceToken(DESCRIPTOR)
            data.writeString(method)
            data.writeString(constraints)
            data.writeString(callerPackage)
            remote.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0)
            reply.readException()
            return reply.readString()
        } finally {
            reply.recycle()
            data.recycle()
        }
    }

    companion object {
        const val DESCRIPTOR = "com.valdano.app.external.sdksupport.MerchantBridge"
    }
}
