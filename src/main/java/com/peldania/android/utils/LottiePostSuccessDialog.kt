/*
 * Builds a full-screen, non-cancelable success dialog with a looping Lottie animation, a link back
 * to home, a preview link and an optional message taken from the update response. All wiring
 * happens in the constructor, so the caller only needs to show dialog. Closing the dialog in any
 * way finishes the activity. The home link starts HomeScreen before that happens.
 */
package com.peldania.android.utils

import android.animation.ValueAnimator
import android.app.Dialog
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.peldania.android.R
import com.peldania.android.domain.model.ItemUpdateResponse
import com.peldania.android.ui.ads.AddPostLocationActivity
import com.peldania.android.ui.ads.MultiActionClickListener

class LottiePostSuccessDialog(activity: AddPostLocationActivity, val itemUpdateResponse: ItemUpdateResponse) {
    val dialog = Dialog(activity)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do nothing, so the dialog closes only through dismiss
        // calls such as those made by the listeners.
        dialog.setCancelable(false)
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_post_success, null)
        dialog.setContentView(view)
        val lottieView: LottieAnimationView = dialog.findViewById(R.id.lottieAnimationView)
        lottieView.setAnimation("success_check.json")
        val linearLottie:LinearLayout = dialog.findViewById(R.id.linearlottie)
        val preview: TextView = dialog.findViewById(R.id.previewAd)
        val backHome: TextView = dialog.findViewById(R.id.backtohome)
        val txtMessage: TextView = dialog.findViewById(R.id.txtMessage)
        val relSavedMessage:RelativeLayout = dialog.findViewById(R.id.relSavedMessage)
        // Hidden by default and shown below only when the first response entry carries a non-empty
        // usedPackage, whose text is then displayed.
        relSavedMessage.visibility = View.GONE
        backHome.paintFlags = backHome.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        backHome.setOnClickListener(
            HomeRedirectClickListener(
                activity,
                1
            )
        )
        // The element at index 0 is force-unwrapped, so a null first entry throws here.
        if ((itemUpdateResponse.data != null && itemUpdateResponse.data!!.isNotEmpty()) && itemUpdateResponse.data!!.size > 0){
            if(!itemUpdateResponse.data!![0]!!.usedPackage.isNullOrEmpty()){
                relSavedMessage.visibility = View.VISIBLE
                txtMessage.text = itemUpdateResponse.data!![0]!!.usedPackage
            }
        }
        preview.setOnClickListener(
            MultiActionClickListener(
                12,
                this,
                activity
            )
        )
        linearLottie.visibility = View.VISIBLE
        lottieView.repeatCount = ValueAnimator.INFINITE
        lottieView.playAnimation()
        // Any dismissal finishes AddPostLocationActivity through this listener.
        dialog.setOnDismissListener(
            FinishActivityDismissListener(
                activity,
                1
            )
        )
        // The window is null-checked before it is sized to fill the screen with a white
        // background.
        val window = dialog.window
        if (window != null) {
            window.setBackgroundDrawableResource(R.color.white)
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
        }
    }
}
