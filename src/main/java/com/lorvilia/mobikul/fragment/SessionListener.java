package com.lorvilia.mobikul.fragment;

/**
 * A screen that signs the customer in or out through a SessionHandler.
 */
public interface SessionListener {

    void onSessionStarted();

    void onSessionEnded();

    void onSessionError(String message);
}
