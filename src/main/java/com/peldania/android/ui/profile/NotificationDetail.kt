/*
 * Shows one notification that arrives as a parcelable NotificationDataX in the "data" extra,
 * loading its image with Glide and filling in its title, message and formatted creation date.
 */
package com.peldania.android.ui.profile

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.databinding.ActivityNotificationDetailBinding
import com.peldania.android.domain.model.NotificationDataX
import com.peldania.android.utils.Global

class NotificationDetail : AppCompatActivity() {
    lateinit var binding: ActivityNotificationDetailBinding
    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val view = layoutInflater.inflate(R.layout.activity_notification_detail,null,false)
        binding = ActivityNotificationDetailBinding.bind(view)
        setContentView(binding.root)
        // If the extra is missing, this is null, so every view receives null and the date
        // formatter is never called.
        val notificationItem = intent.getParcelableExtra<NotificationDataX>("data")
        Glide.with(this)
            .load(notificationItem?.image)
            .into(binding.image)

        binding.titile.setText(notificationItem?.title)
        binding.message.setText(notificationItem?.message)
        binding.textView2.text = notificationItem?.created_at?.let { Global.formatIsoToDisplayDate(it) }
        binding.back.setOnClickListener { onBackPressed() }

    }

}
