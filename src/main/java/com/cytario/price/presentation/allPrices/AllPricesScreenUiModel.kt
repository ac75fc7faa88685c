/*
 * Screen state: which switcher side, markets or prices, is shown.
 */
package com.cytario.price.presentation.allPrices

import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.ui.viewmodel.UiModel

data class AllPricesScreenUiModel(
    val textSwitcherSide: TextSwitcherSide
) : UiModel
