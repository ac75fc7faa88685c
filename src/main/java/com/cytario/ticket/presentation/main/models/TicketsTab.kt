/*
 * Lists the four ticket tabs, each pairing a string resource for its title with its zero-based
 * position index.
 */
package com.cytario.ticket.presentation.main.models

import ir.myter.bit24.R

sealed class TicketsTab(val titleResId: Int, val index: Int) {
    data object AllMessages : TicketsTab(R.string.allMessages, 0)
    data object Answered : TicketsTab(R.string.answered, 1)
    data object WaitingForAnswer : TicketsTab(R.string.waitingForAnswer, 2)
    data object Closed : TicketsTab(R.string.closed, 3)
}
