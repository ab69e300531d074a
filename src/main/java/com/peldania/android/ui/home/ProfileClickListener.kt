/*
 * Handles taps on the profile screen's entries, with kind choosing the action. Most kinds open an
 * activity from the fragment. Favorites, contact us and edit profile use the fragment's result
 * launchers, so their results return to the fragment. The legal and about pages go through
 * Global.openHtmlContent with a content key and a localized title. Notifications, favorites, edit
 * profile, boost ads, subscription and the fallback first call fragment.ensureLoggedIn() and do
 * nothing when it returns false. Deletion and logout are left to the fragment's own methods.
 */
package com.peldania.android.ui.home

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.peldania.android.R
import com.peldania.android.ui.auth.LoginScreen
import com.peldania.android.ui.auth.UpdateProfile
import com.peldania.android.ui.auth.VerificationInfo
import com.peldania.android.ui.profile.BlogsActivity
import com.peldania.android.ui.profile.ContactUsActivity
import com.peldania.android.ui.profile.FaqActivity
import com.peldania.android.ui.profile.FavoriteActivity
import com.peldania.android.ui.profile.LanguageActivity
import com.peldania.android.ui.profile.MyBoostAds
import com.peldania.android.ui.profile.NotificationActivity
import com.peldania.android.ui.profile.Subscription
import com.peldania.android.ui.profile.TransactionHistory
import com.peldania.android.utils.Global

class ProfileClickListener(
    val fragment: ProfileFragment,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Kinds are plain ints matched against the private constants below, so callers pass the
        // number itself.
        when (kind) {
            KIND_LOGIN -> {
                fragment.startActivity(Intent(fragment.context, LoginScreen::class.java))
            }

            KIND_VERIFICATION_REDIRECT -> {
                val response = Global.verificationResponse

                // An error response with code 103 opens VerificationInfo. Otherwise it opens only
                // when data.status is neither pending nor resubmitted. Both paths also need a
                // complete profile, and a null response does nothing. An error response with a
                // different code falls through to the second test and is judged by its status.
                if (response != null && response.error && response.code == 103) {
                    if (fragment.isProfileComplete()) {
                        fragment.startActivity(Intent(fragment.context, VerificationInfo::class.java))
                    }
                } else if (response != null && response.data.status != "pending" && response.data.status != "resubmitted") {
                    if (fragment.isProfileComplete()) {
                        fragment.startActivity(Intent(fragment.context, VerificationInfo::class.java))
                    }
                }
            }

            KIND_SHOW_REJECTION_REASON -> {
                val response = Global.verificationResponse
                // With no stored response, no dialog is shown. The message is
                // data.rejection_reason.
                if (response != null) {
                    AlertDialog.Builder(fragment.requireContext())
                        .setTitle(fragment.getString(R.string.rejected_reason))
                        .setMessage(response.data.rejection_reason)
                        .setPositiveButton("OK", DismissDialogListener(1))
                        .show()
                }
            }

            KIND_LANGUAGE -> fragment.startActivity(
                Intent(fragment.context, LanguageActivity::class.java)
            )

            KIND_NOTIFICATIONS -> {
                if (fragment.ensureLoggedIn()) {
                    fragment.startActivity(Intent(fragment.context, NotificationActivity::class.java))
                }
            }

            KIND_BLOGS -> fragment.startActivity(
                Intent(fragment.context, BlogsActivity::class.java)
            )

            KIND_FAVORITES -> {
                if (fragment.ensureLoggedIn()) {
                    // favoritesLauncher is used, so the fragment receives the favorites screen's
                    // result.
                    fragment.favoritesLauncher.launch(Intent(fragment.context, FavoriteActivity::class.java))
                }
            }

            KIND_FAQ -> fragment.startActivity(
                Intent(fragment.context, FaqActivity::class.java)
            )

            KIND_INVITE_FRIENDS -> {
                // Any exception while building or starting the share chooser is caught and
                // ignored, so the tap then has no visible effect.
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.setType("text/plain")
                    intent.putExtra(Intent.EXTRA_SUBJECT, "Peldania")
                    val shareMessage =
                        "Peldania\n\nhttps://play.google.com/store/apps/details?id=com.peldania.android\n\nBuy and Sell Easily"
                    intent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                    fragment.startActivity(Intent.createChooser(intent, "choose one"))
                } catch (_: Exception) {
                }
            }

            KIND_RATE_US -> {
                val uri =
                    Uri.parse("https://play.google.com/store/apps/details?id=com.peldania.android")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                // The store page opens with ACTION_VIEW from requireContext(), which throws if the
                // fragment is not attached.
                fragment.requireContext().startActivity(intent)
            }

            KIND_DELETE_ACCOUNT -> fragment.deleteAcc()

            KIND_LOGOUT -> fragment.logoutAcc()

            KIND_CONTACT_US -> fragment.profileLauncher.launch(
                Intent(fragment.context, ContactUsActivity::class.java)
            )

            // The first argument is the key of the content to show, and the second is the title
            // from resources. The refund, privacy and about entries follow the same pattern.
            KIND_TERMS_CONDITIONS -> Global.openHtmlContent(
                fragment.requireContext(),
                "terms_conditions",
                fragment.resources.getString(R.string.termcondition)
            )

            KIND_PRIVACY_POLICY -> Global.openHtmlContent(
                fragment.requireContext(),
                "privacy_policy",
                fragment.resources.getString(R.string.privacy)
            )

            KIND_REFUND_POLICY -> Global.openHtmlContent(
                fragment.requireContext(),
                "cancellation_refund_policy",
                fragment.resources.getString(R.string.refund)
            )

            KIND_ABOUT_US -> Global.openHtmlContent(
                fragment.requireContext(),
                "about_us",
                fragment.resources.getString(R.string.Aboutus)
            )

            KIND_EDIT_PROFILE -> {
                if (fragment.ensureLoggedIn()) {
                    fragment.profileLauncher.launch(Intent(fragment.context, UpdateProfile::class.java))
                }
            }

            KIND_BOOST_ADS -> {
                if (fragment.ensureLoggedIn()) {
                    fragment.startActivity(Intent(fragment.context, MyBoostAds::class.java))
                }
            }

            KIND_SUBSCRIPTION -> {
                if (fragment.ensureLoggedIn()) {
                    fragment.startActivity(Intent(fragment.context, Subscription::class.java))
                }
            }

            else -> {
                // Any kind not listed, including values outside 0..19, opens the transaction
                // history after the login check.
                if (fragment.ensureLoggedIn()) {
                    fragment.startActivity(Intent(fragment.context, TransactionHistory::class.java))
                }
            }
        }
    }

    /**
     * There are twenty kinds, 0 through 19. The else branch in onClick covers every other value.
     */
    companion object {
        private const val KIND_LOGIN = 0
        private const val KIND_VERIFICATION_REDIRECT = 1
        private const val KIND_SHOW_REJECTION_REASON = 2
        private const val KIND_LANGUAGE = 3
        private const val KIND_NOTIFICATIONS = 4
        private const val KIND_BLOGS = 5
        private const val KIND_FAVORITES = 6
        private const val KIND_FAQ = 7
        private const val KIND_INVITE_FRIENDS = 8
        private const val KIND_RATE_US = 9
        private const val KIND_DELETE_ACCOUNT = 10
        private const val KIND_LOGOUT = 11
        private const val KIND_CONTACT_US = 12
        private const val KIND_TERMS_CONDITIONS = 13
        private const val KIND_PRIVACY_POLICY = 14
        private const val KIND_REFUND_POLICY = 15
        private const val KIND_ABOUT_US = 16
        private const val KIND_EDIT_PROFILE = 17
        private const val KIND_BOOST_ADS = 18
        private const val KIND_SUBSCRIPTION = 19
    }
}
