package com.lorvilia.mobikul.helper;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a shop call made by a screen. It holds the screen and the progress dialog shown
 * for the call; a failed call closes the dialog and tells the customer.
 */
public abstract class ApiCallback implements Observer<Object> {

    public final Context context;
    public final Activity activity;
    public final ProgressDialog progressDialog;

    public ApiCallback(Context context) {
        this.context = context;
        this.activity = context instanceof Activity ? (Activity) context : null;
        this.progressDialog = ActivityUtils.currentProgressDialog();
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        ActivityUtils.dismissProgressDialog(progressDialog);
        ActivityUtils.hideProgressDialog(context);
        if (activity != null) {
            ActivityUtils.handleFailure(e, activity);
        } else {
            ActivityUtils.showToast(context, context.getString(com.lorvilia.mobikul.R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
        }
    }

    @Override
    public void onComplete() {
    }
}
