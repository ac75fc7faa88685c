package com.cytario.dual_investment.presentation.util

/** Why the entered amount was refused, held until the debounced profit request logs it. */
enum class WebEngageAmountError {
    EMPTY_AMOUNT,
    LOW_BALANCE,
    MIN_ERROR,
    MAX_ERROR,
}
