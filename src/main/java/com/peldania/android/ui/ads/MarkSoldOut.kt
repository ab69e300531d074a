/*
 * Lets the user pick which buyer an item was sold to, or mark it sold without a buyer. onCreate
 * builds the binding by hand from the inflated layout, fills the header from intent extras and
 * asks ItemDataViewModel for the buyer list. Two flows collected on lifecycleScope drive the rest.
 * itembuyerList fills the RecyclerView, and its row taps set selectedBuyerId and restyle the
 * sold-out button. updateitem opens HomeScreen with a "goto" extra of "myad" once the update
 * succeeds. Both buttons delegate to MarkSoldOutClickListener.
 */
package com.peldania.android.ui.ads

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityMarkSoldOutBinding
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.home.adapter.SoldoutListAdapter
import com.peldania.android.utils.Global

import dagger.hilt.android.AndroidEntryPoint

import de.hdodenhof.circleimageview.CircleImageView

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class MarkSoldOut : Hilt_MarkSoldOut() {

    private lateinit var binding: ActivityMarkSoldOutBinding
    /**
     * Assigned in onCreate; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var dataViewModel: ItemDataViewModel

    // Variable to track which buyer is selected
    var selectedBuyerId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflated = layoutInflater.inflate(R.layout.activity_mark_sold_out, null, false)
        val productName = inflated.findViewById<TextView>(R.id.ProductName)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.ProductName))
        val back = inflated.findViewById<ImageView>(R.id.back)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.back))
        val bottomLayout = inflated.findViewById<LinearLayout>(R.id.bottomLayout)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.bottomLayout))
        val buyerRV = inflated.findViewById<RecyclerView>(R.id.buyerRV)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.buyerRV))
        val itemLayout = inflated.findViewById<LinearLayout>(R.id.itemLayout)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.itemLayout))
        // The layout root itself is cast to RelativeLayout, so a different root type throws
        // ClassCastException here.
        val mainContent = inflated as RelativeLayout
        val noneofabove = inflated.findViewById<TextView>(R.id.noneofabove)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.noneofabove))
        val productImage = inflated.findViewById<CircleImageView>(R.id.productImage)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.productImage))
        val productPrice = inflated.findViewById<TextView>(R.id.productPrice)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.productPrice))
        val soldout = inflated.findViewById<TextView>(R.id.soldout)
            ?: throw NullPointerException("Missing required view with ID: " + inflated.resources.getResourceName(R.id.soldout))
        // The binding constructor takes the views in this fixed order. bottomLayout and itemLayout
        // are looked up only to check that they exist and are not passed.
        binding = ActivityMarkSoldOutBinding(mainContent, productName, back, buyerRV, noneofabove, productImage, productPrice, soldout)
        setContentView(binding.root)
        dataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class)

        // Missing extras default to item id 0 and price 0.0; name and profile may be null.
        val itemId = intent.getIntExtra("item_id", 0)
        val price = intent.getDoubleExtra("price", 0.0)
        val name = intent.getStringExtra("name")
        val profile = intent.getStringExtra("profile")

        binding.productPrice.text = Global.formatCurrency(price)
        // Starts the buyer-list request, whose result is handled by the itembuyerList collector
        // below.
        dataViewModel.itembuyingList(itemId)


        binding.productName.text = name
        Glide.with(this).load(profile).placeholder(R.drawable.defaultprofileicon).into(binding.productImage)

        binding.back.setOnClickListener {
            onBackPressed()
        }

        dataViewModel.itembuyerList.onEach { response ->
            when (response) {
                is ApiResponse.Success -> {
                    // Only a response with error false and code 200 builds the adapter; any other
                    // success leaves the list unchanged and shows no message.
                    if (!response.data.error) {
                        if (response.data.code == 200) {
                            val buyerDataList = response.data.data
                            val adapter = SoldoutListAdapter(this, buyerDataList) { position ->
                                // 1. Track the selected buyer ID
                                val selectedItem = buyerDataList[position!!]
                                // Each tap overwrites the previous choice, so only the last tapped
                                // buyer is kept.
                                selectedBuyerId = selectedItem.id

                                // 2. Change button color to active (Enabled state)
                                val activeColor = ContextCompat.getColor(this, R.color.color_primary)
                                // The button is restyled here but never reset, so it keeps the
                                // active colors after the first tap.
                                binding.soldout.backgroundTintList = ColorStateList.valueOf(activeColor)
                                binding.soldout.setTextColor(ContextCompat.getColor(this, R.color.white))
                            }
                            // Every qualifying emission replaces the adapter, but selectedBuyerId
                            // is not cleared.
                            binding.buyerRV.adapter = adapter
                        }
                    }
                }
                is ApiResponse.Error -> {
                    // An error only shows its message; any existing list and selection stay as
                    // they are.
                    Global.showToast(this, response.message)
                }
                else -> Unit
            }
        }.launchIn(lifecycleScope)


        // Emits the result of the update started by the button listeners below.
        dataViewModel.updateitem.onEach { response ->
            when (response) {
                is ApiResponse.Success -> {
                    if (!response.data.error) {
                        if (response.data.code == 200) {
                            // Uses the same error-false, code-200 check as the buyer list; a
                            // success that fails it does nothing.
                            val intent = Intent(this@MarkSoldOut, HomeScreen::class.java)
                            intent.putExtra("goto", "myad")
                            startActivity(intent)
                        }
                    }
                }
                is ApiResponse.Error -> {
                    Global.showToast(this, response.message)
                }
                else -> Unit
            }
        }.launchIn(lifecycleScope)

        // Buyer id null marks the item sold out without naming a buyer.
        binding.noneofabove.setOnClickListener(MarkSoldOutClickListener(this, itemId, 0))
        // The buyer tapped in the list above is sent; without one a toast asks for it.
        binding.soldout.setOnClickListener(MarkSoldOutClickListener(this, itemId, 1))
    }
}
