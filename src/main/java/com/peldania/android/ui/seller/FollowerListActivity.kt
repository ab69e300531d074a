/*
 * Shows the followers or followings of the user whose id arrives in the intent, and opens a seller
 * profile when a row is tapped. In onCreate it chooses the heading and one of two view-model
 * requests from the "from" extra, then collects two result flows. Each collector rebuilds the same
 * RecyclerView adapter on success and shows a toast on error. Only one request is issued per
 * launch, but both flows are collected.
 */
package com.peldania.android.ui.seller

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityFollowerListBinding
import com.peldania.android.domain.model.DataList
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.ui.home.adapter.FolloweListAdapter
import com.peldania.android.utils.Global
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class FollowerListActivity : Hilt_FollowerListActivity() {

    companion object {
        /**
         * Fallback user id when the intent has no "userId" extra.
         */
        const val DEFAULT_VALUE = 0
    }

    lateinit var binding: ActivityFollowerListBinding

    lateinit var dataViewModel: ItemDataViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFollowerListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The view model is scoped to this activity, so both collectors read the same instance
        // that received the request.
        dataViewModel = ViewModelProvider(this).get(ItemDataViewModel::class)

        binding.back.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        val userId = intent.getIntExtra("userId", DEFAULT_VALUE)
        // Any other "from" value, or a missing one, falls through to the followers branch.
        if (intent.getStringExtra("from") == "following") {

            binding.heading.text = "Followings"
            // Both branches ask for page 1 only, and no later page is requested here.
            dataViewModel.getFollowings(1, userId)
        } else {
            binding.heading.text = "Followers"
            dataViewModel.getFollower(1, userId)

        }

        // This collection is tied to lifecycleScope, so it stops when the activity is destroyed;
        // Loading emissions change nothing on screen.
        dataViewModel.getfollower.onEach {

            when (it) {
                is ApiResponse.Loading -> {


                }
                is ApiResponse.Success -> {
                    // The list sits three levels deep in the response wrapper.
                    val list = it.data.data.data
                    // A null list leaves the current adapter in place.
                    if (list != null) {
                        // Each success replaces the whole adapter instead of updating the existing
                        // one.
                        binding.followerRecycle.adapter =
                            FolloweListAdapter(this, list as List<DataList>) { pos ->
                                val intent = Intent(this, SellerProfile::class.java)
                                // The tapped position indexes the same list handed to the adapter,
                                // so the opened profile matches the row.
                                intent.putExtra("userId", list[pos].id)
                                startActivity(intent)

                            }
                    }
                }
                is ApiResponse.Error -> {

                    Global.showToast(this, it.message)

                }


            }

        }.launchIn(lifecycleScope)



        // Mirrors the follower collector for the followings flow and writes to the same
        // RecyclerView.
        dataViewModel.getfollowing.onEach {

            when (it) {
                is ApiResponse.Loading -> {


                }
                is ApiResponse.Success -> {
                    val list = it.data.data.data
                    if (list != null) {
                        binding.followerRecycle.adapter =
                            FolloweListAdapter(this, list as List<DataList>) { pos ->
                                val intent = Intent(this, SellerProfile::class.java)
                                intent.putExtra("userId", list[pos].id)
                                startActivity(intent)

                            }
                    }
                }
                is ApiResponse.Error -> {

                    Global.showToast(this, it.message)

                }


            }

        }.launchIn(lifecycleScope)

    }
}
