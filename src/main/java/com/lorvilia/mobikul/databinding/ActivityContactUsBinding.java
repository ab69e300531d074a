/*
 * Holds the views of the contact form, each looked up by id through the base class. The layout has
 * no bound variables, so the screen reads and fills these fields itself.
 */
package com.lorvilia.mobikul.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import com.lorvilia.mobikul.R;

/**
 * Binding of layout activity_shop_contact_us, written by hand: its views by id.
 */
public class ActivityContactUsBinding extends ShopBinding {

    public final Toolbar toolbar;
    public final TextView contactInfo;
    public final Spinner categorySpinner;
    public final EditText nameEt;
    public final EditText emailEt;
    public final EditText phoneEt;
    public final EditText messageEt;
    public final TextView messageError;

    public ActivityContactUsBinding(View root) {
        super(root);
        toolbar = view(R.id.toolbar);
        contactInfo = view(R.id.contact_info);
        categorySpinner = view(R.id.category_spinner);
        nameEt = view(R.id.name_et);
        emailEt = view(R.id.email_et);
        phoneEt = view(R.id.phone_et);
        messageEt = view(R.id.message_et);
        messageError = view(R.id.message_error);
    }

    /**
     * Left empty because no variable of this layout drives any view; nothing here fills the
     * category spinner or the error text.
     */
    @Override
    protected void bind() {
    }
}
