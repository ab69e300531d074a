/*
 * Shows the user's blocked list and lets them unblock entries from a confirmation dialog. onCreate
 * asks ItemDataViewModel for the blocked users, then collects two flows in lifecycleScope.
 * blockedUsers switches between the RecyclerView and the no-data layout. unblock shows the server
 * message and asks for the list again, so the screen refreshes through the first collector.
 * Tapping a row opens a dialog whose confirm button is handed to AddetailsDialogClickListener
 * along with the chosen BlockListData.
 */
package com.peldania.android.ui.home.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityBlockUserBinding
import com.peldania.android.domain.model.BlockListData
import com.peldania.android.domain.model.CommonSuccess
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.ads.AddetailsDialogClickListener
import com.peldania.android.ui.ads.DialogDismissClickListener
import com.peldania.android.ui.home.adapter.BlocklistAdapter
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class BlockUserActivity : Hilt_BlockUserActivity() {
    private lateinit var binding: ActivityBlockUserBinding
    /**
     * Assigned in onCreate before either flow is collected, so nothing may read it earlier.
     */
    lateinit var dataViewModel: ItemDataViewModel

    companion object {
        const val defaultValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityBlockUserBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // ViewModelProvider(this) scopes the model to this activity, so it outlives configuration
        // changes.
        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]
        // Only starts the request; the result arrives through the blockedUsers collector attached
        // below.
        dataViewModel.getBlockedUsers(this)

        // Collection runs in lifecycleScope, so it is cancelled when the activity is destroyed;
        // Loading and any other states fall into the empty else branch.
        dataViewModel.blockedUsers.onEach { response ->
            when (response) {
                is ApiResponse.Success -> {
                    val data = response.data
                    // The list is shown only for code 200 with a non-empty list; a null list, an
                    // empty list or any other code shows layoutNodata. For example, code 200 with
                    // [] shows the no-data view.
                    if (data.code == 200 && data.data?.isNotEmpty() == true) {
                        binding.layoutNodata.visibility = View.GONE

                        // Tapping a blocked user opens the unblock confirmation
                        val adapter = BlocklistAdapter(
                            this, data.data
                        ) { position ->
                            val selectedPostion = data.data[position]
                            // The index refers to data.data from this same response, which is the
                            // list the adapter was built with.
                            unblockDialog(selectedPostion)
                        }

                        binding.blockUserRV.visibility = View.VISIBLE
                        // Every successful response builds a new adapter and replaces the previous
                        // one.
                        binding.blockUserRV.adapter = adapter

                    } else {
                        binding.blockUserRV.visibility = View.GONE
                        binding.layoutNodata.visibility = View.VISIBLE

                    }
                }

                is ApiResponse.Error -> {
                    Global.showToast(this, response.message)
                }

                else -> {
                }
            }
        }.launchIn(lifecycleScope)


        dataViewModel.unblock.onEach { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // The cast requires the unblock payload to be CommonSuccess; any other type
                    // throws ClassCastException here.
                    val result = response.data as CommonSuccess
                    Global.showToast(this, result.message)

                    // Reloading removes the unblocked user; the new list comes back through the
                    // blockedUsers collector above.
                    dataViewModel.getBlockedUsers(this)

                }

                is ApiResponse.Error -> {
                    Global.showToast(this, response.message)
                }

                else -> {
                }
            }
        }.launchIn(lifecycleScope)

        binding.back.setOnClickListener { onBackPressed() }
    }


    private fun unblockDialog(data: BlockListData) {
        // A new dialog is built on every tap, bound to the user that was tapped.
        val blockDialog = Dialog(this@BlockUserActivity)
        val dialogView = LayoutInflater.from(this).inflate(R.layout.block_dialog, null)

        blockDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        blockDialog.setContentView(dialogView)

        blockDialog.setCancelable(true)
        // The transparent window lets the layout's own background shape show.
        blockDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        val btnOk = dialogView.findViewById<TextView>(R.id.btnok)
        val btnCancel = dialogView.findViewById<TextView>(R.id.cancel)
        val title = dialogView.findViewById<TextView>(R.id.title)

        // The shared block_dialog layout is relabelled here for unblocking.
        btnOk.text = "Unblock"

        val text = "Unblock ${data.name} to send a message"
        title.text = text

        // The confirm listener receives the activity, the selected user, the dialog and the value
        // 3; the cancel listener gets the same dialog and value.
        btnOk.setOnClickListener(
            AddetailsDialogClickListener(
                this,
                data,
                blockDialog,
                3
            )
        )
        btnCancel.setOnClickListener(
            DialogDismissClickListener(
                blockDialog,
                3
            )
        )

        blockDialog.show()
    }
}
