/*
 * Describes one downloadable purchase as parsed by Gson, pairing the order's incrementId with a
 * hash, a title, a date, status and state text, a count of downloads left and a reorder flag.
 * Every field is public, and each getter and setter only reads or writes its field.
 */
package com.lorvilia.mobikul.model.customer.downloadable;

import com.google.gson.annotations.SerializedName;

/**
 * One downloadable purchase of the customer
 */
public class DownloadsList {

    @SerializedName("incrementId")
    public String incrementId;
    @SerializedName("hash")
    public String hash;
    @SerializedName("title")
    public String title;
    @SerializedName("date")
    public String date;
    @SerializedName("status")
    public String status;
    @SerializedName("state")
    public String state;
    /**
     * A missing key leaves this at 0, so a count of 0 can mean either no downloads left or no
     * count sent.
     */
    @SerializedName("remainingDownloads")
    public int remainingDownloads;
    @SerializedName("canReorder")
    public boolean canReorder;

    public String getIncrementId() {
        return incrementId;
    }

    public void setIncrementId(String incrementId) {
        this.incrementId = incrementId;
    }

    public String getHash() {
        return hash;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getRemainingDownloads() {
        return remainingDownloads;
    }

    public void setRemainingDownloads(int remainingDownloads) {
        this.remainingDownloads = remainingDownloads;
    }

    /**
     * Named isCanReorder to follow the boolean getter pattern on the field canReorder; returns
     * false when the key was absent.
     */
    public boolean isCanReorder() {
        return canReorder;
    }

    public void setCanReorder(boolean canReorder) {
        this.canReorder = canReorder;
    }
}
