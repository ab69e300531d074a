/*
 * Backs the sign-in form through data binding. Each username or password edit runs validation in
 * its setter, which updates a validated flag and, when canDisplayError is set, an error string
 * that observers are notified of. The error wording and the phone-number rule depend on
 * SessionPrefs.isMobileLoginEnabled, which is read again on every call. On API 23 and later the
 * constructor also fetches the fingerprint service, so isFingerPrintEnable can report whether
 * fingerprint hardware is present.
 */
package com.lorvilia.mobikul.model.customer.signin;

import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.constants.ValidationPatterns;
import com.lorvilia.mobikul.R;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.util.Patterns;

import androidx.databinding.BaseObservable;

/**
 * <h1>SignInData</h1><br>
 * {@link SignInData} provides bean class of login.
 * <p>
 */
public class SignInData extends BaseObservable {

    public String username = "";
    public String password = "";
    public boolean usernameValidated = false;
    public boolean passwordValidated = false;
    public Context mContext;
    public String usernameError = "";
    public String passwordError = "";
    /**
     * Gates only the error messages. The validation flags are computed either way, so a caller can
     * validate silently before the user has interacted and turn messages on later.
     */
    public boolean canDisplayError = false;
    /**
     * Stays null below API 23, where FingerprintManager does not exist.
     */
    public FingerprintManager fingerprintManager = null;

    /**
     * The context is kept for building error strings and for the SessionPrefs.m checks.
     */
    public SignInData(Context context) {
        this.mContext = context;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fingerprintManager = (FingerprintManager) mContext.getSystemService(Context.FINGERPRINT_SERVICE);
        }
    }

    public String getPassword() {
        return password;
    }

    public String getPasswordError() {
        return passwordError;
    }

    public String getUsername() {
        return username;
    }

    public String getUsernameError() {
        return usernameError;
    }

    public boolean isCanDisplayError() {
        return canDisplayError;
    }

    public boolean isFingerPrintEnable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                // isHardwareDetected can throw SecurityException when the fingerprint permission
                // is missing. That case is logged and reported as false, as are a null manager and
                // devices below API 23.
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                    return true;
                }
            } catch (SecurityException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public boolean isMobileLoginEnabled() {
        return SessionPrefs.isMobileLoginEnabled(mContext);
    }

    public boolean isPasswordValidated() {
        return passwordValidated;
    }

    public boolean isUsernameValidated() {
        return usernameValidated;
    }

    public void setCanDisplayError(boolean canDisplayError) {
        this.canDisplayError = canDisplayError;
    }

    public void setPassword(String str) {
        // matches("") is true only for the empty string, so whitespace-only input falls through to
        // the length check. A null argument throws.
        if (str.matches("")) {
            if (canDisplayError) {
                setPasswordError(mContext.getString(R.string.password) + " " + mContext.getResources().getString(R.string.is_require_text));
            }
            // With canDisplayError false, an earlier error string is left as it was, while the
            // success branch always clears it.
            passwordValidated = false;
        } else if (str.length() < 6) {
            if (canDisplayError) {
                setPasswordError(mContext.getString(R.string.password) + " " + mContext.getResources().getString(R.string.alert_password_length));
            }
            passwordValidated = false;
        } else {
            passwordValidated = true;
            setPasswordError(null);
        }
        password = str;
    }

    public void setPasswordError(String passwordError) {
        this.passwordError = passwordError;
        notifyPropertyChanged(BR.passwordError);
    }

    /**
     * Raises a change for BR.passwordValidated, unlike setPassword, which assigns
     * passwordValidated directly without notifying.
     */
    public void setPasswordValidated(boolean passwordValidated) {
        this.passwordValidated = passwordValidated;
        notifyPropertyChanged(BR.passwordValidated);
    }

    public void setUsername(String str) {
        if (str.matches("")) {
            usernameValidated = false;
            if (canDisplayError) {
                // The wording of the message depends on SessionPrefs.isMobileLoginEnabled(mContext), the same value
                // isMobileLoginEnabled returns.
                if (SessionPrefs.isMobileLoginEnabled(mContext)) {
                    setUsernameError(mContext.getString(R.string.email_or_mobile) + " " + mContext.getResources().getString(R.string.is_require_text));
                } else {
                    setUsernameError(mContext.getString(R.string.email_address) + " " + mContext.getResources().getString(R.string.is_require_text));
                }
            }
        } else {
            // When SessionPrefs.isMobileLoginEnabled(mContext) is true, phone-shaped input must be exactly 14 characters. For
            // example "9876543210" (10 characters) is rejected then, but accepted when
            // SessionPrefs.isMobileLoginEnabled(mContext) is false, since any PHONE or EMAIL match passes.
            if (SessionPrefs.isMobileLoginEnabled(mContext) && Patterns.PHONE.matcher(str).matches() && str.length() != 14) {
                usernameValidated = false;
                if (canDisplayError) {
                    setUsernameError(mContext.getResources().getString(R.string.enter_valid_mobile));
                }
            } else if (!Patterns.PHONE.matcher(str).matches() && !ValidationPatterns.EMAIL.matcher(str).matches()) {
                usernameValidated = false;
                if (canDisplayError) {
                    setUsernameError(mContext.getResources().getString(R.string.enter_valid_email));
                }
            } else {
                usernameValidated = true;
                setUsernameError(null);
            }
        }
        // Stored even when invalid, so the bound field keeps what the user typed. No change
        // notification is raised for username itself.
        username = str;
    }

    public void setUsernameError(String usernameError) {
        this.usernameError = usernameError;
        notifyPropertyChanged(BR.usernameError);
    }

    /**
     * Unlike setPasswordValidated, this raises no property change.
     */
    public void setUsernameValidated(boolean usernameValidated) {
        this.usernameValidated = usernameValidated;
    }
}
