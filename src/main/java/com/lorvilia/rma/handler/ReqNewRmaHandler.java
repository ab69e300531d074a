/*
 * Drives the new-request form through steps that must happen in order. Choosing an order loads
 * that order's items from the server and settles the seller; choosing a resolution lists that
 * seller's items as checkboxes; submit sends the checked items, the message and the photos as one
 * multipart request. Shared state lives on the activity (formData's selected order, seller and
 * resolution, itemListData, imageUris), while shownItems holds the items currently on screen. Both
 * requests turn on the loading indicator before they start and turn it off in stopLoading. A
 * successful submit shows the server's message and closes the screen.
 */
package com.lorvilia.rma.handler;

import android.Manifest;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.rma.GetItemListResponseData;
import com.lorvilia.mobikul.model.rma.Resolution;
import com.lorvilia.mobikul.model.rma.RmaItem;
import com.lorvilia.mobikul.model.rma.RmaSellerDatum;
import com.lorvilia.rma.activities.ReqNewRmaActivity;
import com.lorvilia.rma.adapter.RmaImagesAdapter;
import com.lorvilia.rma.listener.RmaResponseObserver;
import com.peldania.android.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The new-RMA form: the customer picks an order, then a resolution of that order's seller, ticks
 * the items to return, writes a message, adds photos (request 105 library, 106 camera, then the
 * cropper) and submits.
 */
public class ReqNewRmaHandler {

    public final ReqNewRmaActivity activity;
    /**
     * Content Uri of the last camera file made by getCameraUri; null until that method has run
     * once.
     */
    public Uri cropImageUri;
    /**
     * Items whose checkboxes are on screen; submit reads only these, so items of other resolutions
     * are never sent.
     */
    public final List<RmaItem> shownItems = new ArrayList<>();

    public ReqNewRmaHandler(ReqNewRmaActivity activity) {
        this.activity = activity;
        // The adapter gets activity.imageUris itself, not a copy, so Uris later added to that list
        // appear once the adapter is notified.
        activity.binding.imagesRv.setAdapter(new RmaImagesAdapter(activity, activity.imageUris));
        List<String> orders = new ArrayList<>();
        // Entry 0 is the prompt, so spinner position p maps to order p - 1.
        orders.add(activity.getString(R.string.select_order));
        for (int i = 0; i < activity.formData.getOrderList().size(); i++) {
            orders.add(activity.formData.getOrderList().get(i).getLabel());
        }
        activity.binding.orderSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, orders));
        activity.binding.orderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // E.g. position 3 selects order index 2, while position 0, the prompt, gives -1
                // and clears the form.
                onOrderSelected(position - 1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                onOrderSelected(-1);
            }
        });
    }

    /**
     * Resets the resolution and its items first, so a new or cleared order never keeps the items
     * of the previous one; index -1 stops right after that reset.
     */
    public void onOrderSelected(int index) {
        onResolutionSelected(-1);
        activity.binding.resolutionLabel.setVisibility(View.GONE);
        activity.binding.resolutionSpinner.setVisibility(View.GONE);
        if (index < 0) {
            return;
        }
        activity.formData.selectedOrderId = activity.formData.getOrderList().get(index).getOrderId();
        // The flag passed after the email is 0 when the stored guest email is empty and 1
        // otherwise; submit uses the same rule.
        String email = SessionPrefs.getRmaGuestEmail(activity);
        activity.binding.setLoading(true);
        ApiClient.getClient().create(ApiInterface.class).getRmaOrderItems(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE,
                SessionPrefs.getStoreId(activity), SessionPrefs.getCustomerToken(activity), email, email.isEmpty() ? 0 : 1,
                activity.formData.selectedOrderId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RmaResponseObserver<GetItemListResponseData>(activity) {
                    @Override
                    protected void onSuccess(GetItemListResponseData response) {
                        // Kept on the activity so that onResolutionSelected can look up sellers
                        // and resolutions later.
                        activity.itemListData = response;
                        boolean sellerFound = false;
                        // Keeps an earlier chosen seller if it is still in the reply; otherwise
                        // the first seller is chosen, and with no sellers the selection stays as
                        // it was.
                        for (RmaSellerDatum seller : response.getSellerData()) {
                            if (seller.getId().equals(activity.formData.getSelectedSeller())) {
                                sellerFound = true;
                            }
                        }
                        if (!response.getSellerData().isEmpty() && !sellerFound) {
                            activity.formData.selectedSeller = response.getSellerData().get(0).getId();
                        }
                        // The detail and submit sections appear only once the items have loaded.
                        activity.binding.formDetailsLayout.setVisibility(View.VISIBLE);
                        activity.binding.submitLayout.setVisibility(View.VISIBLE);
                        ReqNewRmaActivity.bindResolutions(activity);
                    }

                    @Override
                    protected void stopLoading() {
                        // Clears the loading flag that was set before the request.
                        activity.binding.setLoading(false);
                    }
                });
    }

    /** Lists the items of the index-th resolution of the selected seller; -1 clears them. */
    public void onResolutionSelected(int index) {
        // Clearing first means that -1, a missing reply or no matching seller all leave the list
        // empty.
        shownItems.clear();
        activity.binding.itemsContainer.removeAllViews();
        if (index < 0 || activity.itemListData == null) {
            return;
        }
        for (RmaSellerDatum seller : activity.itemListData.getSellerData()) {
            if (seller.getId().equals(activity.formData.getSelectedSeller())) {
                // index must lie within this seller's resolution list; the chosen resolution's id
                // is stored for submit.
                Resolution resolution = seller.getResolutions().get(index);
                activity.formData.selectedResolution = resolution.getId();
                for (RmaItem item : resolution.getItems()) {
                    CheckBox box = new CheckBox(activity);
                    box.setText(item.getName() + " (" + item.getSku() + ")  x" + item.getQty());
                    // Starts from the item's stored state, so choosing the same resolution again
                    // on the same loaded reply shows the earlier ticks.
                    box.setChecked(item.checked);
                    // The checkbox writes straight into item.checked, and submit reads the ticks
                    // from there.
                    box.setOnCheckedChangeListener((button, checked) -> item.checked = checked);
                    activity.binding.itemsContainer.addView(box);
                    shownItems.add(item);
                }
                // Only the first seller whose id matches is used.
                return;
            }
        }
    }

    public Uri getCameraUri() {
        // A new file in the app's external pictures folder, named rma_ plus the current time in
        // milliseconds plus .jpg.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "rma_" + System.currentTimeMillis() + ".jpg");
        // The Uri comes from FileProvider with an authority built from the package name, and it is
        // kept in cropImageUri as well as returned.
        cropImageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".my.package.name.provider", file);
        return cropImageUri;
    }

    public void onClickAddImage() {
        String[] choices = {activity.getString(R.string.choose_from_library), activity.getString(R.string.camera_pick)};
        new AlertDialog.Builder(activity).setItems(choices, (dialog, which) -> {
            // Choice 0 asks for storage read permission with request 105; the other choice asks
            // for the camera with request 106.
            if (which == 0) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 105);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 106);
            }
        }).show();
    }

    public void onClickSubmit(String message) {
        // Each checked item adds one object holding itemId and qty, so two checked items give an
        // array of two objects.
        JSONArray itemData = new JSONArray();
        int isVirtual = 0;
        try {
            for (RmaItem item : shownItems) {
                if (item.checked) {
                    itemData.put(new JSONObject().put("itemId", item.getItemId()).put("qty", item.getQty()));
                    // The virtual flag sent is the one of the last checked item.
                    isVirtual = item.getIsVirtual();
                }
            }
        } catch (JSONException e) {
            // A JSON error ends the submit before any request is made.
            e.printStackTrace();
            return;
        }
        // At least one ticked item and a non-empty message are required; otherwise a toast asks
        // for the information and nothing is sent.
        if (itemData.length() == 0 || message.isEmpty()) {
            ActivityUtils.showToast(activity, activity.getString(R.string.please_fill_the_information), Toast.LENGTH_SHORT, 0);
            return;
        }
        List<MultipartBody.Part> photos = new ArrayList<>();
        for (int i = 0; i < activity.imageUris.size(); i++) {
            File file = new File(activity.imageUris.get(i).getPath());
            // Parts are named by position, e.g. two images give image0 and image1, and
            // photos.size() is sent along as their count.
            photos.add(MultipartBody.Part.createFormData("image" + i, file.getName(), RequestBody.create(MediaType.parse("image/*"), file)));
        }
        String email = SessionPrefs.getRmaGuestEmail(activity);
        activity.binding.setLoading(true);
        // Text values go as text/plain parts through text(), and the guest flag follows the same
        // email rule as the item request.
        ApiClient.getClient().create(ApiInterface.class).saveRma(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE,
                SessionPrefs.getStoreId(activity), text(SessionPrefs.getCustomerToken(activity)), text(email), email.isEmpty() ? 0 : 1,
                text(activity.formData.selectedOrderId), text(activity.formData.selectedResolution), text(itemData.toString()),
                isVirtual, text(message), photos.size(), photos)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RmaResponseObserver<BaseModel>(activity) {
                    @Override
                    protected void onSuccess(BaseModel response) {
                        ActivityUtils.showToast(activity, response.getMessage(), Toast.LENGTH_LONG, 0);
                        // Closes the form after a successful save.
                        activity.finish();
                    }

                    @Override
                    protected void stopLoading() {
                        activity.binding.setLoading(false);
                    }
                });
    }

    private static RequestBody text(String value) {
        // A null value becomes an empty body, so every part is still present in the request.
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }
}
