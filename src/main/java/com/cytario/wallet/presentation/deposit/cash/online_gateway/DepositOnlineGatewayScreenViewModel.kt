package com.cytario.wallet.presentation.deposit.cash.online_gateway

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.domain.UiText
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.GetIRTDepositStatusUseCase
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus
import com.cytario.services.sso.bankcard.domain.usecase.GetBankCardListUseCase
import com.cytario.spot_trade.coinInfoSheet.AddressBookSplitter
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.sanitizeNumber
import com.cytario.util.common.validation.runValidation

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.persistentListOf

/**
 * Screen state starts as a sticky success with an empty model, so the content renders before any
 * bank card request returns.
 */
@HiltViewModel
class DepositOnlineGatewayScreenViewModel @Inject constructor(
    val analyticsRepository: AnalyticsRepositoryImpl,
    val getIRTDepositStatusUseCase: GetIRTDepositStatusUseCase,
    val getBankCardListUseCase: GetBankCardListUseCase
) : BaseViewModel<DepositOnlineGatewayScreenUiModel, UiState<DepositOnlineGatewayScreenUiModel>, DepositOnlineGatewayScreenUiActions>(
    StickyState.Success(
        DepositOnlineGatewayScreenUiModel()
    )
) {

    init {
        // Loading the default card at construction means the screen opens with the user's default
        // active card already chosen, if one exists.
        sendAction(DepositOnlineGatewayScreenUiActions.GetDefaultBankCard)
    }

    override fun handleAction(action: DepositOnlineGatewayScreenUiActions) {
        when (action) {
            DepositOnlineGatewayScreenUiActions.HideWarningMessage -> {
                val currentModel = state().uiModel
                updateState(currentModel?.copy(showWarning = false))
            }
            DepositOnlineGatewayScreenUiActions.IncreaseBalance -> {
                val currentModel = state().uiModel

                if (currentModel == null) return
                // Validation of the requested amount runs through AddressBookSplitter with kind 4;
                // nothing is validated when no model is present.
                runValidation(AddressBookSplitter(currentModel, this, action, 4))
            }
            is DepositOnlineGatewayScreenUiActions.SelectDefaultPrice -> {
                val currentModel = state().uiModel

                if (currentModel == null) return

                val status = currentModel.depositStatus
                // Preset amounts are indexed by action.index, so an index outside 0 to 2 throws;
                // the list order must match the buttons shown.
                val prices = persistentListOf("500000", "1000000", "2000000")
                // Picking a preset clears both field errors before the max check, so a stale error
                // never survives a new choice.
                val newState = state().uiModel?.copy(
                    requestedPrice = prices[action.index],
                    selectedPriceIndex = action.index,
                    priceFieldError = null,
                    priceFieldPopupError = null
                )

                updateState(newState)

                // Compared as BigDecimal, not as strings, so "1000000" above a max of "500000" is
                // caught; for example 2000000 against 1500000 gives 1 and sets the popup error.
                if (ConversionUtil.parseBigDecimal(prices[action.index])
                        .compareTo(ConversionUtil.parseBigDecimal(status?.maxDepositAmount)) > 0
                ) {
                    val updatedState = state().uiModel?.copy(
                        priceFieldPopupError = UiText.StringResource(
                            ir.myter.bit24.R.string.maxDeposit,
                            status?.maxDepositAmount?.formatWithGrouping()
                        )
                    )
                    // The error is written as a second update on top of the already stored price,
                    // keeping the chosen amount visible alongside the popup.
                    updateState(updatedState)
                    return
                }

            }
            is DepositOnlineGatewayScreenUiActions.SetDepositStatus -> {
                val uiModel = state().uiModel
                val updatedState = uiModel?.copy(depositStatus = action.status)
                updateState(updatedState)
            }
            DepositOnlineGatewayScreenUiActions.ShowCardList -> {
                val destination =
                    NavRoutes.BankCardsDestination.BankCardChooserBottomSheetRoute()
                navigate(LooseState.Navigation(destination))
            }
            is DepositOnlineGatewayScreenUiActions.UpdateRequestedPrice -> {
                // Input is sanitized before storing, and a manual edit clears selectedPriceIndex
                // so no preset stays highlighted.
                val amount = action.amount.sanitizeNumber()

                var updatedModel =
                    state().uiModel?.copy(
                        requestedPrice = amount,
                        selectedPriceIndex = null,
                        priceFieldError = null,
                        priceFieldPopupError = null
                    )
                updateState(updatedModel)


                val model = state().uiModel ?: return
                val status = model.depositStatus
                // An empty amount keeps the cleared errors and skips the max comparison entirely.
                if (amount.isBlank()) return
                if (ConversionUtil.parseBigDecimal(amount).compareTo(
                        ConversionUtil.parseBigDecimal(status?.maxDepositAmount)
                    ) > 0
                ) {

                    updatedModel = state().uiModel?.copy(
                        priceFieldPopupError = UiText.StringResource(
                            ir.myter.bit24.R.string.maxDeposit,
                            status?.maxDepositAmount?.formatWithGrouping()
                        )
                    )
                    updateState(updatedModel)
                }
            }
            is DepositOnlineGatewayScreenUiActions.SetIrtAssetDetail -> {
                val currentModel = state().uiModel
                val newModel =
                    currentModel?.copy(irtBalance = action.assetDetail?.asset?.availableValue.orEmpty())
                updateState(newModel)
            }
            is DepositOnlineGatewayScreenUiActions.SetSelectedCard -> {
                val currentModel = state().uiModel
                val newModel =
                    currentModel?.copy(cardInfoType = action.card, cardError = null)
                updateState(newModel)
            }
            DepositOnlineGatewayScreenUiActions.GetDefaultBankCard -> {
                // The bank card list request blocks the screen while loading; only a default card
                // with Active status is kept, otherwise cardInfoType becomes null.
                launchRequest(
                    dispatcher = getBankCardListUseCase.loadBankCards(),
                    requestState = { result ->
                        val data = getCurrentUiModel()
                        val cards = result.data as? Pagination<BankCard>
                        val card =
                            cards?.results?.firstOrNull { it.isDefault == true && it.status is BankCardStatus.Active }
                        data.copy(
                            cardInfoType = card
                        )
                    },
                    action = action,
                    isProcessBlocking = true,
                    callback = DepositOnlineGatewayCallback(this, 2)
                )
            }
        }
    }

    fun getCurrentUiModel(): DepositOnlineGatewayScreenUiModel {
        // Falls back to a fresh model so callers always get a non-null model to copy.
        return state().uiModel ?: DepositOnlineGatewayScreenUiModel()
    }
}
