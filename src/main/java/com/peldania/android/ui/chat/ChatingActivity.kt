/*
 * Shows and runs the chat thread for one item offer between the signed-in user and one other user,
 * who is the seller when the "from" extra is "buy" and the buyer otherwise. onCreate reads the
 * extras, then subscribes to the view model's flows: socket state, item offer, paged messages,
 * user info, sent and received messages, typing, block events and read receipts. Each handler
 * updates the shared messages list, the adapter or the input areas. Voice recordings and picked
 * images are first uploaded through the data view model, and the returned file or audio value is
 * then sent as a chat message. Global.selectedCount holds this offer's id while the screen is
 * started and goes back to 0 in onStop.
 */
package com.peldania.android.ui.chat

import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.devlomi.record_view.OnRecordListener
import com.peldania.android.ApplicationClass
import com.peldania.android.R
import com.peldania.android.data.remote.ApiResponse
import com.peldania.android.databinding.ActivityChatingBinding
import com.peldania.android.domain.viewmodel.ItemDataViewModel
import com.peldania.android.sockets.Params
import com.peldania.android.sockets.SocketState
import com.peldania.android.sockets.models.DataList
import com.peldania.android.sockets.models.ItemOfferData
import com.peldania.android.sockets.models.MessageDataList
import com.peldania.android.sockets.viewmodel.ChatViewModel
import com.peldania.android.ui.chat.adapter.MessageListAdapter
import com.peldania.android.ui.home.HomeScreen
import com.peldania.android.ui.profile.ZoomPintchActivity
import com.peldania.android.utils.Global

import dagger.hilt.android.AndroidEntryPoint

import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.quality

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch

/**
 * Hilt entry point whose base class is the generated Hilt_ChatingActivity, so injection happens
 * before onCreate's body runs; all chat state lives in the fields below and is read by the flow
 * handlers set up in onCreate.
 */
@AndroidEntryPoint
class ChatingActivity : Hilt_ChatingActivity(){
    /**
     * Inflated in onCreate before any handler touches the views; every view access goes through
     * it.
     */
    lateinit var binding:ActivityChatingBinding

    /**
     * Socket-side view model that supplies the chat flows and sends requests; created in onCreate.
     */
    lateinit var viewModel: ChatViewModel
    /**
     * Supplies uploadSharedFlow and getUploadFile for recorded audio and picked images.
     */
    lateinit var dataViewModel: ItemDataViewModel

    /**
     * Taken from the "itemofferid" extra, 0 when absent; incoming send, seen and block events are
     * compared against it or against itemOffer's id to filter out other threads.
     */
    var itemOfferId: Int = 0

    /**
     * Read from tinyDB; compared with sender_id to decide whether to acknowledge a message and
     * with blocked_user_id to tell who was blocked.
     */
    var currentUserId: Int = 0
    /**
     * The counterpart in page, typing, user-info and acknowledge requests: sellerId extra on the
     * buy side, buyerId extra otherwise, 0 when missing.
     */
    var otherUserId: Int = 0
    /**
     * Kotlin's toString on a null String? yields "null", so a missing "from" extra is handled like
     * any value other than "buy", which is the sell side.
     */
    var source: String = ""
    /**
     * Page 1 replaces the message list and adapter; each higher page is appended. Incremented by
     * the scroll listener before each further request.
     */
    var currentPage = 1
    /**
     * Filled by the itemOffer collector; the upload handler dereferences it with !!, so an upload
     * result that arrives before the offer loads throws.
     */
    var itemOffer: ItemOfferData? = null
    /**
     * Stays null until the first page-1 result arrives, so sent-message and seen updates before
     * that skip the refresh.
     */
    var messageAdapter : MessageListAdapter?=null
    /**
     * Set when a further page is requested and cleared only when a non-empty page or page 1
     * arrives, so scrolling cannot queue a second request meanwhile.
     */
    private var isPaginating = false
    /**
     * Backing list shared by reference with the adapter; handlers change it in place and then
     * notify. New sent or received messages go in at index 0.
     */
    private var messages: ArrayList<MessageDataList?>? = null

    /**
     * onCreate is marked for API 28 and up through RequiresApi.
     */
    @RequiresApi(Build.VERSION_CODES.P)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityChatingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        dataViewModel = ViewModelProvider(this)[ItemDataViewModel::class.java]
        // Starts empty so that both the Connected handler and the onSubscription hook treat the
        // thread as not yet loaded and request page 1.
        messages= arrayListOf()
        currentUserId = ApplicationClass.tinyDB.getUserId()
        val bundle = intent.extras
        // Sets the bundle's class loader to DataList's so extras of that class can be unparcelled.
        bundle?.classLoader = DataList::class.java.classLoader
        source = intent.getStringExtra("from").toString()

        itemOfferId = intent.getIntExtra("itemofferid", 0)
        // Marks this offer as the open chat; onResume sets it again and onStop clears it to 0.
        Global.selectedCount = itemOfferId
        if (source.equals("buy")) {
            otherUserId = intent.getIntExtra("sellerId", 0)
        } else {
            otherUserId = intent.getIntExtra("buyerId", 0)
        }
        // ChatClickListener is given this activity plus a code per view: 0 menu, 1 item header, 2
        // back, 3 send, 4 attachment.
        binding.menu.setOnClickListener(ChatClickListener(this, 0))

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // On each Connected state the offer and page 1 are requested only while the list is still
        // empty, so a reconnect after messages have loaded does not reload them.
        viewModel.socketState.onEach { state ->
            when (state) {
                is SocketState.Connected -> {
                    Log.d("SocketRepo", "Connected2")
                    if (messages!=null && messages!!.isEmpty()) {
                        viewModel.getItemOffer(itemOfferId)
                        val params = Params.pageReceiverParams(
                            currentPage,
                            itemOfferId,
                            otherUserId
                        )
                        viewModel.chatMessages(params)
                    }

                }
                is SocketState.Disconnected -> {
                    Log.d("SocketRepo", "Disconnected2")
                }
                is SocketState.Error -> {
                    // A null message is passed to the toast helper on socket errors.
                    Global.showToast(this, null)
                }
            }
        }.launchIn(lifecycleScope)
        // Loading is also requested without waiting for the socket, each request once its collector
        // below listens (the flows keep no answer for a later collector). The dialog is dismissed
        // by the itemOffer or chatMessageData collectors.
        Global.showLoadingDialog(this)
        // Requests the next page once the last adapter position is visible. Example: with 20 items
        // and position 19 visible, page 2 is requested and position 19 stays in view.
        binding.chatMessageRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val totalItemCount = recyclerView.layoutManager!!.itemCount
                val firstVisibleItemPosition =
                    (recyclerView.layoutManager as LinearLayoutManager).findLastVisibleItemPosition()

                if (firstVisibleItemPosition == totalItemCount - 1 && !isPaginating) {
                    isPaginating = true
                    // Captured before the request so the posted scroll keeps the old last item in
                    // view while the new page is appended after it.
                    val updateCount =
                        (recyclerView.layoutManager as LinearLayoutManager).itemCount
                    currentPage++
                    val params = Params.pageReceiverParams(
                        currentPage,
                        itemOfferId,
                        otherUserId
                    )
                    viewModel.chatMessages(params)
                    // Posting runs the scroll after the current layout pass rather than inside
                    // onScrolled.
                    recyclerView.post {
                        recyclerView.layoutManager!!.scrollToPosition(
                            updateCount - 1
                        )
                    }
                }
            }

            // Only onScrolled drives pagination; state changes are ignored.
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            }
        })
        // Upload results: on code 200 the uploaded reference is sent as a message on this offer;
        // on error the loading dialog shown before the upload is closed and the error is shown.
        dataViewModel.uploadSharedFlow.onEach { data ->
            when (data) {
                is ApiResponse.Success -> {
                    val response = data.data
                    val itemOfferData = itemOffer!!
                    if (response.code == 200) {
                        val message = binding.messageEDT.text.toString()

                        // Chooses the message type from the response. Example: an image upload
                        // returning a non-empty file is sent as "file"; an audio upload whose file
                        // is "" is sent with its audio value as "audio".
                        val params = if (response.data.file != "") {
                            Params.messageParams(
                                itemOfferData.id!!,
                                response.data.file,
                                "file"
                            )
                        } else {
                            Params.messageParams(
                                itemOfferData.id!!,
                                response.data.audio,
                                "audio"
                            )
                        }
                        viewModel.sendMessage(params)
                    }
                }
                is ApiResponse.Error -> {
                    Global.dismissLoadingDialog()
                    Global.showToast(this,data.message)

                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
        // Any non-null offer result closes the loading dialog. On success the offer is stored and
        // the header is filled; when its item is null the input and record areas are hidden
        // instead.
        viewModel.itemOffer.onEach {
            if (it != null) {
                Global.dismissLoadingDialog()
                if (!it.error!! && it.data != null) {
                    itemOffer = it.data

                    if (it.data?.item == null) {
                        binding.recordviewLayout.visibility = View.GONE
                        binding.bottomLayout.visibility = View.GONE
                        Global.showToast(this, "This item no longer available")
                    } else {
                        val itemOfferData = itemOffer!!
                        // The buy side shows the seller's photo and name and the sell side shows
                        // the buyer's; the product image, name and price are bound the same way in
                        // both branches.
                        if (source.equals("buy")) {
                            Glide.with(this).load(itemOfferData.seller?.profile)
                                .placeholder(R.drawable.profile2).into(binding.sellerProfile)
                            Glide.with(this).load(itemOfferData.item?.image)
                                .placeholder(R.drawable.getkartplaceholder).into(binding.productImage)
                            binding.ProductName.text = itemOfferData.item?.name
                            // Price is formatted only when present, so a null price leaves the
                            // text empty.
                            val price =
                                itemOfferData.item?.price?.let { Global.formatCurrency(it) };
                            binding.productPrice.text = price
                            binding.sellerName.text = itemOfferData.seller?.name
                        } else {
                            Glide.with(this).load(itemOfferData.buyer?.profile)
                                .placeholder(R.drawable.profile2).into(binding.sellerProfile)
                            Glide.with(this).load(itemOfferData.item?.image)
                                .placeholder(R.drawable.getkartplaceholder).into(binding.productImage)
                            binding.ProductName.text = itemOfferData.item?.name
                            val price =
                                itemOfferData.item?.price?.let { Global.formatCurrency(it) };
                            binding.productPrice.text = price
                            binding.sellerName.text = itemOfferData.buyer?.name
                        }


                    }


                }


            }
        }.launchIn(lifecycleScope)
        // Requested at once, independent of the socket; the Connected handler may request it again
        // while messages are still empty.
        viewModel.getItemOffer(itemOfferId)

        // Collection restarts each time the activity reaches STARTED. onSubscription asks for the
        // current page only while the list is empty, so a restart after loading does not fetch
        // again.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.chatMessageData.onSubscription {
                    if (messages!!.isEmpty()) viewModel.chatMessages(Params.pageReceiverParams(currentPage, itemOfferId, otherUserId))
                }.collect() {
                    // A result is used only if it carries a list that is non-empty or is for page
                    // 1. An empty later page is dropped and isPaginating stays true, so scrolling
                    // asks for no more pages.
                    when {
                        it != null -> {
                            it.data?.let { it2 ->
                                it2.data?.let { it3 ->
                                    if (it3.isNotEmpty() || currentPage == 1) {
                                        // This binary literal is zero, so page 1 scrolls to the
                                        // first position.
                                        var value: Int = 0b00000000000000000000000000000000
                                        Global.dismissLoadingDialog()
                                        // The error flag is unwrapped with !!, so a result without
                                        // it throws here; when set, its message is toasted and the
                                        // list is left unchanged.
                                        if (it.error!!) {
                                            Toast.makeText(
                                                this@ChatingActivity,
                                                it.message,
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        } else {
                                            val updateCount = it.data?.data?.size!!
                                            if (updateCount > 0 || currentPage == 1){
                                                isPaginating = false

                                                // Page 1 replaces the list and builds a new adapter,
                                                // an empty one too, for the messages that follow.
                                                // Later pages append to the end of the same list,
                                                // past the messages already shown.
                                                if (currentPage == 1) {
                                                    messages!!.clear()
                                                    messages?.addAll(it.data!!.data)
                                                    // The adapter receives the messages list itself,
                                                    // which is why later in-place changes only need a
                                                    // notify.
                                                    messageAdapter = MessageListAdapter(
                                                        messages!!,
                                                        this@ChatingActivity,
                                                        onMediaClick = { position, actionType, message ->
                                                            when (actionType) {
                                                                // Action type 1 opens ZoomPintchActivity with the
                                                                // clicked message under "image"; other action types
                                                                // do nothing here.
                                                                1 -> {

                                                                    val intent = Intent(
                                                                        this@ChatingActivity,
                                                                        ZoomPintchActivity::class.java
                                                                    )
                                                                    intent.putExtra(
                                                                        "image",
                                                                        message
                                                                    )

                                                                    startActivity(intent)
                                                                }
                                                            }
                                                        })

                                                    binding.chatMessageRV.adapter = messageAdapter
                                                    binding.chatMessageRV.scrollToPosition(value)
                                                }else {
                                                    // Appends the page after the shown messages and
                                                    // redraws the whole list.
                                                    messages?.addAll(it.data!!.data)
                                                    messageAdapter!!.notifyDataSetChanged()
                                                }

                                            }

                                        }

                                    }

                                }
                            }


                        }

                    }

                }
            }
        }

        // Sets the block state from the other user's info, with an empty string meaning no block.
        // Example: youBlockedUser "" and youBlockedByUser "" shows the input; a non-empty
        // youBlockedUser hides it.
        viewModel.userInfo.onEach {
            if (it != null && !it.error && it.code == 200) {
                // The !! requires data and youBlockedUser to be present; a null either way throws
                // in the collector.
                val youBlockedNobody = it.data?.youBlockedUser?.equals("")!!
                if (!youBlockedNobody) {
                    binding.blocktextLayout.visibility = View.VISIBLE
                    binding.bottomLayout.visibility = View.GONE
                    binding.recordviewLayout.visibility = View.GONE
                    youBlockedUser = true
                    // The other direction is recorded as well, so a later unblock by this user
                    // leaves the input hidden while the other user still blocks.
                    blockedByOtherUser = it.data?.youBlockedByUser?.equals("") == false
                } else {
                    // Reached only when this user blocks nobody; youBlockedByUser must then be
                    // present too, and its text becomes the block notice.
                    val nobodyBlockedYou = it.data?.youBlockedByUser?.equals("")!!
                    if (!nobodyBlockedYou) {
                        binding.blocktextLayout.visibility = View.VISIBLE
                        binding.blockTV.text = it.data!!.youBlockedByUser
                        binding.bottomLayout.visibility = View.GONE
                        binding.recordviewLayout.visibility = View.GONE
                        youBlockedUser = false
                        blockedByOtherUser = true
                    } else {
                        binding.blocktextLayout.visibility = View.GONE
                        binding.bottomLayout.visibility = View.VISIBLE
                        binding.recordviewLayout.visibility = View.VISIBLE
                        youBlockedUser = false
                    }
                }
            }
        }.launchIn(lifecycleScope)
        viewModel.getUserInfo(otherUserId)

        // Carries this user's sent messages and incoming ones alike. Any success flags the buy or
        // sell chat list for refresh; only messages for this offer are inserted at index 0.
        viewModel.sendMessageResponse.onEach {
            if (it != null) {
                Global.dismissLoadingDialog()
                if (!it.error && it.data != null) {
                    if (source.equals("buy")) {
                        Global.refreshBuyChats = true
                    } else {
                        Global.refreshSellChats = true
                    }
                    if (it.data.item_offer_id == itemOfferId) {
                        messages!!.add(0, it.data)
                        val adapter = messageAdapter
                        if (adapter != null) {
                            adapter.notifyDataSetChanged()
                            binding.chatMessageRV.smoothScrollToPosition(0)
                        }
                        // A missing sender_id counts as 0, so only messages from someone other
                        // than this user are acknowledged back to the other user.
                        if ((it.data.sender_id ?: 0) != currentUserId) {
                            viewModel.messageAcknowledge(otherUserId, it.data.item_offer_id!!)
                        }
                    }
                } else {
                    // A failed send shows the server message; the list is not touched.
                    Global.showToast(this, it.message)
                }
            }
        }.launchIn(lifecycleScope)

        // Shows the typing indicator only for events on the loaded offer; typing false or a
        // missing payload hides it.
        viewModel.typingResponse.onEach {
            if (it != null) {
                Log.d("SocketRepo", "TYPING")
                if (it.data?.item_offer_id == itemOffer?.id) {
                    val typingData = it.data
                    if (typingData != null) {
                        if (typingData.typing == true) {
                            binding.status.visibility = View.VISIBLE
                        } else {
                            binding.status.visibility = View.GONE
                        }
                    } else {
                        binding.status.visibility = View.GONE
                    }
                }
            }
        }.launchIn(lifecycleScope)

        // Applies live block events for this offer in four cases, updating youBlockedUser and
        // blockedByOtherUser. Input reopens on an unblock only when the other direction is clear;
        // the notice text is set from the event message first.
        viewModel.blockUnblockResponse.onEach {
            if (it != null && it.code == 200 && !it.error) {
                val itemOfferData = itemOffer
                if (itemOfferData != null) {
                    if (itemOfferData.id == it.data.item_offer_id) {
                        binding.blockTV.text = it.message
                        // The other user was blocked by this user
                        if (it.data.action.equals("block") && it.data.blocked_user_id == otherUserId) {
                            binding.bottomLayout.visibility = View.GONE
                            binding.recordviewLayout.visibility = View.GONE
                            binding.blocktextLayout.visibility = View.VISIBLE
                            youBlockedUser = true
                            // Each matching case ends the handler so at most one case applies per
                            // event.
                            return@onEach
                        }
                        if (it.data.action.equals("unblock") && it.data.blocked_user_id == otherUserId) {
                            // Example: both users have blocked each other and this user unblocks;
                            // blockedByOtherUser is still true, so the input stays hidden and only
                            // youBlockedUser is cleared.
                            if (!blockedByOtherUser) {
                                binding.bottomLayout.visibility = View.VISIBLE
                                binding.recordviewLayout.visibility = View.VISIBLE
                                binding.blocktextLayout.visibility = View.GONE
                            }
                            youBlockedUser = false
                            return@onEach
                        }
                        // This user was blocked or unblocked by the other user
                        if (it.data.action.equals("unblock") && it.data.blocked_user_id == currentUserId) {
                            if (!youBlockedUser) {
                                binding.bottomLayout.visibility = View.VISIBLE
                                binding.recordviewLayout.visibility = View.VISIBLE
                                binding.blocktextLayout.visibility = View.GONE
                            }
                            blockedByOtherUser = false
                            return@onEach
                        }
                        if (it.data.action.equals("block") && it.data.blocked_user_id == currentUserId) {
                            binding.bottomLayout.visibility = View.GONE
                            binding.recordviewLayout.visibility = View.GONE
                            binding.blocktextLayout.visibility = View.VISIBLE
                            blockedByOtherUser = true
                        }
                    }
                }
            }
        }.launchIn(lifecycleScope)

        // A read receipt for this offer sets read_at on every loaded message to the event's value,
        // then redraws the list.
        viewModel.seenResponse.onEach {
            if (it != null && !it.error && it.data != null) {
                if (itemOfferId == it.data.item_offer_id) {
                    messages?.forEachIndexed { _, message ->
                        message?.read_at = it.data.read_at
                    }
                    if (messageAdapter != null) {
                        messageAdapter!!.notifyDataSetChanged()
                    }
                }
            }
        }.launchIn(lifecycleScope)

        binding.itemLayout.setOnClickListener(ChatClickListener(this, 1))
        // Links the record button to the record view, which reports gestures through the listener
        // below.
        binding.recordButton.setRecordView(binding.recordView)
        binding.recordView.setSoundEnabled(true)
        binding.back.setOnClickListener(ChatClickListener(this, 2))
        // When the discard animation ends the text input comes back.
        binding.recordView.setOnBasketAnimationEndListener { binding.inputBoxLayout.visibility = View.VISIBLE }
        // onStart begins recording when the permission is held and otherwise asks for it; onFinish
        // uploads the file; onCancel and onLessThanSecond stop without uploading.
        binding.recordView.setOnRecordListener(object : OnRecordListener {
            // Recordings under one second are stopped, not uploaded, and the text input comes
            // back.
            override fun onLessThanSecond() {
                stopRecording(this@ChatingActivity)
                Log.d("RecordView", "onLessThanSecond")
                binding.inputBoxLayout.visibility = View.VISIBLE
                Global.showToast(this@ChatingActivity,"Recording less than 1 second")
            }

            override fun onCancel() {
                Log.d("RecordView", "onCancel")
                stopRecording(this@ChatingActivity)
            }

            override fun onFinish() {
                Log.d("RecordView", "onFinish")
                // Read before stopRecording, which resets isRecording to false.
                val wasRecording = isRecording
                stopRecording(this@ChatingActivity)
                binding.inputBoxLayout.visibility = View.VISIBLE

                if (wasRecording && audioFile != null && audioFile!!.exists()) {
                    // Adds a size check; stopRecording deletes the file when stop fails, which the
                    // exists check also catches.
                    if (audioFile != null && audioFile!!.exists() && audioFile!!.length() > 0) {
                        Log.d("Recorder", "Audio file size: ${audioFile!!.length()} bytes")
                        Global.showLoadingDialog(this@ChatingActivity)
                        dataViewModel.getUploadFile(audioFile!!, "audio")
                    } else {
                        Global.showToast(this@ChatingActivity,"Audio file is empty or not ready.")

                    }
                }
            }

            override fun onStart() {
                Log.d("RecordView", "onStart")

                if (ContextCompat.checkSelfPermission(
                        this@ChatingActivity,
                        android.Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    try {
                        // Fixed name in the external cache, so each recording overwrites the
                        // previous one.
                        audioFile = File(externalCacheDir, "recorded_audio.mp4")
                        recorder = MediaRecorder()
                        recorder!!.apply {
                            // MediaRecorder needs this order: source, output format, encoder and
                            // its settings, output file, then prepare before start.
                            setAudioSource(MediaRecorder.AudioSource.MIC)
                            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                            // AAC at 64000 bits per second and 44100 Hz sampling.
                            setAudioEncodingBitRate(64000)
                            setAudioSamplingRate(44100)
                            setOutputFile(audioFile!!.absolutePath)
                            prepare()
                            start()
                        }
                        isRecording = true
                        Log.d("Recorder", "Recording started: ${audioFile!!.absolutePath}")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Log.e("Recorder", "Recording failed: ${e.message}")
                        recorder?.release()
                        recorder = null
                    }
                } else {
                    // This press records nothing; the result arrives in onRequestPermissionsResult
                    // under REQUEST_CODE.
                    ActivityCompat.requestPermissions(
                        this@ChatingActivity,
                        arrayOf(android.Manifest.permission.RECORD_AUDIO),
                        REQUEST_CODE
                    )
                }

                // Hidden whether or not recording started; onFinish, onLessThanSecond or the
                // discard animation end shows it again.
                binding.inputBoxLayout.visibility = View.GONE
            }
        })

        // The first change sends typing true, and every change restarts a 3000 ms timer whose
        // runnable sends false. Example: keys at 0, 1 and 2 seconds send true at 0 and false at 5.
        binding.messageEDT.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                if (!typingSent) {
                    typingSent = true
                    // An offer not yet loaded is sent as id 0.
                    val params = Params.typingParams(otherUserId, itemOffer?.id ?: 0, typingSent)
                    viewModel.typing(params) // true = typing started
                }

                typingHandler.removeCallbacks(typingRunnable)
                typingHandler.postDelayed(typingRunnable, 3000)
            }

            override fun afterTextChanged(s: Editable?) {}
        })
        binding.sendBtn.setOnClickListener(ChatClickListener(this, 3))
        binding.attachment.setOnClickListener(ChatClickListener(this, 4))
    }

    /**
     * Track block direction separately so that lifting one block does not reopen input while the
     * other remains.
     */
    var youBlockedUser: Boolean = false
    var blockedByOtherUser: Boolean = false
    /**
     * True from the first keystroke until typingRunnable runs; keeps the start event from being
     * sent on every change.
     */
    var typingSent: Boolean = false

    companion object {
        /**
         * Request code for the microphone permission; the image permission result is matched on
         * 100 instead.
         */
        const val REQUEST_CODE = 1001
    }

    /**
     * Set at each recording start to the fixed cache file and read by onFinish for the upload.
     */
    var audioFile: File? = null
    var recorder: MediaRecorder? = null

    /**
     * Becomes true only after start() succeeds and false after every stop attempt.
     */
    var isRecording = false

    /**
     * Acts on the given activity's fields and does nothing unless a recorder is running.
     * MediaRecorder.stop throws a RuntimeException when no valid audio was captured, so the file
     * is deleted; finally always releases the recorder.
     */
    fun stopRecording(chat: ChatingActivity) {
        if (chat.isRecording && chat.recorder != null) {
            try {
                Log.d("Recorder", "Stopping recording at: ${chat.audioFile?.absolutePath}")
                chat.recorder!!.apply {
                    stop()
                }
            } catch (stopException: RuntimeException) {
                Log.e("Recorder", "Failed to stop recording properly: ${stopException.message}")
                chat.audioFile?.delete()  // Delete the broken file
            } finally {
                chat.recorder?.release()
                chat.recorder = null
                chat.isRecording = false
            }
        }
    }

    /**
     * Marks this offer as the open chat again after returning to the foreground.
     */
    override fun onResume() {
        super.onResume()
        Global.selectedCount = itemOfferId
    }

    /**
     * Clears the marker once the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        Global.selectedCount = 0

    }

    /**
     * Request code 100 with the first permission granted opens the system picker for images, whose
     * result goes to imagePickerLauncher.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE && grantResults.isNotEmpty()) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            }
        }

        if (requestCode == 100 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            val intent = Intent(Intent.ACTION_PICK)
            intent.type = "image/*"
            imagePickerLauncher.launch(intent)
        }
    }

    /**
     * Main-looper handler, so the typing-stop runnable runs on the UI thread and can be removed by
     * onTextChanged.
     */
    val typingHandler = Handler(Looper.getMainLooper())
    /**
     * Runs 3 seconds after the last keystroke; resetting typingSent lets the next keystroke send a
     * new typing start.
     */
    val typingRunnable = Runnable {
        typingSent = false
        val params = Params.typingParams(otherUserId, itemOffer?.id ?: 0, typingSent)
        viewModel.typing(params) // Now user has stopped typing
    }
    /**
     * Registered in a property initializer, as registerForActivityResult must be called before the
     * activity reaches STARTED.
     */
    val imagePickerLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                result.data?.data?.let { uri ->
                    val uris = ArrayList<Uri>()
                    var cursor: Cursor? = null
                    // Resolves the picked URI to a file path through the DATA column. When that
                    // gives no readable path, the content is copied to the cache. The cursor is
                    // closed even if the query throws.
                    val filePath: String? = try {
                        cursor = this.contentResolver.query(
                            uri,
                            arrayOf(MediaStore.Images.Media.DATA),
                            null,
                            null,
                            null
                        )
                        cursor!!.moveToFirst()
                        val columnIndex: Int =
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                        cursor.getString(columnIndex)
                    } catch (e: Exception) {
                        null
                    } finally {
                        cursor?.close()
                    }
                    // Example: when the DATA column gives null or an unreadable path, the content
                    // is copied to the cache; if that also fails the user gets a toast and nothing
                    // is uploaded.
                    val file = if (filePath != null && File(filePath).canRead()) File(filePath) else copyToCache(uri)
                    if (file == null) {
                        Global.showToast(this@ChatingActivity, null)
                        return@let
                    }
                    // Compression is a suspend call, so it runs in lifecycleScope; quality 50
                    // re-encodes the image before upload.
                    lifecycleScope.launch {

                        val compressedImageFile = Compressor.compress(this@ChatingActivity, file) {
                            quality(50)
                        }


                        // The dialog is closed by the send response or by the upload error branch.
                        Global.showLoadingDialog(this@ChatingActivity)
                        dataViewModel.getUploadFile(compressedImageFile, "image")
                    }
                }
            }
        }
    /**
     * Copies the picked content into a fixed cache file, overwriting any earlier pick. Returns
     * null when the stream cannot be opened or any step throws.
     */
    private fun copyToCache(uri: Uri): File? = try {
        val target = File(cacheDir, "picked_image.jpg")
        contentResolver.openInputStream(uri)?.use { input ->
            target.outputStream().use { input.copyTo(it) }
            target
        }
    } catch (e: Exception) {
        null
    }

    /**
     * Enabled from creation, so it handles every back press on this screen.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (isTaskRoot) {
                // No screen below this one: open the home screen
                startActivity(Intent(this@ChatingActivity, HomeScreen::class.java))
                finish()
            } else {
                // User was already inside the app → Just finish
                finish()
            }
        }
    }
}
