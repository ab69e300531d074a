/*
 * Exposes a single members-injection method for ApplicationClass; being installed in
 * SingletonComponent, it is implemented by the root component, which fills the application's
 * @Inject members.
 */
package com.peldania.android;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ApplicationClass.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface ApplicationClass_GeneratedInjector {
  void injectApplicationClass(ApplicationClass applicationClass);
}
