/*
 * Builds the profile tab: onCreateView inflates the binding, creates both view models, fills the
 * header through refreshProfileUi and wires every row, most of them through ProfileClickListener
 * with an integer code. The header and the delete, logout and login entries follow the
 * "loginCompleted" flag in the TinyDB store; when it is unset the header falls back to an
 * anonymous, tinted placeholder. onViewCreated collects the logout, delete and verification flows,
 * and a successful logout or delete ends in logout(), which clears local state and opens
 * LoginScreen. Two result launchers bring data back: profileLauncher redraws the header, and
 * favoritesLauncher forwards changed favourites to the home tab.
 */
package com.peldania.android.ui.home

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.load
import com.bumptech.glide.Glide
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.databinding.FragmentProfileBinding
import com.peldania.android.domain.model.CommonSuccess
import com.peldania.android.domain.model.Data
import com.peldania.android.domain.model.SectionData
import com.peldania.android.domain.model.VerificationResponse
import com.peldania.android.domain.viewmodel.AuthViewModel
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.ui.auth.LoginScreen
import com.peldania.android.ui.profile.ContactUsActivity
import com.peldania.android.ui.profile.FaqActivity
import com.peldania.android.utils.Constants
import com.peldania.android.utils.Global
import com.peldania.android.utils.TinyDB
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

/**
 * Profile tab: shows the signed-in user's details and verification state,
 * and links to account actions and app settings.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment() {
    /**
     * Inflated in onCreateView; every method that touches a view must run after that.
     */
    lateinit var binding: FragmentProfileBinding
    /**
     * Filled by refreshProfileUi from Global.userData or Global.loadUserData(); read by
     * isProfileComplete and the login row's click handler.
     */
    var profileData: Data? = null
    /**
     * Both view models are created in onCreateView, before onViewCreated starts collecting their
     * flows.
     */
    lateinit var authViewModel: AuthViewModel
    lateinit var itemDataViewModel: ItemDataViewModel
    /**
     * Assigned in onCreate, so it exists before onCreateView and refreshProfileUi attach the click
     * handler that launches it.
     */
    lateinit var profileLauncher: ActivityResultLauncher<Intent>
    /**
     * Becomes true on any successful verification response, even one carrying an error flag, and
     * from then on requestVerification sends nothing.
     */
    var isVerified = false

    /** Passes the favourites changed on the favourites screen on to the home tab. */
    val favoritesLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->

        if (result.resultCode == Activity.RESULT_OK) {

            // Reached only for RESULT_OK; a cancelled favourites screen leaves Home as it is.
            val data = result.data

            // "result_key" defaults to false when the extra is absent, so only an explicit true
            // goes on to read the list.
            val isUpdated = data
                ?.getBooleanExtra("result_key", false)

            if (isUpdated!!) {

                // The changed ads arrive as a parcelable list of SectionData under "fav_list".
                val favList = data?.getParcelableArrayListExtra<SectionData>("fav_list")

                // Forwarding needs HomeScreen's homeFragment, so in any other host activity
                // nothing happens.
                if (requireActivity() is HomeScreen) {

                    val homeScreen = requireActivity() as HomeScreen
                    val favItems = favList!!

                    try {
                        // If the nav host is not found, the !! throws, the catch below swallows it
                        // and homeFragment is not updated.
                        val navHostFragment = homeScreen
                            .supportFragmentManager
                            .findFragmentById(R.id.nav_host_fragment_activity_home_navigation)!!
                        val childFragmentManager = navHostFragment.childFragmentManager
                        // The ads come back with their hearts as the server has them; Home's rows
                        // and item list take them.
                        homeScreen.homeFragment.updateFavItem(favItems)
                    } catch (_: Exception) {
                    }
                }
            }
        }
    }

    /** Returns false and shows a toast when the signed-in user's profile lacks a mobile number, e-mail or name. */
    fun isProfileComplete(): Boolean {
        // With no user data in Global the check passes, so logged-out users are never blocked
        // here.
        if (Global.userData != null) {
            // The null check is on Global.userData, but the fields come from profileData, which
            // refreshProfileUi fills. Example: mobile "555", email "", name "Ann" fails on the
            // empty email, shows the toast and returns false.
            if (!(!profileData!!.mobile.isNullOrEmpty() && !profileData!!.email.isNullOrEmpty() && !profileData!!.name.isNullOrEmpty())
            ) {
                Toast.makeText(requireContext(), "Please first complete your profile!", Toast.LENGTH_SHORT).show()
                return false
            } else {
                return true
            }
        } else {
            return true
        }
    }

    /** Shows the delete and logout entries when logged in, the login entry otherwise. */
    fun setLoggedInVisibility(loggedIn: Boolean) {
        if (loggedIn) {
            binding.cvDelete.visibility = View.VISIBLE
            binding.cvLogout.visibility = View.VISIBLE
            binding.txtLogin.visibility = View.GONE
        } else {
            binding.cvDelete.visibility = View.GONE
            binding.cvLogout.visibility = View.GONE
            binding.txtLogin.visibility = View.VISIBLE
        }
    }

    /**
     * Runs after the server confirms a logout or account deletion.
     */
    fun logout() {
        // The socket is disconnected and its shared reference cleared, so the next session has to
        // open a new one.
        com.peldania.android.sockets.Socket.socket?.disconnect()
        com.peldania.android.sockets.Socket.socket = null
        // Removes every entry in the TinyDB preferences, not only the login data.
        ApplicationClass.getTinyDB().prefs.edit().clear().apply()

        Global.initFirebase(requireContext())
        startActivity(Intent(context, LoginScreen::class.java))
        // Finishing the host activity keeps Back from returning to the logged-in screens.
        requireActivity().finish()
    }

    /**
     * Guards the boost, delete and logout actions; when the flag is unset it shows the login
     * dialog and the caller stops.
     */
    fun ensureLoggedIn(): Boolean {
        if (!ApplicationClass.getTinyDB().getBoolean("loginCompleted")) {
            Global.showLoginDialog(requireActivity())
            return false
        }
        return true
    }

    /**
     * Sends a request only for a logged-in user whose status has not yet come back; the answer
     * arrives through the verificationRequest flow collected in onViewCreated.
     */
    fun requestVerification() {
        if (ApplicationClass.getTinyDB().getBoolean("loginCompleted")) {
            if (!isVerified) {
                itemDataViewModel.verificationRequest(
                    requireContext(),
                )
            }
        }
    }

    /**
     * Called from onCreateView and again when LoginScreen or another launched screen returns
     * "reloadUI" = "yes".
     */
    fun refreshProfileUi() {
        if (ApplicationClass.getTinyDB().getBoolean("loginCompleted")) {
            // Cached user data wins; otherwise it is loaded again, and if both are null the header
            // is left untouched.
            profileData = Global.userData ?: Global.loadUserData()
            profileData?.let { user ->
                binding.profileImage.clearColorFilter()
                Glide.with(requireContext())
                    .load(user.profile)
                    .placeholder(R.drawable.defaultprofileicon)
                    .into(binding.profileImage)
                binding.txtProfileName.text = if (!user.name.isNullOrEmpty()) user.name else ""
                binding.txtEmail.text = if (!user.email.isNullOrEmpty()) user.email else ""
                // Any value other than 1 shows the status row; this branch never hides it, and the
                // verification collector may change it later.
                if (user.is_verified != 1) {
                    binding.linearProfileStatus.visibility = View.VISIBLE
                }
            }
            setLoggedInVisibility(true)
        } else {
            // Anonymous state: a fixed name, the default icon tinted with the primary colour and a
            // prompt in place of the e-mail.
            binding.txtProfileName.text = resources.getString(R.string.anonymous)
            binding.profileImage.load(R.drawable.defaultprofileicon)
            binding.profileImage.setColorFilter(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.color_primary,
                ),
                PorterDuff.Mode.SRC_IN,
            )
            binding.txtEmail.text = "Login first"
            binding.linearProfileStatus.visibility = View.GONE
            binding.txtLogin.setOnClickListener({
                                                    // The flag is read again at click time. When unset,
                                                    // LoginScreen opens through profileLauncher so its
                                                    // result can redraw this header; otherwise only an
                                                    // analytics event is logged, with the user id when
                                                    // profileData is loaded.
                                                    if (!ApplicationClass.getTinyDB().getBoolean("loginCompleted")) {
                val intent = Intent(requireActivity(), LoginScreen::class.java)
                profileLauncher.launch(intent)
            } else {
                if (profileData != null) {
                    AnalyticsEvents.logUserFailedWithoutLogin(
                        isLoggedIn = false,
                        requireContext(),
                        profileData?.id,
                    )
                } else {
                    AnalyticsEvents.userFailedWithoutLogin(
                        requireContext(),
                    )
                }
            }
                                                })
            // This handler stays attached after a later login, but setLoggedInVisibility(true)
            // then hides the row.
            setLoggedInVisibility(false)
        }
        // Attached in both branches, so the status row responds whether or not the user is logged
        // in.
        binding.proStatus.setOnClickListener(ProfileClickListener(this, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered while the fragment is being created, as the result API requires; the
        // listeners set later in onCreateView and refreshProfileUi read it only on a click.
        profileLauncher =
            registerForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { result ->
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    val getImage = data?.getStringExtra("reloadUI")
                    // Kotlin's nullable equals returns false for a null string, so a missing extra
                    // does not redraw; the match is case-sensitive, so "Yes" does not count
                    // either.
                    if (getImage.equals("yes", ignoreCase = false)) {
                        refreshProfileUi()
                    }
                }
            }
        arguments?.let {
            it.getString("param1")
            it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // A TinyDB on this context, used only for the theme flag.
        val tinyDb = TinyDB(requireContext())
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        // Scoped to this fragment, so the same instances survive a recreated view.
        authViewModel = ViewModelProvider(this).get(AuthViewModel::class)
        itemDataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class)

        // Set before the change listener is attached further down, so restoring the stored state
        // does not trigger that listener.
        if (tinyDb.getBoolean(Constants.darkTheme)) {
            binding.themeSwitch.isChecked = true
        }

        // Needs binding and profileLauncher, which is why it runs after the inflate and after
        // onCreate.
        refreshProfileUi()
        binding.proStatusReject.setOnClickListener(ProfileClickListener(this, 2))
        binding.contactUsLayout.setOnClickListener({
                                                       val intent = Intent(requireContext(), ContactUsActivity::class.java)
            startActivity(intent)
        })
        binding.cvTerms.setOnClickListener(ProfileClickListener(this, 13))
        binding.cvPrivacy.setOnClickListener(ProfileClickListener(this, 14))
        binding.cvRefund.setOnClickListener(ProfileClickListener(this, 15))
        binding.cvAbout.setOnClickListener(ProfileClickListener(this, 16))
        binding.profileImage.setOnClickListener(ProfileClickListener(this, 17))
        // Uses the same code as the profile image, so tapping the photo or the edit icon leads to
        // the same handler.
        binding.root.findViewById<View>(R.id.editProfileIcon).setOnClickListener(ProfileClickListener(this, 17))
        // Guarded by ensureLoggedIn; the contact, FAQ and share rows open without any login check.
        binding.boostAdLayout.setOnClickListener() {
            if (ensureLoggedIn()) {
                Global.showBoostAdDialog(requireContext(), isFromProfile = true)
            }
        }
        binding.subscriptionLayout.setOnClickListener(ProfileClickListener(this, 19))
        binding.transactionLayout.setOnClickListener(ProfileClickListener(this, 20))
        binding.languageLayout.setOnClickListener(ProfileClickListener(this, 3))
        binding.notificationLayout.setOnClickListener(ProfileClickListener(this, 4))
        binding.blogsLayout.setOnClickListener(ProfileClickListener(this, 5))
        binding.favoriteLayout.setOnClickListener(ProfileClickListener(this, 6))
        binding.faqLayout.setOnClickListener() {
            val intent = Intent(context, FaqActivity::class.java)
            startActivity(intent)
        }
        binding.shareApp.setOnClickListener() {
            try {
                // Shares Constants.share_link as plain text through the system chooser; any
                // exception while building or starting it is ignored and the screen stays as it
                // was.
                val shareMessage = Constants.share_link
                val shareIntent =
                    Intent(Intent.ACTION_SEND).apply {
                        setType("text/plain")
                        putExtra(Intent.EXTRA_SUBJECT, "Share App")
                        putExtra(Intent.EXTRA_TEXT, shareMessage)
                    }
                startActivity(Intent.createChooser(shareIntent, "Share via"))
            } catch (_: Exception) {
            }
        }
        binding.rateUs.setOnClickListener(ProfileClickListener(this, 9))
        binding.cvDelete.setOnClickListener(ProfileClickListener(this, 10))
        binding.cvLogout.setOnClickListener(ProfileClickListener(this, 11))

        // Writes the stored theme flag to the debug log under the tag CheckMode.
        Log.d("CheckMode", tinyDb.getBoolean(Constants.darkTheme).toString())
        // Each toggle persists the theme flag at once under Constants.darkTheme and applies the night mode.
        binding.themeSwitch.setOnCheckedChangeListener(TinyDbToggleListener(Ref.ObjectRef<TinyDB>().apply { element = tinyDb }))

        return binding.root
    }

    /** Asks for confirmation, then deletes the account on the server. */
    fun deleteAcc() {
            // Confirming calls authViewModel.deleteuser(), whose result reaches the deleteuser
            // collector in onViewCreated; cancelling does nothing.
            if (ensureLoggedIn()) {
                Global.showMessageDialog(
                    requireActivity(),
                    requireActivity().getString(R.string.delete_account),
                    requireActivity().getString(R.string.delete_account_desc),
                    resources.getString(R.string.cancel),
                    resources.getString(R.string.delete),
                    { authViewModel.deleteuser() },
                    {},
                )
            }
    }

    /** Asks for confirmation, then logs out on the server. */
    fun logoutAcc() {
            // Confirming calls authViewModel.logoutUser(); the collector in onViewCreated logs out
            // only when the reply has error false and code 200.
            if (ensureLoggedIn()) {
                Global.showMessageDialog(
                    requireActivity(),
                    requireActivity().getString(R.string.logout),
                    requireActivity().getString(R.string.want_to_logout),
                    resources.getString(R.string.cancel),
                    resources.getString(R.string.logout),
                    { authViewModel.logoutUser() },
                    {},
                )
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collected in the view's lifecycleScope, so these collectors stop when the view is
        // destroyed.
        authViewModel.logoutUser.onEach { response ->
            when (response) {
                is ApiResponse.Success<CommonSuccess> -> {
                    val commonSuccess = response.data
                    // A Success whose body has error true or a code other than 200 does nothing:
                    // no toast and no logout.
                    if (!commonSuccess.error && commonSuccess.code == 200) {
                        logout()
                    }
                }

                is ApiResponse.Error -> {
                    Global.showToast(
                        requireActivity(),
                        response.message,
                    )
                }

                else -> {
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        authViewModel.deleteuser.onEach { response ->
            when (response) {
                is ApiResponse.Success<CommonSuccess> -> {
                    val commonSuccess = response.data
                    if (!commonSuccess.error && commonSuccess.code == 200) {

                        // Firebase cleanup runs only when the host is HomeScreen and both a
                        // Firebase user and a last Google account exist.
                        if (requireActivity() is HomeScreen) {
                            val homeScreen = requireActivity() as HomeScreen
                            val auth = FirebaseAuth.getInstance()
                            val _user = auth.currentUser

                            val currentUser =
                                GoogleSignIn.getLastSignedInAccount(homeScreen)

                            if (_user != null && currentUser != null) {
                                val tokenId = currentUser.idToken
                                // Builds a Google credential from the stored id token with no
                                // access token, as reauthenticate requires.
                                val _credential = GoogleAuthProvider.getCredential(tokenId, null)
                                // Re-authenticate before removing the Firebase account
                                _user.reauthenticate(_credential)
                                    .addOnCompleteListener {
                                        // addOnCompleteListener fires on failure as well as
                                        // success, so delete is attempted either way.
                                        _user.delete()
                                    }
                            }
                        }
                        // Runs at once without waiting for the re-authentication task above, so
                        // local state is cleared while that task may still be pending.
                        logout()
                    }
                }

                is ApiResponse.Error -> {
                    Global.showToast(
                        requireActivity(),
                        response.message,
                    )
                }

                else -> {
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        itemDataViewModel.verificationRequest.onEach { response ->
            when (response) {
                is ApiResponse.Success<VerificationResponse> -> {
                    val verificationResponse = response.data
                    // Stored in Global so that code outside this fragment can read the latest
                    // status.
                    Global.verificationResponse = verificationResponse
                    isVerified = true
                    if (!verificationResponse.error && verificationResponse.code == 200) {
                        // Example: "approved" shows the verified row, hides the status row, sets
                        // the text to approved and tints it; "rejected" keeps the status row, sets
                        // the text to resubmit and shows the reject button.
                        if (verificationResponse.data.status == "approved") {
                            binding.linearVerified.visibility = View.VISIBLE
                            binding.linearProfileStatus.visibility = View.GONE
                        } else {
                            binding.linearVerified.visibility = View.GONE
                            binding.linearProfileStatus.visibility = View.VISIBLE
                        }
                        // Hidden first, so the reject button stays visible only in the rejected
                        // case.
                        binding.proStatusReject.visibility = View.GONE
                        if (verificationResponse.data.status == "rejected") {
                            binding.proStatus.text = requireContext().getString(R.string.resubmit)
                            binding.proStatusReject.visibility = View.VISIBLE
                        } else {
                            // "pending" maps to under review and "resubmitted" to resubmitted; any
                            // status not listed gives empty text.
                            binding.proStatus.text =
                                when (verificationResponse.data.status) {
                                    "pending" -> requireContext().getString(R.string.underreview)
                                    "rejected" -> requireContext().getString(R.string.rejected)
                                    "approved" -> requireContext().getString(R.string.approved)
                                    "resubmitted" -> requireContext().getString(R.string.resubmitted)
                                    else -> ""
                                }
                            // The primary-colour tint is applied only outside the rejected branch.
                            ViewCompat.setBackgroundTintList(
                                binding.linearProfileStatus,
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(requireContext(), R.color.color_primary),
                                ),
                            )
                        }
                    }
                    verificationResponse.message
                }

                is ApiResponse.Error -> {
                    Global.showToast(
                        requireActivity(),
                        response.message,
                    )
                }

                else -> {
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
