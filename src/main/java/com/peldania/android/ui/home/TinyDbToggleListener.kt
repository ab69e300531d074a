package com.peldania.android.ui.home

import android.widget.CompoundButton
import com.peldania.android.utils.Constants
import com.peldania.android.utils.Global
import com.peldania.android.utils.TinyDB
import kotlin.jvm.internal.Ref

    /**
     * The preference is stored under Constants.darkTheme. element is read on every change, so replacing
     * the TinyDB held in the Ref takes effect without a new listener.
     */
    class TinyDbToggleListener(val tinyDb: Ref.ObjectRef<TinyDB>) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // When enabling, the flag is saved before night mode is applied; when disabling, the
            // mode is applied first.
            if (isChecked) {
                tinyDb.element.putBoolean2(Constants.darkTheme, true)
                Global.setNightMode(isChecked)
            } else {
                Global.setNightMode(isChecked)
                tinyDb.element.putBoolean2(Constants.darkTheme, false)
            }
        }
    }
