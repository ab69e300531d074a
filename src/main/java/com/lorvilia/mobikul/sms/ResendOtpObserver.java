/*
 * Handles the reply to a resend-code request: it first closes the progress dialog, then either
 * toasts the server's error message or stores the new code on the OtpActivity and restarts its
 * countdown. The callback given to the constructor must be that OtpActivity, because onNext casts
 * it before doing anything else.
 */
package com.lorvilia.mobikul.sms;

import android.view.View;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.model.customer.signup.OtpResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * A new code was sent: the screen now expects it and counts down again before offering another
 * resend.
 */
public class ResendOtpObserver implements Observer<OtpResponse> {

    private final OtpPresenter presenter;
    private final OtpPresenter.Callback callback;

    public ResendOtpObserver(OtpPresenter presenter, OtpPresenter.Callback callback) {
        this.presenter = presenter;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(OtpResponse response) {
        OtpActivity activity = (OtpActivity) callback;
        ActivityUtils.hideProgressDialog(presenter.activity);
        // On an error reply the old expected code, the timer and the resend link are all left as
        // they were.
        if (response.isError()) {
            ActivityUtils.showToast(presenter.activity, response.getMessage(), Toast.LENGTH_LONG, 0);
            return;
        }
        // Overwrites the code the screen held from the earlier request.
        activity.expectedOtp = response.getCode();
        // Swaps the resend link for the timer and starts the countdown again before another resend
        // is offered.
        activity.resendText.setVisibility(View.GONE);
        activity.timerText.setVisibility(View.VISIBLE);
        activity.countDownTimer.start();
        ActivityUtils.showToast(presenter.activity, response.getMessage(), Toast.LENGTH_SHORT, 0);
    }

    @Override
    public void onError(Throwable e) {
        // Network or parsing failure: only a generic retry toast, with the countdown and resend
        // link unchanged.
        ActivityUtils.hideProgressDialog(presenter.activity);
        ActivityUtils.showToast(presenter.activity, presenter.activity.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
    }

    @Override
    public void onComplete() {
    }
}
