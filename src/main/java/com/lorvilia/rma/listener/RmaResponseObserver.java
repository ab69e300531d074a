package com.lorvilia.rma.listener;

import android.content.Context;
import android.widget.Toast;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.model.BaseModel;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Base of the RMA screens' reply observers: a successful reply goes to {@link #onSuccess}, a
 * refused one shows the server's message, a failed call the error; each ends the loading state.
 */
public abstract class RmaResponseObserver<T extends BaseModel> implements Observer<T> {

    public final Context context;

    protected RmaResponseObserver(Context context) {
        this.context = context;
    }

    protected abstract void onSuccess(T response);

    protected abstract void stopLoading();

    @Override
    public void onSubscribe(Disposable d) {
        // the call runs to its end
    }

    @Override
    public void onNext(T response) {
        stopLoading();
        if (response.isSuccess()) {
            onSuccess(response);
        } else {
            ActivityUtils.showToast(context, response.getMessage(), Toast.LENGTH_LONG, 0);
        }
    }

    @Override
    public void onError(Throwable e) {
        stopLoading();
        ActivityUtils.showToast(context, e.getMessage(), Toast.LENGTH_LONG, 0);
    }

    @Override
    public void onComplete() {
        // one reply per call: handled in onNext
    }
}
