/*
 * Holds the product form's state between picking, uploading and saving: the slot being filled, the
 * camera file's URI, one uploaded file name for each of four image slots, and the chosen attribute
 * set and product type, which start from the form data. Picking only asks for the library or
 * camera permission under request 105 or 106. An uploaded image reports through
 * imageUploadCallback, which stores the returned name in the slot held by imageType. Saving checks
 * name, SKU and price, then sends the four names as a JSON array together with the links and
 * samples. The activity's saveProductCallback receives the result.
 */
package com.lorvilia.mobikulmp.handler;

import android.Manifest;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;
import com.lorvilia.mobikulmp.activity.SellerAddProductActivity;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.lorvilia.mobikulmp.model.seller.DownloadableItem;
import com.lorvilia.mobikulmp.model.seller.FormOption;
import com.lorvilia.mobikulmp.model.seller.SellerProductFormData;
import com.peldania.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Actions of the product form: picking, cropping and uploading the four product images (slot 0
 * base, 1 small, 2 thumbnail, 3 swatch), adding downloadable links and samples with their files,
 * and saving the product. Request 105 picks from the library, 106 takes a photo.
 */
public class SellerAddProductActivityHandler {

    public final SellerAddProductActivity activity;
    /**
     * Content URI of the file the camera writes to; it is replaced each time getCameraImageUri is
     * called.
     */
    public Uri imageUri;
    /**
     * Slot 0 to 3 that the current pick fills. imageUploadCallback writes into imageFiles at this
     * index, so changing it while an upload is running would store the name in the wrong slot.
     */
    public int imageType;
    /** Path of the product image upload under the base URL; the customer token is appended. */
    public String uploadImagePath = "mobikulmphttp/product/uploadProductImage/customerToken/";
    /** The stored file name of each image slot once uploaded. */
    public final String[] imageFiles = new String[4];
    /**
     * These start as the form data's values and are overwritten by the attribute-set and
     * product-type spinner listeners; onClickSave sends whatever they hold.
     */
    public String selectedAttributeSet;
    public String selectedProductType;

    public SellerAddProductActivityHandler(SellerAddProductActivity activity) {
        this.activity = activity;
        // productFormData must already be loaded on the activity before this handler is built, or
        // this dereference fails.
        SellerProductFormData data = activity.productFormData;
        selectedAttributeSet = data.attributeSet;
        selectedProductType = data.productType;
    }

    public Callback<UploadPicResponseData> imageUploadCallback = new Callback<UploadPicResponseData>() {
        @Override
        public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
            // Loading is cleared first so the spinner stops on both the success path and the error
            // path.
            activity.binding.setLoading(false);
            // A name is kept only when the response passes the shared check and the body's error
            // code is 0; otherwise the slot keeps its earlier value and a retry toast is shown.
            if (ActivityUtils.isValidResponse(activity, response, true) && response.body().getError() == 0) {
                imageFiles[imageType] = response.body().getFile();
            } else {
                ActivityUtils.showToast(activity, activity.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
            }
        }

        @Override
        public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
            activity.binding.setLoading(false);
            ActivityUtils.handleFailure(t, activity);
        }
    };

    /** A file for the camera to write to, shared through the app's file provider. */
    public Uri getCameraImageUri() {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // The millisecond timestamp gives each capture its own name, such as product_<millis>.jpg,
        // in the app's own pictures directory.
        File file = new File(dir, "product_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus a fixed suffix; FileProvider throws
        // IllegalArgumentException if no declared provider with that authority covers the file.
        imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".my.package.name.provider", file);
        return imageUri;
    }

    /** The file path that a content provider keeps for the given row, or null. */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // A null URI returns null without querying.
        if (uri == null) {
            return null;
        }
        // The query asks only for the _data column. Try-with-resources closes the cursor, and a
        // null or empty cursor falls through to null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    public void onClickPickImage(int type) {
        imageType = type;
        // Clearing uploadType marks this pick as an image rather than a link or sample file,
        // because onClickUploadFile uses the same request 105.
        activity.uploadType = null;
        String[] choices = {activity.getString(R.string.choose_from_library), activity.getString(R.string.camera_pick)};
        new AlertDialog.Builder(activity).setItems(choices, (dialog, which) -> {
            // Item 0 is the library and item 1 the camera. Only the permission is requested here,
            // and the request code tells the two apart in the permission result.
            if (which == 0) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 105);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 106);
            }
        }).show();
    }

    public void onClickRemoveImage(int type) {
        // A cleared slot makes onClickSave send an empty string in that position.
        imageFiles[type] = null;
        if (type == 0) {
            activity.binding.baseImageLayout.setVisibility(android.view.View.GONE);
        } else if (type == 1) {
            activity.binding.smallImageLayout.setVisibility(android.view.View.GONE);
        } else if (type == 2) {
            activity.binding.thumbnailImageLayout.setVisibility(android.view.View.GONE);
        }
    }

    public void onClickAddLink() {
        activity.productFormData.links.add(new DownloadableItem());
        // Only the new last position is notified; for example, a list of 2 grows to 3 and position
        // 2 is inserted.
        activity.binding.linksRv.getAdapter().notifyItemInserted(activity.productFormData.links.size() - 1);
    }

    public void onClickAddSample() {
        activity.productFormData.samples.add(new DownloadableItem());
        activity.binding.samplesRv.getAdapter().notifyItemInserted(activity.productFormData.samples.size() - 1);
    }

    /** Picks a file for a link ("links"), a link's sample ("link_samples") or a sample ("samples"). */
    public void onClickUploadFile(String uploadType, int index) {
        // uploadType and pendingIndex tell the later file pick which list and which row to fill.
        activity.uploadType = uploadType;
        activity.pendingIndex = index;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 105);
    }

    public void onClickSave() {
        String name = activity.binding.clearableInput.getText().toString().trim();
        String sku = activity.binding.skuInput.getText().toString().trim();
        String price = activity.binding.priceInput.getText().toString().trim();
        // All three values are trimmed first, so input made only of whitespace counts as empty and
        // stops the save with a toast.
        if (name.isEmpty() || sku.isEmpty() || price.isEmpty()) {
            ActivityUtils.showToast(activity, activity.getString(R.string.please_fill_the_information), Toast.LENGTH_SHORT, 0);
            return;
        }
        // There are always four entries in slot order, with "" for each empty slot. For example,
        // only base and swatch uploaded gives [a.jpg, "", "", b.jpg].
        JSONArray images = new JSONArray();
        for (String file : imageFiles) {
            images.put(file == null ? "" : file);
        }
        activity.binding.setLoading(true);
        ApiClient.getClient().create(MpApiInterface.class).saveProduct(SessionPrefs.getStoreId(activity),
                SessionPrefs.getCustomerToken(activity), activity.productId, selectedAttributeSet, selectedProductType,
                name, sku, price, activity.binding.qtyInput.getText().toString().trim(),
                activity.binding.descriptionInput.getText().toString().trim(), images,
                toJson(activity.productFormData.links), toJson(activity.productFormData.samples))
                .enqueue(activity.saveProductCallback);
    }

    /**
     * Searches the list in order for the option whose value equals the given one, skipping options
     * with null values. No match, a null value or an empty list falls back to 0, the first option.
     */
    public static int indexOf(List<FormOption> options, String value) {
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).value != null && options.get(i).value.equals(value)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Each item becomes an object with title, file and sampleFile. If put throws, the loop stops
     * and the items converted so far are returned.
     */
    private static JSONArray toJson(List<DownloadableItem> items) {
        JSONArray array = new JSONArray();
        try {
            for (DownloadableItem item : items) {
                array.put(new JSONObject().put("title", item.title).put("file", item.file).put("sampleFile", item.sampleFile));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array;
    }
}
