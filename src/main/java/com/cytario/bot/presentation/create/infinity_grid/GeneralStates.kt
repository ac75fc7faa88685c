/*
 * Screen-wide flags and selections. Defaults give a logged-out user, no profitable bot id, a
 * content-state create button, a hidden success dialog, a collapsed coin sheet and rating off.
 */
package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.core.ui.component.ViewState
import com.dokar.sheets.BottomSheetValue

data class GeneralStates(
    val isUserLoggedIn: Boolean = false,
    val profitableBotId: String? = null,
    val createButtonViewState: ViewState = ViewState.Content,
    val showBotCreatedSuccessfullyDialog: Boolean = false,
    val coinChooserSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val ratingIsEnable: Boolean = false,
)
