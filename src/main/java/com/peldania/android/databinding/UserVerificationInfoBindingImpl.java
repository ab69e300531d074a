/*
 * Concrete binding for the user verification info layout. mapBindings gathers six slots, four of
 * them from the ids in sViewsWithIds. The constructor passes slots 0, 4 and 5 as container, title
 * and skipText, plus a toolbar binding built from slot 2. bindToolBar checks three toolbar
 * children before binding, and a single dirty flag, cleared by each binding pass, tracks pending
 * work.
 */
package com.peldania.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.peldania.android.R;

public class UserVerificationInfoBindingImpl extends UserVerificationInfoBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBar, 2);
        sViewsWithIds.put(R.id.verificationImage, 3);
        sViewsWithIds.put(R.id.startVerificationButton, 4);
        sViewsWithIds.put(R.id.skipText, 5);
    }

    /**
     * Nonzero at start, so hasPendingBindings() is true until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    public UserVerificationInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Six slots, indices 0 to 5, cover the highest mapped index, which is 5 for skipText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserVerificationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // title receives slot 4, which sViewsWithIds fills from the startVerificationButton id.
        super(bindingComponent, root,
                (LinearLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[5],
                bindToolBar(bindings[2]));
        ImageView verificationImage = (ImageView) bindings[3];
        ((LinearLayout) bindings[1]).setTag(null);
        // container is slot 0, so both mapped LinearLayouts have their tags cleared before the
        // root is tagged.
        container.setTag(null);
        setRootTag(root);
        // Sets the flag and requests a rebind, so one binding pass follows construction.
        invalidateAll();
    }

    // Binds the included toolbar layout, or returns null when it is absent
    private static CustomToolBar2Binding bindToolBar(Object toolBar) {
        if (toolBar == null) {
            return null;
        }
        View toolBarView = (View) toolBar;
        // id is reassigned inside the condition, and || stops at the first true term, so id always
        // names the view that failed. For example, with imgBack present and my_awesome_toolbar
        // absent, id becomes my_awesome_toolbar and the txtTitle test never runs. The message then
        // names my_awesome_toolbar.
        int id = R.id.imgBack;
        ImageView imgBack = (ImageView) ViewBindings.findChildViewById(toolBarView, id);
        if (imgBack == null || (Toolbar) ViewBindings.findChildViewById(toolBarView, id = R.id.my_awesome_toolbar) == null
                || (TextView) ViewBindings.findChildViewById(toolBarView, id = R.id.txtTitle) == null) {
            String s = "Missing required view with ID: ".concat(toolBarView.getResources().getResourceName(id));
            throw new NullPointerException(s);
        }
        // Throws ClassCastException if the included root is not a RelativeLayout.

        RelativeLayout layout = (RelativeLayout) toolBarView;
        // The checked root view is handed to CustomToolBar2Binding.bind.
        return CustomToolBar2Binding.bind(toolBarView);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;  // Mark as not dirty
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Set under the lock shared with executeBindings() and hasPendingBindings(). requestRebind() is called after the lock is released.
        synchronized (this) {
            mDirtyFlags = 1L;  // Mark as dirty
        }
        requestRebind();
    }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
