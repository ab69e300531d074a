package com.peldania.android.ui.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_StateActivity.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = StateActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface StateActivity_GeneratedInjector {
  void injectStateActivity(StateActivity stateActivity);
}
