/*
 * Shows a paged list of selling chats. Pages are requested by emitting "sellerChatList" on the
 * socket repository, and the answers are collected from ChatViewModel flows. Requests start at
 * view creation, when the list scrolls to its last row, and in onResume when
 * Global.refreshSellChats is set. The fields page, isLoading and chatList are shared between these
 * request paths and the response collector. A page-1 answer replaces the list and builds a new
 * adapter, while later pages append. Live updateChat events move a matching chat to the top.
 */
package com.peldania.android.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.databinding.FragmentSellingBinding
import com.peldania.android.sockets.Params
import com.peldania.android.sockets.SocketState
import com.peldania.android.sockets.models.DataList
import com.peldania.android.sockets.viewmodel.ChatViewModel
import com.peldania.android.ui.chat.ChatingActivity
import com.peldania.android.ui.home.adapter.ChatListAdapter
import com.peldania.android.utils.Global
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class SellingFragment : Fragment() {

    lateinit var binding: FragmentSellingBinding
    private lateinit var viewModel: ChatViewModel
    private var adapter: ChatListAdapter? = null
    /**
     * Blocks a second page request while one is in flight. It is cleared when a non-empty
     * page or an error arrives.
     */
    private var isLoading = false
    /**
     * Backing list shared with the adapter. The adapter is built with this same instance, so
     * changes here appear after a notify call. Page 1 clears it, while later pages and live
     * updates change it in place.
     */
    private val chatList = ArrayList<DataList>()
    /**
     * Number of the last page requested. It is raised before a request goes out and lowered again
     * on an error. For example, a failed page 3 leaves 2, so the next scroll to the end asks for
     * page 3 again.
     */
    private var page = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.fragment_selling, container, false)
        binding = FragmentSellingBinding.bind(root)


        // Initialize the ViewModel
        viewModel = ViewModelProvider(this).get(ChatViewModel::class.java)

        binding.sellingChatListRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount: Int = recyclerView!!.layoutManager!!.childCount
                val totalItemCount: Int = recyclerView!!.layoutManager!!.itemCount
                val firstVisibleInedex =
                    (recyclerView.layoutManager as LinearLayoutManager)!!.findLastVisibleItemPosition()
                // The value compared here comes from findLastVisibleItemPosition. With 20 rows
                // loaded, a request fires once row 19 is the last visible row and no load is
                // pending.
                if (firstVisibleInedex == totalItemCount - 1 && !isLoading) {
                    isLoading = true
                    binding.progress.visibility = View.VISIBLE
                    // The prefix ++page increments before the params are built, so the request
                    // carries the new page number.
                    viewModel.repository.emit(
                        "sellerChatList",
                        Params.pageParams(++page)
                    )
                }
            }
        })




        // The collectors and the first request are set up only when the stored loginCompleted flag
        // is true. The scroll listener above is added either way.
        if (ApplicationClass.tinyDB.getBoolean("loginCompleted")) {
            // Every collector is launched in viewLifecycleOwner's scope, so it stops when the view
            // is destroyed and is launched again by the next onCreateView.
            viewModel!!.socketState.onEach {
                when (it) {
                    is SocketState.Connected -> {
                        Log.d("SocketRepo", "Connected2")

                    }

                    is SocketState.Disconnected -> {
                        Log.d("SocketRepo", "Disconnected2")

                    }

                    is SocketState.Error -> {
                        Global.showToast(
                            requireContext(),
                            null
                        )
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // A live update is applied only once page 1 has built the adapter, and only when the
            // stored user id equals the update's seller_id. Any entry with the same id is removed
            // first, so the chat appears once, at the top.
            viewModel.updateChat.onEach {
                it?.let {
                    adapter?.let { chatListAdapter ->
                        if (ApplicationClass.tinyDB.getUserId() == it.data.seller_id) {
                            chatList.removeIf { chat -> chat?.id == it.data.id }
                            chatList.add(0, it.data)
                            chatListAdapter.notifyDataSetChanged()
                        }
                    }

                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            viewModel!!.sellerChatListData.onEach {
                it?.let {
                    binding.progress.visibility = View.GONE
                    // On an error, loading is released, page is stepped back so the same page can
                    // be requested again, and the message from the response is shown.
                    if (it.error) {
                        isLoading = false
                        if (page > 1) page--
                        Toast.makeText(
                            context,
                            it.message,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } else if (!it.error && it.data!!.data!!.isEmpty()) {

                        // An empty page 1 shows the no-data layout. For any empty page, isLoading
                        // stays true, so scrolling sends no further request until a non-empty or
                        // error response clears it.
                        if (page == 1) {

                            binding.layoutNodata.visibility = View.VISIBLE
                        }

                    } else {

                        isLoading = false
                        binding.layoutNodata.visibility = View.GONE
                        if (page == 1) {
                            chatList.clear()
                            // filterNotNull drops null entries from the response before they are
                            // added.
                            chatList.addAll(it.data!!.data!!.filterNotNull())
                            val context = requireContext()
                            // A new adapter is created on every page-1 response and replaces the
                            // old one on the RecyclerView. Its click callback marks the row read
                            // by setting read_at and redraws that row. It then opens
                            // ChatingActivity with the chat id, the buyer id and "sell" as extras.
                            adapter = ChatListAdapter(
                                chatList,
                                context,
                                isBuyer = true,
                                onItemClick = { pos ->
                                    val chatItem = chatList[pos]
                                    chatList[pos].read_at = "today"
                                    adapter?.notifyItemChanged(pos)

                                    val next = Intent(this@SellingFragment.context, ChatingActivity::class.java)
                                    next.putExtra("itemofferid", chatItem.id)
                                    next.putExtra("buyerId", chatItem.buyer_id)
                                    next.putExtra("from", "sell")
                                    startActivity(next)

                                })
                            binding.sellingChatListRV.adapter = adapter
                        } else {
                            // Later pages are appended, and the whole list is redrawn.
                            chatList.addAll(it.data!!.data!!.filterNotNull())
                            adapter?.notifyDataSetChanged()
                        }
                    }
                }

            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // The first page is requested here only if the socket is already connected, and only
            // once the collector above listens: the flow keeps no answer for a later collector.
            page = 1
            if (viewModel.repository.isSocketConnected())
                viewModel!!.repository.emit(
                    "sellerChatList",
                    Params.pageParams(page)
                )
        }

        return root
    }


    override fun onResume() {
        super.onResume()
        Log.d("socketrepo", "onResume")
        if (Global.refreshSellChats) {
            // The flag is cleared first, so the first page is re-requested once per set. The
            // chat screen sets it after a message on a selling chat.
            Global.refreshSellChats = false
            // Resetting page to 1 makes the response replace the list and rebuild the adapter.
            page = 1
            // Unlike the other requests, this one goes through viewModel.emitEvent and has no
            // loginCompleted or isLoading check.
            viewModel.emitEvent(
                "sellerChatList",
                Params.pageParams(page)
            )
        }

    }

}
