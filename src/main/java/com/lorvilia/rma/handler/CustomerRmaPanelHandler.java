package com.lorvilia.rma.handler;

import android.content.Intent;

import com.lorvilia.rma.activities.CustomerRmaPanelActivity;
import com.lorvilia.rma.activities.ReqNewRmaActivity;

/** The customer's RMA panel opens the form of a new return request. */
public class CustomerRmaPanelHandler {

    public final CustomerRmaPanelActivity activity;

    public CustomerRmaPanelHandler(CustomerRmaPanelActivity activity) {
        this.activity = activity;
    }

    public void onClickNewRma() {
        activity.startActivity(new Intent(activity, ReqNewRmaActivity.class));
    }
}
