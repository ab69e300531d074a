/*
 * Builds a JSON query from the advanced-search form and opens the product list with it. Each
 * field's views are found through tags built from the field's index in formData's field list. Only
 * filled fields go into the query, and an empty query shows a prompt instead of searching.
 */
package com.lorvilia.mobikul.handler;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.activity.AdvanceSearchActivity;
import com.lorvilia.mobikul.activity.CatalogProductActivity;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.model.search.AdvanceSearchFieldList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the advanced-search form by its tags ("inputType/&lt;field&gt;", its check boxes
 * ".../check/&lt;option&gt;", and the priceFrom/priceTo, dateFrom/dateTo fields of a row) and opens
 * the matching products.
 */
public class AdvanceSearchActivityHandler {

    private final AdvanceSearchActivity activity;

    public AdvanceSearchActivityHandler(AdvanceSearchActivity activity) {
        this.activity = activity;
    }

    public void onClickSearch(View view) {
        JSONObject queryString = new JSONObject();
        try {
            // The index i of a field in the list must match the tag index used when its views were
            // built, otherwise the lookups find nothing.
            for (int i = 0; i < activity.formData.getFieldList().size(); i++) {
                AdvanceSearchFieldList field = activity.formData.getFieldList().get(i);
                // The row is looked up for every field but is only used by the string, price and
                // date cases.
                View row = activity.binding.fieldsContainer.findViewWithTag("inputType/" + i);
                switch (field.getInputType()) {
                    case "select": {
                        JSONArray chosen = new JSONArray();
                        for (int j = 0; j < field.getOptions().size(); j++) {
                            // A check box that cannot be found counts as unchecked.
                            CheckBox box = activity.binding.fieldsContainer.findViewWithTag("inputType/" + i + "/check/" + j);
                            if (box != null && box.isChecked()) {
                                // The option's value is sent, not its label, for example
                                // ["12","15"] for two ticked colours.
                                chosen.put(field.getOptions().get(j).getValue());
                            }
                        }
                        // A select field with nothing ticked is left out of the query.
                        if (chosen.length() > 0) {
                            queryString.put(field.getAttributeCode(), chosen);
                        }
                        break;
                    }
                    case "string": {
                        // A string field's row must be an EditText. Surrounding spaces are
                        // trimmed, and a blank text is left out.
                        String text = ((EditText) row).getText().toString().trim();
                        if (!text.isEmpty()) {
                            queryString.put(field.getAttributeCode(), text);
                        }
                        break;
                    }
                    case "price":
                        putRange(queryString, field.getAttributeCode(), row, "priceFrom", "priceTo");
                        break;
                    case "date":
                        putRange(queryString, field.getAttributeCode(), row, "dateFrom", "dateTo");
                        break;
                    // Any other input type adds nothing to the query.
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            // A JSON error drops the whole search without any message.
            return;
        }
        // If no field added anything, the customer is prompted instead of being sent to an empty
        // search.
        if (queryString.length() == 0) {
            ActivityUtils.showToast(activity, activity.getString(R.string.please_fill_the_information), Toast.LENGTH_SHORT, 0);
            return;
        }
        Intent intent = new Intent(activity, CatalogProductActivity.class);
        // The query travels as a string, for example
        // {"name":"shirt","price":{"from":"10","to":""}}.
        intent.putExtra("queryString", queryString.toString());
        intent.putExtra("categoryName", activity.getString(R.string.activity_advance_search_title));
        activity.startActivity(intent);
    }

    /**
     * Reads the two bounds from EditTexts tagged fromTag and toTag inside the row, trimmed.
     */
    private static void putRange(JSONObject queryString, String code, View row, String fromTag, String toTag) throws JSONException {
        String from = ((EditText) row.findViewWithTag(fromTag)).getText().toString().trim();
        String to = ((EditText) row.findViewWithTag(toTag)).getText().toString().trim();
        // A range is added if either end is filled, and the empty end is sent as "". For example,
        // only "10" in the from box gives {"from":"10","to":""}.
        if (!from.isEmpty() || !to.isEmpty()) {
            JSONObject range = new JSONObject();
            range.put("from", from);
            range.put("to", to);
            queryString.put(code, range);
        }
    }
}
