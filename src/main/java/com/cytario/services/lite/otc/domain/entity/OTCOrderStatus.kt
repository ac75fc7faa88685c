package com.cytario.services.lite.otc.domain.entity

import kotlinx.serialization.Serializable

/**
 * Sealed interface `OTCOrderStatus` represents the possible statuses of an OTC (over-the-counter) order.
 * <p>This interface is annotated with `@Serializable` to allow serialization of its instances.</p>
 *
 * The statuses are:
 * <ul>
 *     <li>`All` - Represents all statuses.</li>
 *     <li>`InProcess` - Indicates that the order is currently in process.</li>
 *     <li>`Successful` - Indicates that the order was successful.</li>
 *     <li>`UnSuccessful` - Indicates that the order was unsuccessful.</li>
 *     <li>`Unknown` - Represents an unknown status.</li>
 * </ul>
 *
 * The companion object provides a method `fromCode` to convert a string code to an `OTCOrderStatus` instance.
 * The `fromCode` method returns the corresponding `OTCOrderStatus`:
 * <ul>
 *     <li>`null` - returns `All`</li>
 *     <li>`"1"` - returns `InProcess`</li>
 *     <li>`"2"` - returns `Successful`</li>
 *     <li>`"3"` - returns `UnSuccessful`</li>
 *     <li>any other value - returns `Unknown`</li>
 * </ul>
 */
@Serializable
sealed interface OTCOrderStatus {
    @Serializable
    data object All : OTCOrderStatus
    @Serializable
    data object InProcess : OTCOrderStatus
    @Serializable
    data object Successful : OTCOrderStatus
    @Serializable
    data object UnSuccessful : OTCOrderStatus
    @Serializable
    data object Unknown : OTCOrderStatus

    companion object {
        /**
         * Codes are matched as exact strings, so "01", " 1" or an empty string all give Unknown.
         * Only null gives All.
         */
        fun fromCode(code: String?): OTCOrderStatus = when (code) {
            null -> All
            "1" -> InProcess
            "2" -> Successful
            "3" -> UnSuccessful
            else -> Unknown
        }
    }
}
