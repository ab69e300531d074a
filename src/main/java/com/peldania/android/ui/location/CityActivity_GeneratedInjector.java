package com.peldania.android.ui.location;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_CityActivity.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = CityActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CityActivity_GeneratedInjector {
  void injectCityActivity(CityActivity cityActivity);
}
