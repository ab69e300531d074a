package com.peldania.android.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_MyBoostAds.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = MyBoostAds.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MyBoostAds_GeneratedInjector {
  void injectMyBoostAds(MyBoostAds myBoostAds);
}
