/*
 * Holds a seller dashboard graph card's header text and the image view for the graph, both found
 * by id. bind() is empty because the class has no variables.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout item_seller_dashboard_graph, written by hand: its views by id.
 */
public class ItemSellerDashboardGraphBinding extends ShopBinding {

    public final TextView graphHeader;
    public final ImageView graphImage;

    public ItemSellerDashboardGraphBinding(View root) {
        super(root);
        graphHeader = view(R.id.graph_header);
        graphImage = view(R.id.graph_image);
    }

    @Override
    protected void bind() {
    }
}
