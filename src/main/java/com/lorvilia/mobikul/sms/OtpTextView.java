package com.lorvilia.mobikul.sms;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The field for a one-time code: a row of digit boxes over one hidden input that takes the typed
 * (or received) digits.
 */
public class OtpTextView extends FrameLayout {

    public static final int LENGTH = 6;

    public List<OtpBoxView> itemViews = new ArrayList<>();
    public EditText inputEditText;
    public OtpListener otpListener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            OtpBoxView box = new OtpBoxView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(8, 0, 8, 0);
            boxes.addView(box, params);
            itemViews.add(box);
        }
        addView(boxes, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        inputEditText = new EditText(context);
        inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        inputEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(LENGTH)});
        inputEditText.setAlpha(0f);
        inputEditText.setCursorVisible(false);
        addView(inputEditText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, size));
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    itemViews.get(i).setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                    itemViews.get(i).setViewState(0);
                }
            }
        });
    }

    public String getOTP() {
        return inputEditText.getText().toString();
    }

    public void setOTP(String otp) {
        inputEditText.setText(otp);
    }

    public void setOtpListener(OtpListener listener) {
        this.otpListener = listener;
    }
}
