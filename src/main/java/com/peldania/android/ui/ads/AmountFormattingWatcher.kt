package com.peldania.android.ui.ads

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.peldania.android.R
import java.text.DecimalFormat

/**
 * Shows the amount with grouping commas and keeps the parsed Double in the R.id.raw_double_value
 * tag. Input is limited to 12 characters, commas excluded.
 */
class AmountFormattingWatcher(private val editText: EditText) : TextWatcher {

    private var lastText = ""
    private var isUpdating = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // isUpdating skips calls made while this watcher is rewriting the text.
        if (isUpdating || s == null) return

        val rawText = s.toString().replace(",", "")

        // Deleting only a comma leaves the raw text equal to lastText, so the field is not
        // reformatted.
        if (rawText == lastText) return // No change

        if (rawText.length > 12) {
            // Restrict the input to a maximum of 12 characters
            editText.removeTextChangedListener(this)
            // lastText holds the raw digits, so the restored text has no commas.
            editText.setText(lastText) // Set to the last valid text
            val targetPosition = minOf(lastText.length, editText.text?.length ?: 0)
            editText.setSelection(targetPosition)
            editText.addTextChangedListener(this)
            return // Stop further processing
        }

        // The watcher is detached before setText so that the rewrite does not call it again.
        editText.removeTextChangedListener(this) // Disable watcher temporarily
        isUpdating = true

        try {
            val number = rawText.toDouble()
            // Save the raw double value in the tag
            editText.setTag(R.id.raw_double_value, number)

            // Format with proper commas
            val formatter =
                if (number % 1.0 == 0.0 && '.' !in rawText) DecimalFormat("##,##,###") else DecimalFormat("##,##,###.##").apply {
                    isDecimalSeparatorAlwaysShown = '.' in rawText
                    minimumFractionDigits = minOf(rawText.substringAfter('.', "").length, 2)
                }
            // Java uses the group size after the last comma, e.g. 1234567 gives "1,234,567" and
            // 1234.5 gives "1,234.5".
            val formattedText = formatter.format(number)

            lastText = rawText // Store raw text for comparison
            editText.setText(formattedText)
            val targetPosition = minOf(formattedText.length, editText.text?.length ?: 0)
            // Each reformat puts the cursor at the end.
            editText.setSelection(targetPosition)
        } catch (e: NumberFormatException) {
            // Non-numeric or empty input leaves no parsed value
            editText.setTag(R.id.raw_double_value, null)
            lastText = rawText
        }

        isUpdating = false
        editText.addTextChangedListener(this) // Re-enable watcher
    }
}
