/*
 * Base activity that wires a MainActivity into Hilt. Its constructor registers the one-time
 * injection listener. A component manager is created lazily and shared by three users: injection
 * through e(), view-model factory creation, and the saved-state holder. onCreate hands that holder
 * the creation extras, and onDestroy clears them again.
 */
package cash.bit24.main.mainActivity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import java.util.Objects;

public abstract class Hilt_MainActivity extends FragmentActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so that the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder savedStateHandleHolder;

    public Hilt_MainActivity() {
        // The cast means this class only works as the superclass of MainActivity; any other
        // subclass throws ClassCastException at construction.
        addOnContextAvailableListener(new Hilt_MainActivity$1((MainActivity) this));
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Wraps the platform default factory in HiltViewModelFactory and keeps it as the fallback;
        // requireNonNull throws if super returns null.
        DefaultViewModelFactories.InternalFactoryFactory factoryFactory = ((DefaultViewModelFactories.ActivityEntryPoint) EntryPoints.a(
                DefaultViewModelFactories.ActivityEntryPoint.class,
                this)).a();
        return new HiltViewModelFactory(factoryFactory.a, Objects.requireNonNull(defaultFactory), factoryFactory.b);
    }

    public final ActivityComponentManager getComponentManager() {
        // Checked once without the lock and again inside it, so concurrent first calls still
        // create exactly one ActivityComponentManager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // super.onCreate runs first; ComponentActivity dispatches its context-available listeners
        // there, so injection has already happened when the component manager is used below.
        super.onCreate(bundle);
        SavedStateHandleHolder holder = getComponentManager().b();
        this.savedStateHandleHolder = holder;
        // Hand the view-model creation extras to the holder if it has none yet
        if (holder.a == null) {
            CreationExtras extras = getDefaultViewModelCreationExtras();
            if (!holder.b) {
                throw new IllegalStateException("setExtras should only be called for an Activity that extends ComponentActivity");
            }
            holder.a = extras;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        SavedStateHandleHolder savedStateHandleHolder2 = this.savedStateHandleHolder;
        // The holder is null if onCreate never got this far; otherwise the field filled in
        // onCreate is cleared again.
        if (savedStateHandleHolder2 != null) {
            savedStateHandleHolder2.a = null;
        }
    }
}
