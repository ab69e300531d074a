package com.lorvilia.mobikulmp.fragment;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.peldania.android.R;

/** A "loading" dialog that the user cannot dismiss; the screen that shows it dismisses it. */
public class LoadingDialog extends DialogFragment {

    public static LoadingDialog getInstance() {
        LoadingDialog dialog = new LoadingDialog();
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        dialog.setMessage(getString(R.string.loading));
        return dialog;
    }
}
