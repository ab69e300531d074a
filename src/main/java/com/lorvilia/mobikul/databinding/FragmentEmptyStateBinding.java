/*
 * Holds the image, title and subtitle views of an empty-state panel, each found by id in the
 * constructor. With no variables to read, bind() has nothing to refresh, and the views are set
 * through the public fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout fragment_empty_state, written by hand: its views by id.
 */
public class FragmentEmptyStateBinding extends ShopBinding {

    public final ImageView emptyImage;
    public final TextView emptyTitle;
    public final TextView emptySubtitle;

    public FragmentEmptyStateBinding(View root) {
        super(root);
        emptyImage = view(R.id.empty_image);
        emptyTitle = view(R.id.empty_title);
        emptySubtitle = view(R.id.empty_subtitle);
    }

    @Override
    protected void bind() {
    }
}
