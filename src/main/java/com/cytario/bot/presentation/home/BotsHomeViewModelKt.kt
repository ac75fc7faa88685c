/*
 * Defines the screen's starting state: Loading, wrapping a default BotsHomeUiModel.
 */
package com.cytario.bot.presentation.home

import com.cytario.core.ui.viewmodel.StickyState

internal val initialState = StickyState.Loading(BotsHomeUiModel())
