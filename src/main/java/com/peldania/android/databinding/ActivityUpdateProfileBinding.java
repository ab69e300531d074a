/*
 * Holds typed references to the profile-edit screen's views: the back and edit icons, the profile
 * image, the name, email, phone and address fields, their error and verify labels, the mobile row,
 * two switches and the update button. The constructor assigns each view once. It then stores the
 * phone, name and email fields a second time under edtPhone, edtName and edtEmail, so each pair
 * names one object. Static inflate and bind overloads resolve activity_update_profile through the
 * data binding library, using DataBindingUtil.getDefaultComponent() when no component is given.
 * The subclass finds the views and drives rebinding.
 */
package com.peldania.android.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import com.peldania.android.R;

public abstract class ActivityUpdateProfileBinding extends ViewDataBinding {

    public final TextView updateButton;
    public final TextView contactInfoLabel;
    public final ImageView backButton;
    public final ImageView editIcon;
    public final EditText addressField;
    public final EditText emailField;
    public final EditText nameField;
    public final EditText phoneField;
    public final CircleImageView profileImage;
    public final LinearLayout mobileLayout;
    public final TextView notificationLabel;
    public final SwitchCompat contactSwitch;
    public final SwitchCompat notificationSwitch;
    public final TextView emailVerifyLabel;
    public final TextView emailErrorLabel;
    public final TextView mobileErrorLabel;
    public final TextView nameErrorLabel;
    public final TextView mobileVerifyLabel;
  /**
   * Same object as phoneField, so setting text through either name changes the one EditText.
   */
  public final EditText edtPhone;
  /**
   * Same object as nameField.
   */
  public final EditText edtName;
  /**
   * Same object as emailField.
   */
  public final EditText edtEmail;

    /**
     * Arguments are positional and several share a type, so swapping two TextView or EditText
     * arguments still compiles but wires the wrong view. The subclass must follow this order
     * exactly.
     */
    public ActivityUpdateProfileBinding(Object bindingComponent, View root, final ImageView backButton, final TextView updateButton, final TextView contactInfoLabel, final ImageView editIcon, final EditText addressField, final EditText emailField, final EditText nameField, final EditText phoneField, final CircleImageView profileImage, final LinearLayout mobileLayout, final TextView notificationLabel, final SwitchCompat contactSwitch, final SwitchCompat notificationSwitch, final TextView emailVerifyLabel, final TextView emailErrorLabel, final TextView mobileErrorLabel, final TextView nameErrorLabel, final TextView mobileVerifyLabel) {
        // 0 observable fields are declared, so the base class sets up no field listeners.
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.updateButton = updateButton;
        this.contactInfoLabel = contactInfoLabel;
        this.editIcon = editIcon;
        this.addressField = addressField;
        this.emailField = emailField;
        this.nameField = nameField;
        this.phoneField = phoneField;
        this.profileImage = profileImage;
        this.mobileLayout = mobileLayout;
        this.notificationLabel = notificationLabel;
        this.contactSwitch = contactSwitch;
        this.notificationSwitch = notificationSwitch;
        this.emailVerifyLabel = emailVerifyLabel;
        this.emailErrorLabel = emailErrorLabel;
        this.mobileErrorLabel = mobileErrorLabel;
        this.nameErrorLabel = nameErrorLabel;
        this.mobileVerifyLabel = mobileVerifyLabel;
    // The aliases are assigned from the same parameters as the originals, and the fields are
    // final, so they can never diverge from phoneField, nameField and emailField.
    this.edtPhone = phoneField;
    this.edtName = nameField;
    this.edtEmail = emailField;
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only contributes layout parameters.
    return ViewDataBinding.<ActivityUpdateProfileBinding>inflateInternal(inflater, R.layout.activity_update_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityUpdateProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller adds getRoot() to a container itself.
    return ViewDataBinding.<ActivityUpdateProfileBinding>inflateInternal(inflater, R.layout.activity_update_profile, null, false, component);
  }

  public static ActivityUpdateProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityUpdateProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The returned binding is cast to this type, which relies on the layout id resolving to a
    // subclass of it.
    return (ActivityUpdateProfileBinding) bind(component, view, R.layout.activity_update_profile);
  }
}
