package com.peldania.android.ui.profile

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.view.View
import com.peldania.android.utils.Global

/**
 * Action 0 closes the transaction detail screen. Any other value copies the displayed copyable
 * text to the clipboard.
 */
class CopyClickListener(private val detail: TransactionDetail, private val action: Int) :
        View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                detail.finish()
            }
            else -> {
                val clipboardManager =
                        detail.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

                // The text is read when the click happens, so whatever transactionID shows at that
                // moment is what gets copied.
                val clipData = ClipData.newPlainText("label", detail.binding.transactionID.text.toString())
                clipboardManager.setPrimaryClip(clipData)
                // Newer Android versions confirm the copy themselves
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    Global.showToast(detail, "Copied to Clipboard");
                }

            }

        }

    }
}
