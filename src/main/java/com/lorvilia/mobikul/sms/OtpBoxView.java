package com.lorvilia.mobikul.sms;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One digit box of an OtpTextView; its border shows the state: 0 empty or typing, 2 correct,
 * -1 wrong.
 */
public class OtpBoxView extends AppCompatTextView {

    public OtpBoxView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setTextSize(20);
        setViewState(0);
    }

    public void setViewState(int state) {
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(8);
        border.setStroke(4, state == 2 ? Color.rgb(46, 125, 50) : state == -1 ? Color.rgb(211, 47, 47) : Color.GRAY);
        setBackground(border);
    }
}
