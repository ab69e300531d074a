package com.lorvilia.mobikulmp.handler;

import android.content.Context;

import com.lorvilia.mobikul.controller.SessionHandler;
import com.lorvilia.mobikul.fragment.SessionListener;

/**
 * The marketplace's session handler. The shop's handler already keeps the seller, pending and
 * admin flags that the marketplace screens read, so the marketplace adds nothing to it.
 */
public class DefaultSessionHandler extends SessionHandler {

    public DefaultSessionHandler(Context context, SessionListener listener) {
        super(context, listener);
    }
}
