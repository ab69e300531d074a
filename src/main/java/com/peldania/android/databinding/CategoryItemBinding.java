package com.peldania.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the image and name views of one category tile.
 */
public abstract class CategoryItemBinding extends ViewDataBinding {

    public final ImageView categoryImage;
    public final TextView categoryName;

    /**
     * The image comes before the name, and both are stored as given.
     */
    public CategoryItemBinding(Object bindingComponent, View root, final ImageView categoryImage,final TextView categoryName) {
        super(0, root, bindingComponent);
        this.categoryImage = categoryImage;
        this.categoryName = categoryName;
    }
}
