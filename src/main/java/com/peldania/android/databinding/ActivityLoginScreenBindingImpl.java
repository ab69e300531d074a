package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peldania.android.R;
import com.google.android.material.textfield.TextInputEditText;

public class ActivityLoginScreenBindingImpl extends ActivityLoginScreenBinding {

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // txtSkip and txtContinue have slots here but no matching field in this class.
        VIEWS_WITH_IDS.put(R.id.txtSkip, 1);
        VIEWS_WITH_IDS.put(R.id.editTextPhoneEmail, 2);
        VIEWS_WITH_IDS.put(R.id.txtContinue, 3);
        VIEWS_WITH_IDS.put(R.id.sign_in_button, 4);
        VIEWS_WITH_IDS.put(R.id.sign_email, 5);
        VIEWS_WITH_IDS.put(R.id.txTerms, 6);
        VIEWS_WITH_IDS.put(R.id.txtPrivacy, 7);
    }

    @Override
    public final void a() {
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

    /**
     * Takes the views directly and does not call e(), so construction marks no rebind as pending.
     */
    public ActivityLoginScreenBindingImpl(Object o, View view, TextInputEditText editTextPhoneEmail, RelativeLayout linearLayout3,
            LinearLayout login_button, LinearLayout mainLayout, TextView sign_email, TextView sign_in_button, TextView txTerms, TextView txtPrivacy) {
        super(o, view, editTextPhoneEmail, linearLayout3, login_button, mainLayout, sign_email, sign_in_button, txTerms, txtPrivacy);
    }

    /**
     * Defaults to 0, so d() returns false until e() runs.
     */
    public long dirtyFlags;
}
