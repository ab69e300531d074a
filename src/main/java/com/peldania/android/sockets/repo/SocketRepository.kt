/*
 * Connects a Socket.IO client to Kotlin flows. connectSocket registers one handler per server
 * event and then connects. Each handler turns the event's first argument from a JSONObject into a
 * typed response with Gson and emits it on the matching shared flow. emit sends outgoing events as
 * JSON objects. Every flow is a MutableSharedFlow with no replay and no buffer, so only collectors
 * that are already subscribed receive values. The isConnected flag and the registered listener set
 * are the state that connectSocket and disconnectSocket keep in step.
 */
package com.peldania.android.sockets.repo

import android.util.Log

import com.peldania.android.sockets.SocketState
import com.peldania.android.sockets.models.BlockUnblockResponse
import com.peldania.android.sockets.models.ChatListResponse
import com.peldania.android.sockets.models.CreateOfferResponse
import com.peldania.android.sockets.models.ItemOfferResponse
import com.peldania.android.sockets.models.MessagesResponse
import com.peldania.android.sockets.models.SeenResponse
import com.peldania.android.sockets.models.SendMessageResponse
import com.peldania.android.sockets.models.TypingResponse
import com.peldania.android.sockets.models.UpdateChatResponse
import com.peldania.android.sockets.models.UserInfoResponse
import com.google.gson.Gson

import io.socket.client.Socket

import java.util.HashMap

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * All flows below are hot. A value emitted while nobody collects is dropped, and emit suspends
 * until every current collector has taken the value. For that reason the handlers emit from
 * launched coroutines and not directly on the socket callback thread.
 */
class SocketRepository(private val socket: Socket) {

    /**
     * Carries only Connected and Disconnected; connect errors are logged and never reach this
     * flow.
     */
    private val _socketState = MutableSharedFlow<SocketState>()
    val socketState: SharedFlow<SocketState> = _socketState

    private val _chatlist = MutableSharedFlow<ChatListResponse>()
    val chatListData: SharedFlow<ChatListResponse> = _chatlist

    private val _chatmessage = MutableSharedFlow<MessagesResponse>()
    val chatMessageData: SharedFlow<MessagesResponse> = _chatmessage

    private val _sellerchatlist = MutableSharedFlow<ChatListResponse>()
    val sellerchatListData: SharedFlow<ChatListResponse> = _sellerchatlist

    private val _sendmessage = MutableSharedFlow<SendMessageResponse>()
    val sendMessage: SharedFlow<SendMessageResponse> = _sendmessage

    private val _createoffer = MutableSharedFlow<CreateOfferResponse>()
    val createoffer: SharedFlow<CreateOfferResponse> = _createoffer

    private val _userInfo = MutableSharedFlow<UserInfoResponse>()
    val userInfo: SharedFlow<UserInfoResponse> = _userInfo

    private val _typing = MutableSharedFlow<TypingResponse>()
    val typing: SharedFlow<TypingResponse> = _typing

    private val _blockunblockl = MutableSharedFlow<BlockUnblockResponse>()
    val blockunblockl: SharedFlow<BlockUnblockResponse> = _blockunblockl

    private val _getitemOffer = MutableSharedFlow<ItemOfferResponse>()
    val getitemOffer: SharedFlow<ItemOfferResponse> = _getitemOffer

    private val _seen = MutableSharedFlow<SeenResponse>()
    val seen: SharedFlow<SeenResponse> = _seen

    private val _updateChat = MutableSharedFlow<UpdateChatResponse>()
    val updateChat: SharedFlow<UpdateChatResponse> = _updateChat


    /**
     * Tracks whether connectSocket has been called without a later disconnectSocket finishing, not
     * whether the transport is up. It turns true as soon as connect() is requested, before the
     * connect event arrives; isSocketConnected gives the live state.
     */
    var isConnected: Boolean = false
        private set

    private fun addListners() {


        // Clearing first stops repeated calls from stacking a second handler per event, which
        // would parse and emit every message twice. Because off(event) drops every listener for
        // that name, handlers registered elsewhere on this socket for the same events are removed
        // too.
        removeListeners()
        // Register listeners
        socket.on("connect") { os -> handleSocketConnected(os) }
        socket.on("disconnect") { os -> handleSocketDisconnected(os) }
        socket.on("connect_error") { os -> handleConnectError(os) }
        socket.on("buyerChatList") { os -> handleBuyerChatList(os) }
        socket.on("chatMessages") { os -> handleChatMessages(os) }
        socket.on("sellerChatList") { os -> handleSellerChatList(os) }
        socket.on("sendMessage") { os -> handleSendMessage(os) }
        // The server's itemOffer event feeds the createoffer flow through handleCreateOffer, while
        // getItemOffer feeds getitemOffer, so event names and flow names do not line up one to
        // one.
        socket.on("itemOffer") { os -> handleCreateOffer(os) }
        socket.on("userInfo") { os -> handleUserInfo(os) }
        socket.on("typing") { os -> handleTyping(os) }
        socket.on("blockUnblock") { os -> handleBlockUnblock(os) }
        socket.on("getItemOffer") { os -> handleGetItemOffer(os) }
        socket.on("messageAcknowledge") { os -> handleMessageAcknowledge(os) }
        socket.on("updateChatList") { os -> handleUpdateChatList(os) }

    }


    /**
     * The argument array is unused; every connect event the client delivers, including any later
     * reconnect, emits Connected again.
     */
    private fun handleSocketConnected(os: Array<Any>) {
        Log.d("SocketRepo", "Socket Connected")
        CoroutineScope(Dispatchers.IO).launch { _socketState.emit(SocketState.Connected) }

    }

    private fun handleSocketDisconnected(os: Array<Any>) {
        Log.d("SocketRepo", "Socket Disconnected")
        CoroutineScope(Dispatchers.IO).launch { _socketState.emit(SocketState.Disconnected) }
    }

    /**
     * Nothing is emitted to socketState here, so collectors waiting for Connected see no change on
     * failure. Only the first argument is logged, or "Unknown Error" when none was sent.
     */
    private fun handleConnectError(os: Array<Any>) {
        Log.e("SocketRepo", "Connection Error: ${if (os.isNotEmpty()) os[0].toString() else "Unknown Error"}")
    }

    /**
     * The parsing handlers all share this shape. An empty argument array is ignored. A first
     * argument that is not a JSONObject throws ClassCastException, and a payload Gson cannot map
     * also throws; both are caught and logged. The JSONObject is turned back into a string because
     * Gson reads JSON text, not org.json objects.
     */
    private fun handleBuyerChatList(os: Array<Any>) {

        if (os.isNotEmpty()) {
            try {
                val jsonObject = os[0] as JSONObject
                Log.d("SocketRepo", "BUYERCHATLIST: ${jsonObject}")
                val chatData = Gson().fromJson(
                    jsonObject.toString(),
                    ChatListResponse::class.java
                )

                // Each event gets a new scope on IO threads, so the launches have no fixed order:
                // two buyerChatList events that arrive close together may be emitted in either
                // order.
                CoroutineScope(Dispatchers.IO).launch { _chatlist.emit(chatData) }
            } catch (e: Exception) {
                Log.e("SocketRepo", "Error parsing message: ${e.message}")
            }
        }

    }

    private fun handleChatMessages(os: Array<Any>) {

        if (os.isNotEmpty()) {
            try {
                val jsonObject = os[0] as JSONObject
                Log.d("SocketRepo", "CHATMESSAGES: ${jsonObject}")
                val chatData = Gson().fromJson(
                    jsonObject.toString(),
                    MessagesResponse::class.java
                )

                // Goes through the MessagesResponse overload of onCreateOfferReceived, which emits
                // on chatMessageData; the static type of chatData picks the overload.
                CoroutineScope(Dispatchers.IO).launch { onCreateOfferReceived(chatData) }
            } catch (e: Exception) {
                Log.e("SocketRepo", "Error parsing message: ${e.message}")
            }
        }

    }

    private fun handleSellerChatList(os: Array<Any>) {

        if (os.isNotEmpty()) {
            try {
                val jsonObject = os[0] as JSONObject
                Log.d("SocketRepo", "SELLERCHATLIST: ${jsonObject}")
                val chatData = Gson().fromJson(
                    jsonObject.toString(),
                    ChatListResponse::class.java
                )

                CoroutineScope(Dispatchers.IO).launch { _sellerchatlist.emit(chatData) }
            } catch (e: Exception) {
                Log.e("SocketRepo", "Error parsing message: ${e.message}")
            }
        }

    }

    private fun handleSendMessage(os: Array<Any>) {

        if (os.isNotEmpty()) {
            try {
                val jsonObject = os[0] as JSONObject
                Log.d("SocketRepo", "SENDMESSAGE: ${jsonObject}")
                val chatData = Gson().fromJson(
                    jsonObject.toString(),
                    SendMessageResponse::class.java
                )

                // UNDISPATCHED runs the coroutine on the socket callback thread until emit first
                // suspends, and only then continues on IO. As a result, emission for sent messages
                // begins in the order the events arrive, unlike the dispatched launches in the
                // other handlers.
                CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) { _sendmessage.emit(chatData) }
            } catch (e: Exception) {
                Log.e("SocketRepo", "Error parsing message: ${e.message}")
            }
        }

    }

    private fun handleCreateOffer(os: Array<Any>) {

        if (os.isNotEmpty()) {
            try {
                val jsonObject = os[0] as JSONObject
                Log.d("SocketRepo", "ITEMOFFER: ${jsonObject}")
                val chatData = Gson().fromJson(
                    jsonObject.toString(),
                    CreateOfferResponse::class.java
                )

                CoroutineScope(Dispatchers.IO).launch { onCreateOfferReceived(chatData) }
            } catch (e: Exception) {
                Log.e("SocketRepo", "Error parsing message: ${e.message}")
            }
        }

    }

    private fun handleUserInfo(os: Array<Any>) {

        if (os.isNotEmpty()) {
            try {
                val jsonObject = os[0] as JSONObject
                Log.d("SocketRepo", "USERINFO: ${jsonObject}")
                val chatData = Gson().fromJson(
                    jsonObject.toString(),
                    UserInfoResponse::class.java
                )

                CoroutineScope(Dispatchers.IO).launch { _userInfo.emit(chatData) }
            } catch (e: Exception) {
                Log.e("SocketRepo", "Error parsing message: ${e.message}")
            }
        }

    }

    private fun handleTyping(os: Array<Any>) {

        if (os.isNotEmpty()) {
            try {
                val jsonObject = os[0] as JSONObject
                Log.d("SocketRepo", "TYPING: ${jsonObject}")
                val chatData = Gson().fromJson(
                    jsonObject.toString(),
                    TypingResponse::class.java
                )

                // Uses the same undispatched start as sendMessage, so typing updates begin
                // emitting in arrival order.
                CoroutineScope(Dispatchers.IO).launch(start = CoroutineStart.UNDISPATCHED) { _typing.emit(chatData) }
            } catch (e: Exception) {
                Log.e("SocketRepo", "Error parsing message: ${e.message}")
            }
        }

    }

    private fun handleBlockUnblock(os: Array<Any>) {

        if (os.isNotEmpty()) {
            try {
                val jsonObject = os[0] as JSONObject
                Log.d("SocketRepo", "BLOCKUNBLOCK: ${jsonObject}")
                val chatData = Gson().fromJson(
                    jsonObject.toString(),
                    BlockUnblockResponse::class.java
                )

                CoroutineScope(Dispatchers.IO).launch { _blockunblockl.emit(chatData) }
            } catch (e: Exception) {
                Log.e("SocketRepo", "Error parsing message: ${e.message}")
            }
        }

    }

    private fun handleGetItemOffer(os: Array<Any>) {

        if (os.isNotEmpty()) {
            try {
                val jsonObject = os[0] as JSONObject
                Log.d("SocketRepo", "GETITEMOFFER: ${jsonObject}")
                val chatData = Gson().fromJson(
                    jsonObject.toString(),
                    ItemOfferResponse::class.java
                )

                CoroutineScope(Dispatchers.IO).launch { _getitemOffer.emit(chatData) }
            } catch (e: Exception) {
                Log.e("SocketRepo", "Error parsing message: ${e.message}")
            }
        }

    }

    /**
     * The server's messageAcknowledge event is mapped to SeenResponse and published on seen.
     */
    private fun handleMessageAcknowledge(os: Array<Any>) {

        if (os.isNotEmpty()) {
            try {
                val jsonObject = os[0] as JSONObject
                Log.d("SocketRepo", "MESSAGEACKNOWLEDGE: ${jsonObject}")
                val chatData = Gson().fromJson(
                    jsonObject.toString(),
                    SeenResponse::class.java
                )

                CoroutineScope(Dispatchers.IO).launch { _seen.emit(chatData) }
            } catch (e: Exception) {
                Log.e("SocketRepo", "Error parsing message: ${e.message}")
            }
        }

    }

    private fun handleUpdateChatList(os: Array<Any>) {

        if (os.isNotEmpty()) {
            try {
                val jsonObject = os[0] as JSONObject
                Log.d("SocketRepo", "UPDATECHATLIST: ${jsonObject}")
                val chatData = Gson().fromJson(
                    jsonObject.toString(),
                    UpdateChatResponse::class.java
                )

                CoroutineScope(Dispatchers.IO).launch { _updateChat.emit(chatData) }
            } catch (e: Exception) {
                Log.e("SocketRepo", "Error parsing message: ${e.message}")
            }
        }

    }


    /**
     * Must name the same events as addListners. An event missing here would keep its old handler
     * and gain a second one on the next connect.
     */
    private fun removeListeners() {
        socket.off("connect")
        socket.off("disconnect")
        socket.off("connect_error")
        socket.off("buyerChatList")
        socket.off("sellerChatList")
        socket.off("chatMessages")
        socket.off("sendMessage")
        socket.off("itemOffer")
        socket.off("userInfo")
        socket.off("typing")
        socket.off("blockUnblock")
        socket.off("getItemOffer")
        socket.off("messageAcknowledge")
        socket.off("updateChatList")


    }

    /**
     * Guarded by isConnected, so later calls do nothing until disconnectSocket has finished, even
     * when the first connection attempt failed.
     */
    fun connectSocket() {
        if (!isConnected) {
            // Handlers are attached before connecting, so the first events are not missed.
            addListners()
            // connect() returns before the transport is up; Connected arrives later through
            // handleSocketConnected.
            socket.connect()
            isConnected = true
        }
    }

    /**
     * Runs in the background and returns at once. The disconnect listener stays registered, so
     * Disconnected can come from it as well as from the emit below, and collectors may receive it
     * twice. isConnected is cleared only after this emit has reached every current collector, so a
     * connectSocket call made in that window does nothing.
     */
    fun disconnectSocket() {
        CoroutineScope(Dispatchers.IO).launch {
            socket.disconnect()
            _socketState.emit(SocketState.Disconnected)
            isConnected = false
        }


    }

    /**
     * Round-trips the map through Gson into JSON text and then into a JSONObject for the client to
     * send. For example, params of chatId to 5 give the payload {"chatId":5}. When the socket is
     * not connected, the event is dropped with only a log line; nothing is queued or retried.
     */
    fun emit(event: String, params: HashMap<String, Any>) {
        if (socket.connected()) {
            val strReq = Gson().toJson(params)
            val jsonObject = JSONObject(strReq)
            socket.emit(event, jsonObject)
            Log.d("SocketRepo", "$event Params: $strReq")
        } else {
            Log.e("SocketRepo", "Socket Not Connected")
        }
    }

    /**
     * Asks the client for the live transport state. This can differ from isConnected while
     * connecting, after a connect error, or after a drop the client reports.
     */
    fun isSocketConnected(): Boolean = socket.connected()


    /**
     * Two overloads share this name. This one publishes itemOffer results on createoffer, and the
     * one below publishes chatMessages results on chatMessageData. Each suspends until current
     * collectors take the value.
     */
    suspend fun onCreateOfferReceived(response: CreateOfferResponse) {
        _createoffer.emit(response)

    }

    suspend fun onCreateOfferReceived(response: MessagesResponse) {
        _chatmessage.emit(response)

    }



}
