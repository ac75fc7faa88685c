/*
 * Holds the online-gateway deposit screen's state and turns its actions into new UI models or
 * one-off navigation. On creation it loads the deposit status and the bank card list. Screen
 * events then edit the requested amount, pick a card or preset, and check the amount against the
 * status's limits. Each handler reads the current model, copies it and writes it back with
 * updateUiModel, so later steps in a handler build on the earlier write. Navigation goes out as a
 * LooseState, while the model stays in the sticky state.
 */
package com.cytario.wallet.presentation.deposit.cash.online_gateway

import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.core.domain.UiText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.GetIRTDepositStatusUseCase
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.CashDepositStatus
import com.cytario.services.sso.bankcard.domain.entity.BankCard
import com.cytario.services.sso.bankcard.domain.entity.BankCardStatus
import com.cytario.services.sso.bankcard.domain.usecase.GetBankCardListUseCase
import com.cytario.util.common.ext.ConversionUtil
import com.cytario.util.common.ext.formatWithGrouping
import com.cytario.util.common.ext.sanitizeNumber

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.collections.immutable.persistentListOf

/**
 * Starts from a sticky success state holding a default model, so the screen has a model before any
 * data arrives.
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

    /**
     * Loading starts as soon as the view model exists, without waiting for the screen to ask.
     */
    init {
        sendAction(DepositOnlineGatewayScreenUiActions.GetDefaultBankCard)
    }

    override fun handleAction(action: DepositOnlineGatewayScreenUiActions) {
        when (action) {
            DepositOnlineGatewayScreenUiActions.HideWarningMessage -> {
                val currentModel = currentState().uiModel
                updateUiModel(currentModel?.copy(showWarning = false))
            }
            DepositOnlineGatewayScreenUiActions.IncreaseBalance -> {
                val currentModel = currentState().uiModel

                if (currentModel == null) return
                // The amount must lie between the status's least and most amounts and a card be
                // chosen; then the sheet shows the fee and what is paid in all.
                val status = currentModel.depositStatus
                val amount = ConversionUtil.parseBigDecimal(currentModel.requestedPrice)
                // The first failing check wins: a zero or negative amount, then one below
                // minPrice, then one above maxPrice, which is checked only when maxPrice is set.
                // For example, 300000 with minPrice 500000 gives the minimum message with the
                // grouped limit.
                val priceError = when {
                    amount.signum() <= 0 -> UiText.StringResource(ir.myter.bit24.R.string.enterYourDesiredPrice)
                    amount < ConversionUtil.parseBigDecimal(status?.minPrice) ->
                        UiText.StringResource(ir.myter.bit24.R.string.minimumGatewayAmount, status?.minPrice.orEmpty().formatWithGrouping())
                    status?.maxPrice != null && amount > ConversionUtil.parseBigDecimal(status.maxPrice) ->
                        UiText.StringResource(ir.myter.bit24.R.string.maxDeposit, status.maxPrice.formatWithGrouping())
                    else -> null
                }
                val card = currentModel.selectedCard
                val cardError = if (card == null) InfoType.Error(UiText.StringResource(ir.myter.bit24.R.string.chooseBankCard)) else null
                // Both errors are written in one update before returning. A missing card and a bad
                // amount therefore show together, and a field that now passes has its old error
                // cleared.
                updateUiModel(currentModel.copy(priceFieldState = priceError, cardInfoType = cardError))
                if (priceError != null || card == null) return
                // From an address outside Iran (a VPN on) the gateway is not opened: the warning shows instead.
                if (status?.iranIp == false) {
                    setLooseState(LooseState.Navigation(NavRoutes.Wallet.VpnIsOnDialogRoute))
                    return
                }
                // The sheet gets the raw requested text. A missing wage is sent as "0" and a card
                // without an id as an empty string.
                setLooseState(
                    LooseState.Navigation(
                        NavRoutes.Wallet.CalculateOnlineGatewayDetailBottomSheetRoute(
                            requestedAmount = currentModel.requestedPrice,
                            wage = status?.wage ?: "0",
                            bankCardId = card.id.orEmpty()
                        )
                    )
                )
            }
            is DepositOnlineGatewayScreenUiActions.SelectDefaultPrice -> {
                val currentModel = currentState().uiModel

                if (currentModel == null) return

                val status = currentModel.depositStatus
                // action.index must be 0, 1 or 2; any other value throws from the list lookup.
                val prices = persistentListOf("500000", "1000000", "2000000")
                val newState = currentState().uiModel?.copy(
                    requestedPrice = prices[action.index],
                    selectedDefaultPrice = action.index,
                    priceFieldState = null,
                    priceFieldPopupError = null
                )

                // This first write clears earlier errors. The check below re-reads the state, so
                // its popup error is added on top of the new price.
                updateUiModel(newState)

                // For example, index 2 picks 2000000; with maxPrice 1500000 the comparison is
                // positive, so the grouped maximum shows as a popup error while the preset stays
                // selected.
                if (ConversionUtil.parseBigDecimal(prices[action.index])
                        .compareTo(ConversionUtil.parseBigDecimal(status?.maxPrice)) > 0
                ) {
                    val updatedState = currentState().uiModel?.copy(
                        priceFieldPopupError = UiText.StringResource(
                            ir.myter.bit24.R.string.maxDeposit,
                            status?.maxPrice?.formatWithGrouping()
                        )
                    )
                    updateUiModel(updatedState)
                    return
                }

            }
            is DepositOnlineGatewayScreenUiActions.SetDepositStatus -> {
                // Stores the status as given, including null, without touching the amount or its
                // errors.
                val uiModel = currentState().uiModel
                val updatedState = uiModel?.copy(depositStatus = action.status)
                updateUiModel(updatedState)
            }
            // Only emits navigation; the model is left unchanged.
            DepositOnlineGatewayScreenUiActions.ShowCardList -> {
                val destination =
                    NavRoutes.BankCardsDestination.BankCardChooserBottomSheetRoute
                setLooseState(LooseState.Navigation(destination))
            }
            is DepositOnlineGatewayScreenUiActions.UpdateRequestedPrice -> {
                // Input is sanitized before storing, and a manual edit clears selectedDefaultPrice
                // so no preset stays highlighted.
                val amount = action.amount.sanitizeNumber()

                var updatedModel =
                    currentState().uiModel?.copy(
                        requestedPrice = amount,
                        selectedDefaultPrice = null,
                        priceFieldState = null,
                        priceFieldPopupError = null
                    )
                // Stored before validation, so the field shows what was typed even when it is over
                // the limit.
                updateUiModel(updatedModel)


                val model = currentState().uiModel ?: return
                val status = model.depositStatus
                // An emptied field skips the maximum check and keeps the errors cleared above.
                if (amount.isBlank()) return
                // Only the upper limit is checked while typing; the zero and minimum checks wait
                // for IncreaseBalance.
                if (ConversionUtil.parseBigDecimal(amount).compareTo(
                        ConversionUtil.parseBigDecimal(status?.maxPrice)
                    ) > 0
                ) {

                    updatedModel = currentState().uiModel?.copy(
                        priceFieldPopupError = UiText.StringResource(
                            ir.myter.bit24.R.string.maxDeposit,
                            status?.maxPrice?.formatWithGrouping()
                        )
                    )
                    updateUiModel(updatedModel)
                }
            }
            is DepositOnlineGatewayScreenUiActions.SetIrtAssetDetail -> {
                val currentModel = currentState().uiModel
                // A missing asset or value leaves the balance as an empty string rather than null.
                val newModel =
                    currentModel?.copy(irtBalance = action.assetDetail?.asset?.availableValue.orEmpty())
                updateUiModel(newModel)
            }
            is DepositOnlineGatewayScreenUiActions.SetSelectedCard -> {
                val currentModel = currentState().uiModel
                // Choosing a card also clears the card error set by IncreaseBalance.
                val newModel =
                    currentModel?.copy(selectedCard = action.card, cardInfoType = null)
                updateUiModel(newModel)
            }
            DepositOnlineGatewayScreenUiActions.GetDefaultBankCard -> {
                // The deposit status (fee, limits, balance) and the user's cards load side by side;
                // only a default card with Active status is kept, else the first active one.
                collectFlow(getIRTDepositStatusUseCase(), action = action) { result ->
                    val status = result.data as CashDepositStatus?
                    updateUiModel(getCurrentUiModel().copy(depositStatus = status, irtBalance = status?.availableBalance?.amount.orEmpty()))
                }
                // Each collector merges into getCurrentUiModel() at the moment its result arrives,
                // so the two results do not overwrite each other's fields. This request passes
                // showLoading = false, while the status request passes the action instead.
                collectFlow(getBankCardListUseCase(1), showLoading = false) { result ->
                    val cards = (result.data as Pagination<*>?)?.results.orEmpty().filterIsInstance<BankCard>().filter { it.status is BankCardStatus.Active }
                    val card = cards.firstOrNull { it.isDefault == true } ?: cards.firstOrNull()
                    // A card already chosen is kept, so a late card list does not replace the
                    // user's pick.
                    updateUiModel(getCurrentUiModel().copy(selectedCard = getCurrentUiModel().selectedCard ?: card))
                }
            }
        }
    }

    /**
     * Falls back to a fresh default model when the state holds none, so callers always get a
     * non-null model to copy.
     */
    fun getCurrentUiModel(): DepositOnlineGatewayScreenUiModel {
        return currentState().uiModel ?: DepositOnlineGatewayScreenUiModel()
    }
}
