package com.peldania.android.ui.profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_CategoryListVerticle.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = CategoryListVerticle.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CategoryListVerticle_GeneratedInjector {
  void injectCategoryListVerticle(CategoryListVerticle categoryListVerticle);
}
