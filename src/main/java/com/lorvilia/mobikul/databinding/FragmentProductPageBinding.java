/*
 * Renders one product's page from a CatalogSingleProductData object. setData stores the object and
 * calls invalidateAll. bind() flags the progress bar until data arrives, then writes the name,
 * final price, availability and HTML short description into their text views and decides which
 * action buttons appear. The image, quantity input and the option and review containers are only
 * looked up here.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.model.catalog.CatalogSingleProductData;

/**
 * Binding of layout fragment_product_page, written by hand: its views by id and its variables.
 */
public class FragmentProductPageBinding extends ShopBinding {

    public final ProgressBar progressBar;
    public final ImageView productImage;
    public final TextView productName;
    public final TextView productPrice;
    public final TextView productAvailability;
    public final TextView productDescription;
    public final EditText quantityInput;
    public final Button addToCartButton;
    public final Button writeReviewButton;
    public final android.widget.LinearLayout optionsContainer;
    public final android.widget.LinearLayout reviewsContainer;
    public final Button addToWishlistButton;
    public final Button addToCompareButton;
    public final Button priceAlertButton;
    public final Button stockAlertButton;
    public final Button shareButton;
    public final Button viewInArButton;
    CatalogSingleProductData mData;

    public FragmentProductPageBinding(View root) {
        super(root);
        progressBar = view(R.id.progress_bar);
        productImage = view(R.id.product_image);
        productName = view(R.id.product_name);
        productPrice = view(R.id.product_price);
        productAvailability = view(R.id.product_availability);
        productDescription = view(R.id.product_description);
        quantityInput = view(R.id.quantity_input);
        addToCartButton = view(R.id.add_to_cart_button);
        writeReviewButton = view(R.id.write_review_button);
        optionsContainer = view(R.id.options_container);
        reviewsContainer = view(R.id.reviews_container);
        addToWishlistButton = view(R.id.add_to_wishlist_button);
        addToCompareButton = view(R.id.add_to_compare_button);
        priceAlertButton = view(R.id.price_alert_button);
        stockAlertButton = view(R.id.stock_alert_button);
        shareButton = view(R.id.share_button);
        viewInArButton = view(R.id.view_in_ar_button);
    }

    public void setData(CatalogSingleProductData data) {
        mData = data;
        invalidateAll();
    }

    public CatalogSingleProductData getData() {
        return mData;
    }

    @Override
    protected void bind() {
        // The progress flag simply means "no data yet". A null product passes true for the
        // progress bar and returns before any text is written.
        show(progressBar, mData == null);
        if (mData == null) {
            return;
        }
        productName.setText(mData.getName());
        productPrice.setText(mData.getFormatedFinalPrice());
        productAvailability.setText(mData.getAvailability());
        // A null short description becomes an empty string instead of reaching fromHtml. Otherwise
        // the HTML is parsed with FROM_HTML_MODE_COMPACT, which separates block elements with one
        // line break rather than two.
        productDescription.setText(mData.getShortDescription() == null ? "" : android.text.Html.fromHtml(mData.getShortDescription(), android.text.Html.FROM_HTML_MODE_COMPACT));
        // The cart button follows the availability flag, so an unavailable product is still shown
        // but its add-to-cart button is disabled.
        addToCartButton.setEnabled(mData.getIsAvailable());
        show(addToWishlistButton, true);
        show(addToCompareButton, true);
        show(shareButton, true);
        // The two alert buttons follow per-product flags read directly from the data object's
        // public fields.
        show(priceAlertButton, mData.showPriceDropAlert);
        show(stockAlertButton, mData.showBackInStockAlert);
        // The AR button needs a model URL that is neither null nor empty; an empty string, for
        // example, gives false.
        show(viewInArButton, mData.arModelUrl != null && !mData.arModelUrl.isEmpty());
    }
}
