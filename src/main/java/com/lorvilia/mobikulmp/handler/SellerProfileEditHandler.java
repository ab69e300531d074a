/*
 * Holds the seller profile form's state: which image is being picked, the camera file's URI, the
 * banner and logo files to send, and the chosen country, which starts from the form data. Picking
 * only asks for the library or camera permission under request 105 or 106. Saving checks the shop
 * title, enqueues a multipart upload for each image file that is set, then enqueues the profile
 * fields. Each request is separate and has its own callback, and only the profile save drives the
 * progress dialog.
 */
package com.lorvilia.mobikulmp.handler;

import android.Manifest;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApplicationConstants;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.customer.accountInfo.UploadPicResponseData;
import com.lorvilia.mobikulmp.activity.SellerProfileEditActivity;
import com.lorvilia.mobikulmp.connection.MpApiInterface;
import com.peldania.android.R;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Actions of the seller profile form: picking the banner or the logo (request 105 library, 106
 * camera, then the cropper), and saving: the cropped images are uploaded, then the shop's fields.
 */
public class SellerProfileEditHandler {

    public final SellerProfileEditActivity activity;
    public Uri imageUri;
    /** "banner" or "logo": the image being picked. */
    public String imageType = "banner";
    /**
     * Each file stays null until an image of that kind is assigned, and a null file is skipped
     * when saving.
     */
    public File bannerFile;
    public File logoFile;
    /**
     * Starts as the form data's country and is overwritten by the country spinner listener;
     * onClickSave sends it unchanged.
     */
    public String selectedCountry;

    public SellerProfileEditHandler(SellerProfileEditActivity activity) {
        this.activity = activity;
        selectedCountry = activity.profileFormData.country;
    }

    public Uri getCameraImageUri() {
        // The file name starts with imageType, for example banner_<millis>.jpg, so
        // onClickPickImage must set the kind before this is called.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), imageType + "_" + System.currentTimeMillis() + ".jpg");
        imageUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".my.package.name.provider", file);
        return imageUri;
    }

    public void onClickPickImage(String type) {
        // The kind is recorded before the dialog opens, so the camera file name and the handling
        // that follows know which image this pick is for.
        imageType = type;
        String[] choices = {activity.getString(R.string.choose_from_library), activity.getString(R.string.camera_pick)};
        new AlertDialog.Builder(activity).setItems(choices, (dialog, which) -> {
            if (which == 0) {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 105);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 106);
            }
        }).show();
    }

    public void onClickSave(String shopTitle, String contactNumber, String description) {
        // Only the shop title is required. The error is shown on its field and nothing is sent.
        if (shopTitle.isEmpty()) {
            activity.binding.shopTitleInput.setError(activity.getString(R.string.please_fill_the_information));
            return;
        }
        // Both uploads are only enqueued here and run alongside the profile save; a failed upload
        // shows its own toast and does not stop the save.
        upload(bannerFile, "banner");
        upload(logoFile, "logo");
        ActivityUtils.showProgressDialog(activity);
        ApiClient.getClient().create(MpApiInterface.class).saveSellerProfile(SessionPrefs.getStoreId(activity),
                SessionPrefs.getCustomerToken(activity), shopTitle, contactNumber, selectedCountry, description)
                .enqueue(new Callback<BaseModel>() {
                    @Override
                    public void onResponse(Call<BaseModel> call, Response<BaseModel> response) {
                        // The dialog is hidden on success and on failure alike, and a valid
                        // response's message is shown as a long toast.
                        ActivityUtils.hideProgressDialog(activity);
                        if (ActivityUtils.isValidResponse(activity, response, true)) {
                            ActivityUtils.showToast(activity, response.body().getMessage(), Toast.LENGTH_LONG, 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<BaseModel> call, Throwable t) {
                        ActivityUtils.hideProgressDialog(activity);
                        ActivityUtils.handleFailure(t, activity);
                    }
                });
    }

    /** Sends a cropped image to the seller's upload path for its kind ("banner" or "logo"). */
    private void upload(File file, String kind) {
        if (file == null) {
            return;
        }
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("image/*"), file));
        RequestBody width = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ActivityUtils.getScreenWidth()));
        RequestBody density = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(activity.getResources().getDisplayMetrics().density));
        // The path is built from the kind, so "logo" gives
        // .../marketplace/uploadlogopic/customerToken/ followed by the token.
        ApiClient.getClient().create(ApiInterface.class).uploadImage(ApplicationConstants.BASE_URL + "mobikulmphttp/marketplace/upload"
                + kind + "pic/customerToken/" + SessionPrefs.getCustomerToken(activity), part, width, density)
                .enqueue(new Callback<UploadPicResponseData>() {
                    @Override
                    public void onResponse(Call<UploadPicResponseData> call, Response<UploadPicResponseData> response) {
                        // An invalid response or a nonzero error code gets a retry toast; on
                        // success nothing is stored or shown.
                        if (!ActivityUtils.isValidResponse(activity, response, true) || response.body().getError() != 0) {
                            ActivityUtils.showToast(activity, activity.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
                        }
                    }

                    @Override
                    public void onFailure(Call<UploadPicResponseData> call, Throwable t) {
                        ActivityUtils.handleFailure(t, activity);
                    }
                });
    }
}
