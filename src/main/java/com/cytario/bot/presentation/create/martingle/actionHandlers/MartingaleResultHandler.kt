/*
 * Bundles the create-martingale success callbacks into one function object. The integer kind picks
 * a branch, and the captured value carries that branch's input (an action, socket manager, UI
 * model, bot id or use case), which is cast back on entry. Kinds 0, 1 and 4 start follow-up work
 * on the view model and return Unit. The other branches return a StickyState, LooseState or null
 * for the caller. State is read from the view model when the callback runs, not when it is built.
 */
package com.cytario.bot.presentation.create.martingle.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiAction
import com.cytario.bot.presentation.create.martingle.CreateMartingaleUiModel
import com.cytario.bot.presentation.create.martingle.CreateMartingaleViewModel
import com.cytario.bot.presentation.create.martingle.defaultUiModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pro.markets.domain.entity.MarketDetails
import com.cytario.services.bot.domain.entity.bots.rating.MartingaleProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.ext.intOrDefault
import ir.myter.bit24.R
import kotlinx.coroutines.launch

// Success callbacks of the create-martingale handlers; [kind] selects which one runs.
class MartingaleResultHandler(
  private val kind: Int,
  private val viewModel: CreateMartingaleViewModel,
  private val captured: Any?
) : (DataResult.Success<*>) -> Any? {

  /**
   * This constructor fixes kind 2 and captures the submitted UI model.
   */
  constructor(uiModel: CreateMartingaleUiModel, viewModel: CreateMartingaleViewModel) : this(2, viewModel, uiModel)

  override fun invoke(success: DataResult.Success<*>): Any? {
    return when (kind) {
      0 -> {
        // In every branch, a captured value of the wrong type for the kind throws
        // ClassCastException at its cast.
        val action = captured as CreateMartingaleUiAction.CheckUserLoggedIn
        viewModel.viewModelScope.launch {
          // Continues the logged-in check with the fetched result.
          viewModel.handleUserLoggedInResult(success, action)
        }
        Unit
      }
      1 -> {
        viewModel.handleCollectSocketUpdates(captured as ProSocketManager)
        Unit
      }
      2 -> {
        val uiModel = captured as CreateMartingaleUiModel
        val stateFlow = viewModel.stickyStateFlow
        // If the submitted model did not ask for a success message, the form is reset with
        // botCreated = true and that state is returned. Otherwise the reset state is set directly
        // on the view model and a success message is returned instead.
        if (!uiModel.showSuccessMessage) {
          val marketDetails = stateFlow.value.uiModel?.marketDetails
          val marketName = stateFlow.value.uiModel?.marketName
          // Only the logged-in flag, market name and market details survive the reset. Every other
          // field comes from defaultUiModel.
          val userIsLoggedIn = viewModel.currentStickyState().uiModel?.userIsLoggedIn == true
          val resetModel = defaultUiModel.copy(
            userIsLoggedIn = userIsLoggedIn,
            marketName = marketName,
            marketDetails = marketDetails,
            botCreated = true
          )
          StickyState.Success(resetModel)
        } else {
          val marketDetails = stateFlow.value.uiModel?.marketDetails
          val marketName = stateFlow.value.uiModel?.marketName
          val userIsLoggedIn = viewModel.currentStickyState().uiModel?.userIsLoggedIn == true
          val resetModel = defaultUiModel.copy(
            userIsLoggedIn = userIsLoggedIn,
            marketName = marketName,
            marketDetails = marketDetails
          )
          viewModel.setStickyState(StickyState.Success(resetModel))
          LooseState.ShowMessage(
            isError = false,
            message = R.string.bots_martingale_created_successfully.toString()
          )
        }
      }
      3 -> {
        val profitableBotId = captured as String
        // Returns null when there is no UI model. Otherwise it returns a Loading state holding the
        // bot id and the fetched data, which must be ProfitableBotDetails.
        viewModel.currentStickyState().uiModel?.let {
          StickyState.Loading(
            it.copy(
              profitableBotId = profitableBotId,
              profitableBotDetails = success.data as ProfitableBotDetails
            )
          )
        }
      }
      4 -> {
        val getMinInvestmentAmountUseCase = captured as GetMinInvestmentAmountUseCase
        // Previous symbols come from the stored pair and the new ones from the loaded market
        // details, each falling back to USDT and IRT. If both resolve to the same pair, that pair
        // is unsubscribed and then subscribed again.
        val previousBaseCoinSymbol = viewModel.currentStickyState().uiModel?.baseCoinSymbol ?: "USDT"
        val previousQuoteCoinSymbol = viewModel.currentStickyState().uiModel?.quoteCoinSymbol ?: "IRT"
        val baseCoinSymbol =
          viewModel.currentStickyState().uiModel?.marketDetails?.market?.baseCoin?.symbol ?: "USDT"
        val quoteCoinSymbol =
          viewModel.currentStickyState().uiModel?.marketDetails?.market?.quoteCoin?.symbol ?: "IRT"
        viewModel.onAction(
          CreateMartingaleUiAction.SubscribeToNewMarketUpdates(
            previousBaseCoinSymbol,
            previousQuoteCoinSymbol,
            baseCoinSymbol,
            quoteCoinSymbol
          )
        )
        // The balance is fetched only for logged-in users. The minimum-investment call then runs
        // only when the profitable bot details are martingale details. Their step goes through
        // intOrDefault with "" as its first argument, and a null ratio becomes "".
        if (viewModel.currentStickyState().uiModel?.userIsLoggedIn == true) {
          viewModel.onAction(CreateMartingaleUiAction.GetUserBalance)
        }
        (viewModel.currentStickyState().uiModel?.profitableBotDetails?.botDetails as MartingaleProfitableDetails?)
          ?.let { details ->
            viewModel.handleGetMinInvestmentAmountApiCall(
              intOrDefault("", details.step),
              details.ratio ?: "",
              getMinInvestmentAmountUseCase
            )
          }
        Unit
      }
      else -> {
        // Any kind other than 0 to 4 lands here and expects a LoadCoinInfo action. It stores the
        // action's symbols and the fetched MarketDetails.
        val action = captured as CreateMartingaleUiAction.LoadCoinInfo
        val uiModel = viewModel.currentStickyState().uiModel
        // With no current model, the result is Success(null) and no new model is built.
        val updatedModel = if (uiModel != null) {
          val userIsLoggedIn = viewModel.currentStickyState().uiModel?.userIsLoggedIn == true
          val marketDetails = success.data as MarketDetails
          uiModel.copy(
            userIsLoggedIn = userIsLoggedIn,
            profitableBotId = viewModel.currentStickyState().uiModel?.profitableBotId,
            baseCoinSymbol = action.baseCoinSymbol,
            quoteCoinSymbol = action.quoteCoinSymbol,
            marketDetails = marketDetails
          )
        } else {
          null
        }
        StickyState.Success(updatedModel)
      }
    }
  }
}
