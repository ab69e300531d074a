package com.lorvilia.mobikul.listener;

/**
 * A part that follows the query typed in a MaterialSearchView (its queryListener).
 */
public interface QueryChangeListener {
}
