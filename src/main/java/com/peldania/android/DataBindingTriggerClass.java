/*
 * An empty class whose only content is the @BindingBuildInfo annotation.
 */
package com.peldania.android;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
