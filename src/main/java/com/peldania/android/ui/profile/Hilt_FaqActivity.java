/*
 * Supplies FaqActivity's injected fields from the activity component. The listener registered by
 * either constructor calls inject() once the activity has a context. inject() casts
 * generatedComponent() to FaqActivity_GeneratedInjector and injects this instance only on its
 * first run. componentManager() lazily builds one ActivityComponentManager under a private lock,
 * and the view model factory is wrapped so Hilt can provide view models.
 */
package com.peldania.android.ui.profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * FaqActivity extends this base to get its fields injected from the activity component without
 * doing any setup of its own.
 */
public abstract class Hilt_FaqActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  /**
   * A private lock object, so no outside code synchronizing on the activity can block manager
   * creation.
   */
  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_FaqActivity() {
    super();
    _initHiltInternal();
  }

  public Hilt_FaqActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(@NonNull Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @NonNull
  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked: the lock is taken only while the manager is still null, and the second test
    // prevents duplicate creation under a race.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  @NonNull
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(
        this,
        super.getDefaultViewModelProviderFactory());
  }

  @CallSuper
  public void inject() {
    // The flag is checked and set before injecting, so repeated calls to inject() do no work.
    if (!injected) {
      injected = true;
      ((FaqActivity_GeneratedInjector) generatedComponent()).injectFaqActivity(UnsafeCasts.<FaqActivity>unsafeCast(this));
    }
  }
}
