/*
 * Builds the advanced product search form at run time from field definitions fetched from the
 * store API. onCreate requests the form for the current store and currency code. For each field it
 * adds a label and then, by input type, a set of checkboxes, a price from/to pair, a text box, or
 * a date from/to pair with pickers and a reset button. Each input is tagged with the field's list
 * index, as in "inputType/<index>". After the fields it adds a spacer, attaches an
 * AdvanceSearchActivityHandler and ends loading, while a scroll listener hides or shows the search
 * button bar.
 */
package com.lorvilia.mobikul.activity;

import android.app.ActionBar;
import android.app.DatePickerDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.lorvilia.mobikul.R;
import com.lorvilia.mobikul.constants.ApiConstants;
import com.lorvilia.mobikul.connection.ApiInterface;
import com.lorvilia.mobikul.databinding.ActivityAdvanceSearchBinding;
import com.lorvilia.mobikul.handler.AdvanceSearchActivityHandler;
import com.lorvilia.mobikul.helper.ActivityUtils;
import com.lorvilia.mobikul.helper.ApiCallback;
import com.lorvilia.mobikul.helper.ApiClient;
import com.lorvilia.mobikul.helper.SessionPrefs;
import com.lorvilia.mobikul.model.search.AdvanceSearchFormData;
import com.lorvilia.mobikul.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class AdvanceSearchActivity extends BaseActivity {

    /**
     * Set in onCreate; fieldsContainer receives every view built from the response.
     */
    public ActivityAdvanceSearchBinding binding;
    /**
     * The last form response; the order of its field list gives the index used in every
     * "inputType/<index>" tag.
     */
    public AdvanceSearchFormData formData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advance_search);
        // Loading stays true until onNext finishes building or onError runs.
        binding.setLoading(true);
        // hasFields starts true and becomes false only when the response has no fields.
        binding.setHasFields(true);
        setActionBarTitle(getResources().getString(R.string.activity_advance_search_title));
        ApiClient.getClient()
                .create(ApiInterface.class)
                .getAdvanceSearchFormData(ApiConstants.LOG_PARAMS, ApiConstants.LOG_RESPONSE, SessionPrefs.getStoreId(this), SessionPrefs.getCurrencyCode(this), 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback(this) {
                    @Override
                    public void onError(Throwable e) {
                        // Passes the error to ApiCallback's own handling, then clears loading; no
                        // fields are built in this case.
                        super.onError(e);
                        binding.setLoading(false);
                    }

                    @Override
                    public void onNext(Object o) {
                        AdvanceSearchFormData response = (AdvanceSearchFormData) o;
                        ActivityUtils.hideKeyboard(context);
                        formData = response;
                        // With an empty field list nothing is built and hasFields becomes false,
                        // but the bottom spacer and the handler below are still added.
                        if (formData.getFieldList().size() > 0) {
                            for (int i = 0; i < formData.getFieldList().size(); i++) {
                                /*label */
                                TextView labelView = new TextView(AdvanceSearchActivity.this);
                                labelView.setText(formData.getFieldList().get(i).getLabel());
                                labelView.setTextSize(16);
                                binding.fieldsContainer.addView(labelView);

                                // An input type other than these four cases gets only its label
                                // and the spacer.
                                switch (formData.getFieldList().get(i).getInputType()) {
                                    case "select":
                                        for (int j = 0; j < formData.getFieldList().get(i).getOptions().size(); j++) {
                                            CheckBox tempCheck = new CheckBox(AdvanceSearchActivity.this);
                                            // The tag names option j of field i; for example the
                                            // third option of the second field is tagged
                                            // "inputType/1/check/2".
                                            tempCheck.setTag("inputType/" + (i) + "/check/" + j);
                                            tempCheck.setText(formData.getFieldList().get(i).getOptions().get(j).getLabel());
                                            tempCheck.setTextSize(14);
                                            binding.fieldsContainer.addView(tempCheck);
                                        }
                                        break;
                                    case "price": {
                                        LinearLayout linearLayout = new LinearLayout(AdvanceSearchActivity.this);
                                        // The row carries the field tag, while its two boxes are
                                        // tagged only "priceFrom" and "priceTo"; every price field
                                        // reuses those tags, so the boxes must be looked up inside
                                        // their own row.
                                        linearLayout.setTag("inputType/" + (i));
                                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                                        EditText editText = new EditText(AdvanceSearchActivity.this);
                                        editText.setTag("priceFrom");
                                        editText.setHint(getResources().getString(R.string.price_from));
                                        editText.setTextSize(14);
                                        editText.setSingleLine();
                                        // Numeric input with the decimal flag, so values such as
                                        // 12.50 can be typed.
                                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        linearLayout.addView(editText);

                                        TextView level = new TextView(AdvanceSearchActivity.this);
                                        level.setText("   -   ");
                                        level.setTextSize(14);
                                        linearLayout.addView(level);

                                        EditText editText1 = new EditText(AdvanceSearchActivity.this);
                                        editText1.setTag("priceTo");
                                        editText1.setHint(getResources().getString(R.string.price_to));
                                        editText1.setTextSize(14);
                                        editText1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                                        editText1.setSingleLine();
                                        linearLayout.addView(editText1);

                                        TextView content = new TextView(AdvanceSearchActivity.this);
                                        // Shows the same SessionPrefs.c value that is sent with the form
                                        // request, placed after the upper bound.
                                        content.setText(SessionPrefs.getCurrencyCode(AdvanceSearchActivity.this));
                                        content.setTextSize(14);
                                        content.setPadding(10, 0, 0, 0);
                                        linearLayout.addView(content);

                                        binding.fieldsContainer.addView(linearLayout);
                                        break;
                                    }
                                    case "string": {
                                        EditText editText = new EditText(AdvanceSearchActivity.this);
                                        editText.setSingleLine();
                                        editText.setTag("inputType/" + (i));
                                        editText.setTextSize(14);
                                        binding.fieldsContainer.addView(editText);
                                        break;
                                    }
                                    case "date": {
                                        // One Calendar per date field is shared by its from and to
                                        // pickers, so either picker opens at the last date chosen
                                        // in either box of that field.
                                        final Calendar c = Calendar.getInstance();
                                        LinearLayout linearLayout = new LinearLayout(AdvanceSearchActivity.this);
                                        linearLayout.setTag("inputType/" + (i));
                                        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
                                        linearLayout.setLayoutParams(new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT));

                                        EditText editText = new EditText(AdvanceSearchActivity.this);
                                        editText.setSingleLine();
                                        editText.setTag("dateFrom");
                                        editText.setHint(getResources().getString(R.string.date_from));
                                        editText.setTextSize(14);
                                        // With input type TYPE_NULL and focus turned off, the box
                                        // takes no typing; text arrives only from the date picker
                                        // that the click listener opens.
                                        editText.setInputType(InputType.TYPE_NULL);
                                        editText.setFocusable(false);
                                        linearLayout.addView(editText);

                                        // Writes the chosen date into the shared Calendar and into
                                        // the from box.
                                        final DatePickerDialog.OnDateSetListener dateFrom = (view, year, monthOfYear, dayOfMonth) -> {
                                            updateDateText(c, editText, view, year, monthOfYear, dayOfMonth);
                                        };

                                        editText.setOnClickListener(view -> showDatePicker(dateFrom, c, view));

                                        TextView level = new TextView(AdvanceSearchActivity.this);
                                        level.setText("   -   ");
                                        level.setTextSize(14);
                                        linearLayout.addView(level);

                                        EditText editText1 = new EditText(AdvanceSearchActivity.this);
                                        editText1.setSingleLine();
                                        editText1.setTag("dateTo");
                                        editText1.setHint(getResources().getString(R.string.date_to));
                                        editText1.setTextSize(14);
                                        editText1.setInputType(InputType.TYPE_NULL);
                                        editText1.setFocusable(false);
                                        linearLayout.addView(editText1);

                                        // A zero-width view with weight 1 takes up the spare
                                        // width, which pushes the reset button to the end of the
                                        // row.
                                        View view = new View(AdvanceSearchActivity.this);
                                        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
                                        view.setBackgroundColor(Color.WHITE);
                                        linearLayout.addView(view);

                                        Button btn = new Button(AdvanceSearchActivity.this);
                                        btn.setTag(i);
                                        btn.setText(getResources().getString(R.string.reset_date));
                                        btn.setTextSize(14);
                                        btn.setTextColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
                                        btn.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.button_background_color));
                                        // Reset empties both boxes of this row only, because
                                        // clearDateFields searches inside the row it is given.
                                        btn.setOnClickListener(v -> {
                                            clearDateFields(linearLayout, v);
                                        });
                                        linearLayout.addView(btn);


                                        // Same as the from listener, but it writes into the to
                                        // box.
                                        final DatePickerDialog.OnDateSetListener dateTo = (view1, year, monthOfYear, dayOfMonth) -> updateDateText(c, editText1, view1, year, monthOfYear, dayOfMonth);

                                        editText1.setOnClickListener(view1 -> showDatePicker(dateTo, c, view1));


                                        binding.fieldsContainer.addView(linearLayout);
                                        break;
                                    }
                                }
                                //margin
                                LinearLayout.LayoutParams layoutMargin = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.spacing_generic));
                                View view = new View(AdvanceSearchActivity.this);
                                view.setLayoutParams(layoutMargin);
                                binding.fieldsContainer.addView(view);
                            }
                        } else {
                            binding.setHasFields(false);
                        }
                        // A blank view one button height tall is added after all fields, leaving
                        // room at the end of the list.
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) getResources().getDimension(R.dimen.button_height));
                        View view = new View(AdvanceSearchActivity.this);
                        view.setLayoutParams(layoutParams);
                        binding.fieldsContainer.addView(view);
                        // The handler is attached only after every field view exists, and loading
                        // ends last.
                        binding.setHandler(new AdvanceSearchActivityHandler(AdvanceSearchActivity.this));
                        binding.setLoading(false);
                    }
                });
        // The bar fades out and slides down by its own height while the scroll moves down or stays
        // put, unless the view is within 100 px of the bottom; it comes back when scrolling up or
        // near the end. For example, with content 2000 px tall and a view 800 px tall, scrolling
        // down to 1000 hides it, but past 1100 (2000 - 800 - 100) it shows again.
        binding.scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            if ((scrollY - oldScrollY >= 0) && (scrollY <= (binding.scrollView.getChildAt(0).getHeight() - binding.scrollView.getHeight() - 100))) {
                binding.searchButtonLayout.animate().alpha(0.0f).translationY(binding.searchButtonLayout.getHeight()).setInterpolator(new AccelerateInterpolator(1.4f));
            } else {
                binding.searchButtonLayout.animate().alpha(1.0f).translationY(0).setInterpolator(new DecelerateInterpolator(1.4f));
            }
        });
    }


    /**
     * Stores the picked date in the shared Calendar and shows it as MM/dd/yy with US digits;
     * monthOfYear counts from zero as DatePicker reports it, so month 0, day 5 shows as "01/05/"
     * followed by the two-digit year.
     */
    public static void updateDateText(Calendar c, EditText editText, DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, monthOfYear);
        c.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        String myFormat = "MM/dd/yy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        editText.setText(sdf.format(c.getTime()));
    }


    /**
     * Opens the picker at the year, month and day currently held in the Calendar, which is today
     * until a date is picked for that field.
     */
    public void showDatePicker(DatePickerDialog.OnDateSetListener date, Calendar myCalendar, View v) {
        new DatePickerDialog(AdvanceSearchActivity.this, R.style.AlertDialogTheme, date, myCalendar
                .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                myCalendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /**
     * The row must contain EditTexts tagged "dateFrom" and "dateTo", as the date rows built in
     * onCreate do; both boxes are set to empty text.
     */
    public static void clearDateFields(LinearLayout linearLayout, View v) {
        ((EditText) linearLayout.findViewWithTag("dateFrom")).setText("");
        ((EditText) linearLayout.findViewWithTag("dateTo")).setText("");
    }
}
