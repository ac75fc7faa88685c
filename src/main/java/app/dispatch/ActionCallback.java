/*
 * A single callback object that implements six unrelated listener interfaces and stores its inputs
 * in three untyped slots. Each interface method casts first, second and third to the types it
 * expects, so whoever constructs an instance must order the objects to match the interface it will
 * be called through. Only then() consults mode, choosing between mirroring a task into a
 * completion source, activating fetched remote config, and opening the realtime config connection.
 * The rollouts handler, scheduler, analytics and Sentry paths ignore mode entirely.
 */
package app.dispatch;

import androidx.core.os.CancellationSignal;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.source.LoadEventInfo;
import androidx.media3.exoplayer.source.MediaLoadData;
import androidx.transition.Transition;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.installations.InstallationTokenResult;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import com.google.firebase.remoteconfig.internal.rollouts.RolloutsStateSubscriptionsHandler;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState;
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber;

import io.sentry.IScope;
import io.sentry.ITransaction;
import io.sentry.Scope;
import io.sentry.SentryLevel;
import io.sentry.android.core.SentryLogcatAdapter;
import io.sentry.android.core.internal.gestures.SentryGestureListener;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import rollouts.RolloutsStateNotifier;

public final class ActionCallback implements SynchronizationGuard.CriticalSection, ListenerSet.Event, CancellationSignal.OnCancelListener, Continuation, OnSuccessListener, Scope.IWithTransaction {
    // Selects which of the bundled callbacks then() performs.
    public final int mode;
    /**
     * Untyped slots; each callback method assigns its own meaning and casts them in a fixed order,
     * so a mismatched constructor call fails only when that method runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionCallback(Object obj, Object obj2, Object obj3, int i) {
        this.mode = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    /**
     * When first holds a runnable, only it runs. Otherwise the transition in second is cancelled
     * and then third runs, so second and third must be non-null whenever first is null.
     */
    @Override // androidx.core.os.CancellationSignal.OnCancelListener
    public void onCancel() {
        Runnable runnable = (Runnable) this.first;
        Transition transition = (Transition) this.second;
        Runnable runnable2 = (Runnable) this.third;
        if (runnable == null) {
            transition.cancel();
            runnable2.run();
        } else {
            runnable.run();
        }
    }

    /**
     * The transaction passed in is whatever the scope currently holds. Only when that is null is
     * third bound to the scope. Otherwise the existing transaction stays, and a DEBUG line names
     * the one that was not bound.
     */
    @Override // io.sentry.Scope.IWithTransaction
    public void b(ITransaction iTransaction) throws Exception {
        SentryGestureListener sentryGestureListener = (SentryGestureListener) this.first;
        IScope iScope = (IScope) this.second;
        ITransaction iTransaction2 = (ITransaction) this.third;
        if (iTransaction == null) {
            iScope.setTransaction(iTransaction2);
        } else {
            sentryGestureListener.c.getLogger().log(SentryLevel.DEBUG, "Transaction '%s' won't be bound to the Scope since there's one already in there.", iTransaction2.getName());
        }
    }

    /**
     * Runs inside the synchronization guard. It calls the scheduler's d with the context and event
     * first, then a with the context and 1, and it always yields null as the critical-section
     * result.
     */
    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public Object execute() {
        DefaultScheduler defaultScheduler = (DefaultScheduler) this.first;
        TransportContext transportContext = (TransportContext) this.second;
        EventInternal eventInternal = (EventInternal) this.third;
        defaultScheduler.d.w2(transportContext, eventInternal);
        defaultScheduler.a.a(transportContext, 1);
        return null;
    }

    /**
     * The ListenerSet invokes this once per registered analytics listener, passing every listener
     * the same event time, load data and IOException.
     */
    @Override // androidx.media3.common.util.ListenerSet.Event
    public void invoke(Object obj) {
        AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.first;
        MediaLoadData mediaLoadData = (MediaLoadData) this.second;
        IOException iOException = (IOException) this.third;
        ((AnalyticsListener) obj).o(eventTime, mediaLoadData, iOException);
    }

    /**
     * The success value obj is ignored. The rollout state is built from second's result instead,
     * and a null result publishes nothing. Delivery to the subscriber is posted to the handler's
     * executor c rather than run on this thread.
     */
    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        RolloutsStateSubscriptionsHandler rolloutsStateSubscriptionsHandler = (RolloutsStateSubscriptionsHandler) this.first;
        Task task = (Task) this.second;
        RolloutsStateSubscriber rolloutsStateSubscriber = (RolloutsStateSubscriber) this.third;
        ConfigContainer configContainer = (ConfigContainer) obj;
        try {
            ConfigContainer configContainer2 = (ConfigContainer) task.getResult();
            if (configContainer2 != null) {
                RolloutsState rolloutsState = rolloutsStateSubscriptionsHandler.b.a(configContainer2);
                rolloutsStateSubscriptionsHandler.c.execute(new RolloutsStateNotifier(rolloutsStateSubscriber, rolloutsState, 1));
            }
        } catch (FirebaseRemoteConfigException e) {
            SentryLogcatAdapter.f("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscriber. Continuing to listen for changes.", e);
        }
    }

    /**
     * Mode 3 mirrors a task, mode 4 activates config, and every other value takes the
     * realtime-connection branch.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        int i = this.mode;
        URL url = null;
        Object obj = this.third;
        Object obj2 = this.second;
        Object obj3 = this.first;
        switch (i) {
            case 3:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj3;
                AtomicBoolean atomicBoolean = (AtomicBoolean) obj2;
                CancellationTokenSource cancellationTokenSource = (CancellationTokenSource) obj;
                // The finished task is copied into the completion source: its result on success,
                // its exception on failure. A task with neither counts as cancelled. Only a
                // repeated cancellation cancels the token source, because getAndSet returns false
                // on the first call and true afterwards. The trySet calls leave an
                // already-completed source unchanged.
                if (task.isSuccessful()) {
                    taskCompletionSource.trySetResult(task.getResult());
                } else if (task.getException() != null) {
                    taskCompletionSource.trySetException(task.getException());
                } else if (atomicBoolean.getAndSet(true)) {
                    cancellationTokenSource.cancel();
                }
                return Tasks.forResult(null);
            case 4:
                FirebaseRemoteConfig firebaseRemoteConfig = (FirebaseRemoteConfig) obj3;
                Task task2 = (Task) obj2;
                Task task3 = (Task) obj;
                firebaseRemoteConfig.getClass();
                // Without a successful, non-null container in second there is nothing to apply, so
                // the result is false.
                if (task2.isSuccessful() && task2.getResult() != null) {
                    ConfigContainer configContainer = (ConfigContainer) task2.getResult();
                    // If third failed or produced null, the comparison below is skipped and the
                    // container is always stored.
                    if (task3.isSuccessful()) {
                        ConfigContainer configContainer2 = (ConfigContainer) task3.getResult();
                        // Nothing to activate when the fetched config matches the active one.
                        if (configContainer2 != null && configContainer.c.equals(configContainer2.c)) {
                            return Tasks.forResult(Boolean.FALSE);
                        }
                    }
                    ConfigCacheClient configCacheClient = firebaseRemoteConfig.d;
                    Executor executor = configCacheClient.a;
                    // Three steps are chained. A callable and then a success-only step run on the
                    // cache client's executor with the same container. A final continuation then
                    // runs on firebaseRemoteConfig.b whether or not the earlier steps succeeded.
                    // That chained task is returned as the continuation's result.
                    task = Tasks.call(executor, new com.airbnb.lottie.b_2(2, configCacheClient, configContainer)).onSuccessTask(executor, new androidx.media3.exoplayer.analytics.a_2(13, configCacheClient, configContainer)).continueWith(firebaseRemoteConfig.b, new com.google.firebase.remoteconfig.a_2(firebaseRemoteConfig));
                    return task;
                }
                return Tasks.forResult(Boolean.FALSE);
            default:
                ConfigRealtimeHttpClient configRealtimeHttpClient = (ConfigRealtimeHttpClient) obj3;
                Task task4 = (Task) obj2;
                Task task5 = (Task) obj;
                int[] intArray = ConfigRealtimeHttpClient.s;
                // The auth-token task in second is checked before the ID task in third. The first
                // failure found is wrapped with its cause in a client exception, so later steps
                // never see a missing token or ID.
                if (!task4.isSuccessful()) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", task4.getException()));
                }
                if (!task5.isSuccessful()) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", task5.getException()));
                }
                try {
                    try {
                        url = new URL(configRealtimeHttpClient.c(configRealtimeHttpClient.n));
                    } catch (MalformedURLException unused) {
                        SentryLogcatAdapter.c("FirebaseRemoteConfig", "URL is malformed");
                    }
                    // The connection gets the installation ID and auth token through i() before it
                    // is returned. An IOException from opening or configuring it becomes a failed
                    // task.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                    String authToken = ((InstallationTokenResult) task4.getResult()).a();
                    configRealtimeHttpClient.i(httpURLConnection, (String) task5.getResult(), authToken);
                    return Tasks.forResult(httpURLConnection);
                } catch (IOException e) {
                    return Tasks.forException(new FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", e));
                }
        }
    }

    /**
     * Fixes mode 1 and places eventTime, mediaLoadData and iOException in the first, second and
     * third slots that invoke() reads.
     */
    public ActionCallback(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData, IOException iOException, boolean z) {
        this.mode = 1;
        this.first = eventTime;
        this.second = mediaLoadData;
        this.third = iOException;
    }
}
