/*
 * Turns results of martingale screen operations into view model actions or new screen states, with
 * kind choosing which handler invoke runs and how input is cast. Some handlers only forward an
 * action (network selection, profitable bot details, lifecycle stop), while others read
 * viewModel.currentState() and return a StickyState or LooseState built from a copy of the current
 * ui model. When no ui model exists yet, the copying handlers wrap null in Success, except the
 * rating handler, which returns null, and the asset handler, which returns the current state
 * unchanged.
 */
package com.cytario.bot.presentation.create.martingle

import androidx.lifecycle.compose.LifecycleStartStopEffectScope

import com.cytario.bot.presentation.create.martingle.actionHandlers.applyErrorsToUiModel
import com.cytario.core.domain.UiText
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.bot.domain.entity.bots.MinInvestmentAmount
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategyList
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.isLessThan
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

import java.math.BigDecimal
import java.math.RoundingMode

class CreateMartingaleStateReducer(
    val viewModel: CreateMartingaleViewModel,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * Kinds 2 and 3 reach the same handler, and any kind above 10 is treated as loaded asset
     * details.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> onDepositNetworkSelected(input as CryptoWithdrawDepositArg)
        1 -> onLifecycleStartStopReduce(input as LifecycleStartStopEffectScope)
        2 -> onLooseStateReduce(input as List<CreateMartingaleError>)
        3 -> onLooseStateReduce(input as List<CreateMartingaleError>)
        4 -> onCreateBotSuccess(input as DataResult.Success<*>)
        5 -> onRatingStrategiesLoaded(input as DataResult.Success<RatingActiveStrategyList>)
        6 -> onMinInvestmentFailed(input as DataResult.Error)
        7 -> onMinInvestmentErrors(input as List<CreateMartingaleError>)
        8 -> onMinInvestmentLoaded(input as DataResult.Success<MinInvestmentAmount>)
        9 -> onProfitableBotDetailsLoaded(input as DataResult.Success<ProfitableBotDetails>)
        10 -> onContentLoadFailed(input as DataResult.Error)
        else -> onAssetDetailsLoaded(input as DataResult.Success<AssetDetails>)
    }

    /**
     * Forwards the network list and the chosen network unchanged as a DepositNetworkSelected
     * action.
     */
    private fun onDepositNetworkSelected(arg: CryptoWithdrawDepositArg) {
        viewModel.sendAction(
            action = CreateMartingaleUiAction.DepositNetworkSelected(
                networks = arg.networks,
                selectedNetwork = arg.selectedNetwork
            )
        )
    }

    /**
     * Registers OnStop to be sent when the lifecycle stops or the effect is disposed, and returns
     * the scope's result for the effect to hold.
     */
    private fun onLifecycleStartStopReduce(ownerEffectScope: LifecycleStartStopEffectScope) =
        ownerEffectScope.onStopOrDispose {
            viewModel.sendAction(action = CreateMartingaleUiAction.OnStop)
        }

    /**
     * Errors are merged into the ui model by applyErrorsToUiModel, and the result is wrapped as a
     * successful sticky state.
     */
    private fun onLooseStateReduce(errors: List<CreateMartingaleError>) =
        StickyState.Success(applyErrorsToUiModel(viewModel, errors))

    // Resets the form after the bot was created, keeping the selected market and balance
    private fun onCreateBotSuccess(result: DataResult.Success<*>): LooseState<CreateMartingaleUiEffect> {
        val marketDetails = viewModel.uiState.value.uiModel?.marketDetails
        val balance = viewModel.uiState.value.uiModel?.balance
        // isEnableToPartnerBot becomes false when no ui model exists; every other field goes back
        // to defaultCreateMartingaleUiModel.
        val resetUiModel = defaultCreateMartingaleUiModel.copy(
            isEnableToPartnerBot = viewModel.currentState().uiModel?.isEnableToPartnerBot == true,
            balance = balance,
            marketDetails = marketDetails
        )
        // The reset state is pushed straight to the view model, while the returned LooseState only
        // carries the success message.
        viewModel.updateStickyState(StickyState.Success(resetUiModel))
        return LooseState.ShowMessage(
            isError = false,
            message = R.string.bots_martingale_created_successfully.toString()
        )
    }

    private fun onMinInvestmentLoaded(result: DataResult.Success<MinInvestmentAmount>): StickyState<CreateMartingaleUiModel?> {
        // A missing amount becomes zero, so no entered value can fall below it.
        val minimum = result.data?.amount ?: BigDecimal.ZERO
        // Rounds up to the quote coin's decimal count; for example 10.123 with 2 decimals becomes
        // 10.13, so the shown minimum is never below the raw one.
        val scaledMin =
            minimum.setScale(
                ConversionUtil.parseIntSafe(viewModel.currentState().uiModel?.marketDetails?.market?.quoteCoinDecimal),
                RoundingMode.UP
            )

        // Starts from the existing info type, so a previous message stays unless the entered
        // amount is below the new minimum.
        var infoType = viewModel.currentState().uiModel?.investmentAmountInfoType
        viewModel.currentState().uiModel?.apply {
            if (investmentAmount.isNotEmpty()) {
                // For example an entered 10.12 against a scaled minimum of 10.13 sets an error
                // naming 10.13 and the quote coin name; an empty amount skips the check.
                val enteredValue = ConversionUtil.parseBigDecimal(investmentAmount, 7, false)
                if (enteredValue.isLessThan(scaledMin)) {
                    infoType = InfoType.Error(
                        UiText.StringResource(
                            R.string.min_investment_error,
                            scaledMin.toPlainString(),
                            marketDetails?.market?.quoteCoin?.name.orEmpty()
                        )
                    )
                }
            }
        }

        // minInvestment stores the scaled value as text, and forceLoadingBoundary is cleared so
        // the loading boundary ends.
        return StickyState.Success(
            data = viewModel.currentState().uiModel?.copy(
                investmentAmountInfoType = infoType,
                minInvestment = scaledMin.toString(),
                forceLoadingBoundary = false
            )
        )
    }

    /**
     * On failure the minimum is blanked and the loading flag cleared; no error message is added.
     */
    private fun onMinInvestmentFailed(result: DataResult.Error) = StickyState.Success(
        data = viewModel.currentState().uiModel?.copy(minInvestment = "", forceLoadingBoundary = false)
    )

    /**
     * Same as the failure case, but the errors are first merged into the ui model.
     */
    private fun onMinInvestmentErrors(errors: List<CreateMartingaleError>) = StickyState.Success(
        data = applyErrorsToUiModel(viewModel, errors)?.copy(minInvestment = "", forceLoadingBoundary = false)
    )

    private fun onAssetDetailsLoaded(result: DataResult.Success<AssetDetails>): StickyState<CreateMartingaleUiModel>? {
        // Sets balance to the asset's available value, null when the asset is missing, and
        // switches the content to ViewState.Content.
        return viewModel.currentState().uiModel?.let { data ->
            StickyState.Success(
                data.copy(
                    balance = result.data?.asset?.availableValue,
                    contentViewState = ViewState.Content
                )
            )
        } ?: viewModel.currentState()
    }

    // <editor-fold defaultstate="collapsed" desc="Profitable Bot Handler">
    private fun onProfitableBotDetailsLoaded(result: DataResult.Success<ProfitableBotDetails>) {
        // Missing symbols are replaced with the placeholder "-" before LoadCoinInfo is sent.
        val baseCoinName = result.data?.baseCoinSymbol.orPlaceholder(placeholder = "-")
        val quoteCoinName = result.data?.quoteCoinSymbol.orPlaceholder(placeholder = "-")

        viewModel.sendAction(
            action = CreateMartingaleUiAction.LoadCoinInfo(
                baseCoinName,
                quoteCoinName
            )
        )
    }
    // </editor-fold>

    private fun onContentLoadFailed(result: DataResult.Error): StickyState<CreateMartingaleUiModel?> {
        // Marks the content as failed while keeping the rest of the ui model.
        return StickyState.Success(
            data = viewModel.currentState().uiModel?.copy(contentViewState = ViewState.Failed)
        )
    }

    private fun onRatingStrategiesLoaded(result: DataResult.Success<RatingActiveStrategyList>): StickyState<CreateMartingaleUiModel>? {
        // Returns null when no ui model exists yet.
        val currentUiModel = viewModel.currentState().uiModel ?: return null
        // Returns a Loading state rather than Success; isEnableToRatingBot is true only when at
        // least one strategy has strategyType 3, and false when the list is missing.
        return StickyState.Loading(
            uiModel = currentUiModel.copy(
                isEnableToRatingBot = result.data?.strategies?.any { it.strategyType == 3 } == true
            )
        )
    }
}
