package tvcast.casttv.castchromecast.screencast.feature.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import tvcast.casttv.castchromecast.screencast.common.base.LsActivity;

import unnamed.SettingsComponent;
import unnamed.dvb;
import unnamed.h61;
import unnamed.ige;
import unnamed.j8;
import unnamed.kl9;
import unnamed.of5;
import unnamed.pf5;
import unnamed.pse;
import unnamed.s85;
import unnamed.w73;
import unnamed.xa9;

/**
 * Base for SettingsActivity that injects it once and manages a j8 and a dvb across its lifecycle.
 */
public abstract class Hilt_SettingsActivity<VB extends pse> extends LsActivity<VB>
    implements pf5 {
  public volatile j8 componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_SettingsActivity(s85<? super LayoutInflater, ? extends VB> inflate) {
    super(inflate);
    registerContextListener();
  }

  /**
   * Added in the constructor so the navigator and prefs fields are filled once a context exists,
   * before onCreate's body.
   */
  private void registerContextListener() {
    addOnContextAvailableListener(
        new kl9() {
          @Override
          public void a(Context context) {
            injectActivity();
          }
        });
  }

  private void initViewModelComponent() {
    if (getApplication() instanceof of5) {
      retainedHolder = h().b();
      if (retainedHolder.c()) {
        retainedHolder.d(getDefaultViewModelCreationExtras());
      }
    }
  }

  @Override
  public final j8 h() {
    // The volatile field with double-checked locking creates exactly one j8, even when called from
    // several threads.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Returns a new component manager for this activity. */
  public j8 createComponentManager() {
    return new j8(this);
  }

  public void injectActivity() {
    // The guard means later listener calls do not inject again.
    if (!injected) {
      injected = true;
      ((SettingsComponent) c()).inject((SettingsActivity) ige.a(this));
    }
  }

  @Override
  public final Object c() {
    return h().c();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return w73.a(this, super.getDefaultViewModelProviderFactory());
  }

  public dvb retainedHolder;

  @h61
  @Override
  public void onCreate(@xa9 Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.initViewModelComponent();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // This is null when the application was not an of5.
    if (retainedHolder != null) {
      retainedHolder.a();
    }
  }
}
