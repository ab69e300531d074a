package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the icon, invoice image, value text and name text of one feature row.
 */
public abstract class AdsFeatureItemBinding extends ViewDataBinding {

    public final ImageView iconImage;
    public final ImageView invoiceImage;
    public final TextView valueText;
    public final TextView nameText;

    /**
     * Both image views come first, then value text before name text. Same-typed pairs swap
     * silently.
     */
    public AdsFeatureItemBinding(Object bindingComponent, View root, final ImageView iconImage, final ImageView invoiceImage,final TextView valueText, final TextView nameText) {
        super(0, root, bindingComponent);
        this.iconImage = iconImage;
        this.invoiceImage = invoiceImage;
        this.valueText = valueText;
        this.nameText = nameText;
    }
}
