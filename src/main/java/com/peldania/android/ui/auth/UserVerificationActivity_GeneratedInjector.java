/*
 * Entry point installed in the activity component; calling injectUserVerificationActivity on that
 * component fills the injected members of the UserVerificationActivity passed in.
 */
package com.peldania.android.ui.auth;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = UserVerificationActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface UserVerificationActivity_GeneratedInjector {
  void injectUserVerificationActivity(UserVerificationActivity userVerificationActivity);
}
