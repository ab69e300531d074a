package com.lorvilia.mobikul.sms;

/**
 * A screen that an OtpTextView belongs to (setOtpListener).
 */
public interface OtpListener {
}
