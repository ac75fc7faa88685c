package ir.dorravo.messaging.stamp

import ir.dorravo.internal.utils.common.nowMillis

/**
 * Stamp to add to config requests as meta data info.
 */

object ConfigStamp : DynamicStamp() {

    override val type: ParcelStampType = ParcelStampType.CONFIG_STAMP

    /**
     * Dynamic, so the timestamp is taken at each serialization, in epoch milliseconds from
     * nowMillis.
     */
    override fun collectStampData(): Map<String, Any?> {

        val timestamp = nowMillis()

        return mapOf(
            "timestamp" to timestamp
        )
    }

}
