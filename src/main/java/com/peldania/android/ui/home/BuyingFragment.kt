/*
 * Shows the logged-in user's buying chats as a paged list fed over a socket. onCreateView ties
 * three flows of the package-level viewModel to the view lifecycle (socket state, chat-list pages
 * and single chat updates), then asks for page 1 or starts the connection. Requests go out as
 * "buyerChatList" events carrying Params.pageParams(page), and each answer arrives on
 * chatListData, where page 1 rebuilds the adapter and later pages append to chats. The scroll
 * listener and the answer handler share page and isLoading: the first advances them, the second
 * clears isLoading or rolls page back. onResume restarts from page 1 when Global refresh flags are
 * set.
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
import com.peldania.android.ApplicationClass.Companion.tinyDB
import com.peldania.android.R
import com.peldania.android.databinding.FragmentBuyingBinding
import com.peldania.android.sockets.Params
import com.peldania.android.sockets.SocketState
import com.peldania.android.sockets.models.DataList
import com.peldania.android.sockets.viewmodel.ChatViewModel
import com.peldania.android.ui.chat.ChatingActivity
import com.peldania.android.ui.home.adapter.ChatListAdapter
import com.peldania.android.utils.Global
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class BuyingFragment : Fragment() {

    private lateinit var binding: FragmentBuyingBinding
   private var chatAdapter: ChatListAdapter? = null

    /**
     * Set when the scroll listener sends a page request and cleared by its answer, so no second
     * request goes out while one is pending.
     */
    private var isLoading = false
    /**
     * Backing list for the adapter: page 1 replaces its contents, later pages append to it, and
     * chat updates move entries to the front.
     */
    private val chats = ArrayList<DataList>()
    /**
     * Number of the last requested page, counting from 1.
     */
    private var page = 1

    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            param1 = it.getString(ARG_PARAM1)
            param2 = it.getString(ARG_PARAM2)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentBuyingBinding.bind(inflater.inflate(R.layout.fragment_buying, container, false))
        // Scoped to this fragment and stored in the package-level viewModel, which onResume reads
        // later.
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]


        binding.chatListRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val visibleItemCount = recyclerView.layoutManager!!.childCount
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                // Fires when the last item is visible: with 20 chats loaded, the last visible
                // position 19 equals 20 - 1, so page goes from 1 to 2 and that page is requested.
                val firstVisibleItemPosition = (recyclerView.layoutManager as LinearLayoutManager?)!!.findLastVisibleItemPosition()
                if ((firstVisibleItemPosition == totalItemCount - 1) && !isLoading) {
                    page += 1
                    isLoading = true
                    binding.progress.visibility = View.VISIBLE
                    viewModel.repository.emit("buyerChatList", Params.pageParams(page))
                }
            }
        })

        // Logged-out users get only the bare layout: no collectors are started and no page is
        // requested.
        if (tinyDB.getBoolean("loginCompleted")) {
            //Socket status
            viewModel.socketState.onEach {
                when (it) {
                    is SocketState.Connected -> {
                        Log.d("SocketRepo", "Connected2")
                    }

                    is SocketState.Disconnected -> {
                        Log.d("SocketRepo", "Disconnected2")
                    }

                    is SocketState.Error -> {
                        Global.showToast(requireContext(), null)
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)


            //chat list
            viewModel.chatListData.onEach {
                it?.let { map ->
                    // A failed page frees the next request for the same page.
                    if (map.error || map.data?.data == null) {
                        isLoading = false
                        // Example: a failed page 3 sets page back to 2, so the next scroll asks
                        // for page 3 again.
                        if (page > 1) page--
                    }
                    map.data?.data?.let {
                        binding.progress.visibility = View.GONE
                        if (map.error) {
                            Toast.makeText(context, map.message, Toast.LENGTH_SHORT).show()
                        } else {
                            // An empty page shows the no-data layout only on page 1 and leaves
                            // isLoading set, so scrolling requests no further pages.
                            if (map.error || map.data!!.data!!.isEmpty()) {
                                if (page == 1) {
                                    binding.layoutNodata.visibility = View.VISIBLE
                                }
                            } else {
                                binding.layoutNodata.visibility = View.GONE
                                isLoading = false
                                if (page == 1) {
                                    chats.clear()
                                    chats.addAll(map.data!!.data!!.filterNotNull())
                                    chatAdapter = ChatListAdapter(
                                        chats,
                                        requireContext(),
                                        false
                                    ) { position: Int ->
                                        val selectedChat = chats[position]
                                        // Marks the chat as read in the list before the
                                        // conversation opens.
                                        selectedChat.read_at = "today"
                                        chatAdapter?.notifyItemChanged(position)

                                        // Opens the conversation with the chat id, its seller and
                                        // "buy" as the origin.
                                        val intent = Intent(context, ChatingActivity::class.java)
                                        intent.putExtra("itemofferid", selectedChat.id)
                                        intent.putExtra("sellerId", selectedChat.seller_id)
                                        intent.putExtra("from", "buy")
                                        startActivity(intent)
                                    }

                                    binding.chatListRV.adapter = chatAdapter
                                } else {
                                    // Later pages are appended to chats and the existing adapter
                                    // is redrawn in full.
                                    chats.addAll(map.data!!.data!!.filterNotNull())
                                    chatAdapter?.notifyDataSetChanged()
                                }
                            }
                        }
                    } ?: Global.showToast(requireContext(), map.message)
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            //update chat list
            viewModel.updateChat.onEach {
                it?.let { map ->
                    chatAdapter?.let {
                        // Updates apply only once page 1 has built the adapter, and only to chats
                        // where this user is the buyer. The chat is removed by id and reinserted
                        // at index 0, so chat 7 at index 3 moves to the top with no duplicate.
                        if(map.data.buyer_id == tinyDB.getUserId()){
                            chats.removeIf { it.id == map.data.id }
                            chats.add(0,map.data)
                            chatAdapter?.notifyDataSetChanged()
                        }
                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            // When the socket is already connected, the first page is requested now, once the
            // collectors above listen (the flows keep no answer for a later collector); otherwise
            // only the connection is started.
            page = 1
            if (viewModel.repository.isSocketConnected()) {
                binding.progress.visibility = View.VISIBLE
                val obj = Params.pageParams(page)
                viewModel.repository.emit("buyerChatList", obj)
            } else if (!viewModel.repository.isSocketConnected()) {
                viewModel.repository.connectSocket()
            }
        }

        return binding!!.root
    }


    companion object {
        private const val ARG_PARAM1 = "param1"
        private const val ARG_PARAM2 = "param2"
    }

    override fun onResume() {
        super.onResume()
        // Set after a new offer (isRefreshing) or a message on a buying chat (refreshBuyChats).
        if(Global.isRefreshing || Global.refreshBuyChats){
            Global.isRefreshing = false
            Global.refreshBuyChats = false
            // Resetting to page 1 makes the answer clear and rebuild the list instead of appending
            // to it.
            page = 1
            viewModel.emitEvent("buyerChatList", Params.pageParams(page))

        }
    }

}
