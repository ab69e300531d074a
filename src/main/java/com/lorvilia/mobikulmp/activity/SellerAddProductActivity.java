/*
 * Loads the product form from the marketplace API, binds it, and fills the attribute-set and
 * product-type spinners and the drag-sortable downloadable links and samples lists. Image picks
 * and downloadable-file picks share the same request codes: 105 for the gallery, 106 for the
 * camera and 203 for the crop. The uploadType field decides which flow a result takes. When it is
 * null, a product image is cropped, previewed in the slot the handler names, and uploaded. When it
 * is non-null, a file is uploaded, and its stored name is written into the row at pendingIndex. So
 * uploadType and pendingIndex must hold the target before a pick starts, and they must still hold
 * it when the upload answers.
 */
package com.lorvilia.mobikulmp.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.peldania.android.R;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikulmp.connection.MpApiInterface;


import com.lorvilia.mobikul.helper.SessionPrefs;

import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.constants.ApplicationConstants;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikulmp.adapter.DownloadableLinksAdapter;
import com.lorvilia.mobikulmp.adapter.DownloadableSamplesAdapter;
import com.lorvilia.mobikulmp.databinding.ActivitySellerAddProductBinding;
import com.lorvilia.mobikulmp.handler.SellerAddProductActivityHandler;
import com.lorvilia.mobikulmp.listener.AttributeSetSpinnerListener;
import com.lorvilia.mobikulmp.listener.ProductTypeSpinnerListener;
import com.lorvilia.mobikulmp.model.seller.SellerProductFormData;
import com.lorvilia.mobikulmp.model.seller.SellerSaveProductResponse;
import com.lorvilia.mobikulmp.model.seller.UploadDownloadableFileResponse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen for adding or editing a seller's product.
 */

public class SellerAddProductActivity extends BaseActivity {

    public ActivitySellerAddProductBinding binding;
    /**
     * productId stays null for a new product; it is set only from the "productId" extra.
     * uploadType null selects the product-image flow, while "links", "link_samples" or "samples"
     * select a downloadable upload. It is reset to null after every upload response or failure.
     */
    public String productId, uploadType;
    /**
     * Used as the crop source when a downloadable-file pick returns no intent or no data.
     */
    public Uri pendingImageUri;
    /**
     * Index into productFormData.links or samples that the upload response writes to; it must
     * still be a valid index when the response arrives.
     */
    public int pendingIndex;
    /**
     * Assigned only by a successful form response; populateSpinners and uploadCallback dereference
     * it, so neither may run before that.
     */
    public SellerProductFormData productFormData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivitySellerAddProductBinding) DataBindingUtil.setContentView(this, R.layout.activity_seller_add_product);
        // An extra named "productId" switches to edit mode: the title changes, the product type
        // spinner and its label are hidden, and the id goes out with the form request.
        if (getIntent().hasExtra("productId")) {
            productId = getIntent().getStringExtra("productId");
            setActionBarTitle(getString(R.string.activity_title_seller_edit_product));
            binding.productTypeSpinner.setVisibility(View.GONE);
            binding.productTypeLabel.setVisibility(View.GONE);
        } else {
            setActionBarTitle(getString(R.string.activity_title_seller_add_product));
        }
        loadProductFormData();
    }

    /**
     * Shows the loader and requests the form for the store, customer token and productId (null
     * when adding); productFormCallback hides the loader again.
     */
    public void loadProductFormData() {
        binding.setLoading(true);
        String productId = this.productId;
        Callback<SellerProductFormData> productFormCallback = this.productFormCallback;
        ApiClient.getClient().create(MpApiInterface.class).getProductFormData(SessionPrefs.getStoreId(this), SessionPrefs.getCustomerToken(this), productId).enqueue(productFormCallback);
    }

    public Callback<SellerProductFormData> productFormCallback = new Callback<SellerProductFormData>() {
        @Override
        public void onResponse(Call<SellerProductFormData> call, Response<SellerProductFormData> response) {
            binding.setLoading(false);
            // Any exception here, including one from a missing body, is logged and reported; the
            // loader has already been hidden.
            try {
                // productFormData is assigned before populateSpinners runs because that method
                // reads it through the activity, and the handler is bound first so the layout has
                // it when data appears.
                if (response.body().isSuccess()) {
                    productFormData = response.body();
                    binding.setData(productFormData);
                    binding.setHandler(new SellerAddProductActivityHandler(SellerAddProductActivity.this));
                    populateSpinners(SellerAddProductActivity.this);
                } else {
                    // A failed response shows the server's message when it is non-empty, otherwise
                    // a generic one.
                    if (response.body().getMessage() != null && !response.body().getMessage().isEmpty()) {
                        ActivityUtils.showToast(SellerAddProductActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, 0);
                    } else {
                        ActivityUtils.showToast(SellerAddProductActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG, 0);
                    }
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                ActivityUtils.showToast(SellerAddProductActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG, 0);
            }
        }

        @Override
        public void onFailure(Call<SellerProductFormData> call, Throwable t) {
            // Network failure is reported through handleFailure, then the loader is hidden.
            ActivityUtils.handleFailure(t, SellerAddProductActivity.this);
            binding.setLoading(false);
        }
    };

    public Callback<SellerSaveProductResponse> saveProductCallback = new Callback<SellerSaveProductResponse>() {
        @Override
        public void onResponse(Call<SellerSaveProductResponse> call, Response<SellerSaveProductResponse> response) {
            binding.setLoading(false);
            // Only a successful save shows its message and clears the input; a missing body shows
            // a generic message, otherwise the loader is simply hidden.
            if (response.body() == null) {
                ActivityUtils.showToast(SellerAddProductActivity.this, getString(R.string.something_went_wrong), Toast.LENGTH_LONG, 0);
            } else if (response.body().isSuccess()) {
                ActivityUtils.showToast(SellerAddProductActivity.this, response.body().getMessage(), Toast.LENGTH_LONG, 0);
                binding.clearableInput.setText("");
            }
        }

        @Override
        public void onFailure(Call<SellerSaveProductResponse> call, Throwable t) {
            ActivityUtils.handleFailure(t, SellerAddProductActivity.this);
            binding.setLoading(false);
        }
    };

    /**
     * Fills the attribute set and product type spinners, selecting the product's own values, and
     * sets up the downloadable links and samples.
     */
    public static void populateSpinners(final SellerAddProductActivity activity) {
        // Labels are added in list order, so spinner position i corresponds to
        // attributeSets.get(i); setSelection then uses the position indexOf returns for the
        // product's saved attribute set.
        ArrayList<String> categoryList = new ArrayList<>();
        for (int i = 0; i < activity.productFormData.attributeSets.size(); i++) {
            categoryList.add(activity.productFormData.attributeSets.get(i).label);
        }
        activity.binding.attributeSetSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, categoryList));
        activity.binding.attributeSetSpinner.setOnItemSelectedListener(new AttributeSetSpinnerListener(activity));
        activity.binding.attributeSetSpinner.setSelection(SellerAddProductActivityHandler.indexOf(activity.productFormData.attributeSets, activity.productFormData.attributeSet));

        // Same scheme for product types: position i is productTypes.get(i), and the saved
        // productType is preselected.
        ArrayList<String> productList = new ArrayList<>();
        for (int i = 0; i < activity.productFormData.productTypes.size(); i++) {
            productList.add(activity.productFormData.productTypes.get(i).label);
        }
        activity.binding.productTypeSpinner.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_spinner_dropdown_item, productList));
        activity.binding.productTypeSpinner.setOnItemSelectedListener(new ProductTypeSpinnerListener(activity));
        activity.binding.productTypeSpinner.setSelection(SellerAddProductActivityHandler.indexOf(activity.productFormData.productTypes, activity.productFormData.productType));

        // downloadable links and samples, reordered by dragging
        activity.binding.linksRv.setAdapter(new DownloadableLinksAdapter(activity, activity.productFormData.links));
        activity.binding.samplesRv.setAdapter(new DownloadableSamplesAdapter(activity, activity.productFormData.samples));
        // One callback instance serves both lists; onMove tells them apart by the adapter's type.
        new ItemTouchHelper(activity.itemTouchCallback).attachToRecyclerView(activity.binding.linksRv);
        new ItemTouchHelper(activity.itemTouchCallback).attachToRecyclerView(activity.binding.samplesRv);
    }

    /**
     * Drag is allowed up and down; the item moves through onMove below.
     */
    public ItemTouchHelper.SimpleCallback itemTouchCallback = new ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {

        @Override
        public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
            try {
                // A drag is applied as a chain of adjacent swaps. For example, from 1 to 4 swaps
                // (1,2), (2,3), (3,4), so the dragged item lands at 4 and items 2 to 4 shift up
                // one. Any adapter that is not a DownloadableLinksAdapter is cast to
                // DownloadableSamplesAdapter.
                int from = viewHolder.getAdapterPosition();
                int to = target.getAdapterPosition();

                if (from < to) {
                    for (int i = from; i < to; i++) {
                        if (recyclerView.getAdapter() instanceof DownloadableLinksAdapter) {
                            Collections.swap(((DownloadableLinksAdapter) recyclerView.getAdapter()).items, i, i + 1);
                        } else {
                            Collections.swap(((DownloadableSamplesAdapter) recyclerView.getAdapter()).items, i, i + 1);
                        }
                    }
                } else {
                    for (int i = from; i > to; i--) {
                        if (recyclerView.getAdapter() instanceof DownloadableLinksAdapter) {
                            Collections.swap(((DownloadableLinksAdapter) recyclerView.getAdapter()).items, i, i - 1);
                        } else {
                            Collections.swap(((DownloadableSamplesAdapter) recyclerView.getAdapter()).items, i, i - 1);
                        }
                    }
                }
                // Reported after the swaps so the view matches the reordered list; any exception
                // is only printed and the move still returns true.
                recyclerView.getAdapter().notifyItemMoved(from, to);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        @Override
        public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

        }

        @Override
        public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
            super.clearView(recyclerView, viewHolder);
            // Once the drag ends every row is bound again, so each row reflects its final
            // position.
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    };

    public Callback<UploadDownloadableFileResponse> uploadCallback = new Callback<UploadDownloadableFileResponse>() {

        @Override
        public void onResponse(Call<UploadDownloadableFileResponse> call, Response<UploadDownloadableFileResponse> response) {
            binding.setLoading(false);
            // The server message is shown for any response with a body, successful or not; a
            // missing body shows a generic message.
            ActivityUtils.showToast(SellerAddProductActivity.this, response.body() != null ? response.body().getMessage() : getString(R.string.something_went_wrong), Toast.LENGTH_LONG, 0);
            if (response.body() != null && response.body().isSuccess()) {
                // the stored file goes to the row that asked for it
                switch (uploadType) {
                    case "links":
                        // For example, uploadType "link_samples" with pendingIndex 2 sets
                        // links.get(2).sampleFile; an unknown uploadType changes no row.
                        productFormData.links.get(pendingIndex).file = response.body().fileName;
                        break;
                    case "link_samples":
                        productFormData.links.get(pendingIndex).sampleFile = response.body().fileName;
                        break;
                    case "samples":
                        productFormData.samples.get(pendingIndex).file = response.body().fileName;
                        break;
                }
            }
            // Clearing uploadType sends the next picker result back to the product-image flow.
            uploadType = null;
            // Both lists are refreshed because the switch does not record which one changed.
            binding.linksRv.getAdapter().notifyDataSetChanged();
            binding.samplesRv.getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onFailure(Call<UploadDownloadableFileResponse> call, Throwable t) {
            ActivityUtils.handleFailure(t, SellerAddProductActivity.this);
            binding.setLoading(false);
            // Reset on failure too, so a failed upload does not leave the file flow active.
            uploadType = null;
        }
    };

    @Override
    public void onActivityResult(int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only RESULT_OK is handled; a cancelled pick, capture or crop is ignored.
        if (resultCode == Activity.RESULT_OK) {
            if (uploadType == null) {
                // product image picked for one of the image slots
                SellerAddProductActivityHandler handler = binding.getHandler();
                if (requestCode == 105 || requestCode == 106) {
                    // A result without data, such as a camera capture, falls back to
                    // handler.imageUri as the crop source.
                    CropImage.activity(intent != null && intent.getData() != null ? intent.getData() : handler.imageUri)
                            .setGuidelines(CropImageView.Guidelines.ON).start(handler.activity);
                } else if (requestCode == 203) {
                    // The cropped uri is turned into a file path by its kind: document uris by
                    // provider authority, other content uris by their data column, and file uris
                    // by their path. For example, an external-storage document id
                    // "primary:Pictures/a.jpg" splits on ":" into parts[1] "Pictures/a.jpg", which
                    // is appended to the external storage directory.
                    Uri croppedUri = CropImage.getActivityResult(intent).getUri();
                    SellerAddProductActivity activity = handler.activity;
                    String filePath = null;
                    if (DocumentsContract.isDocumentUri(activity, croppedUri)) {
                        if ("com.android.externalstorage.documents".equals(croppedUri.getAuthority())) {
                            String[] parts = DocumentsContract.getDocumentId(croppedUri).split(":");
                            filePath = Environment.getExternalStorageDirectory() + "/" + parts[1];
                        } else if ("com.android.providers.downloads.documents".equals(croppedUri.getAuthority())) {
                            String documentId = DocumentsContract.getDocumentId(croppedUri);
                            // The downloads document id is parsed as a long and appended to the
                            // public downloads uri before its data column is read.
                            filePath = SellerAddProductActivityHandler.getDataColumn(activity,
                                    ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                                            Long.valueOf(documentId)), null, null);
                        } else if ("com.android.providers.media.documents".equals(croppedUri.getAuthority())) {
                            String[] parts = DocumentsContract.getDocumentId(croppedUri).split(":");
                            String mediaType = parts[0];
                            Uri contentUri = null;
                            // A media document id has the form type:id; for example "image:42"
                            // queries the Images table with _id=? and "42". An unlisted type
                            // leaves contentUri null.
                            if ("image".equals(mediaType)) {
                                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else if ("video".equals(mediaType)) {
                                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                            } else if ("audio".equals(mediaType)) {
                                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                            }
                            filePath = SellerAddProductActivityHandler.getDataColumn(activity, contentUri, "_id=?", new String[]{parts[1]});
                        }
                    } else if ("content".equalsIgnoreCase(croppedUri.getScheme())) {
                        if ("com.google.android.apps.photos.content".equals(croppedUri.getAuthority())) {
                            // For this authority the last path segment is used as the path itself.
                            filePath = croppedUri.getLastPathSegment();
                        } else {
                            filePath = SellerAddProductActivityHandler.getDataColumn(activity, croppedUri, null, null);
                        }
                    } else if ("file".equalsIgnoreCase(croppedUri.getScheme())) {
                        filePath = croppedUri.getPath();
                    }
                    // If no branch produced a path, there is no preview and no upload.
                    if (filePath != null) {
                        handler.imageUri = Uri.fromFile(new File(filePath));
                        int imageType = handler.imageType;
                        // imageType picks the preview slot: 0 base, 1 small, 2 thumbnail, 3 swatch
                        // (the swatch shows no remove button). Any other value skips the preview
                        // but still uploads.
                        if (imageType == 0) {
                            ActivityUtils.loadImage(handler.activity.binding.baseImage, new File(handler.imageUri.getPath()));
                            handler.activity.binding.baseImageLayout.setVisibility(View.VISIBLE);
                            handler.activity.binding.baseImageRemove.setVisibility(View.VISIBLE);
                        } else if (imageType == 1) {
                            ActivityUtils.loadImage(handler.activity.binding.smallImage, new File(handler.imageUri.getPath()));
                            handler.activity.binding.smallImageLayout.setVisibility(View.VISIBLE);
                            handler.activity.binding.smallImageRemove.setVisibility(View.VISIBLE);
                        } else if (imageType == 2) {
                            ActivityUtils.loadImage(handler.activity.binding.thumbnailImage, new File(handler.imageUri.getPath()));
                            handler.activity.binding.thumbnailImageLayout.setVisibility(View.VISIBLE);
                            handler.activity.binding.thumbnailImageRemove.setVisibility(View.VISIBLE);
                        } else if (imageType == 3) {
                            ActivityUtils.loadImage(handler.activity.binding.swatchImage, new File(handler.imageUri.getPath()));
                            handler.activity.binding.swatchImageLayout.setVisibility(View.VISIBLE);
                        }
                        // The upload reads the crop result's own path, not filePath. The bitmap is
                        // recompressed as JPEG at quality 80. A null bitmap from decodeFile fails
                        // at compress, and the catch then hides the loader and asks the user to
                        // retry.
                        Uri resultUri = CropImage.getActivityResult(intent).getUri();
                        try {
                            handler.activity.binding.setLoading(true);
                            Bitmap bitmap = BitmapFactory.decodeFile(resultUri.getPath());
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                            RequestBody imageRequest = RequestBody.create(MediaType.parse("image/*"), stream.toByteArray());
                            MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image",
                                    new File(resultUri.getPath()).getName(), imageRequest);
                            RequestBody widthRequest = RequestBody.create(MediaType.parse("text/plain"),
                                    String.valueOf(ActivityUtils.getScreenWidth()));
                            RequestBody densityRequest = RequestBody.create(MediaType.parse("text/plain"),
                                    String.valueOf(handler.activity.getResources().getDisplayMetrics().density));
                            // The upload URL is BASE_URL, then handler.uploadImagePath, then the
                            // customer token; the screen width and density go as text parts, and
                            // handler.imageUploadCallback handles the reply.
                            ApiClient.getClient().create(ApiInterface.class)
                                    .uploadImage(ApplicationConstants.BASE_URL + handler.uploadImagePath + SessionPrefs.getCustomerToken(handler.activity), imagePart, widthRequest, densityRequest)
                                    .enqueue(handler.imageUploadCallback);
                        } catch (Exception e) {
                            handler.activity.binding.setLoading(false);
                            ActivityUtils.showToast(handler.activity, handler.activity.getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
                            e.printStackTrace();
                        }
                    }
                }
            } else if (requestCode == 105 || requestCode == 106) {

                // A null intent, or one without data, falls back to pendingImageUri.
                Uri imageUri = intent == null || intent.getData() == null ? pendingImageUri : intent.getData();
                // The crop is started with code 203. Because uploadType is still non-null, the
                // crop's result returns to the file branch below.
                Intent cropIntent = CropImage.activity(imageUri).setGuidelines(CropImageView.Guidelines.ON).getIntent(this);
                startActivityForResult(cropIntent, 203);
            } else if (requestCode == 203) {
                Uri resultUri = CropImage.getActivityResult(intent).getUri();
                try {
                    binding.setLoading(true);

                    // The MIME type comes from the content resolver for content uris, otherwise
                    // from the extension. For example, "…/Doc.PDF" yields "PDF", which is lowered
                    // to "pdf" before the lookup.
                    File imageFile = new File(ActivityUtils.getPath(this, resultUri));
                    String mimeType;
                    if (resultUri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
                        ContentResolver cr = getApplicationContext().getContentResolver();
                        mimeType = cr.getType(resultUri);
                    } else {
                        String fileExtension = MimeTypeMap.getFileExtensionFromUrl(resultUri.toString());
                        mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
                    }
                    RequestBody imageRequest = RequestBody.create(MediaType.parse(mimeType), imageFile);
                    MultipartBody.Part imagePart;
                    // The multipart field name equals uploadType; any other value falls through to
                    // "samples".
                    switch (uploadType) {
                        case "links":
                            imagePart = MultipartBody.Part.createFormData("links", imageFile.getName(), imageRequest);
                            break;
                        case "link_samples":
                            imagePart = MultipartBody.Part.createFormData("link_samples", imageFile.getName(), imageRequest);
                            break;
                        default:
                            imagePart = MultipartBody.Part.createFormData("samples", imageFile.getName(), imageRequest);
                    }
                    String uploadTypePost = uploadType;
                    Callback<UploadDownloadableFileResponse> uploadCallback = this.uploadCallback;
                    // Sends the store id, the token and the upload type as text parts with the
                    // file part; uploadCallback then writes the stored name back to the row.
                    ApiClient.getClient().create(MpApiInterface.class).uploadDownloadableFile(SessionPrefs.getStoreId(this), RequestBody.create(MediaType.parse("text/plain"), SessionPrefs.getCustomerToken(this)), RequestBody.create(MediaType.parse("text/plain"), uploadTypePost), imagePart).enqueue(uploadCallback);
                } catch (Exception e) {
                    binding.setLoading(false);
                    ActivityUtils.showToast(this, getString(R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
        // Permission counts as granted only if every result is granted; an empty grantResults
        // array leaves it true.
        boolean permitted = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                permitted = false;
            }
        }
        if (permitted) {
            // For code 105, a product image uses an image-only ACTION_PICK; a downloadable file
            // uses GET_CONTENT limited to openable content. Both return with code 105.
            if (requestCode == 105) {
                Intent intent;
                if (uploadType == null) {
                    intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intent.setType("image/*");
                } else {
                    intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                }
                startActivityForResult(Intent.createChooser(intent, getString(R.string.choose_from_library)), 105);
            } else if (requestCode == 106) {
                // For code 106, the camera writes to the uri from getCameraImageUri and returns
                // with code 106.
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                Uri photoUri = binding.getHandler().getCameraImageUri();
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                startActivityForResult(intent, 106);
            }
        }
    }
}
