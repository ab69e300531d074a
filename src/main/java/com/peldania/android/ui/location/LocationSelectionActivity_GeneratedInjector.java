package com.peldania.android.ui.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_LocationSelectionActivity.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = LocationSelectionActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LocationSelectionActivity_GeneratedInjector {
  void injectLocationSelectionActivity(LocationSelectionActivity locationSelectionActivity);
}
