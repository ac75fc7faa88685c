/*
 * Pairs an optional user balance string with the ViewState that accompanies it.
 */
package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.core.ui.component.ViewState

data class UserAssets(
    val userBalance: String?,
    val assetsViewState: ViewState
)
