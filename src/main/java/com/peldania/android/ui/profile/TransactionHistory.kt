/*
 * Lists the user's transactions and opens one in TransactionDetail when tapped. onCreate binds the
 * layout, gets MyAdsDataViewModel, shows the shared loading dialog, requests the transactions,
 * then collects callTrans in lifecycleScope. Each result closes the dialog. A success with code
 * 200 and a non-empty list fills the RecyclerView, other successes show the empty header, and
 * errors show a toast with the message.
 */
package com.peldania.android.ui.profile

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityTransactionHistoryBinding
import com.peldania.android.domain.viewmodel.MyAdsDataViewModel
import com.peldania.android.ui.profile.adapter.TransactionAdapter
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class TransactionHistory : Hilt_TransactionHistory() {

    lateinit var binding: ActivityTransactionHistoryBinding

    lateinit var myAdsDataViewModel: MyAdsDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_transaction_history
        )

        myAdsDataViewModel = ViewModelProvider(this)[MyAdsDataViewModel::class]

        binding.backButton.setOnClickListener {
            finish()
        }

        // The dialog goes up before the request. Every branch of the collector dismisses it,
        // including the else branch for results that are neither Success nor Error.
        Global.showLoadingDialog(this)
        myAdsDataViewModel.getTransaction()
        // launchIn(lifecycleScope) keeps collecting until the activity is destroyed, even while
        // the activity is stopped.
        myAdsDataViewModel.callTrans.onEach {
            when (it) {
                is ApiResponse.Success -> {
                    val transactionHistory = it.data
                    Global.dismissLoadingDialog()
                    // && skips the size check for non-200 codes. A null or empty list, or any other
                    // code, shows the empty header.
                    if (transactionHistory.code == 200 && (transactionHistory.data?.data?.size ?: 0) > 0) {
                        binding.headerLayout.visibility = View.GONE
                        binding.historyList.visibility = View.VISIBLE
                        val linearLayoutManager =
                            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                        binding.historyList.layoutManager = linearLayoutManager
                        // The adapter reports only the tapped position, and the click looks the
                        // item up in the same list, so that position must index this list.
                        val adapter =
                            TransactionAdapter(this, transactionHistory.data!!.data) { position ->
                                val intent = Intent(this, TransactionDetail::class.java)

                                // The item goes under "data", the key TransactionDetail reads with
                                // getParcelableExtra.
                                intent.putExtra("data", transactionHistory.data.data[position])
                                startActivity(intent)

                            }
                        binding.historyList.adapter = adapter
                    } else {
                        binding.headerLayout.visibility = View.VISIBLE
                        binding.historyList.visibility = View.GONE
                    }
                }

                is ApiResponse.Error -> {
                    Global.dismissLoadingDialog()
                    // Shows the error's message as a toast, and the list and header keep their
                    // current visibility.
                    Global.showToast(
                        this, it.message
                    )
                }

                else -> {
                    Global.dismissLoadingDialog()
                }
            }
        }.launchIn(lifecycleScope)

    }
}
