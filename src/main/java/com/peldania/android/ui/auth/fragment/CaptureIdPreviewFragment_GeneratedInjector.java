/*
 * Entry point installed in the fragment component, not the activity one; calling
 * injectCaptureIdPreviewFragment fills the injected members of the given CaptureIdPreviewFragment.
 */
package com.peldania.android.ui.auth.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CaptureIdPreviewFragment.class)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CaptureIdPreviewFragment_GeneratedInjector {
  void injectCaptureIdPreviewFragment(CaptureIdPreviewFragment captureIdPreviewFragment);
}
