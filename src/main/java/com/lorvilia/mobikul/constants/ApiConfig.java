package com.lorvilia.mobikul.constants;

/**
 * The two leading log flags of the RMA calls, as the RMA screens name them.
 */
public class ApiConfig {

    public static final int apiKey = ApiConstants.LOG_PARAMS;
    public static final int apiSecret = ApiConstants.LOG_RESPONSE;
}
