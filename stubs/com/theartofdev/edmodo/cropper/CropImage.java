/*
 * Stand-in for the edmodo image cropper (com.theartofdev.edmodo.cropper.CropImage), which no
 * Maven registry serves. It hands the work to the served cropper com.vanniktech:
 * android-image-cropper (package com.canhub.cropper): the builder makes the Intent for
 * com.canhub.cropper.CropImageActivity with canhub's options, and the result is read from
 * canhub's result extra. As with edmodo, the cropped image is written to a file in the cache
 * directory unless an output Uri is given, and the request code is 203.
 */
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.canhub.cropper.CropImageOptions;

import java.io.File;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private CropImage() {
    }

    /** Starts building a crop of the image at the given Uri. */
    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result the crop activity returned in its data Intent, or null if there is none. */
    public static ActivityResult getActivityResult(Intent data) {
        if (data == null) {
            return null;
        }
        Parcelable result = data.getParcelableExtra(com.canhub.cropper.CropImage.CROP_IMAGE_EXTRA_RESULT);
        if (!(result instanceof com.canhub.cropper.CropImage.ActivityResult)) {
            return null;
        }
        return new ActivityResult((com.canhub.cropper.CropImage.ActivityResult) result);
    }

    public static final class ActivityBuilder {

        private final Uri source;
        private final CropImageOptions options = new CropImageOptions();

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            options.guidelines = guidelines.toCanhub();
            return this;
        }

        /** Fixes the crop window to the ratio aspectRatioX : aspectRatioY. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            if (aspectRatioX <= 0 || aspectRatioY <= 0) {
                throw new IllegalArgumentException(
                        "Cannot set aspect ratio value to a number less than or equal to 0.");
            }
            options.aspectRatioX = aspectRatioX;
            options.aspectRatioY = aspectRatioY;
            options.fixAspectRatio = true;
            return this;
        }

        public Intent getIntent(Context context) {
            if (options.customOutputUri == null) {
                String extension = options.outputCompressFormat == android.graphics.Bitmap.CompressFormat.PNG
                        ? ".png" : ".jpg";
                File output = new File(context.getCacheDir(), "cropped" + System.nanoTime() + extension);
                options.customOutputUri = Uri.fromFile(output);
            }
            return new CropImageContract().createIntent(context, new CropImageContractOptions(source, options));
        }

        public void start(Activity activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    /** What the crop activity returned; getUri is null when the crop failed. */
    public static final class ActivityResult {

        private final com.canhub.cropper.CropImage.ActivityResult result;

        ActivityResult(com.canhub.cropper.CropImage.ActivityResult result) {
            this.result = result;
        }

        public Uri getUri() {
            return result.getUriContent();
        }
    }
}
