/*
 * Lists, as one sealed set, the actions the portfolio screen sends to its view model, so a when
 * over PortfolioUiAction can cover every case. Most actions are bare data objects; ChangePeriod
 * and ObserveBottomAxisSpacing carry data.
 */
package com.cytario.portfolio.prsentation

import com.cytario.core.ui.component.TripleTextSwitcherSide
import com.cytario.core.ui.viewmodel.UiAction
import kotlinx.collections.immutable.PersistentList

public sealed class PortfolioUiAction : UiAction {
  public data object GetUserAssets : PortfolioUiAction()

  public data object ToggleShowAssets : PortfolioUiAction()

  public data class ChangePeriod(public val side: TripleTextSwitcherSide) : PortfolioUiAction()

  /**
   * Both date lists are persistent lists, so the data in a sent action cannot be changed
   * afterwards.
   */
  public data class ObserveBottomAxisSpacing(
    public val selectedPeriod: TripleTextSwitcherSide,
    public val totalBalanceDates: PersistentList<String>,
    public val dates: PersistentList<String>,
  ) : PortfolioUiAction()

  public data object GetPortfolioData : PortfolioUiAction()

  public data object RefreshPage : PortfolioUiAction()

  public data object DepositCryptoClicked : PortfolioUiAction()
}
