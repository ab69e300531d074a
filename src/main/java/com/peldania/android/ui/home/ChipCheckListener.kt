/*
 * Recolors one chip when its checked state changes: checking clears the group's background and
 * paints the chip light orange, while unchecking paints it white.
 */
package com.peldania.android.ui.home

import android.widget.CompoundButton
import com.peldania.android.R
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class ChipCheckListener(private val chipGroup: ChipGroup, private val chip: Chip) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        if (checked) {
            // Resource id 0 removes the group's background drawable.
            chipGroup.setBackgroundResource(0)
            chip.setChipBackgroundColorResource(R.color.light_orange2)
        } else {
            chip.setChipBackgroundColorResource(R.color.white)
        }
    }
}
