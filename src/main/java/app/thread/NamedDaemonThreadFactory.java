/*
 * Creates threads that all share one fixed name and take the daemon setting chosen at
 * construction. Any code that accepts a ThreadFactory can use it.
 */
package app.thread;

import java.util.TimeZone;
import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilJvmKt;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedDaemonThreadFactory(String threadName, boolean daemon) {
        this.threadName = threadName;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Reads the utility class's static field, which makes sure that class is initialized
        TimeZone utc = _UtilJvmKt.UTC;
        Thread result = new Thread(r, threadName);
        // Set before the thread is returned, because setDaemon throws once a thread has started.
        result.setDaemon(daemon);
        return result;
    }
}
