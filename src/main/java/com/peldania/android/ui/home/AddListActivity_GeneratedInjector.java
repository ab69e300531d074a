/*
 * Activity-component entry point; Hilt_AddListActivity casts its component to this interface and
 * passes itself to injectAddListActivity.
 */
package com.peldania.android.ui.home;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = AddListActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface AddListActivity_GeneratedInjector {
  void injectAddListActivity(AddListActivity addListActivity);
}
