package com.peldania.android.ui.auth

import android.view.KeyEvent
import android.widget.CompoundButton
import com.google.android.material.chip.Chip

/**
 * type picks the behaviour: 0 is the notifications switch and 1 the contact-info switch, both on
 * an UpdateProfile host. Any other value requires host to be a Chip, whose checked state follows.
 */
internal class ProfileCheckedChangeListener(
    private val host: KeyEvent.Callback,
    private val type: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (type) {
            0 -> {
                // The cast throws ClassCastException if host is not an UpdateProfile.
                val profile = host as UpdateProfile
                // The flag and the label are set together so the text always matches the stored
                // value.
                if (isChecked) {
                    profile.notificationsEnabled = true
                    profile.binding.notificationLabel.text = "Notifications Enabled"
                } else {
                    profile.notificationsEnabled = false
                    profile.binding.notificationLabel.text = "Notifications Disabled"
                }
            }

            1 -> {
                val profile = host as UpdateProfile
                if (isChecked) {
                    profile.showPersonalDetails = true
                    profile.binding.contactInfoLabel.text = "Contact info will visible"
                } else {
                    profile.showPersonalDetails = false
                    profile.binding.contactInfoLabel.text = "Contact info will hide"
                }
            }

            else -> (host as Chip).isChecked = isChecked
        }
    }
}
