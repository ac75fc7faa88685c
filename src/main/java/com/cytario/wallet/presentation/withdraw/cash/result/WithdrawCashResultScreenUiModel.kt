/*
 * UI state for the cash withdrawal result screen, holding just an id that defaults to zero.
 */
package com.cytario.wallet.presentation.withdraw.cash.result

import com.cytario.core.ui.viewmodel.UiModel

data class WithdrawCashResultScreenUiModel(val id: Int = 0) : UiModel {
    /**
     * Any two instances compare equal, whatever their id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WithdrawCashResultScreenUiModel) return false
        return true
    }

    override fun hashCode(): Int = id.hashCode()

}
