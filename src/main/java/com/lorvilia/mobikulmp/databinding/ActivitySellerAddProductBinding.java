/*
 * Binds the seller's add-product form to a SellerProductFormData, a
 * SellerAddProductActivityHandler and a loading flag. The text fields are filled only in setData.
 * bind hands the loading flag to show and sets the button listeners, so a rebind never overwrites
 * what the seller has typed. Image slots are addressed by index: 0 base, 1 small, 2 thumbnail, 3
 * swatch. Picking covers all four slots; removal covers indexes 0 to 2. The links and samples
 * lists each get a vertical LinearLayoutManager in the constructor.
 */
package com.lorvilia.mobikulmp.databinding;

import com.lorvilia.mobikul.databinding.ShopBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.handler.SellerAddProductActivityHandler;
import com.lorvilia.mobikulmp.model.seller.SellerProductFormData;
import com.peldania.android.R;

/** Binding of layout activity_seller_add_product: the product form, its four image slots and its files. */
public class ActivitySellerAddProductBinding extends ShopBinding {

    public final Spinner attributeSetSpinner;
    public final Spinner productTypeSpinner;
    public final TextView productTypeLabel;
    public final EditText clearableInput;
    public final EditText skuInput;
    public final EditText priceInput;
    public final EditText qtyInput;
    public final EditText descriptionInput;
    /**
     * Listed in slot order base, small, thumbnail, swatch; bind maps them to image indexes 0 to 3.
     */
    public final Button baseImagePick, smallImagePick, thumbnailImagePick, swatchImagePick;
    public final ImageView baseImage, smallImage, thumbnailImage, swatchImage;
    public final View baseImageLayout, smallImageLayout, thumbnailImageLayout, swatchImageLayout;
    /**
     * There are remove buttons for three slots only; bind maps them to indexes 0, 1 and 2.
     */
    public final Button baseImageRemove, smallImageRemove, thumbnailImageRemove;
    public final RecyclerView linksRv;
    public final RecyclerView samplesRv;
    public final Button addLinkButton, addSampleButton, saveButton;
    public final ProgressBar loadingProgress;
    protected SellerProductFormData mData;
    protected SellerAddProductActivityHandler mHandler;
    protected boolean mLoading;

    public ActivitySellerAddProductBinding(View root) {
        super(root);
        attributeSetSpinner = view(R.id.attributeSetSpinner);
        productTypeSpinner = view(R.id.productTypeSpinner);
        productTypeLabel = view(R.id.productTypeLabel);
        // Holds the product name: setData writes data.name into it.
        clearableInput = view(R.id.clearableInput);
        skuInput = view(R.id.skuInput);
        priceInput = view(R.id.priceInput);
        qtyInput = view(R.id.qtyInput);
        descriptionInput = view(R.id.descriptionInput);
        baseImagePick = view(R.id.baseImagePick);
        smallImagePick = view(R.id.smallImagePick);
        thumbnailImagePick = view(R.id.thumbnailImagePick);
        swatchImagePick = view(R.id.swatchImagePick);
        baseImage = view(R.id.baseImage);
        smallImage = view(R.id.smallImage);
        thumbnailImage = view(R.id.thumbnailImage);
        swatchImage = view(R.id.swatchImage);
        baseImageLayout = view(R.id.baseImageLayout);
        smallImageLayout = view(R.id.smallImageLayout);
        thumbnailImageLayout = view(R.id.thumbnailImageLayout);
        swatchImageLayout = view(R.id.swatchImageLayout);
        baseImageRemove = view(R.id.baseImageRemove);
        smallImageRemove = view(R.id.smallImageRemove);
        thumbnailImageRemove = view(R.id.thumbnailImageRemove);
        linksRv = view(R.id.linksRv);
        samplesRv = view(R.id.samplesRv);
        addLinkButton = view(R.id.addLinkButton);
        addSampleButton = view(R.id.addSampleButton);
        saveButton = view(R.id.saveButton);
        loadingProgress = view(R.id.loadingProgress);
        linksRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
        samplesRv.setLayoutManager(new LinearLayoutManager(root.getContext()));
    }

    public SellerProductFormData getData() {
        return mData;
    }

    public void setData(SellerProductFormData data) {
        mData = data;
        // The fields are written here and not in bind, so they show the data once per setData
        // call. A null data object leaves whatever the fields already hold and only stores null.
        if (data != null) {
            clearableInput.setText(data.name);
            skuInput.setText(data.sku);
            priceInput.setText(data.price);
            qtyInput.setText(data.qty);
            descriptionInput.setText(data.description);
        }
        invalidateAll();
    }

    public SellerAddProductActivityHandler getHandler() {
        return mHandler;
    }

    public void setHandler(SellerAddProductActivityHandler handler) {
        mHandler = handler;
        invalidateAll();
    }

    public boolean getLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        invalidateAll();
    }

    @Override
    protected void bind() {
        show(loadingProgress, mLoading);
        // Copied into a local so each lambda captures the handler of this bind, even if setHandler
        // later replaces mHandler. When h is null, every listener is cleared.
        SellerAddProductActivityHandler h = mHandler;
        // Each pick listener passes its slot index; for example, tapping the thumbnail pick button
        // calls onClickPickImage(2).
        baseImagePick.setOnClickListener(h == null ? null : v -> h.onClickPickImage(0));
        smallImagePick.setOnClickListener(h == null ? null : v -> h.onClickPickImage(1));
        thumbnailImagePick.setOnClickListener(h == null ? null : v -> h.onClickPickImage(2));
        swatchImagePick.setOnClickListener(h == null ? null : v -> h.onClickPickImage(3));
        baseImageRemove.setOnClickListener(h == null ? null : v -> h.onClickRemoveImage(0));
        smallImageRemove.setOnClickListener(h == null ? null : v -> h.onClickRemoveImage(1));
        thumbnailImageRemove.setOnClickListener(h == null ? null : v -> h.onClickRemoveImage(2));
        addLinkButton.setOnClickListener(h == null ? null : v -> h.onClickAddLink());
        addSampleButton.setOnClickListener(h == null ? null : v -> h.onClickAddSample());
        // onClickSave takes no arguments, so no field values travel with this click.
        saveButton.setOnClickListener(h == null ? null : v -> h.onClickSave());
    }
}
