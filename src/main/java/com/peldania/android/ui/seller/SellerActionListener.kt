/*
 * Handles the clicks of the seller profile screen, choosing behaviour from an integer code set at
 * construction. Codes 0, 2 and 3 first check the stored "loginCompleted" flag and show a login
 * dialog when it is false. Code 0 toggles follow state through the profile's view model, code 1
 * opens a share chooser, codes 2 and 3 open the follower or following list, and any other code
 * closes the profile. The listener reads the profile's fields directly, so those fields must be
 * set before a click arrives.
 */
package com.peldania.android.ui.seller

import android.content.Intent
import android.view.View
import com.peldania.android.ApplicationClass
import com.peldania.android.utils.Global

/** Shared click handler for the seller profile screen; [action] selects which button it serves. */
class SellerActionListener(
    private val profile: SellerProfile, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                    if (profile.isFollowing)
                        // Sends 0 when the profile is already followed and 1 otherwise.
                        profile.dataViewModel.getFOLLOWUNFOLLOW(0, profile.userId)
                    else
                        profile.dataViewModel.getFOLLOWUNFOLLOW(1, profile.userId)

                } else {
                    Global.showLoginDialog(profile)
                }
            }

            1 -> {

                // If building or starting the chooser throws, the exception is caught and the
                // click does nothing.
                try {
                    val i = Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(
                        Intent.EXTRA_TEXT,
                        "https://marketplace.example/seller/" + profile.userId
                    );
                    profile.startActivity(Intent.createChooser(i, "choose one"));
                } catch (e: Exception) {
                }

            }

            2 -> {
                if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                    // A displayed count of exactly "0" opens no list.
                    if (profile.binding.followerCount.text.equals("0")) {
                        return
                    } else {
                        val intent = Intent(profile, FollowerListActivity::class.java)
                        intent.putExtra("userId", profile.userId)
                        // FollowerListActivity treats "follower" like any value other than
                        // "following" and shows followers.
                        intent.putExtra("from", "follower")
                        profile.startActivity(intent)
                    }

                } else {
                    Global.showLoginDialog(profile)
                }
            }

            3 -> {
                if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
                    if (profile.binding.followingCount.text.equals("0")) {
                        return
                    } else {
                        val intent = Intent(profile, FollowerListActivity::class.java)
                        intent.putExtra("userId", profile.userId)
                        intent.putExtra("from", "following")
                        profile.startActivity(intent)

                    }

                } else {
                    Global.showLoginDialog(profile)
                }
            }

            else -> {
                // With reloadList set, the profile finishes through finishWithResult; otherwise it
                // simply finishes.
                if (profile.reloadList)
                    profile.finishWithResult()
                else profile.finish()
            }
        }


    }
}
