/*
 * Holds the user's balance text, with and without unit, plus its view state.
 */
package com.cytario.bot.presentation.create.spot_grid

import com.cytario.core.ui.component.ViewState

data class UserAssets(
    val userBalance: String? = null,
    val userBalanceWithoutUnit: String? = null,
    val viewState: ViewState = ViewState.Content
)
