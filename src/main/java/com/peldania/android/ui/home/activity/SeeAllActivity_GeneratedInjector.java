package com.peldania.android.ui.home.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_SeeAllActivity.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = SeeAllActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SeeAllActivity_GeneratedInjector {
  void injectSeeAllActivity(SeeAllActivity seeAllActivity);
}
