package com.lorvilia.rma.listener;

import android.view.View;
import android.widget.AdapterView;

import com.lorvilia.rma.activities.ReqNewRmaActivity;

/** Shows the items that can be returned under the chosen resolution (position 0 is the prompt). */
public class ResolutionSelectedListener implements AdapterView.OnItemSelectedListener {

    public final ReqNewRmaActivity activity;

    public ResolutionSelectedListener(ReqNewRmaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        activity.binding.getHandler().onResolutionSelected(position - 1);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        activity.binding.getHandler().onResolutionSelected(-1);
    }
}
