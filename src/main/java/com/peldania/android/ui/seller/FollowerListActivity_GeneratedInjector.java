package com.peldania.android.ui.seller;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_FollowerListActivity.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = FollowerListActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface FollowerListActivity_GeneratedInjector {
  void injectFollowerListActivity(FollowerListActivity followerListActivity);
}
