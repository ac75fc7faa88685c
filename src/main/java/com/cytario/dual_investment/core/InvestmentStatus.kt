package com.cytario.dual_investment.core

import ir.myter.bit24.R

/** An investment's state by the server's status id: awaiting its due date, settled, or terminated. */
enum class InvestmentStatus(val code: Int, val label: Int) {
    AwaitingSettlement(1, R.string.in_progress_status),
    Settled(2, R.string.completed),
    Terminated(3, R.string.canceled_status);

    companion object {
        /** An unknown id reads as awaiting settlement. */
        fun fromValue(value: Int): InvestmentStatus = entries.firstOrNull { it.code == value } ?: AwaitingSettlement
        fun fromCode(code: Int?): InvestmentStatus = fromValue(code ?: 0)
    }
}
