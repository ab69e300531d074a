/*
 * Builds a six-box code field: the constructor inflates the layout, adds one OtpBoxView per digit
 * to the otpBoxes row and hooks a watcher onto the hidden otpInput, so every text change redraws
 * all boxes. The EditText holds the only copy of the code; getOTP and setOTP read and write its
 * text, and the boxes only mirror its characters.
 */
package com.lorvilia.mobikul.sms;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.databinding.OtpTextViewBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The field for a one-time code: a row of digit boxes over one hidden input that takes the typed
 * (or received) digits.
 */
public class OtpTextView extends FrameLayout {

    /**
     * Number of boxes built and redrawn; characters past this index stay in the input but get no
     * box.
     */
    public static final int LENGTH = 6;

    public List<OtpBoxView> itemViews = new ArrayList<>();
    public EditText inputEditText;
    public OtpListener otpListener;

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        OtpTextViewBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.otp_text_view, this, true);
        // Box side of 44 dp converted to pixels, e.g. 132 px at density 3.0; the int cast drops
        // any fraction.
        int size = (int) (44 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < LENGTH; i++) {
            OtpBoxView box = new OtpBoxView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // These margins are raw pixels, not dp, so the gap between boxes shrinks on denser
            // screens.
            params.setMargins(8, 0, 8, 0);
            binding.otpBoxes.addView(box, params);
            itemViews.add(box);
        }
        inputEditText = binding.otpInput;
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every change resets each box to state 0, so a green or red border from an
                // earlier check clears as soon as the text changes.
                for (int i = 0; i < LENGTH; i++) {
                    // Box i shows the i-th character or goes blank, e.g. with "123" boxes 0 to 2
                    // show 1, 2 and 3 and boxes 3 to 5 are emptied.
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
        // Setting the text fires the watcher above, so the boxes update and lose any check colour
        // exactly as when typing.
        inputEditText.setText(otp);
    }

    public void setOtpListener(OtpListener listener) {
        this.otpListener = listener;
    }
}
