/*
 * A Runnable that carries four untyped slots and, by mode, performs one of three deferred jobs. It
 * can schedule a transport event through its backend, release an audio track and notify its
 * listener, or install a window callback and a first-draw listener on a window's decor view. Mode
 * 0 hands the decorated event to the scheduler's e inside an ActionCallback. Mode 1 updates the
 * static DefaultAudioSink release counter and executor under their shared lock.
 */
package app.dispatch;

import android.media.AudioTrack;
import android.os.Handler;
import android.view.View;
import android.view.Window;

import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;

import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;

import io.sentry.android.core.BuildInfoProvider;
import io.sentry.android.core.internal.util.FirstDrawDoneListener;

import java.util.logging.Logger;

public final class DeferredAction implements Runnable {
    // Selects which of the bundled actions run() performs.
    public final int mode;
    public final Object target;
    public final Object value;
    public final Object extra;
    public final Object payload;

    public DeferredAction(int i, Object obj, Object obj2, Object obj3, Object obj4) {
        this.mode = i;
        this.target = obj;
        this.value = obj2;
        this.extra = obj3;
        this.payload = obj4;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                DefaultScheduler defaultScheduler = (DefaultScheduler) this.target;
                TransportContext transportContext = (TransportContext) this.value;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) this.extra;
                EventInternal eventInternal = (EventInternal) this.payload;
                Logger logger = DefaultScheduler.LOGGER;
                try {
                    // A context whose backend name has no registered backend is reported to the
                    // callback as an IllegalArgumentException instead of being thrown. A
                    // successful hand-off reports null.
                    TransportBackend transportBackend = defaultScheduler.c.c(transportContext.b());
                    if (transportBackend == null) {
                        final String str = "Transport backend '" + transportContext.b() + "' is not registered";
                        logger.warning(str);
                        transportScheduleCallback.onSchedule(new IllegalArgumentException(str));
                    } else {
                        final EventInternal decoratedEvent = transportBackend.decorate(eventInternal);
                        defaultScheduler.e.b(new ActionCallback(defaultScheduler, transportContext, decoratedEvent, 0));
                        transportScheduleCallback.onSchedule(null);
                    }
                    break;
                } catch (Exception e) {
                    // Any exception from lookup, decoration or scheduling is logged with its
                    // message and passed to the callback, so failures reach the caller only
                    // through onSchedule.
                    Logger logger2 = DefaultScheduler.LOGGER;
                    String message = e.getMessage();
                    StringBuilder sb = new StringBuilder("Error scheduling event ");
                    sb.append(message);
                    logger2.warning(sb.toString());
                    transportScheduleCallback.onSchedule(e);
                }
                break;
            case 1:
                AudioTrack audioTrack = (AudioTrack) this.target;
                AudioSink.Listener listener = (AudioSink.Listener) this.value;
                Handler handler = (Handler) this.extra;
                AudioSink.AudioTrackConfig audioTrackConfig = (AudioSink.AudioTrackConfig) this.payload;
                // The track is flushed before release, and the listener is told afterwards on the
                // handler's thread.
                try {
                    audioTrack.flush();
                    audioTrack.release();
                    // Notification is skipped when there is no listener or the handler's thread is
                    // no longer alive.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new androidx.core.content.res.a_2(9, listener, audioTrackConfig));
                    }
                    // Each finished release decrements the shared pending count. For example, with
                    // two releases pending, the first leaves 1 and keeps the executor, while the
                    // second reaches 0, shuts the executor down and clears the static field.
                    synchronized (DefaultAudioSink.releaseExecutorLock) {
                        int i = DefaultAudioSink.pendingReleaseCount - 1;
                        DefaultAudioSink.pendingReleaseCount = i;
                        if (i == 0) {
                            DefaultAudioSink.releaseExecutor.shutdown();
                            DefaultAudioSink.releaseExecutor = null;
                        }
                        break;
                    }
                } catch (Throwable th) {
                    // If flush or release throws, the same notification and counter bookkeeping
                    // still run before the throwable is rethrown, so a failed release still
                    // decrements the pending count.
                    if (listener != null && handler.getLooper().getThread().isAlive()) {
                        handler.post(new androidx.core.content.res.a_2(9, listener, audioTrackConfig));
                    }
                    synchronized (DefaultAudioSink.releaseExecutorLock) {
                        int i2 = DefaultAudioSink.pendingReleaseCount - 1;
                        DefaultAudioSink.pendingReleaseCount = i2;
                        if (i2 == 0) {
                            DefaultAudioSink.releaseExecutor.shutdown();
                            DefaultAudioSink.releaseExecutor = null;
                        }
                        throw th;
                    }
                }
            // Every mode above 1 arrives here.
            default:
                Window window = (Window) this.target;
                Window.Callback callback = (Window.Callback) this.value;
                Runnable runnable = (Runnable) this.extra;
                BuildInfoProvider buildInfoProvider = (BuildInfoProvider) this.payload;
                // peekDecorView does not create the decor view. Without one, neither the window
                // callback nor the draw listener is installed, and the runnable is not attached.
                View viewPeekDecorView = window.peekDecorView();
                if (viewPeekDecorView != null) {
                    window.setCallback(callback);
                    final FirstDrawDoneListener firstDrawDoneListener = new FirstDrawDoneListener(viewPeekDecorView, runnable);
                    buildInfoProvider.getClass();
                    viewPeekDecorView.getViewTreeObserver().addOnDrawListener(firstDrawDoneListener);
                }
                break;
        }
    }
}
