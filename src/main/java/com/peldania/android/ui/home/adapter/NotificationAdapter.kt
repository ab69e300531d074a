/*
 * Shows notifications, each with an image, a title and a message, and reports a tapped row's
 * bind-time position to onNotificationClick. onCreateViewHolder builds the
 * NotificationsItemBinding by hand from three looked-up child views and throws an exception naming
 * the first one that is missing. onBindViewHolder fills that binding from one NotificationDataX.
 */
package com.peldania.android.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.databinding.NotificationsItemBinding
import com.peldania.android.domain.model.NotificationDataX
import com.peldania.android.ui.profile.NotificationActivity

class NotificationAdapter(
    private val context: NotificationActivity,
     list: ArrayList<NotificationDataX>, val onNotificationClick: (Int) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The caller's list itself, not a copy.
     */
    private val notifications: List<NotificationDataX> = list


    override fun getItemCount() = notifications.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myViewHolder = (holder as MyViewHolder)
        val context1 = context
        val itemsData = notifications[position]
        val message = itemsData.message
        val title = itemsData.title
        // Glide.with ties the load to the NotificationActivity's lifecycle.
        Glide.with(context1).load(itemsData.image)
            .placeholder(R.drawable.placeholder_with_padding).into(myViewHolder.binding.image)
        // title goes to binding.subtitle and message goes to binding.title.
        myViewHolder.binding.subtitle.setText(title)
        myViewHolder.binding.title.setText(message)
        myViewHolder.binding.image.setBackgroundColor(context1.resources.getColor(R.color.light_place_holder))

        // The position is captured at bind time, so the callback indexes the list as it was then.
        myViewHolder.binding.root.setOnClickListener {
            onNotificationClick.invoke(position)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val linearLayout = LayoutInflater.from(parent.context).inflate(R.layout.notifications_item, parent, false)
        // Id of the child view currently looked up, reported if it is missing
        var id = R.id.image
        // Views are looked up in the order image, message, tv_title, and each lookup runs only if
        // the one before it found its view.
        val imageView = ViewBindings.findChildViewById<ImageView>(linearLayout, id)
        if (imageView != null) {
            id = R.id.message
            val messageView = ViewBindings.findChildViewById<TextView>(linearLayout, id)
            if (messageView != null) {
                id = R.id.tv_title
                val titleView = ViewBindings.findChildViewById<TextView>(linearLayout, id)
                if (titleView != null) {
                    return MyViewHolder(NotificationsItemBinding(imageView, linearLayout as LinearLayout, messageView, titleView))
                }
            }
        }
        // Reached only when a lookup failed; id still holds that view's id, so the message names
        // the first missing view.
        throw NullPointerException("Missing required view with ID: ".plus(linearLayout.getResources().getResourceName(id)))
    }

    inner class MyViewHolder(binding: NotificationsItemBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        val binding: NotificationsItemBinding

        init {
            this.binding = binding
        }
    }

}
