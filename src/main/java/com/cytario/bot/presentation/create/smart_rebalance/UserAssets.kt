/*
 * Pairs the user's nullable balance string with the ViewState of the assets section.
 */
package com.cytario.bot.presentation.create.smart_rebalance

import com.cytario.core.ui.component.ViewState

data class UserAssets(
    val userBalance: String?,
    val assetsViewState: ViewState
)
