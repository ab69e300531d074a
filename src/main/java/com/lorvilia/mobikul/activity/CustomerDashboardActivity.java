/*
 * Shows the signed-in customer's dashboard (name, email, profile and banner images, and a two-tab
 * pager) and lets the customer replace either image. An edit click records which image is targeted
 * in isProfilePicEdit and opens a dialog for gallery or camera. If a permission is missing, it is
 * requested and onRequestPermissionsResult starts the same action once it is granted.
 * onActivityResult sends the chosen or captured image to a crop screen, then compresses the
 * cropped result to JPEG and uploads it as multipart data. isProfilePicEdit and imageUri carry
 * state across these asynchronous steps.
 */
package com.lorvilia.mobikul.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorvilia.mobikul.connection.ApiInterface;

import com.theartofdev.edmodo.cropper.CropImage;

import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.listener.BannerUploadCallback;
import com.lorvilia.mobikul.listener.ProfileUploadCallback;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.CustomerDashboardBinding;
import com.lorvilia.mobikul.adapter.CustomerPagerAdapter;

import java.io.ByteArrayOutputStream;
import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Each image edit runs as a chain of activity results: source picker or camera, then crop, then
 * upload.
 */
public class CustomerDashboardActivity extends BaseActivity {

    /**
     * Set first in onCreate; every other method reaches the views through it.
     */
    public CustomerDashboardBinding binding;

    /**
     * Relative upload paths. At upload time BASE_URL goes in front and the customer's session
     * token is appended.
     */
    public String profileUploadUrl = "mobikulhttp/index/uploadprofilepic/customerToken/";
    public String bannerUploadUrl = "mobikulhttp/index/uploadbannerpic/customerToken/";

    /**
     * Set by the two edit click handlers and read again when the crop aspect ratio and the upload
     * endpoint are chosen, possibly several activity results later.
     */
    public boolean isProfilePicEdit;
    /**
     * Each code serves both startActivityForResult and requestPermissions, so a permission result
     * can resume the same action.
     */
    public int pickRequestCode = 1, cameraRequestCode = 2;
    /**
     * Last Uri handed to the camera, kept so a camera result with no data can still find the
     * photo.
     */
    public Uri imageUri;

    // Prepares a Uri in the app's DCIM folder for the camera to write the photo into
    public static Uri createImageUri(CustomerDashboardActivity customerDashboardActivity) {

        // The target is a "DCIM" folder inside the app-specific external DCIM directory. If it
        // cannot be created, imageUri keeps its previous value, which may be null, and that value
        // is returned.
        File f = new File(customerDashboardActivity.getExternalFilesDir(Environment.DIRECTORY_DCIM) + "/DCIM");
        if (f.isDirectory() || f.mkdir()) {
            // On API 23 and up a content Uri comes from FileProvider, whose authority must match a
            // provider declared for the app. Older versions get a plain file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // The file name is always IMG_.jpg, so each new photo replaces the previous one.
                customerDashboardActivity.imageUri = FileProvider.getUriForFile(customerDashboardActivity, customerDashboardActivity.getApplicationContext().getPackageName() + ".my.package.name.provider", new File(f, "IMG_" + ".jpg"));
            } else {
                customerDashboardActivity.imageUri = Uri.fromFile(new File(f, "IMG_" + ".jpg"));
            }
        }
        return customerDashboardActivity.imageUri;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_dashboard);
        setSupportActionBar(binding.toolbar);
        setupToolbar();
        loadProfileImage();
        loadBannerImage();

        binding.customerName.setText(SessionPrefs.getCustomerName(this));
        binding.customerEmail.setText(SessionPrefs.getCustomerEmail(this));
        binding.viewPager.setAdapter(new CustomerPagerAdapter(getSupportFragmentManager(), this));
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // rebuild them.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.addOnPageChangeListener(pageChangeListener);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // getTabAt returns null when a tab is missing. The resulting exception is caught and
        // logged so the screen still opens. The starting icons match the case-0 icons in
        // pageChangeListener.
        try {
            binding.tabLayout.getTabAt(0).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_address_book_wrapper_dark));
            binding.tabLayout.getTabAt(1).setIcon(ContextCompat.getDrawable(this, R.drawable.ic_vector_review_wrapper));
        } catch (NullPointerException _ex) {
            Log.e(ApiConstants.LOG_TAG, "SETTING UP ICON FOR DASHBOARD TABS ");
            _ex.printStackTrace();
        }

        // Shows the title only while the app bar is fully collapsed
        binding.appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            // Remembers whether the title is showing, so the title is cleared only once on leaving
            // the collapsed state rather than on every scroll.
            boolean isCollapsed = false;
            // -1 means the range has not been read yet. It is read once, on the first offset
            // callback.
            private int totalScrollRange = -1;

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (totalScrollRange == -1) {
                    totalScrollRange = appBarLayout.getTotalScrollRange();
                }
                // The offset runs from 0 down to minus the scroll range. For example, with a range
                // of 300, an offset of -300 gives 0, which means fully collapsed.
                if (totalScrollRange + verticalOffset == 0) {
                    binding.collapsingToolbar.setTitle(getResources().getString(R.string.customer_dashboard_activity_title));
                    isCollapsed = true;
                } else if (isCollapsed) {
                    binding.collapsingToolbar.setTitle(" ");
                    isCollapsed = false;
                }
            }

        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the options menu has no entries.
        return true;
    }

    public void onClickEditProfilePic(View view) {
        isProfilePicEdit = true;
        showImageSourceDialog();
    }

    public void onClickEditBannerImage(View view) {
        isProfilePicEdit = false;
        showImageSourceDialog();
    }

    public void showImageSourceDialog() {

        // The click handler matches options by their displayed text, so these three strings must
        // differ from each other.
        final CharSequence[] items = {getString(R.string.choose_from_library), getString(R.string.camera_pick), getString(R.string.no)};
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        if (isProfilePicEdit) {
            builder.setTitle(getString(R.string.add_profile_image));
        } else {
            builder.setTitle(getString(R.string.add_banner_image));
        }
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (items[which].equals(getString(R.string.choose_from_library))) {
                    // The gallery needs read-storage permission. On API 23 and up a missing
                    // permission is requested with pickRequestCode. Below API 23 nothing is
                    // requested, because permissions are granted at install time.
                    if (ContextCompat.checkSelfPermission(CustomerDashboardActivity.this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType("image/*");
                        Intent chooser = Intent.createChooser(intent, getString(R.string.choose_from_library));
                        startActivityForResult(chooser, pickRequestCode);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE};
                            requestPermissions(permissions, pickRequestCode);
                        }
                    }
                } else if (items[which].equals(getString(R.string.camera_pick))) {
                    // The camera needs both write-storage and camera permission. They are
                    // requested in that order, and onRequestPermissionsResult checks results at
                    // indices 0 and 1.
                    if (ContextCompat.checkSelfPermission(CustomerDashboardActivity.this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(CustomerDashboardActivity.this, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri(CustomerDashboardActivity.this));
                        startActivityForResult(intent, cameraRequestCode);
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.CAMERA};
                            requestPermissions(permissions, cameraRequestCode);
                        }
                    }

                } else if (items[which].equals(getString(R.string.no))) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled or failed results are ignored at every step.
        if (resultCode == RESULT_OK) {
            if (requestCode == pickRequestCode || requestCode == cameraRequestCode) {
                // Camera results usually come back without data, so the prepared Uri is used
                Uri imageUri = data == null || data.getData() == null ? (this.imageUri != null ? this.imageUri : createImageUri(this)) : data.getData();
                // Profile images are cropped to 1:1 and banners to 3:2, with guidelines shown.
                CropImage.ActivityBuilder cropBuilder = CropImage.activity(imageUri);
                cropBuilder.setGuidelines(CropImageView.Guidelines.ON);
                cropBuilder.setAspectRatio(isProfilePicEdit ? 1 : 3, isProfilePicEdit ? 1 : 2);
                // The crop result returns with request code 203 and is handled by the next branch.
                startActivityForResult(cropBuilder.getIntent(this), 203);
            } else if (requestCode == 203) {
                Uri resultUri = CropImage.getActivityResult(data).getUri();
                try {
                    ActivityUtils.showProgressDialog(this);
                    // The cropped file is decoded and re-encoded as JPEG at quality 80. If
                    // decoding returns null, the compress call throws, and the catch block
                    // dismisses the progress dialog and shows a toast.
                    Bitmap bitmap = BitmapFactory.decodeFile(resultUri.getPath());
                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
                    RequestBody fbody = RequestBody.create(MediaType.parse("image/*"), bos.toByteArray());
                    // The image travels as a form part named "file", using the cropped file's
                    // name. The screen width and density go as separate plain-text parts.
                    MultipartBody.Part filepart = MultipartBody.Part.createFormData("file", new File(resultUri.getPath()).getName(), fbody);
                    RequestBody customerImageFullScreenWidth = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(ActivityUtils.getScreenWidth()));
                    RequestBody screenDensity = RequestBody.create(MediaType.parse("text/plain"), String.valueOf(getResources().getDisplayMetrics().density));
                    // The endpoint and the callback class both follow isProfilePicEdit. Here, only
                    // the catch block dismisses the progress dialog shown above.
                    if (isProfilePicEdit) {
                        ApiClient.getClient().create(ApiInterface.class).uploadImage(ApiConstants.BASE_URL + profileUploadUrl + SessionPrefs.getCustomerToken(this), filepart, customerImageFullScreenWidth, screenDensity).enqueue(new ProfileUploadCallback(this));
                    } else {
                        ApiClient.getClient().create(ApiInterface.class).uploadImage(ApiConstants.BASE_URL + bannerUploadUrl + SessionPrefs.getCustomerToken(this), filepart, customerImageFullScreenWidth, screenDensity).enqueue(new BannerUploadCallback(this));
                    }
                } catch (Exception e) {
                    ActivityUtils.dismissProgressDialog(this);
                    ActivityUtils.showToast(this, getString(R.string.error_please_try_again), 0, 0);
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == cameraRequestCode) {
            // The camera is opened only when both requested permissions are granted. Otherwise
            // nothing happens and the customer must choose again.
            if (grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, createImageUri(this));
                startActivityForResult(intent, cameraRequestCode);
            }
        } else if (requestCode == pickRequestCode && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            Intent chooser = Intent.createChooser(intent, getString(R.string.choose_from_library));
            startActivityForResult(chooser, pickRequestCode);
        }
    }

    public void loadBannerImage() {
        try {
            // The stored URL is checked with "" as its default and then read again with null as
            // its default. The banner's dominant colour comes from the "customerPreference" file
            // and is empty if absent.
            if (!SessionPrefs.getBannerImage(this, "").isEmpty()) {
                ActivityUtils.loadImage(binding.bannerImage, SessionPrefs.getBannerImage(this, null), null, getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("bannerDominantColor", ""));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadProfileImage() {
        try {
            // When no profile URL is stored, null is passed together with the account-circle
            // drawable.
            ActivityUtils.loadImage(binding.profileImage, SessionPrefs.getProfileImage(this, "").isEmpty() ? null : SessionPrefs.getProfileImage(this, null), getResources().getDrawable(R.drawable.ic_outline_account_circle_24), getSharedPreferences("customerPreference", Context.MODE_PRIVATE).getString("profileDominantColor", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the dark icon variant on the selected tab and the plain variant on the other.
     * Positions other than 0 and 1 leave the icons unchanged.
     */
    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            switch (position) {
                case 0:
                    binding.tabLayout.getTabAt(0).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_address_book_wrapper_dark));
                    binding.tabLayout.getTabAt(1).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_vector_review_wrapper));
                    break;
                case 1:
                    binding.tabLayout.getTabAt(0).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_address_book_wrapper));
                    binding.tabLayout.getTabAt(1).setIcon(ContextCompat.getDrawable(CustomerDashboardActivity.this, R.drawable.ic_vector_review_wrapper_dark));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };
}
