/*
 * Actions the deposit screen sends its view model: leaving the screen, or switching sides.
 */
package com.cytario.wallet.presentation.deposit

import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.viewmodel.UiAction

sealed interface DepositScreenUiActions: UiAction {
    data object GoBack: DepositScreenUiActions
    data class ChangeSide(val side: TextSwitcherSide): DepositScreenUiActions
}
