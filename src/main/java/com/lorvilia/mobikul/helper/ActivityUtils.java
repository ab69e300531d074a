package com.lorvilia.mobikul.helper;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.model.catalog.HomePageResponseData;
import com.lorvilia.mobikul.model.checkout.SaveOrderResponse;
import com.lorvilia.mobikul.model.customer.address.CountryData;
import com.lorvilia.mobikul.model.customer.signup.OtpResponse;
import com.lorvilia.mobikul.model.notification.NotificationResponseData;
import com.lorvilia.mobikul.ui.BaseActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.SecureRandom;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import io.reactivex.Observable;
import retrofit2.Response;

/**
 * Helpers the shop app's screens share: the progress dialog, toasts, snackbars and alerts, the
 * keyboard, images, network checks, reply checks, downloads and the calls several screens make.
 */
public class ActivityUtils {

    private static ProgressDialog progressDialog;

    public static ProgressDialog showProgressDialog(Context context) {
        hideProgressDialog(context);
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(context.getString(com.lorvilia.mobikul.R.string.loading));
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    /** The dialog that showProgressDialog shows now, or null. */
    static ProgressDialog currentProgressDialog() {
        return progressDialog;
    }

    public static void hideProgressDialog(Context context) {
        if (context instanceof BaseActivity) { // the screen's own loading dialog, which some screens show as well
            dismissProgressDialog(((BaseActivity) context).loadingDialog);
        }
        dismissProgressDialog(progressDialog);
    }

    public static void dismissProgressDialog(Context context) {
        hideProgressDialog(context);
    }

    public static void dismissProgressDialog(ProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window of the dialog's activity is already gone.
            }
        }
        if (dialog == progressDialog) {
            progressDialog = null;
        }
    }

    /**
     * Shows a toast. A non-zero gravityFlag centres it on the screen.
     */
    public static void showToast(Context context, String message, int duration, int gravityFlag) {
        if (context == null || message == null || message.isEmpty()) {
            return;
        }
        Toast toast = Toast.makeText(context, message, duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (gravityFlag != 0) {
            toast.setGravity(android.view.Gravity.CENTER, 0, 0);
        }
        toast.show();
    }

    public static Snackbar makeSnackbar(Activity activity, String message) {
        return Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);
    }

    /**
     * Shows a SweetAlert dialog of the given type (2 success, 3 warning, ...). Empty button texts
     * leave the button out; a null listener just closes the dialog.
     */
    public static SweetAlertDialog showAlertDialog(Context context, int type, String title, String message, String confirmText,
                                                   String cancelText, SweetAlertDialog.OnSweetClickListener confirmListener,
                                                   SweetAlertDialog.OnSweetClickListener cancelListener) {
        SweetAlertDialog dialog = new SweetAlertDialog(context, type);
        dialog.setTitleText(title);
        if (message != null && !message.isEmpty()) {
            dialog.setContentText(message);
        }
        if (confirmText != null && !confirmText.isEmpty()) {
            dialog.setConfirmText(confirmText);
        }
        dialog.setConfirmClickListener(confirmListener);
        if (cancelText != null && !cancelText.isEmpty()) {
            dialog.setCancelText(cancelText);
            dialog.showCancelButton(true);
            dialog.setCancelClickListener(cancelListener);
        }
        dialog.show();
        return dialog;
    }

    /**
     * Asks the customer to confirm with a warning dialog.
     */
    public static SweetAlertDialog showConfirmDialog(Context context, String title, String message, String confirmText,
                                                     String cancelText, SweetAlertDialog.OnSweetClickListener confirmListener) {
        return showAlertDialog(context, SweetAlertDialog.WARNING_TYPE, title, message, confirmText, cancelText, confirmListener, null);
    }

    /**
     * Marks a spinner's selection as wrong.
     */
    public static void showError(Spinner spinner, String error) {
        View selected = spinner.getSelectedView();
        if (selected instanceof TextView) {
            ((TextView) selected).setError(error);
            ((TextView) selected).setTextColor(Color.RED);
        }
        spinner.requestFocus();
    }

    public static void hideKeyboard(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        View view = ((Activity) context).getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Puts the text in the field with the cursor at its end.
     */
    public static void setEditTextValue(EditText editText, String value) {
        editText.setText(value);
        editText.setSelection(editText.getText().length());
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * True for a successful reply with a body; otherwise, when showError is set, tells the
     * customer that something went wrong.
     */
    public static boolean isValidResponse(Activity activity, Response<?> response, boolean showError) {
        if (response.isSuccessful() && response.body() != null) {
            return true;
        }
        hideProgressDialog(activity);
        if (showError) {
            showToast(activity, activity.getString(com.lorvilia.mobikul.R.string.something_went_wrong), Toast.LENGTH_SHORT, 0);
        }
        return false;
    }

    /**
     * Closes the progress dialog and tells the customer why a call failed.
     */
    public static void handleFailure(Throwable throwable, Activity activity) {
        hideProgressDialog(activity);
        if (!isNetworkAvailable(activity)) {
            showToast(activity, activity.getString(com.lorvilia.mobikul.R.string.error_no_network), Toast.LENGTH_SHORT, 0);
        } else {
            showToast(activity, activity.getString(com.lorvilia.mobikul.R.string.error_please_try_again), Toast.LENGTH_SHORT, 0);
        }
    }

    /**
     * Loads an image; while it loads (or when there is none) the placeholder shows, or else the
     * image's dominant colour.
     */
    public static void loadImage(ImageView imageView, String url, Drawable placeholder, String dominantColor) {
        Drawable waiting = placeholder;
        if (waiting == null && dominantColor != null && !dominantColor.isEmpty()) {
            try {
                waiting = new ColorDrawable(Color.parseColor(dominantColor));
            } catch (IllegalArgumentException e) {
                waiting = null;
            }
        }
        RequestBuilder<Drawable> request = Glide.with(imageView.getContext()).load(url);
        if (waiting != null) {
            request = request.placeholder(waiting).error(waiting);
        }
        request.into(imageView);
    }

    public static void loadImage(ImageView imageView, File file) {
        Glide.with(imageView.getContext()).load(file).into(imageView);
    }

    /**
     * A password for an account made from social sign-in data: 12 letters, digits and signs,
     * with at least one of each kind.
     */
    public static String generatePassword() {
        String upper = "ABCDEFGHJKLMNPQRSTUVWXYZ";
        String lower = "abcdefghijkmnopqrstuvwxyz";
        String digits = "23456789";
        String signs = "@#$%&";
        String all = upper + lower + digits + signs;
        SecureRandom random = new SecureRandom();
        StringBuilder password = new StringBuilder();
        password.append(upper.charAt(random.nextInt(upper.length())));
        password.append(lower.charAt(random.nextInt(lower.length())));
        password.append(digits.charAt(random.nextInt(digits.length())));
        password.append(signs.charAt(random.nextInt(signs.length())));
        while (password.length() < 12) {
            password.append(all.charAt(random.nextInt(all.length())));
        }
        return password.toString();
    }

    /**
     * The position of the country with the given ISO code, or 0.
     */
    public static int getCountryPosition(List<CountryData> countries, String countryCode) {
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getCountryId().equalsIgnoreCase(countryCode)) {
                return i;
            }
        }
        return 0;
    }

    public static void requestCameraPermission(Activity activity) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 109);
    }

    /**
     * Downloads the pending download once the permissions are granted, or asks for them.
     */
    public static void startDownload(Activity activity, String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            granted &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            downloadFile(activity, PendingDownload.url, PendingDownload.fileName, PendingDownload.mimeType);
        } else {
            ActivityCompat.requestPermissions(activity, permissions, ApiConstants.STORAGE_PERMISSION_REQUEST_CODE);
        }
    }

    /**
     * Hands the file to the system's download manager, which saves it in Downloads.
     */
    public static void downloadFile(Activity activity, String url, String fileName, String mimeType) {
        if (url == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(fileName);
        request.setMimeType(mimeType);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        manager.enqueue(request);
        showToast(activity, fileName, Toast.LENGTH_SHORT, 0);
    }

    /**
     * A file path for a picked or cropped image: the file itself for a file uri, otherwise a copy
     * of the content in the app's cache.
     */
    public static String getPath(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = "upload_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                name = new File(cursor.getString(0)).getName();
            }
        } catch (RuntimeException e) {
            // Keep the generated name.
        }
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | NullPointerException e) {
            return uri.getPath();
        }
        return copy.getAbsolutePath();
    }

    /**
     * Places the order. The payer id of a web payment goes as the increment id; the provider's
     * reply of a Razorpay or UPI payment goes as razorpay_id.
     */
    public static Observable<SaveOrderResponse> saveOrder(int storeId, int quoteId, String customerToken, String fcmToken,
                                                          boolean isPaypalPayment, String incrementId, String stripeId,
                                                          String providerResponse) {
        return ApiClient.getClient().create(ApiInterface.class).saveOrder(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE,
                storeId, quoteId, customerToken, fcmToken, isPaypalPayment, incrementId, "android", stripeId, providerResponse);
    }

    /**
     * Redraws the screen's toolbar menu, whose notification badge counts the unread ones.
     */
    public static void updateNotificationCount(Activity activity) {
        activity.invalidateOptionsMenu();
    }

    public static Observable<NotificationResponseData> getNotificationsData(int storeId, int width, float density) {
        return ApiClient.getClient().create(ApiInterface.class).getNotificationsList(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE,
                storeId, width, density);
    }

    /**
     * The image width the offers widget asks for: half the screen.
     */
    public static int getWidgetParameter() {
        return getScreenWidth() / 2;
    }

    /**
     * The offers of the home-screen widget: the store's hot deals, from the home page data.
     */
    public static Observable<HomePageResponseData> loadOffers(int storeId, int width, float density) {
        return ApiClient.getClient().create(ApiInterface.class).getHomePageData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE,
                storeId, 0, "", width, 1, density, 0, "", "");
    }

    public static Observable<OtpResponse> resendOtpRequest(String mobileNumber, String hashKey) {
        return ApiClient.getClient().create(ApiInterface.class).getOTPRequest(mobileNumber, hashKey);
    }
}
