/*
 * Base messaging service that creates its service component manager on first use. It injects
 * itself once in onCreate, before the platform's onCreate runs.
 */
package cash.bit24.core.firebase;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_Bit24FirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object lock = new Object();

  public boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on lock with a volatile field, so only one manager is created even
    // when threads race here.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final void onCreate() {
    if (!injected) {
      injected = true;
      ((Bit24FirebaseMessagingService_GeneratedInjector) generatedComponent()).inject((Bit24FirebaseMessagingService) this);
    }
    super.onCreate();
  }
}
