/*
 * Concrete binding for the login layout: it builds ActivityLoginScreenBinding from a 10-slot view
 * array and keeps one dirty flag. The root-view constructor runs mapBindings and forwards the
 * slots through the view constructor. It then clears the tag on slot 0, ties the binding to the
 * root and calls invalidateAll. executeBindings sets no view values and only clears dirtyFlags.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.peldania.android.R;
import com.google.android.material.textfield.TextInputEditText;

public class ActivityLoginScreenBindingImpl extends ActivityLoginScreenBinding {

    /**
     * Nine IDs fill slots 1 to 9, so mapBindings is asked for 10; slot 0 is found without this
     * table.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.txtSkip, 1);
        VIEWS_WITH_IDS.put(R.id.editTextPhoneEmail, 2);
        VIEWS_WITH_IDS.put(R.id.txtContinue, 3);
        VIEWS_WITH_IDS.put(R.id.sign_in_button, 4);
        VIEWS_WITH_IDS.put(R.id.sign_email, 5);
        VIEWS_WITH_IDS.put(R.id.txTerms, 6);
        VIEWS_WITH_IDS.put(R.id.txtPrivacy, 7);
        VIEWS_WITH_IDS.put(R.id.mainLayout, 8);
        VIEWS_WITH_IDS.put(R.id.login_button, 9);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Takes the views directly and does not call invalidateAll(), so construction marks no rebind as pending.
     */
    public ActivityLoginScreenBindingImpl(Object o, View view, TextInputEditText editTextPhoneEmail, RelativeLayout linearLayout3,
            LinearLayout login_button, LinearLayout mainLayout, TextView sign_email, TextView sign_in_button, TextView txTerms, TextView txtPrivacy,
            TextView skipText, TextView continueText) {
        super(o, view, editTextPhoneEmail, linearLayout3, login_button, mainLayout, sign_email, sign_in_button, txTerms, txtPrivacy, skipText, continueText);
    }

    public ActivityLoginScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEWS_WITH_IDS));
    }

    private ActivityLoginScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders slots to match the view constructor's parameters. Slot 2 is the input, slot 0
        // is linearLayout3, and slots 9 and 8 are login_button and mainLayout. Slots 5, 4, 6 and 7
        // are the four texts, and slots 1 and 3 come last as skipText and continueText. The
        // component goes in as the first argument.
        this(bindingComponent, root, (TextInputEditText) bindings[2], (RelativeLayout) bindings[0], (LinearLayout) bindings[9],
                (LinearLayout) bindings[8], (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7],
                (TextView) bindings[1], (TextView) bindings[3]);
        // Slot 0 is the only view not mapped through VIEWS_WITH_IDS, so only its tag is cleared.
        this.linearLayout3.setTag(null);
        setRootTag(root);
        // Turns the default 0 into 1, so a binding made from a root has a rebind pending.
        invalidateAll();
    }

    /**
     * Defaults to 0, so hasPendingBindings() returns false until invalidateAll() runs.
     */
    public long dirtyFlags;

  /**
   * Every variable id is refused with false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
