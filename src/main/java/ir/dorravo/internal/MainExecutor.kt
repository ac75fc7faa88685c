/*
 * Runs each command on the Android main thread rather than on this executor's own pool threads.
 */
package ir.dorravo.internal

import android.os.Handler
import android.os.Looper

// For running functions as MainThread
internal class MainExecutor : MetrixExecutor("ui thread") {
    override fun execute(command: Runnable) {
        Handler(Looper.getMainLooper()).post {
            // Posted commands run later, after execute has returned, so their failures are caught
            // and reported here.
            try {
                command.run()
            } catch (t: Throwable) {
                ExceptionCatcher.reportError(name, t)
            }
        }
    }
}
