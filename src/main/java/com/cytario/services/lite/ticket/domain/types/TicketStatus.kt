/*
 * Maps nullable integer codes to ticket states; AllTickets carries a null code.
 */
package com.cytario.services.lite.ticket.domain.types

sealed class TicketStatus(val code: Int?) {
    companion object {
        /**
         * Codes 0, 1 and 2 return their matching states; null or any other value, such as 5,
         * returns AllTickets.
         */
        fun fromCode(code: Int?): TicketStatus {
            return when (code) {
                0 -> TicketWaiting
                1 -> TicketAnswered
                2 -> TicketClosed
                else -> AllTickets
            }
        }
    }

    data object AllTickets : TicketStatus(null)
    data object TicketAnswered : TicketStatus(code = 1)
    data object TicketClosed : TicketStatus(code = 2)
    data object TicketWaiting : TicketStatus(code = 0)
}
