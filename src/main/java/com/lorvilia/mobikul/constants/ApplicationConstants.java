package com.lorvilia.mobikul.constants;

/**
 * Values the seller screens send with uploads: the server and the two log flags.
 */
public class ApplicationConstants {

    public static final String BASE_URL = ApiConstants.BASE_URL;
    public static final int API_KEY = ApiConstants.LOG_PARAMS;
    public static final int API_TYPE = ApiConstants.LOG_RESPONSE;
}
