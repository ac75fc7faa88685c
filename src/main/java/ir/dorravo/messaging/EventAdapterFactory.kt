/*
 * Builds a Moshi factory that reads and writes Event subclasses polymorphically, choosing the
 * concrete class from the JSON "type" field.
 */
package ir.dorravo.messaging

import com.squareup.moshi.JsonAdapter
import ir.dorravo.utils.moshi.RuntimeJsonAdapterFactory

internal object EventAdapterFactory {

    fun build(): JsonAdapter.Factory {
        val factory: RuntimeJsonAdapterFactory<Event> =
            RuntimeJsonAdapterFactory.of(Event::class.java, "type")

        // Each label is the toString value of an EventType, and SystemEvent is stored under
        // METRIX_MESSAGE rather than a name of its own.
        factory.registerSubtype(SessionStartEvent::class.java, EventType.SESSION_START.toString())
        factory.registerSubtype(SessionStopEvent::class.java, EventType.SESSION_STOP.toString())
        factory.registerSubtype(CustomEvent::class.java, EventType.CUSTOM.toString())
        factory.registerSubtype(SystemEvent::class.java, EventType.METRIX_MESSAGE.toString())
        factory.registerSubtype(Revenue::class.java, EventType.REVENUE.toString())

        return factory
    }
}
