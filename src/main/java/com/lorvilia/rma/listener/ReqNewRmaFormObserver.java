/*
 * Receives the new-RMA form reply; the base class clears the loading flag before this subclass
 * sees the reply.
 */
package com.lorvilia.rma.listener;

import android.content.Context;

import com.lorvilia.mobikul.model.rma.NewRmaFormResponseData;
import com.lorvilia.rma.activities.ReqNewRmaActivity;
import com.lorvilia.rma.handler.ReqNewRmaHandler;

/** Sets up the new-RMA form once its orders and reasons arrive. */
public class ReqNewRmaFormObserver extends RmaResponseObserver<NewRmaFormResponseData> {

    public final ReqNewRmaActivity activity;

    public ReqNewRmaFormObserver(ReqNewRmaActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    protected void onSuccess(NewRmaFormResponseData response) {
        // formData is stored before the handler is set, and ResolutionSelectedListener reaches
        // that handler only through binding.getHandler().
        activity.formData = response;
        activity.binding.setHandler(new ReqNewRmaHandler(activity));
    }

    @Override
    protected void stopLoading() {
        activity.binding.setLoading(false);
    }
}
