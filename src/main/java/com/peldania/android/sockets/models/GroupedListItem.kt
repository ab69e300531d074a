/*
 * Lets one list mix date headers and message entries, which a when can cover exhaustively.
 */
package com.peldania.android.sockets.models

sealed class GroupedListItem {
    data class DateHeader(val date: String) : GroupedListItem()
    data class MessageItem(val message: MessageDataList) : GroupedListItem()
}
