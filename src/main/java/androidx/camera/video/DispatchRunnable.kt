/*
 * Packs unrelated deferred calls into one Runnable type. The constructor stores three untyped
 * arguments and an integer selector, and run() casts each argument to the type its branch expects
 * before calling into camera, media, performance, remote-config, charting, tooltip,
 * error-reporting or web-bridge code. Each tag must be paired with arguments of the matching types
 * in the matching order. A mismatch shows up as a ClassCastException only when run() executes, not
 * when the object is built. Any tag outside 0 to 14, negative ones included, falls through to the
 * final branch.
 */
package androidx.camera.video

import android.content.Context
import android.view.View
import android.webkit.WebView
import android.widget.ImageView

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.SessionConfig
import androidx.camera.core.impl.utils.Threads
import androidx.core.util.Preconditions
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener

import com.google.android.gms.common.util.BiConsumer
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.patrykandpatrick.vico.core.entry.ChartEntryModel
import com.patrykandpatrick.vico.core.entry.ChartEntryModelProducer
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonPlacement

import io.sentry.Scope
import io.sentry.SentryLevel
import io.sentry.SentryOptions
import io.sentry.SpanContext
import io.sentry.cache.PersistingScopeObserver

import ir.dorravo.AttributionData
import ir.dorravo.webbridge.MetrixBridgeUtil

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A Runnable that performs one of several deferred actions, selected by [tag], on up to three
 * captured arguments.
 */
class DispatchRunnable(
    val t1: Any?, val t2: Any?, val t3: Any?, val tag: Int
) : Runnable {
    override fun run() {
        when (tag) {
            0 -> {
                // The message names the rule this branch expects, that cancellation runs on the
                // main thread; the flag write and the builder call come only after this check.
                Preconditions.f(
                    "Surface update cancellation should only occur on main thread.",
                    Threads.b()
                )
                (t1 as AtomicBoolean).set(true)
                (t2 as SessionConfig.Builder).o((t3 as CameraCaptureCallback))
            }
            // Tags 1 and 3 have the same shape for audio and video: the dispatcher's b field
            // receives the format and the decoder reuse evaluation.
            1 -> (t1 as AudioRendererEventListener.EventDispatcher).b.i(
                t2 as Format,
                t3 as DecoderReuseEvaluation
            )
            // Unlike tags 1 and 3, the listener comes from t2; the dispatcher in t1 only supplies
            // its a and b fields, and the exception from t3 is passed last.
            2 -> (t2 as DrmSessionEventListener).I(
                (t1 as DrmSessionEventListener.EventDispatcher).a,
                (t1 as DrmSessionEventListener.EventDispatcher).b, (t3 as Exception)
            )
            3 -> (t1 as VideoRendererEventListener.EventDispatcher).b.q(
                (t2 as Format),
                (t3 as DecoderReuseEvaluation)
            )

            // Tags 4 to 7 call static helpers that take the owning instance as their first
            // argument, followed by the payload.
            4 -> SessionManager.a(
                (t1 as SessionManager),
                (t2 as Context), (t3 as PerfSession)
            )

            5 -> TransportManager.f(
                (t1 as TransportManager),
                (t2 as GaugeMetric),
                (t3 as ApplicationProcessState)
            )

            6 -> TransportManager.c(
                (t1 as TransportManager),
                (t2 as TraceMetric), (t3 as ApplicationProcessState)
            )

            7 -> TransportManager.d(
                (t1 as TransportManager),
                (t2 as NetworkRequestMetric), (t3 as ApplicationProcessState)
            )

            // The generic cast is unchecked because type arguments are erased, so wrong key or
            // value types fail only when accept uses them.
            8 -> (t1 as BiConsumer<String, ConfigContainer>).accept(
                (t2 as String),
                (t3 as ConfigContainer)
            )

            9 -> {
                val process = (t1 as ChartEntryModelProducer).a
                // The supplier is called when the task runs, not when it is built, so it yields
                // the model current at that moment; a null model becomes an empty list.
                val model = (t2 as () -> ChartEntryModel?)()
                process.b(model?.i()  ?: emptyList<Any>(), (t1 as ChartEntryModelProducer).f_2)
                (t3  as (() -> Unit))()
            }

            // Tags 10 and 11 differ only in the third argument, a placement here and an ImageView
            // in tag 11.
            10 -> Balloon.e(
                t1 as Balloon,
                t2 as View,
                (t3 as BalloonPlacement)
            )

            11 -> Balloon.g(
                t1 as Balloon,
                t2 as View,
                (t3 as ImageView)
            )

            // Catching Throwable keeps any task failure, including Errors, from escaping run(). t2
            // and t3 are cast only inside the catch, so wrong types there surface only when the
            // task fails. For example, t3 "flush" logs "Failed to execute task flush".
            12 -> try {
                (t1 as Runnable).run()
            } catch (e: Throwable) {
                (t2 as SentryOptions).getLogger().b(
                    SentryLevel.ERROR, "Failed to execute task " + (t3 as String), e
                )
            }

            // This is the only branch that accepts a null argument (t2); both paths write through
            // the same helper to the same "trace.json" name.
            13 -> {
                val options = (t1 as PersistingScopeObserver).a
                val spanContext = (t2 as SpanContext?)
                val scope = (t3 as Scope)
                val tracesFilename = "trace.json"
                if (spanContext == null) {
                    val propagationContext = scope.r
                    // With no span context given, one is built from the scope's propagation
                    // context fields, with "default" and null as the remaining arguments.
                    val newSpanContext = SpanContext(
                        propagationContext.a,
                        propagationContext.b,
                        "default", null)
                    newSpanContext.i = "auto"
                    PersistingScopeObserver.d(
                        options,
                        newSpanContext,
                        tracesFilename
                    )
                } else {
                    PersistingScopeObserver.d(
                        options,
                        spanContext,
                        tracesFilename
                    )
                }
            }

            // Tag 14 and the fallback branch both end in the bridge utility with a WebView last;
            // they differ only in the first argument type.
            14 -> MetrixBridgeUtil.a((t1 as String), (t2 as String), (t3 as WebView))

            else -> MetrixBridgeUtil.b(
                (t1 as AttributionData),
                (t2 as String), (t3 as WebView)
            )

        }
    }

}
