package com.peldania.android.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_BlogsActivity.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = BlogsActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface BlogsActivity_GeneratedInjector {
  void injectBlogsActivity(BlogsActivity blogsActivity);
}
