/*
 * Shows a Lottie loading animation as the paging list's footer. By default LoadStateAdapter adds
 * the footer row only while the append state is Loading or Error. On bind, Loading makes the
 * animation visible and plays it, while any other state, including Error, cancels it and hides the
 * view. Each holder inflates footer_item_lottie, which must contain loaderView.
 */
package com.peldania.android.ui.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.peldania.android.R

class LoaderFooterAdapter() :
    LoadStateAdapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, loadState: LoadState) {

        val lottie = holder.itemView.findViewById<LottieAnimationView>(R.id.loaderView)

        when {

            loadState is LoadState.Loading -> {
                lottie.visibility = View.VISIBLE
                lottie.setAnimation("loading_success.json")
                lottie.playAnimation()
            }

            else -> {
                lottie.cancelAnimation()
                lottie.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.footer_item_lottie, parent, false)

        return LoaderViewHolder(view)
    }
}
