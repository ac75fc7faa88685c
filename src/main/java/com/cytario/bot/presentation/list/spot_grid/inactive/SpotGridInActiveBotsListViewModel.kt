/*
 * Drives the inactive spot-grid bots list: each UI action reaches reduceState, which routes it to
 * a handler that updates the UI model, sets a navigation state or launches a use-case flow.
 * Startup sends CheckUserLoggedIn, and only its success triggers the first page load; a market
 * filter change resets paging and repeats that chain. The finish dialog is opened and closed
 * through the UI model, and a confirmed finish deactivates the bot and then reloads the list from
 * scratch.
 */
package com.cytario.bot.presentation.list.spot_grid.inactive

import com.cytario.bot.presentation.list.model.FinishBotDialogData
import com.cytario.bot.presentation.list.model.appendPage
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.usecase.GetUserInfoUseCase
import com.cytario.services.bot.domain.usecase.spot_grid.DeactivateSpotGridBotUseCase
import com.cytario.services.bot.domain.usecase.spot_grid.GetSpotGridBotListUseCase

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

@HiltViewModel
class SpotGridInActiveBotsListViewModel @Inject constructor(
  val getUserInfoUseCase: GetUserInfoUseCase,
  val getSpotGridBotListUseCase: GetSpotGridBotListUseCase,
  val deactivateSpotGridBotUseCase: DeactivateSpotGridBotUseCase
) : BaseViewModel<
  SpotGridInActiveBotsListUiModel,
  UiState<SpotGridInActiveBotsListUiModel>,
  SpotGridInActiveBotsListUiAction>(
  StickyState.Success(SpotGridInActiveBotsListUiModel())
) {
  /**
   * No list load happens until this login check succeeds, since its success handler sends the
   * first load.
   */
  init {
    sendAction(SpotGridInActiveBotsListUiAction.CheckUserLoggedIn)
  }

  override fun reduceState(action: SpotGridInActiveBotsListUiAction) {
    when (action) {
      SpotGridInActiveBotsListUiAction.CheckUserLoggedIn -> checkUserLoggedIn()

      is SpotGridInActiveBotsListUiAction.LoadInActiveBots -> loadInActiveBots(action)

      is SpotGridInActiveBotsListUiAction.ShowBotDetails -> showBotDetails(action)

      SpotGridInActiveBotsListUiAction.CreateBotClicked -> createBotClicked()

      is SpotGridInActiveBotsListUiAction.ChangeSelectedMarketFilter -> changeSelectedMarketFilter(action)

      is SpotGridInActiveBotsListUiAction.ShowFinishBotDialog -> showFinishBotDialog(action)

      SpotGridInActiveBotsListUiAction.DismissFinishBotDialog -> dismissFinishBotDialog()

      is SpotGridInActiveBotsListUiAction.FinishBot -> finishBot(action)
    }
  }

  /**
   * Reads the market filter and next page key from the UI model and requests that page; a refresh
   * discards the stored paging state so the request starts over. Every callback rewrites
   * activeBotsListPagingState from the pagingState captured here, not from the current model, so a
   * success appends this page onto that snapshot and sets activeBotsCount to the response's
   * totalData.
   */
  private fun loadInActiveBots(action: SpotGridInActiveBotsListUiAction.LoadInActiveBots) {
    // Without a UI model nothing is requested.
    val uiModel = currentState.uiModel ?: return
    val pagingState = if (action.isRefresh) PagingState() else uiModel.activeBotsListPagingState
    val page = pagingState.nextKey
    val baseSymbol = uiModel.selectedMarket?.baseCoin?.symbol
    val quoteSymbol = uiModel.selectedMarket?.quoteCoin?.symbol
    launchFlow(
      flow = getSpotGridBotListUseCase.getInActiveBots(page, baseSymbol, quoteSymbol),
      onLoading = {
        setUiModel(
          currentState.uiModel?.copy(activeBotsListPagingState = pagingState.copy(isLoading = true))
        )
      },
      action = action,
      // Only the first page shows the full-screen loading
      showLoading = page == 1,
      onError = {
        setUiModel(
          currentState.uiModel?.copy(
            activeBotsListPagingState = pagingState.copy(isLoading = false, isError = true)
          )
        )
      },
      onComplete = {
        setUiModel(
          currentState.uiModel?.copy(activeBotsListPagingState = pagingState.copy(isLoading = false))
        )
      },
      onSuccess = { botList ->
        setUiModel(
          currentState.uiModel?.copy(
            activeBotsCount = (botList.data as Pagination<*>).totalData,
            activeBotsListPagingState = pagingState.appendPage(page, botList.data)
          )
        )
      }
    )
  }

  private fun showBotDetails(action: SpotGridInActiveBotsListUiAction.ShowBotDetails) {
    setState(LooseState.Navigation(NavRoutes.Bots.SpotGridBotsDetailsNav(action.botId)))
  }

  /**
   * Opens bot creation with no preset argument, passing popUpTo the bots home route with inclusive
   * set to false.
   */
  private fun createBotClicked() {
    setState(
      LooseState.Navigation(
        NavRoutes.Bots.CreateSpotGridBotNav(null),
        popUpTo = NavRoutes.Bots.BotsHomeNav,
        inclusive = false
      )
    )
  }

  /**
   * Clearing the paging state before the reload makes the next load start from a fresh page key
   * under the new market instead of appending to results from the old filter.
   */
  private fun changeSelectedMarketFilter(action: SpotGridInActiveBotsListUiAction.ChangeSelectedMarketFilter) {
    setUiModel(
      currentState.uiModel?.copy(
        activeBotsListPagingState = PagingState(),
        selectedMarket = action.market
      )
    )
    // The login check reloads the list with the new filter
    sendAction(SpotGridInActiveBotsListUiAction.CheckUserLoggedIn)
  }

  /**
   * Opens the dialog by storing its data; FinishBotDialogData takes the name before the id, the
   * reverse of the action's field order.
   */
  private fun showFinishBotDialog(action: SpotGridInActiveBotsListUiAction.ShowFinishBotDialog) {
    setState(
      StickyState.Success(
        currentState.uiModel?.copy(
          finishBotDialogData = FinishBotDialogData(action.botName, action.botId)
        )
      )
    )
  }

  private fun dismissFinishBotDialog() {
    setState(StickyState.Success(currentState.uiModel?.copy(finishBotDialogData = null)))
  }

  /**
   * Closes the dialog at once, then deactivates the bot without full-screen loading; only a
   * successful deactivation refreshes the list, so after a failure the old entries stay shown.
   */
  private fun finishBot(action: SpotGridInActiveBotsListUiAction.FinishBot) {
    setState(StickyState.Success(currentState.uiModel?.copy(finishBotDialogData = null)))
    launchFlow(
      flow = deactivateSpotGridBotUseCase(action.botId),
      action = action,
      showLoading = false,
      onSuccess = {
        sendAction(SpotGridInActiveBotsListUiAction.LoadInActiveBots(isRefresh = true))
      }
    )
  }
}
