package ir.dorravo.messaging

import ir.dorravo.internal.utils.common.Time

/**
 * This class is used as a base class for all events.
 */
internal abstract class Event {
    abstract val id: String
    abstract val time: Time
    abstract val sendPriority: SendPriority
    abstract val type: EventType
    abstract val connectionType: String

    /**
     * Two events are equal when their ids match, whatever their other fields hold, so sets and
     * maps drop a second event that has the same id.
     */
    override fun equals(other: Any?): Boolean {
        return other is Event && this.id == other.id
    }

    override fun hashCode(): Int {
        return this.id.hashCode()
    }
}
