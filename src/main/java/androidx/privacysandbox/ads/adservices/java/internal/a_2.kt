/*
 * Resolves a listenable future from a Deferred by handing the completer and the deferred to a
 * completion callback. The returned string is the adapter's descriptive tag for debugging.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.JobSupport

class a_2(@JvmField val a: Deferred<*>) : CallbackToFutureAdapter.Resolver<Any> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any {
        // Forwards the deferred's completion to the completer.
        (a as JobSupport).S(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, a))
        return "Deferred.asListenableFuture"
    }
}
