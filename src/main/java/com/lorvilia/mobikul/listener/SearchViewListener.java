package com.lorvilia.mobikul.listener;

/**
 * A screen that hosts a MaterialSearchView (its searchListener).
 */
public interface SearchViewListener {
}
