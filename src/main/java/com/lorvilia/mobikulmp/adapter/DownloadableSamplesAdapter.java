package com.lorvilia.mobikulmp.adapter;

import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.model.seller.DownloadableItem;

import java.util.List;

/** Downloadable samples of a product: a title and one uploaded file each. */
public class DownloadableSamplesAdapter extends DownloadableLinksAdapter {

    public DownloadableSamplesAdapter(SellerAddProductActivity activity, List<DownloadableItem> items) {
        super(activity, items, "samples", false);
    }
}
