/*
 * Initial screen state: a Success wrapping a UI model built entirely from defaults.
 */
package com.cytario.bot.presentation.create.infinity_grid

import com.cytario.core.ui.viewmodel.StickyState

internal val initialState = StickyState.Success(
    CreateInfinityGridBotUiModel()
)
