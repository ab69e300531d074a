package com.lorvilia.mobikul.databinding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.Observable;
import androidx.databinding.ViewDataBinding;

import java.util.function.Consumer;

/**
 * Base of the shop app's bindings, written by hand: each subclass looks its views up by id and
 * pushes its variables to them in {@link #bind()}, which runs on the next frame or at
 * executePendingBindings().
 */
public abstract class ShopBinding extends ViewDataBinding {

    private boolean dirty = true;

    protected ShopBinding(View root) {
        super((Object) null, root, 0);
        setRootTag(root);
    }

    /** Shows the current variables in the views. */
    protected abstract void bind();

    @SuppressWarnings("unchecked")
    protected final <T extends View> T view(int id) {
        return (T) getRoot().findViewById(id);
    }

    /** Writes what the customer types back into the bound data (a two-way binding), once there is data. */
    protected final void watch(EditText field, Consumer<String> setter) {
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (hasData()) {
                    setter.accept(s.toString());
                }
            }
        });
    }

    protected static void setText(EditText field, String value) {
        String text = value == null ? "" : value;
        if (!text.contentEquals(field.getText())) {
            field.setText(text);
        }
    }

    /** Shows the variable again whenever one of its bound properties changes. */
    protected final void observe(Observable variable) {
        if (variable != null) {
            variable.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    invalidateAll();
                }
            });
        }
    }

    /** True once the binding's data variable is set; two-way bindings write back only then. */
    protected boolean hasData() {
        return true;
    }

    protected static void show(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirty = false;
        }
        bind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirty;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirty = true;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        return false;
    }
}
