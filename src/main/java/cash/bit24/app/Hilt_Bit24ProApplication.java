/*
 * Base application class that owns the root dependency component and injects the application
 * during onCreate. The component manager builds the singleton component on first request, using a
 * supplier that provides the application context module and a network module. onCreate takes an
 * uptime timestamp for Sentry's start metrics before injection and before super.onCreate runs. It
 * then passes the application to AppStartMetrics.c after super.onCreate.
 */
package cash.bit24.app;

import android.app.Application;
import android.os.SystemClock;

import com.cytario.data.remote.network.NetworkModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import io.sentry.android.core.performance.AppStartMetrics;
import io.sentry.android.core.performance.TimeSpan;

public abstract class Hilt_Bit24ProApplication extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public final Object get() {
      DaggerBit24ProApplication_HiltComponents_SingletonC.Builder builder = new DaggerBit24ProApplication_HiltComponents_SingletonC.Builder();
      ApplicationContextModule module = new ApplicationContextModule(Hilt_Bit24ProApplication.this);
      // Falls back to a default NetworkModule when the builder has none set, so SingletonCImpl
      // always receives a non-null module.
      if (builder.networkModule == null) {
        builder.networkModule = new NetworkModule();
      }
      return new DaggerBit24ProApplication_HiltComponents_SingletonC.SingletonCImpl(module, builder.networkModule);
    }
  });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // Record the start of application onCreate for Sentry's app start metrics
    AppStartMetrics sharedMetrics = AppStartMetrics.p;
    long uptimeMillis = SystemClock.uptimeMillis();
    AppStartMetrics metrics = AppStartMetrics.b();
    TimeSpan onCreateSpan = metrics.e;
    if (onCreateSpan.c == 0L) {
      onCreateSpan.c(uptimeMillis);
      metrics.g(this);
    }
    // The injected flag stops a repeated onCreate from injecting a second time.
    if (!injected) {
      injected = true;
      ((Bit24ProApplication_GeneratedInjector) componentManager.generatedComponent()).inject((Bit24ProApplication) this);
    }
    super.onCreate();
    AppStartMetrics.c(this);
  }
}
