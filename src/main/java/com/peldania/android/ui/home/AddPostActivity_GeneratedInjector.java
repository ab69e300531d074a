/*
 * Activity-component entry point; Hilt_AddPostActivity casts its component to this interface and
 * passes itself to injectAddPostActivity.
 */
package com.peldania.android.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AddPostActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AddPostActivity_GeneratedInjector {
  void injectAddPostActivity(AddPostActivity addPostActivity);
}
