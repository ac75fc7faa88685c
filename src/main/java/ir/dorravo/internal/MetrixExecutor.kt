/*
 * Wraps a scheduled thread pool so that errors from its tasks are reported rather than lost.
 * afterExecute checks each finished task, and schedule takes a Time delay and a plain function.
 */
package ir.dorravo.internal

import ir.dorravo.internal.utils.common.Time
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** an executor that runs its tasks and scheduled tasks safely */
open class MetrixExecutor(val name: String, size: Int = 1) : ScheduledThreadPoolExecutor(size) {
    override fun afterExecute(runnable: Runnable, t: Throwable?) {
        var throwable = t
        super.afterExecute(runnable, throwable);
        // Submitted and scheduled tasks are Futures that keep their exceptions, so t is null and
        // the error can only be read through get.
        if (throwable == null && runnable is Future<*>) {
            try {
                if (runnable.isDone) {
                    runnable.get();
                }
            } catch (ce: CancellationException) {
                throwable = ce;
            } catch (ee: ExecutionException) {
                // The cause is the task's own exception, not the wrapper.
                throwable = ee.cause;
            } catch (ie: InterruptedException) {
                Thread.currentThread().interrupt(); // ignore/reset
            }
        }
        if (throwable != null) {
            ExceptionCatcher.reportError(name, throwable)
        }
    }

    open fun schedule(delay: Time, f: () -> Unit) {
        super.schedule(Runnable { f() }, delay.toMillis(), TimeUnit.MILLISECONDS)
    }

}
