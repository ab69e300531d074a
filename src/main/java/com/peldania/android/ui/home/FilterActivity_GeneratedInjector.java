/*
 * Declares the method through which a Hilt activity component fills the injected fields of a given
 * FilterActivity.
 */
package com.peldania.android.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = FilterActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface FilterActivity_GeneratedInjector {
  void injectFilterActivity(FilterActivity filterActivity);
}
