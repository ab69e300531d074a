package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldania.android.R;

public class ActivityOtpScreenBindingImpl extends ActivityOtpScreenBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.txtSignIn, 1);
        // txtMobile has a slot but no field in this class.
        VIEWS_WITH_IDS.put(R.id.txtMobile, 2);
        VIEWS_WITH_IDS.put(R.id.change, 3);
        VIEWS_WITH_IDS.put(R.id.editTextOTP, 4);
        VIEWS_WITH_IDS.put(R.id.txtResendOTP, 5);
        VIEWS_WITH_IDS.put(R.id.txtSignIN, 6);
    }

    @Override
    public final void a() {
        // Locked because Java does not guarantee that a write to a long is atomic.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        h();
    }

    public ActivityOtpScreenBindingImpl(Object o, View view, TextView change, EditText editTextOTP, RelativeLayout linearLayout2,
            TextView signIn, TextView txtResendOTP, TextView txtSignIN, TextView txtSignIn) {
        // Passes the views straight through and does not call e(), so d() stays false until e()
        // runs.
        super(o, view, change, editTextOTP, linearLayout2, signIn, txtResendOTP, txtSignIN, txtSignIn);
    }

    public long dirtyFlags;
}
