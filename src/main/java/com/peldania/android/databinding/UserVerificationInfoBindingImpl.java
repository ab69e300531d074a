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
        sViewsWithIds.put(R.ViewIds.toolBar, 2);
        sViewsWithIds.put(R.ViewIds.verificationImage, 3);
        sViewsWithIds.put(R.ViewIds.startVerificationButton, 4);
        sViewsWithIds.put(R.ViewIds.skipText, 5);
    }

    /**
     * Nonzero at start, so d() is true until a() clears it.
     */
    public long mDirtyFlags = -1L;

    public UserVerificationInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The constructor reads bindings[0] to bindings[5], so 6 must cover every index in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.g(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private UserVerificationInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (LinearLayout) bindings[0],
                (TextView) bindings[5],
                (TextView) bindings[4],
                bindToolBar(bindings[2]));
        ImageView verificationImage = (ImageView) bindings[3];
        ((LinearLayout) bindings[1]).setTag(null);
        // container is bindings[0], set by the super call, so this line must follow it.
        container.setTag(null);
        k(root);
        e();
    }

    // Binds the included toolbar layout, or returns null when it is absent
    private static CustomToolBar2Binding bindToolBar(Object toolBar) {
        if (toolBar == null) {
            return null;
        }
        View toolBarView = (View) toolBar;
        int id = R.ViewIds.imgBack;
        ImageView imgBack = (ImageView) ViewBindings.a(id, toolBarView);
        // The short-circuit || stops at the first null. Each assignment to id runs only when
        // reached, so the message names the missing view.
        if (imgBack == null || (Toolbar) ViewBindings.a(id = R.ViewIds.my_awesome_toolbar, toolBarView) == null
                || (TextView) ViewBindings.a(id = R.ViewIds.txtTitle, toolBarView) == null) {
            String s = "Missing required view with ID: ".concat(toolBarView.getResources().getResourceName(id));
            throw new NullPointerException(s);
        }
        // Throws ClassCastException if the included root is not a RelativeLayout. Only imgBack is
        // passed on.
        RelativeLayout layout = (RelativeLayout) toolBarView;
        return new CustomToolBar2Binding(imgBack);
    }

    @Override
    public final void a() {
        synchronized (this) {
            mDirtyFlags = 0L;  // Mark as not dirty
        }
    }

    @Override
    public final boolean d() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        // Set under the lock shared with a() and d(). h() is called after the lock is released.
        synchronized (this) {
            mDirtyFlags = 1L;  // Mark as dirty
        }
        h();
    }
}
