/*
 * Builds a full-screen, non-cancelable dialog that loops a Lottie loading animation from the
 * loading_success.json asset. Its underlined back link goes through
 * StartHomeAndDismissClickListener. Its preview button goes through AddetailsDialogClickListener,
 * which receives this wrapper, and with it itemUpdateResponse, along with the activity and dialog.
 */
package com.peldania.android.utils

import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.peldania.android.R
import com.peldania.android.domain.model.ItemUpdateResponse
import com.peldania.android.ui.ads.AddPostLocationActivity
import com.peldania.android.ui.ads.AddetailsDialogClickListener

class LottieLoadingDialog (activity: AddPostLocationActivity) {

    val dialog: Dialog = Dialog(activity)
    /**
     * The post's answer, set by the screen when it arrives; the preview button opens its first item.
     */
    var itemUpdateResponse: ItemUpdateResponse? = null

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)

        val view = LayoutInflater.from(activity).inflate(R.layout.layout_lottie, null)
        dialog.setContentView(view)

        val animationView = dialog.findViewById<LottieAnimationView>(R.id.lottieAnimationView)
        animationView.setAnimation("loading_success.json")
        val linear = dialog.findViewById<LinearLayout>(R.id.linearlottie)
        val btnPreview = dialog.findViewById<TextView>(R.id.previewAd)
        val txtBack = dialog.findViewById<TextView>(R.id.backtohome)
        // The underline flag is ORed into the existing paint flags so the other text flags stay
        // set.
        txtBack.setPaintFlags(txtBack.getPaintFlags() or Paint.UNDERLINE_TEXT_FLAG)
        txtBack.setOnClickListener(StartHomeAndDismissClickListener(activity, dialog, 0))

        btnPreview.setOnClickListener(AddetailsDialogClickListener(this, activity, dialog, 4))
        // The linearlottie block starts hidden, and nothing in this class makes it visible again.
        linear.visibility = View.GONE
        animationView.setRepeatCount(ValueAnimator.INFINITE)
        animationView.playAnimation()

        val window = dialog.window
        window?.setBackgroundDrawableResource(R.color.white)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

}
