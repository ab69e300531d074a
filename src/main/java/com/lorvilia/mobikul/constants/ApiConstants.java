package com.lorvilia.mobikul.constants;

/**
 * Constants of the shop app: the server, the two log flags that every shop call sends first,
 * request codes, payment method codes and the texts that depend on them.
 */
public class ApiConstants {

    /** The shop server; the system property "lorvilia.shop.url" points it elsewhere (e.g. a local server). */
    public static final String BASE_URL = System.getProperty("lorvilia.shop.url", "https://shop.example.com/");

    /** The leading form fields logParams/logResponse of every ApiInterface call: 1 asks the server to log. */
    public static final int LOG_PARAMS = 0;
    public static final int LOG_RESPONSE = 0;

    public static final String LOG_TAG = "Mobikul";

    public static final boolean CAN_DISPLAY_CURRENCY = true;
    public static final boolean CAN_DISPLAY_STORES = true;
    public static final boolean SELLER_ENABLED = true;

    public static final String CHECKOUT_METHOD_GUEST = "guest";
    public static final String CHECKOUT_METHOD_LOGGED_IN = "customer";
    public static final String DEFAULT_STRING = "";

    public static final int SIGN_IN_PAGE = 0;
    public static final int SIGN_UP_PAGE = 1;
    public static final String FACEBOOK_FIELDS = "id,first_name,last_name,email";

    public static final String BACK_STACK_SUFFIX = "_back_stack";

    public static final int STORAGE_PERMISSION_REQUEST_CODE = 105;
    public static final int REQUEST_CHECK_LOCATION_SETTINGS = 1001;
    public static final int REQUEST_PAYMENT = 1002;

    public static final String WEB_PAYMENT_METHOD = "paypal_express";
    public static final String STRIPE_PAYMENT_METHOD = "stripe_payments";
    public static final String RAZORPAY_PAYMENT_METHOD = "razorpay";
    public static final String UPI_PAYMENT_METHOD = "upi";

    /** Parts of the URLs that the web payment page ends on. */
    public static final String PAYMENT_SUCCESS_URL = "checkout/onepage/success";
    public static final String PAYMENT_CANCEL_URL = "checkout/onepage/cancel";
    public static final String PAYMENT_FAILED_URL = "checkout/onepage/failure";
    public static final String PAYMENT_ERROR_URL = "checkout/onepage/error";

    public static final String CONTACT_INFO_INDIA = "Write to us with the form below; our team in India answers within one working day.";
    public static final String CONTACT_INFO_DEFAULT = "Write to us with the form below; we answer within two working days.";

    public static final String[] notificationTopics = {"shop"};
}
