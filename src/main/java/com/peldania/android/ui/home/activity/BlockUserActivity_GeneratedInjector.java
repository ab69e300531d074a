package com.peldania.android.ui.home.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_BlockUserActivity.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = BlockUserActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BlockUserActivity_GeneratedInjector {
  void injectBlockUserActivity(BlockUserActivity blockUserActivity);
}
