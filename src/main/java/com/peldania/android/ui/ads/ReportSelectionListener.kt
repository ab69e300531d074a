package com.peldania.android.ui.ads

import kotlin.jvm.internal.Ref

/**
 * Stores the position of the report reason chosen in the report dialog.
 */
private class ReportSelectionListener(
   private val selectedIndex: Ref.IntRef
) : Function1<Int, Unit> {
   /**
    * Writes into a shared ref, so whoever holds it reads the latest position.
    */
   override fun invoke(position: Int) {
      selectedIndex.element = position
   }
}
