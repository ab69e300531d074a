/*
 * Creates a small loading dialog on a transparent window that loops a Lottie animation loaded from
 * the loading_success.json asset. Unlike the other dialogs here, it can be cancelled with the back
 * key or an outside touch.
 */
package com.peldania.android.utils

import android.animation.ValueAnimator
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import com.airbnb.lottie.LottieAnimationView
import com.peldania.android.R

class CommonLoadingDialog(context: Context) {

    val dialog: Dialog = Dialog(context)

    init {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)

        val view = LayoutInflater.from(context).inflate(R.layout.common_loading_dialog, null)
        dialog.setContentView(view)

        val animationView: LottieAnimationView = dialog.findViewById(R.id.lottieAnimationView)
        animationView.setAnimation("loading_success.json")
        animationView.setRepeatCount(ValueAnimator.INFINITE)
        // Playback starts at construction, before the caller shows the dialog through its dialog
        // field.
        animationView.playAnimation()

        val window = dialog.getWindow()
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}
