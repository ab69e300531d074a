package com.peldania.android.ui.ads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_MarkSoldOut.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = MarkSoldOut.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface MarkSoldOut_GeneratedInjector {
  void injectMarkSoldOut(MarkSoldOut markSoldOut);
}
