/*
 * Fills the products row of the compare table through the CompareCellAdapter base. Each cell shows
 * the name over the final price. A tap starts the product screen, looked up by class name, with
 * the product's id and name. The remove control is turned on for this row. It sends the store id,
 * customer token and product id to the server and hands the refresh to the hosting
 * CompareProductsActivity.
 */
package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.content.Intent;

import android.widget.Toast;

import com.lorvilia.mobikul.activity.CompareProductsActivity;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.catalog.ProductData;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/** The products row of the compare table: name and price; a tap opens the product page. */
public class CompareProductAdapter extends CompareCellAdapter<ProductData> {

    public CompareProductAdapter(Context context, List<ProductData> products) {
        super(context, products);
    }

    @Override
    protected CharSequence text(ProductData product) {
        // The newline splits the cell into two lines, name first and the formatted price under it.
        return product.name + "\n" + product.formatedFinalPrice;
    }

    @Override
    protected void onCellClick(ProductData product) {
        Intent intent = new Intent().setClassName(context, "com.lorvilia.mobikul.activity.NewProductActivity");
        intent.putExtra("productId", product.entityId);
        intent.putExtra("productName", product.name);
        context.startActivity(intent);
    }

    @Override
    protected boolean canRemove() {
        return true;
    }

    /** Takes the product out of the compare list on the server, then shows the list again. */
    @Override
    protected void onCellRemove(ProductData product) {
        // The cast holds only while the adapter was built with a CompareProductsActivity as its
        // context; any other context throws ClassCastException when remove is tapped.
        CompareProductsActivity screen = (CompareProductsActivity) context;
        ApiClient.getClient().create(ApiInterface.class)
                .removeFromCompareList(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(screen),
                        SessionPrefs.getCustomerToken(screen), product.entityId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(screen) {
                    @Override
                    public void onNext(Object o) {
                        ActivityUtils.showToast(screen, ((BaseModel) o).getMessage(), Toast.LENGTH_SHORT, 0);
                        // The table is rebuilt only after the server has answered, so the removed
                        // column disappears once the removal is confirmed, not before.
                        screen.loadCompareList();
                    }
                });
    }
}
