/*
 * Dispatches clicks on the chat screen by the action code given at construction. 0 shows the chat
 * menu, 1 opens ad details for the offer's item, 2 goes back, 3 sends the typed text, and any
 * other code starts image picking. Sending and picking first check connectivity and show a
 * no-internet snackbar when offline. Binding, view model, offer and launchers are read from the
 * activity at click time.
 */
package com.peldania.android.ui.chat

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.widget.PopupMenu
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.sockets.Params
import com.peldania.android.ui.ads.AdMenuItemClickListener
import com.peldania.android.ui.ads.Addetails
import com.peldania.android.utils.Global
import com.peldania.android.utils.SnackBarUtil

class ChatClickListener(
    private val activity : ChatingActivity,
    private val action : Int,
): View.OnClickListener{

    override fun onClick(v: View?) {
        when(action){
            // The popup is anchored to the toolbar menu view and filled from the chat_menu
            // resource.
            0-> { val menu1 = PopupMenu(activity, activity.binding.menu)
                menu1.menuInflater.inflate(R.menu.chat_menu, menu1.menu)
                // The same block item flips its title on youBlockedUser, so one entry serves both
                // to block and to unblock.
                if (activity.youBlockedUser) {
                    menu1.menu.findItem(R.id.menu_block).title = "Unblock"
                } else {
                    menu1.menu.findItem(R.id.menu_block).title = "block"
                }
                // Menu selections are handled by AdMenuItemClickListener, which gets this activity
                // and code 1.
                menu1.setOnMenuItemClickListener(AdMenuItemClickListener(activity, 1))
                menu1.show()
            }

            1-> {
                val intent = Intent(activity, Addetails::class.java)
                activity.apply {
                    // If itemOffer or its item is null, id is null and the extra under "id"
                    // carries null.
                    val id = itemOffer?.item?.id
                    intent.putExtra("id", id)
                    intent.putExtra("myad", false)
                    startActivity(intent)
                }
            }

            // Going through the dispatcher lets any registered back callbacks run before the
            // default back behaviour.
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            3 -> {
                val loadingDialog = Global.loadingDialog
                // The !! throws if the application instance is not set.
                if (!Global.isNetworkAvailable(ApplicationClass.instance!!)){
                    SnackBarUtil.showSnackBar(
                        view = activity.findViewById(android.R.id.content),
                        message = activity.getString(R.string.no_internet_connection)
                    )
                }
                else{
                    val text = activity.binding.messageEDT.text.toString()
                    // Whitespace-only input counts as empty: "   " trims to "" and only shows a
                    // toast. Other text is emitted untrimmed as a sendMessage event with the offer
                    // id and type "message".
                    if (text.trim() == ""){
                        Global.showToast(activity, "Empty message not allowed")
                    }else{
                        activity.viewModel.emitEvent("sendMessage", Params.messageParams(activity.itemOfferId, text, "message"))
                    }
                    // The field is cleared in both branches, so rejected whitespace is wiped along
                    // with sent text.
                    activity.binding.messageEDT.setText("")
                }

            }

            else -> {
                val loadingDialog = Global.loadingDialog
                if (!Global.isNetworkAvailable(ApplicationClass.instance!!)){
                    SnackBarUtil.showSnackBar(
                        view = activity.findViewById(android.R.id.content),
                        message = activity.getString(R.string.no_internet_connection)
                    )
                }else{
                    val intent = Intent(Intent.ACTION_PICK)
                    intent.type = "image/*"
                    activity.imagePickerLauncher.launch(intent)
                    // API 33 and later use READ_MEDIA_IMAGES, older versions use
                    // READ_EXTERNAL_STORAGE. Both requests use code 100, so a result handler
                    // cannot tell them apart by code.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.READ_MEDIA_IMAGES
                            )
                            != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(Manifest.permission.READ_MEDIA_IMAGES),
                                100
                            )
                        }
                    } else {
                        if (ContextCompat.checkSelfPermission(
                                activity,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                            )
                            != PackageManager.PERMISSION_GRANTED
                        ) {
                            ActivityCompat.requestPermissions(
                                activity,
                                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                                100
                            )
                        }
                    }
                }

            }
        }
    }

}
