/*
 * Screen-wide flags of the spot grid form; a new form starts logged out, with the sheet collapsed,
 * deposits enabled, rating off and no pending bot.
 */
package com.cytario.bot.presentation.create.spot_grid

import com.cytario.core.ui.component.ViewState
import com.dokar.sheets.BottomSheetValue

data class GeneralStates(
    val isUserLoggedIn: Boolean = false,
    val profitableBotId: String? = null,
    val createButtonViewState: ViewState = ViewState.Content,
    val showBotCreatedSuccessfullyDialog: Boolean = false,
    val bottomSheetState: BottomSheetValue = BottomSheetValue.Collapsed,
    val ratingIsEnable: Boolean = false,
    val isDepositEnable: Boolean = true,
    /** A created bot that waits for its entry price. */
    val isPending: Boolean = false
)
