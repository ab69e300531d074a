package com.peldania.android.ui.ads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_Addetails.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = Addetails.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface Addetails_GeneratedInjector {
  void injectAddetails(Addetails addetails);
}
