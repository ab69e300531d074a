package com.lorvilia.mobikul.listener;

/**
 * A part of the app that registers with the Application (MobikulApplication.listeners).
 */
public interface AppListener {
}
