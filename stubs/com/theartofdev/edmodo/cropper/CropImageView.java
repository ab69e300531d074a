/*
 * Stand-in for the edmodo image cropper (com.theartofdev.edmodo.cropper.CropImageView), which no
 * Maven registry serves. Callers only use its Guidelines enum; the crop view itself is
 * com.canhub.cropper.CropImageView (com.vanniktech:android-image-cropper), shown by the canhub
 * CropImageActivity.
 */
package com.theartofdev.edmodo.cropper;

public final class CropImageView {

    private CropImageView() {
    }

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        OFF, ON_TOUCH, ON;

        com.canhub.cropper.CropImageView.Guidelines toCanhub() {
            return com.canhub.cropper.CropImageView.Guidelines.valueOf(name());
        }
    }
}
