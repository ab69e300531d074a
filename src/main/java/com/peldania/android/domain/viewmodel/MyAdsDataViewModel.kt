/*
 * Fetches the user's ads and transaction history from DataRepository on viewModelScope and pushes
 * each ApiResponse into a SharedFlow the UI collects. Each call launches its own coroutine, so
 * requests may overlap and results arrive in completion order.
 */
package com.peldania.android.domain.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.data.repository.DataRepository
import com.peldania.android.domain.model.MyAdResponse
import com.peldania.android.domain.model.TransactionHistoryResponse

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MyAdsDataViewModel @Inject constructor(
    private val repository: DataRepository
) : ViewModel() {


    /**
     * Created with no replay or buffer, so a response emitted while nothing collects is dropped,
     * and with collectors emit waits until they receive it.
     */
    val _callMyAdsItems: MutableSharedFlow<ApiResponse<MyAdResponse>> =
        MutableSharedFlow()
    val callMyAdsItems: SharedFlow<ApiResponse<MyAdResponse>> = _callMyAdsItems



    val _callTrans: MutableSharedFlow<ApiResponse<TransactionHistoryResponse>> =
        MutableSharedFlow()
    val callTrans: SharedFlow<ApiResponse<TransactionHistoryResponse>> = _callTrans



    /**
     * The repository takes page before status, the reverse of this method's parameters.
     */
    fun getMyItems(status: String, page: Int) {
        viewModelScope.launch {
            _callMyAdsItems.emit(
                repository.getMyAdsItems(page, status)
            )
        }
    }


    fun getTransaction() {
        viewModelScope.launch {
            _callTrans.emit(
                repository.getTransactionHistory()
            )
        }
    }
}
