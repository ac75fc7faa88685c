/*
 * Turns a side chosen on the triple switcher into a ChangePeriod action for the given callback.
 */
package com.cytario.portfolio.prsentation

import com.cytario.core.ui.component.TripleTextSwitcherSide

class PeriodChangeHandler(val onPeriodChanged: (PortfolioUiAction) -> Unit)
    : (TripleTextSwitcherSide) -> Unit {
    override fun invoke(side: TripleTextSwitcherSide) {
        onPeriodChanged(PortfolioUiAction.ChangePeriod(side))
    }
}
