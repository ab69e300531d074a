/*
 * Exposes streams from the socket repository to chat screens and turns chat actions into named
 * socket events. The stream properties are taken from ApplicationClass.socketRepository once, when
 * the view model is built. Each request helper builds a payload map and passes it through
 * emitEvent to repository.emit.
 */
package com.peldania.android.sockets.viewmodel

import androidx.lifecycle.ViewModel
import com.peldania.android.ApplicationClass
import com.peldania.android.sockets.repo.SocketRepository

class ChatViewModel: ViewModel() {

    val repository : SocketRepository = ApplicationClass.socketRepository
    val socketState = repository.socketState
    val chatListData = repository.chatListData
    val sellerChatListData = repository.sellerchatListData
    val chatMessageData = repository.chatMessageData
    val sendMessageResponse=repository.sendMessage
    val typingResponse =repository.typing
    val blockUnblockResponse = repository.blockunblockl
    val itemOffer = repository.getitemOffer
    val seenResponse = repository.seen
    val updateChat = repository.updateChat
    val createOffer =repository.createoffer
    val userInfo=repository.userInfo

    /**
     * Every helper below goes through here, so the event name and map reach repository.emit
     * unchanged.
     */
    fun emitEvent(event: String, data: HashMap<String, Any>){repository.emit(
        event, data
    )}

    /**
     * Sends the id under the single key user_id; getItemOffer uses item_offer_id in the same way.
     */
    fun getUserInfo(userId: Int) = emitEvent("userInfo", hashMapOf("user_id" to userId))

    fun getItemOffer(itemOfferId: Int) = emitEvent("getItemOffer", hashMapOf("item_offer_id" to itemOfferId))

    /**
     * The caller builds the whole payload; no keys are added or checked here.
     */
    fun chatMessages(params: HashMap<String, Any>) = emitEvent("chatMessages", params)

    fun sendMessage(params: HashMap<String, Any>) = emitEvent("sendMessage", params)

    fun typing(params: HashMap<String, Any>) = emitEvent("typing", params)

    /**
     * Marks the other user's messages in this chat as read.
     */
    fun messageAcknowledge(otherUserId: Int, itemOfferId: Int) =
        emitEvent("messageAcknowledge", hashMapOf("sender_id" to otherUserId, "item_offer_id" to itemOfferId))

}
