/*
 * Lets a customer or guest build a new RMA request with attached images. onCreate asks the server
 * for the form data, sending the stored guest email and its flag, and ReqNewRmaFormObserver
 * receives the response on the main thread. Images arrive through a fixed chain: a granted
 * permission result (105 gallery, 106 camera) starts the picker or camera, its activity result
 * starts the cropper under 203, and the cropped URI is appended to imageUris. bindResolutions
 * fills the resolution spinner from itemListData for the seller in formData, or hides the form
 * when there is nothing to choose.
 */
package com.lorvilia.rma.activities;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.model.rma.GetItemListResponseData;
import com.lorvilia.mobikul.model.rma.NewRmaFormResponseData;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.constants.ApiConfig;
import com.lorvilia.rma.databinding.ReqNewRmaBinding;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.rma.listener.ReqNewRmaFormObserver;
import com.lorvilia.rma.listener.ResolutionSelectedListener;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.helper.SessionPrefs;

import java.util.ArrayList;
import java.util.List;

public class ReqNewRmaActivity extends BaseActivity {

    public ReqNewRmaBinding binding;
    /**
     * Both formData and itemListData have to be set before bindResolutions runs, because it
     * dereferences each without a null check.
     */
    public NewRmaFormResponseData formData;
    public GetItemListResponseData itemListData;
    /**
     * Grows by one URI per completed crop. Notifying imagesRv after each add shows the new image
     * only if its adapter reads this same list.
     */
    public ArrayList<Uri> imageUris = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ReqNewRmaBinding) DataBindingUtil.setContentView(this, R.layout.activity_req_new_rma);
        //setting the title
        setActionBarTitle(getResources().getString(R.string.req_new_rma_activity_title));


        binding.setLoading(true);


        String customerEmail = SessionPrefs.getRmaGuestEmail(this);
        // The flag is 1 when a guest email is stored and 0 when it is empty.
        ApiClient.getClient().create(ApiInterface.class).reqNewRmaFormData(
                ApiConfig.apiKey,
                ApiConfig.apiSecret,
                SessionPrefs.getStoreId(this),
                SessionPrefs.getCustomerToken(this),
                customerEmail,
                customerEmail.isEmpty() ? 0 : 1
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReqNewRmaFormObserver(this, this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through with no action, leaving imageUris unchanged.
        if (resultCode == RESULT_OK) {
            if (requestCode == 105 || requestCode == 106) {
                // A capture written to EXTRA_OUTPUT may return no data intent, or one without a
                // URI. In that case the handler's cropImageUri is used as the source.
                Uri imageUri = data == null || data.getData() == null ? binding.getHandler().cropImageUri : data.getData();
                // The chosen image goes to the cropper with guidelines on, and its result comes
                // back here under request code 203.
                startActivityForResult(CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.ON).getIntent(this), 203);
            } else if (requestCode == 203) {
                // Reads the cropped image URI from the result, appends it, then refreshes the
                // images list.
                imageUris.add(CropImage.getActivityResult(data).getUri());
                binding.imagesRv.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // an interrupted permission request delivers no results
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Camera: the photo is written through EXTRA_OUTPUT to the URI from getCameraUri(),
            // and the result returns under 106. A denied permission starts nothing.
            if (requestCode == 106) {
                final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, binding.getHandler().getCameraUri());
                startActivityForResult(intent, 106);
            } else if (requestCode == 105) {
                final Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_from_library)), 105);
            }
        }
    }


    /**
     * Builds the spinner list with a placeholder first, then adds the resolution values of the
     * first seller whose id equals formData.getSelectedSeller(). Example: sellers A and B with B
     * selected, and B offering two resolutions, gives three entries.
     */
    public static void bindResolutions(ReqNewRmaActivity reqNewRmaActivity) {
        if (reqNewRmaActivity.itemListData.getSellerData().size() != 0) {
            reqNewRmaActivity.binding.resolutionLabel.setVisibility(View.VISIBLE);
            reqNewRmaActivity.binding.resolutionSpinner.setVisibility(View.VISIBLE);
            List<String> resolutions = new ArrayList<String>();
            resolutions.add(reqNewRmaActivity.getString(R.string.select_resolution));
            for (int i = 0; i < reqNewRmaActivity.itemListData.getSellerData().size(); i++) {
                if (reqNewRmaActivity.itemListData.getSellerData().get(i).getId().equals(reqNewRmaActivity.formData.getSelectedSeller())) {
                    for (int j = 0; j < reqNewRmaActivity.itemListData.getSellerData().get(i).getResolutions().size(); j++) {
                        resolutions.add(reqNewRmaActivity.itemListData.getSellerData().get(i).getResolutions().get(j).getValue());
                    }
                    break;
                }
            }
            // Creating adapter for spinner
            ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(reqNewRmaActivity, android.R.layout.simple_spinner_dropdown_item, resolutions);
            reqNewRmaActivity.binding.resolutionSpinner.setAdapter(dataAdapter);
            reqNewRmaActivity.binding.resolutionSpinner.setOnItemSelectedListener(new ResolutionSelectedListener(reqNewRmaActivity));
            // A size of 1 means only the placeholder is present: either no seller matched or the
            // matched seller has no resolutions. In that case the label, spinner, form details and
            // submit layout are hidden and a toast is shown.
            if (reqNewRmaActivity.binding.resolutionLabel.getVisibility() == View.VISIBLE && resolutions.size() == 1) {
                reqNewRmaActivity.binding.resolutionLabel.setVisibility(View.GONE);
                reqNewRmaActivity.binding.resolutionSpinner.setVisibility(View.GONE);
                reqNewRmaActivity.binding.formDetailsLayout.setVisibility(View.GONE);
                reqNewRmaActivity.binding.submitLayout.setVisibility(View.GONE);
                ActivityUtils.showToast(reqNewRmaActivity, reqNewRmaActivity.getString(R.string.items_not_available_for_rma), Toast.LENGTH_LONG, 0);
            }
        } else {
            // With no seller data only the toast is shown, and the views keep their current
            // visibility.
            ActivityUtils.showToast(reqNewRmaActivity, reqNewRmaActivity.getString(R.string.items_not_available_for_rma), Toast.LENGTH_LONG, 0);
        }

    }
}
