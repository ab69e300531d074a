package com.peldania.android.domain.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Gives the key under which MyAdsDataViewModel stands in the Hilt view model map: its class name.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyAdsDataViewModel_HiltModules_KeyModule_ProvideFactory {
  public static String provide() {
    return "com.peldania.android.domain.viewmodel.MyAdsDataViewModel";
  }
}
