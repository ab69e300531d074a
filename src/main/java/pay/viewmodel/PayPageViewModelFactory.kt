/*
 * Builds pay page view models by ignoring the requested class and always constructing a
 * PgPaymentViewModel from the stored objectFactory and bundle.
 */
package pay.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.ObjectFactory

/**
 *  A [ViewModelProvider.Factory] class for creating [PgPaymentViewModel] objects.
 */

internal class PayPageViewModelFactory(
    val objectFactory: ObjectFactory,
    val bundle: Bundle?
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PgPaymentViewModel(objectFactory, bundle) as T
    }
}
