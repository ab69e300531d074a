package com.lorvilia.mobikulmp.model.chat;

/** One chat line as shown: who wrote it, the text, the weekday ("" for today), the time and the date. */
public class ChatMessage {

    public final String name;
    public final String message;
    public final String date;
    public final String time;
    public final String fullDate;

    public ChatMessage(String name, String message, String date, String time, String fullDate) {
        this.name = name;
        this.message = message;
        this.date = date;
        this.time = time;
        this.fullDate = fullDate;
    }
}
