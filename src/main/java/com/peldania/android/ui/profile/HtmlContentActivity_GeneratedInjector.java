package com.peldania.android.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_HtmlContentActivity.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = HtmlContentActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface HtmlContentActivity_GeneratedInjector {
  void injectHtmlContentActivity(HtmlContentActivity htmlContentActivity);
}
