/*
 * Turns the RMA detail screen's three actions into server requests and sends each through one
 * shared run step. Every request carries the store id and customer token from SessionPrefs and the
 * screen's rmaId. Send and close also pass the stored guest email, with a flag of 1 when it is
 * non-empty and 0 when it is empty. run switches the loading flag on, performs the call off the
 * main thread and hands the reply to an RmaResponseObserver. On success that observer shows the
 * server's message and reloads the details through the activity.
 */
package com.lorvilia.rma.handler;

import android.widget.Toast;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.rma.activities.RmaDetailsActivity;
import com.lorvilia.rma.listener.RmaResponseObserver;
import com.peldania.android.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Actions on an RMA: a message to the other side (sender type 1 for the seller, 0 for the
 * customer), the customer's close, and the seller's status change; each reloads the RMA.
 */
public class RmaDetailsHandler {

    /**
     * Supplies rmaId, isSeller and the binding to every request; the handler keeps no state of its
     * own.
     */
    public final RmaDetailsActivity activity;

    public RmaDetailsHandler(RmaDetailsActivity activity) {
        this.activity = activity;
    }

    public void onClickSend(String message) {
        // Only the exact empty string is refused with a toast; a message made only of spaces is
        // sent as typed.
        if (message.isEmpty()) {
            ActivityUtils.showToast(activity, activity.getString(R.string.please_fill_the_information), Toast.LENGTH_SHORT, 0);
            return;
        }
        String email = SessionPrefs.getRmaGuestEmail(activity);
        run(api().sendMsg(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(activity),
                SessionPrefs.getCustomerToken(activity), email, email.isEmpty() ? 0 : 1, activity.rmaId, message,
                activity.isSeller ? 1 : 0), true);
    }

    public void onClickClose() {
        String email = SessionPrefs.getRmaGuestEmail(activity);
        run(api().closeRma(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(activity),
                SessionPrefs.getCustomerToken(activity), email, email.isEmpty() ? 0 : 1, activity.rmaId));
    }

    public void onStatusSelected(int status) {
        run(api().changeRmaStatus(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(activity),
                SessionPrefs.getCustomerToken(activity), activity.rmaId, status));
    }

    private ApiInterface api() {
        return ApiClient.getClient().create(ApiInterface.class);
    }

    private void run(Observable<BaseModel> call) {
        run(call, false);
    }

    /**
     * clearInput is true only for sends, so the typed text is wiped after the server accepts a
     * message and kept when the reply fails or is refused.
     */
    private void run(Observable<BaseModel> call, final boolean clearInput) {
        activity.binding.setLoading(true);
        call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RmaResponseObserver<BaseModel>(activity) {
                    @Override
                    protected void onSuccess(BaseModel response) {
                        ActivityUtils.showToast(activity, response.getMessage(), Toast.LENGTH_SHORT, 0);
                        if (clearInput) {
                            activity.binding.messageInput.setText("");
                        }
                        activity.loadRmaDetails();
                    }

                    @Override
                    protected void stopLoading() {
                        activity.binding.setLoading(false);
                    }
                });
    }
}
