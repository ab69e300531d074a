package com.lorvilia.mobikul.helper;

/**
 * The file a screen asked to download while it waited for the storage permission.
 */
public class PendingDownload {

    public static String url;
    public static String fileName;
    public static String mimeType;
}
