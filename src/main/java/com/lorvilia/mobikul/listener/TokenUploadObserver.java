/*
 * Observes the reply to a push-token upload and only logs; nothing is retried or stored. A reply
 * with success false is logged with the service's class name and the server's message. A failed
 * request is logged with the app's package name and the exception.
 */
package com.lorvilia.mobikul.listener;

import android.app.Service;
import android.content.Context;
import android.util.Log;

import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.model.firebase.RefreshToken;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hears the server's answer to a push-token upload; a refused or failed upload is logged, since
 * the next token refresh uploads again.
 */
public class TokenUploadObserver implements Observer<RefreshToken> {

    private final Context context;
    private final Service service;

    public TokenUploadObserver(Context context, Service service) {
        this.context = context;
        this.service = service;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(RefreshToken refreshToken) {
        // A successful reply produces no log; only a refusal is logged, at warning level under the
        // shared tag.
        if (!refreshToken.isSuccess()) {
            Log.w(ApiConstants.LOG_TAG, "Push token not registered by " + service.getClass().getSimpleName() + ": " + refreshToken.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        Log.w(ApiConstants.LOG_TAG, "Push token upload failed in " + context.getPackageName(), e);
    }

    @Override
    public void onComplete() {
    }
}
