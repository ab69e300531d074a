/*
 * Loads the seller's profile form from the API when the activity starts, binds it to the layout
 * with a SellerProfileEditHandler and fills the country spinner. It then drives an image flow in
 * three steps: a granted permission opens the camera (106) or the gallery (105), that result is
 * sent to the cropper, and the crop result (203) is stored as the banner or logo file and shown in
 * its view. The handler kept in the binding carries imageType, imageUri, bannerFile and logoFile
 * between these steps, so the image steps read state that the form response set up.
 */
package com.lorvilia.mobikulmp.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.ArrayAdapter;

import com.peldania.android.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorvilia.mobikulmp.connection.MpApiInterface;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikulmp.model.seller.SellerProfileFormData;
import com.lorvilia.mobikulmp.databinding.ActivitySellerProfileEditBinding;
import com.lorvilia.mobikulmp.handler.SellerProfileEditHandler;
import com.lorvilia.mobikulmp.listener.CountrySelectionListener;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SellerProfileEditActivity extends BaseActivity {

    public SellerProfileFormData profileFormData;
    public ActivitySellerProfileEditBinding binding;

    /**
     * Only a non-null body with isSuccess() is bound; any other response leaves the form unbound,
     * profileFormData null and no handler set in the binding.
     */
    public Callback<SellerProfileFormData> profileFormCallback = new Callback<SellerProfileFormData>() {
        @Override
        public void onResponse(Call<SellerProfileFormData> call, Response<SellerProfileFormData> response) {
            ActivityUtils.hideProgressDialog(SellerProfileEditActivity.this);
            if (response.body() != null && response.body().isSuccess()) {
                profileFormData = response.body();
                binding.setData(profileFormData);
                binding.setHandler(new SellerProfileEditHandler(SellerProfileEditActivity.this));
                ArrayList<String> list = new ArrayList<>();
                int selected = 0;
                // Spinner labels are added in countryList order, so a spinner position equals a
                // list index; selected ends as the last index whose countryCode equals
                // profileFormData.country, or 0 if none matches, e.g. codes [X, Y, Z] with country
                // Y gives 1.
                for (int index = 0; index < profileFormData.countryList.size(); index++) {
                    list.add(profileFormData.countryList.get(index).name);
                    if (profileFormData.countryList.get(index).countryCode.equals(profileFormData.country)) {
                        selected = index;
                    }
                }
                binding.countrySpinner.setAdapter(new ArrayAdapter<>(SellerProfileEditActivity.this, android.R.layout.simple_spinner_dropdown_item, list));
                binding.countrySpinner.setOnItemSelectedListener(new CountrySelectionListener(SellerProfileEditActivity.this));
                // the shop's own country is preselected
                binding.countrySpinner.setSelection(selected);
            }
        }

        @Override
        public void onFailure(Call<SellerProfileFormData> call, Throwable t) {
            // On failure profileFormData stays null and nothing is bound.
            ActivityUtils.handleFailure(t, SellerProfileEditActivity.this);
        }
    };

    /**
     * Only RESULT_OK results are handled, so a cancelled camera, gallery or crop leaves the
     * handler's earlier URI and files as they were.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The camera result (106) and the gallery result (105) both go to the same crop
                // step.
                case 106:
                case 105: {
                    SellerProfileEditHandler handler = binding.getHandler();
                    // A capture written to EXTRA_OUTPUT can come back with no data Intent, so the
                    // URI kept on the handler is used instead.
                    // banners are cropped wide, logos square
                    int aspectRatioX = handler.imageType.equals("banner") ? 4 : 1;
                    // The crop is started from handler.activity, so its result returns to that
                    // activity's onActivityResult; imageType "banner" gives a 4:1 crop and any
                    // other value 1:1.
                    CropImage.activity(data == null || data.getData() == null ? handler.imageUri : data.getData())
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setAspectRatio(aspectRatioX, 1)
                            .start(handler.activity);
                    break;
                }
                // result of the crop screen
                case 203: {
                    SellerProfileEditHandler handler = binding.getHandler();
                    // imageUri now points at the cropped image, replacing the camera or gallery
                    // source URI.
                    handler.imageUri = CropImage.getActivityResult(data).getUri();
                    // An imageType other than "banner" or "logo" keeps the new URI but stores no
                    // file and updates no view.
                    switch (handler.imageType) {
                        case "banner": {
                            // The chained assignment keeps the file on the handler and also in a
                            // local used to load the preview.
                            File file = handler.bannerFile = new File(handler.imageUri.getPath());
                            ActivityUtils.loadImage(handler.activity.binding.bannerImage, file);
                            break;
                        }
                        case "logo": {
                            File file = handler.logoFile = new File(handler.imageUri.getPath());
                            ActivityUtils.loadImage(handler.activity.binding.logoImage, file);
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding must be assigned before the request is queued, because the callback and the
        // result methods all read it.
        binding = (ActivitySellerProfileEditBinding) DataBindingUtil.setContentView(this, R.layout.activity_seller_profile_edit);
        setActionBarTitle(getString(R.string.activity_title_edit_seller_profile));
        ActivityUtils.showProgressDialog(this);
        // The progress dialog shown just before is hidden in onResponse.
        ApiClient.getClient().create(MpApiInterface.class).getsellerProfileFormData(SessionPrefs.getCustomerToken(this), SessionPrefs.getStoreId(this)).enqueue(profileFormCallback);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first grant result is checked; a denial or an empty result array starts
        // nothing.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 106: {
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    // The camera is told to write its image to the handler's URI, and the request
                    // code 106 routes its result into the crop step.
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, binding.getHandler().getCameraImageUri());
                    startActivityForResult(intent, 106);
                    break;
                }
                case 105: {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                    // The picker is wrapped in a chooser, and its result returns under 105.
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_from_library)), 105);
                    break;
                }
            }
        }
    }
}
