/*
 * Builds a two-button confirmation dialog whose image, title, message and button labels depend on
 * the arguments. Type 1 shows messages as a bulleted list with No and Delete buttons, and type 2
 * shows moretext with cancel and Ok. Any other type shows moretext and keeps the layout's button
 * labels. Both buttons report to DialogButtonClickListener with this wrapper, which exposes
 * onConfirm and onCancel; this class never calls them itself.
 */
package com.peldania.android.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import com.peldania.android.R

@SuppressLint("MissingInflatedId")
class CustomMessageDialog(
    context: Context,
    private val type: Int,
    source: Int,
    private val title: String,
    private val messages: List<String>,
    moretext: String,
    private val hideNegativeButton: Boolean,
    val onConfirm: () -> Unit,
    val onCancel: () -> Unit
) {
    val dialog: Dialog = Dialog(context)

 init {
     val view: View = LayoutInflater.from(context).inflate(R.layout.dialog_custom, null)
     dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
     dialog.setContentView(view)
     // Back presses and outside touches close the dialog without going through either button
     // listener.
     dialog.setCancelable(true)
     dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

     val titleText = view.findViewById<TextView>(R.id.dialogTitle)
     val messageText = view.findViewById<TextView>(R.id.dialogMessage)
     val confirmButton = view.findViewById<TextView>(R.id.btnDelete)
     val cancelButton = view.findViewById<TextView>(R.id.btnNo)
     val dialogimage = view.findViewById<ImageView>(R.id.proImage)
     dialogimage.setImageResource(source)

     val formattedBullets = if (type == 1) {
         val spannableBuilder = SpannableStringBuilder()
         // Each message becomes its own line with a bullet and a 20 px gap. For messages A and B
         // the text is A, newline, B, newline, with spans over 0 to 2 and 2 to 4, and trim then
         // drops the final newline. An empty list gives an empty message.
         messages.forEach { msg ->
             val start = spannableBuilder.length
             spannableBuilder.append("$msg\n")
             spannableBuilder.setSpan(
                 BulletSpan(20),
                 start,
                 spannableBuilder.length,
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
             )
         }
         SpannableString(spannableBuilder.trim())
     } else {
         moretext
     }

     messageText.text = formattedBullets
     titleText.text = title

     // This only hides the cancel button; its label is still set below.
     if (hideNegativeButton) {
         cancelButton.visibility = View.GONE
     }

     when (type) {
         1 -> {
             cancelButton.text = context.resources.getString(R.string.No)
             confirmButton.text = context.resources.getString(R.string.Delete)
         }
         2 -> {
             cancelButton.text = context.resources.getString(R.string.cancel)
             confirmButton.text = context.resources.getString(R.string.Ok)
         }
     }

     confirmButton.setOnClickListener(
         DialogButtonClickListener(
             this,
             0
         )
     )
     cancelButton.setOnClickListener(
         DialogButtonClickListener(
             this,
             1
         )
     )
 }

}
