/*
 * Holds the card-to-card deposit screen state and turns each UI action into a model update, a
 * one-off loose state (message or navigation), or a use-case flow. At startup it loads the card
 * list. The default active card becomes the selection through SetBankCard, which then fetches that
 * card's transfer number. Flow results pass through DepositCardToCardResultHandler, whose index
 * picks how a result becomes the next state. Deposit status is accepted once, and a true transfer
 * status triggers the transfer-info fetch.
 */
package com.cytario.wallet.presentation.deposit.cash.card_to_card

import android.content.Context
import com.cytario.core.domain.UiText
import com.cytario.core.domain.asString
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.Util
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.card_to_card.CardTransfer
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.card_to_card.GetCardTransferInfoUseCase
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.card_to_card.GetCardTransferNumberUseCase
import com.cytario.services.sso.bankcard.domain.usecase.GetBankCardListUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject

@HiltViewModel
class DepositCardToCardScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val cardTransferInfoUseCase: GetCardTransferInfoUseCase,
    private val cardTransferNumberUseCase: GetCardTransferNumberUseCase,
    private val bankCardListUseCase: GetBankCardListUseCase
) : BaseViewModel<DepositCardToCardScreenUiModel, UiState<DepositCardToCardScreenUiModel>, DepositCardToCardScreenUiActions>(StickyState.Success(DepositCardToCardScreenUiModel())) {

    /**
     * Requesting the default card at construction lets the screen start with a selected card and
     * its transfer number whenever the list holds a default active card.
     */
    init {
        sendAction(
            DepositCardToCardScreenUiActions.GetDefaultBankCard
        )

    }

    override fun handleAction(action: DepositCardToCardScreenUiActions) {
        when (action) {
            is DepositCardToCardScreenUiActions.CopyCardNumber -> {
                (currentState().uiModel as DepositCardToCardScreenUiModel?)?.apply {

                    // With no transfer number loaded, an empty string is copied and the copied
                    // message still shows.
                    val cardTransferNumber = cardTransferNumber?.cardNumber ?: ""
                    Util.copyToClipboard(
                        context = context,
                        text = cardTransferNumber
                    )

                    val message = UiText.StringResource(R.string.copied).asString(context)

                    sendLooseState(
                        LooseState.ShowMessage(
                            isError = false,
                            message = message
                        )
                    )

                    // This return leaves handleAction from inside the inline apply. With a null
                    // model the block is skipped, so nothing is copied or shown.
                    return
                }
            }

            is DepositCardToCardScreenUiActions.SetBankCard -> {
                // The card is stored first because the number request reads selectedCard from the
                // current state to build its CardTransfer.
                val model = currentState().uiModel as DepositCardToCardScreenUiModel?
                updateUiModel(model?.copy(selectedCard = action.card))
                sendAction(DepositCardToCardScreenUiActions.GetCardTransferNumber)
            }

            DepositCardToCardScreenUiActions.ShowCardList -> {
                // Navigation goes out as a loose state, so it is not kept in the sticky UI model.
                sendLooseState(LooseState.Navigation(NavRoutes.BankCardsDestination.BankCardChooserBottomSheetRoute))
            }

            is DepositCardToCardScreenUiActions.SetDepositStatus -> {
                // Only the first status is kept: once depositStatus is set, later statuses are
                // ignored. A null model also skips the update.
                if ((currentState().uiModel as DepositCardToCardScreenUiModel?)?.depositStatus == null) {
                    val updatedModel =
                        (currentState().uiModel as DepositCardToCardScreenUiModel?)?.copy(
                            depositStatus = action.depositStatus
                        )
                    updateUiModel(updatedModel)
                    // Transfer info loads only when cardTransferStatus.status is true; false or
                    // null leaves it unloaded.
                    if (action.depositStatus?.cardTransferStatus?.status == true)
                        sendAction(
                            DepositCardToCardScreenUiActions.GetCardTransferInfo
                        )
                }
            }

            is DepositCardToCardScreenUiActions.SetIrtAssetDetail -> {
                // A missing asset or value stores an empty balance string.
                val updatedModel =
                    (currentState().uiModel as DepositCardToCardScreenUiModel?)?.copy(
                        irtBalance = action.assetDetail?.asset?.availableValue ?: ""
                    )
                updateUiModel(updatedModel)
            }

            DepositCardToCardScreenUiActions.GetCardTransferInfo -> {
                // On success, handler case 2 copies the result data into cardTransferInfo and the
                // returned state is set.
                collectFlow(
                    flow = cardTransferInfoUseCase(),
                    onSuccess = { setState(DepositCardToCardResultHandler(this, 2)(it) as UiState<DepositCardToCardScreenUiModel>) },
                    action = action,
                )
            }

            // With no selected card the request carries an empty card number; a null model sends
            // no request. A success with data uses case 5 and stores the number.
            DepositCardToCardScreenUiActions.GetCardTransferNumber -> {
                (currentState().uiModel as DepositCardToCardScreenUiModel?)?.let { uiModel ->
                    collectFlow(
                        flow = cardTransferNumberUseCase(
                            CardTransfer(
                                bankAccountNumber = uiModel.selectedCard?.cardNumber ?: ""
                            )
                        ),
                        // An empty answer or an error clears the card and the number; the error's reason shows.
                        onError = { setState(DepositCardToCardResultHandler(this, 3)(it) as UiState<DepositCardToCardScreenUiModel>); sendLooseState(LooseState.ShowMessage(isError = true, message = it.message.orEmpty())) },
                        onSuccess = { setState(DepositCardToCardResultHandler(this, if (it.data == null) 4 else 5)(it) as UiState<DepositCardToCardScreenUiModel>) },
                        action = action,
                    )
                }
            }

            // Handler case 6 returns Unit rather than a state, so no setState follows; it only
            // sends SetBankCard when a default active card is found.
            DepositCardToCardScreenUiActions.GetDefaultBankCard -> {
                collectFlow(
                    flow = bankCardListUseCase(1),
                    onSuccess = { DepositCardToCardResultHandler(this, 6)(it) },
                    action = action,
                )
            }
        }
    }
}
