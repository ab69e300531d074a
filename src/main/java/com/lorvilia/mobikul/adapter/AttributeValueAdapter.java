package com.lorvilia.mobikul.adapter;

import android.content.Context;
import android.text.Html;

import java.util.List;

/** An attribute's row of the compare table: its value for each product (the server may send HTML). */
public class AttributeValueAdapter extends CompareCellAdapter<String> {

    public AttributeValueAdapter(Context context, List<String> values) {
        super(context, values);
    }

    @Override
    protected CharSequence text(String value) {
        return value == null ? "" : Html.fromHtml(value, Html.FROM_HTML_MODE_COMPACT);
    }
}
