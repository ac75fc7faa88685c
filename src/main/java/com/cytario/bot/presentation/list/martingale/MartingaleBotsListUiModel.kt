/*
 * Screen state holding which tab is shown and how many bots are active.
 */
package com.cytario.bot.presentation.list.martingale

import com.cytario.core.ui.viewmodel.UiModel

data class MartingaleBotsListUiModel(
    val showActiveBotsList: Boolean,
    val activeBotsCount: Int
) : UiModel
