/*
 * Draws a centred row of dots, one per page, with the dot at selectedIndex drawn larger and in the
 * highlight colour. The file-level JvmName makes Java callers see these functions under the
 * DotsIndicatorKt class.
 */
@file:JvmName("DotsIndicatorKt")

package com.peldania.android.utils

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun DotsIndicator(
    totalDots: Int,
    selectedIndex: Int
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center
    ) {
        // For totalDots 3 and selectedIndex 1, the row is 8, 10 and 8 dp dots, each with 4 dp
        // padding. An index outside the range highlights no dot, and zero or fewer dots draws an
        // empty row.
        repeat(totalDots) { index ->
            Box(
                modifier = Modifier
                    .padding(4.dp)
                    .size(if (index == selectedIndex) 10.dp else 8.dp)
                    .background(
                        color = if (index == selectedIndex) Color(0xFFFFA726) else Color.LightGray,
                        shape = RoundedCornerShape(50)
                    )
            )
        }
    }
}
