package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds only the image view of the last category tile.
 */
public abstract class CategoryItemLastBinding extends ViewDataBinding {

    public final ImageView categoryImage;

    /**
     * Takes the image alone, with no name view.
     */
    public CategoryItemLastBinding(Object bindingComponent, View root, final ImageView categoryImage) {
        super(0, root, bindingComponent);
        this.categoryImage = categoryImage;
    }
}
