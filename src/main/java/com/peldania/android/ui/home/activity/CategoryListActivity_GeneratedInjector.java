package com.peldania.android.ui.home.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt_CategoryListActivity.inject casts its component to this interface, so it must stay installed in
 * ActivityComponent.
 */
@OriginatingElement(topLevelClass = CategoryListActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CategoryListActivity_GeneratedInjector {
  void injectCategoryListActivity(CategoryListActivity categoryListActivity);
}
