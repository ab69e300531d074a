/*
 * Activity-component entry point; Hilt_HomeScreen.inject casts its component to this interface and
 * passes itself in.
 */
package com.peldania.android.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HomeScreen.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface HomeScreen_GeneratedInjector {
  void injectHomeScreen(HomeScreen homeScreen);
}
