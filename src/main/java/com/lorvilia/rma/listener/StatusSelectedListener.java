/*
 * Maps a spinner choice to a status id from rmaData's status list, and asks the handler to change
 * the RMA only when that id differs from the current one.
 */
package com.lorvilia.rma.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.rma.activities.RmaDetailsActivity;

/** The seller changes the RMA's status by choosing another one. */
public class StatusSelectedListener implements AdapterView.OnItemSelectedListener {

    public final RmaDetailsActivity activity;

    public StatusSelectedListener(RmaDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int status = activity.rmaData.getAllStatusList().get(position).getId();
        // The current status is held as text, so the id is compared as a string: with "3" current,
        // choosing id 3 sends nothing and choosing id 5 sends 5.
        if (!String.valueOf(status).equals(activity.rmaData.getSelectedStatus())) {
            activity.binding.getHandler().onStatusSelected(status);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // the status stays
    }
}
