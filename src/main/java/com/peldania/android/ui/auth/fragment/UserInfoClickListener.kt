/*
 * Both actions end the verification flow by finishing the host activity, but action 0 does so only
 * when the host is a UserVerificationActivity.
 */
package com.peldania.android.ui.auth.fragment

import android.view.View
import com.peldania.android.ui.auth.UserVerificationActivity

class UserInfoClickListener(
  private val fragment: UserInfoFragment,
  private val action: Int,
) : View.OnClickListener {
  override fun onClick(v: View?) {
    when (action) {
      0 -> {
        (fragment.activity as? UserVerificationActivity)?.finish()
      }

      else -> {
        fragment.requireActivity().finish()
      }
    }
  }
}
