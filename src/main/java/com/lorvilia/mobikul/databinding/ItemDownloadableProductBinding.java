/*
 * Holds one downloadable product's row: its title, order details, remaining download count and a
 * download button, each found by id in the constructor. The class has no variables, so bind() does
 * nothing and rows are filled through the public fields.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout item_downloadable_product, written by hand: its views by id.
 */
public class ItemDownloadableProductBinding extends ShopBinding {

    public final TextView productTitle;
    public final TextView orderDetails;
    public final TextView remainingDownloads;
    public final Button downloadButton;

    public ItemDownloadableProductBinding(View root) {
        super(root);
        productTitle = view(R.id.product_title);
        orderDetails = view(R.id.order_details);
        remainingDownloads = view(R.id.remaining_downloads);
        downloadButton = view(R.id.download_button);
    }

    @Override
    protected void bind() {
    }
}
