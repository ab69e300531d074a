/*
 * Activity-component entry point; Hilt_ChatingActivity.inject casts its component to this
 * interface and calls injectChatingActivity on itself.
 */
package com.peldania.android.ui.chat;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ChatingActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ChatingActivity_GeneratedInjector {
  void injectChatingActivity(ChatingActivity chatingActivity);
}
