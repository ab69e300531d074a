/*
 * Recolors a chip when its checked state changes: primary-light when checked, white when
 * unchecked.
 */
package com.peldania.android.ui.ads

import android.widget.CompoundButton

import com.peldania.android.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

// Highlights the chip when checked and clears the group's background.
class ChipCheckedChangeListener(
    val chipGroup: ChipGroup,
    val chip: Chip
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            // The group's background is cleared only when a chip becomes checked; unchecking
            // leaves it as it is.
            chipGroup.setBackgroundResource(0)
            chip.setChipBackgroundColorResource(R.color.color_primarylight)
        } else {
            chip.setChipBackgroundColorResource(R.color.white)
        }
    }
}
