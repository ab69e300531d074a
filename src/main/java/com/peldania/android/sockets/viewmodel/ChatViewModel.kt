package com.peldania.android.sockets.viewmodel

import androidx.lifecycle.ViewModel
import com.peldania.android.ApplicationClass
import com.peldania.android.sockets.repo.SocketRepository

class ChatViewModel: ViewModel() {

    /**
     * Every instance shares the application-wide repository, so all screens observe the same
     * streams.
     */
    private val repository : SocketRepository = ApplicationClass.socketRepository
    val socketState = repository.socketState
    val chatListData = repository.chatListData
    val sellerChatListData = repository.sellerchatListData
    val chatMessageData = repository.chatMessageData
    val sendMessage=repository.sendMessage
    val typing =repository.typing
    val blockUnblock = repository.blockunblockl
    val itemOffer = repository.getitemOffer
    val seen = repository.seen
    val updateChat = repository.updateChat
    val createOffer =repository.createoffer
    val userInfo=repository.userInfo

    /**
     * Forwards the event name and payload unchanged to the repository.
     */
    fun emitEvent(event: String, data: HashMap<*, *>){repository.emit(
        event, data
    )}

}
