/*
 * Handles the selfie screen's buttons. Action 0 goes back a page. Any other action, when hosted by
 * UserVerificationActivity, saves the current verificationInfo (possibly null), advances, and
 * resets ID capture to the front side.
 */
package com.peldania.android.ui.auth.fragment

import android.view.View
import com.peldania.android.ui.auth.UserVerificationActivity

class CaptureImageClickListener(
  private val fragment: CaptureImageFragment,
  private val action: Int,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        (fragment.activity as? UserVerificationActivity)?.goToPreviousPage()
      }

      else -> {
        val mainActivity = fragment.requireActivity()
        if (mainActivity is UserVerificationActivity) {
          val verificationInfo = mainActivity.verificationInfo
          (fragment.requireActivity() as UserVerificationActivity).saveInfoAndNext(verificationInfo)
          (fragment.requireActivity() as UserVerificationActivity).updateCaptureId(isFrontSide = true)
        }
      }
    }
  }
}
