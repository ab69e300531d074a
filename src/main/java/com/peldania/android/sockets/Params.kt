package com.peldania.android.sockets

/**
 * Payloads of the chat events.
 */
object Params {

    fun pageParams(page: Int): HashMap<String, Any> = hashMapOf("page" to page)

    fun pageReceiverParams(page: Int, itemOfferId: Int, receiverId: Int): HashMap<String, Any> =
        hashMapOf("page" to page, "item_offer_id" to itemOfferId, "receiver_id" to receiverId)

    /** type is "message", "file" or "audio", and names the field that carries the content. */
    fun messageParams(itemOfferId: Int, content: String?, type: String): HashMap<String, Any> =
        hashMapOf("item_offer_id" to itemOfferId, type to (content ?: ""), "message_type" to type)

    fun typingParams(receiverId: Int, itemOfferId: Int, typing: Boolean): HashMap<String, Any> =
        hashMapOf("receiver_id" to receiverId, "item_offer_id" to itemOfferId, "typing" to typing)

    /** action is "block" or "unblock". */
    fun blockUnblock(userId: Int, itemOfferId: Int, action: String): HashMap<String, Any> =
        hashMapOf("blocked_user_id" to userId, "item_offer_id" to itemOfferId, "action" to action)
}
