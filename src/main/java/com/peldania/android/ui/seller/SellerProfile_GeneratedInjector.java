package com.peldania.android.ui.seller;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_SellerProfile.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = SellerProfile.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface SellerProfile_GeneratedInjector {
  void injectSellerProfile(SellerProfile sellerProfile);
}
