package ir.dorravo.internal

import ir.dorravo.internal.di.MetrixInternalComponent
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.sentry.CrashReporter

/**
 * Used as the exception catcher of the MetrixExecutor and of all the threads of the application,
 * to capture crashes that are related to Metrix.
 * */
internal object ExceptionCatcher {
    /**
     * Checks whether an error comes from the SDK's code, by base package name.
     *
     * It checks the stack trace against `ir.dorravo` and against the base package of
     * [MetrixInternals], then does the same for the cause.
     * */
    private fun isItCausedByUs(e: Throwable): Boolean {
        val stack = e.stackTrace
        if (stack.any { it.className.startsWith("ir.dorravo") })
            return true

        // Two package levels are stripped from the canonical name, so an SDK relocated under
        // another base package is still matched.
        if (MetrixInternals::class.java.canonicalName?.let {
                stack.any { e -> e.className.startsWith(it.substringBeforeLast('.').substringBeforeLast('.')) }
            } == true)
            return true

        // Wrapped exceptions are checked through the whole cause chain, so an SDK frame found at
        // any depth counts.
        e.cause?.let { return isItCausedByUs(it) }

        return false
    }

    /**
     * Adds `ExceptionCatcher` as a handler for all the uncaught exceptions of whole
     * this android application, to capture exceptions that are not caught.
     * Exceptions not caused by the SDK are passed on to the previous default handler.
     */
    fun registerUnhandledMetrixExceptionCatcher() {
        val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The previous handler is captured once at registration; crashes not caused by the SDK are
        // forwarded to it, and if there was none they are dropped.
        Thread.setDefaultUncaughtExceptionHandler { t, e ->
            cpuExecutor {
                if (isItCausedByUs(e)) {
                    reportError(t.name, e)
                } else {
                    defaultHandler?.uncaughtException(t, e)
                }
            }
        }
    }

    /**
     * Use this method anywhere in your SDK to report un-intentional errors.
     *
     * This method accepts an object of a throwable we've caught and the name of
     * the thread it happened on.
     * */
    fun reportError(threadName: String = "", throwable: Throwable) {
        Mlog.wtf("Metrix", "Unhandled exception occurred in Metrix SDK", MetrixUnhandledException(throwable), Pair("Thread", threadName))
        // If the internal component is not registered yet, the error is only logged, not sent to
        // the crash reporter.
        MetrixInternals.getComponent(MetrixInternalComponent::class.java)?.crashReporter()?.reportError(throwable)
    }
}
