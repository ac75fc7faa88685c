/*
 * Lists the actions the withdraw screen sends its view model: switching side, and going back,
 * which pops the screen.
 */
package com.cytario.wallet.presentation.withdraw

import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.viewmodel.UiAction

internal sealed interface WithdrawScreenUiActions : UiAction {
    data class ChangeSide(val side: TextSwitcherSide) : WithdrawScreenUiActions
    data object GoBack : WithdrawScreenUiActions

}
