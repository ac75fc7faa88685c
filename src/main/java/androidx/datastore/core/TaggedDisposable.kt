/*
 * Undoes a registration when disposed: kind 0 detaches a listener from the shared file observer
 * for a path, and any other kind removes a posted runnable from a handler.
 */
package androidx.datastore.core

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.android.HandlerContext

class TaggedDisposable(
  @JvmField val kind: Int,
  @JvmField val target: Any,
  @JvmField val callback: Any,
) : DisposableHandle {
  override fun dispose() {
    when (kind) {
      0 -> {
        val path = target as String
        @Suppress("UNCHECKED_CAST")
        val callback = callback as (String?) -> Unit
        // Holding the shared lock makes the listener removal, the empty check and the map removal
        // one atomic step.
        synchronized(MulticastFileObserver.lock) {
          val observers = MulticastFileObserver.observers
          val observer = observers[path]
          if (observer != null) {
            observer.listeners.remove(callback)
            // Only removing the last listener drops the path entry and stops watching; otherwise
            // the observer keeps running for the rest.
            if (observer.listeners.isEmpty()) {
              // The observer no longer has any listeners. Stop tracking.
              observers.remove(path)
              observer.stopWatching()
            }
          }
        }
      }

      else -> {
        val handler = target as HandlerContext
        val callback = callback as Runnable
        handler.handler.removeCallbacks(callback)
      }
    }
  }
}
