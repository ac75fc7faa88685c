/*
 * Drives the PayID deposit screen: handleAction maps each UI action to a new copy of the screen
 * model, a one-off navigation or message, or a use-case flow. Choosing an IBAN is the main path.
 * It stores the IBAN, opens the important-notes sheet on the first choice only, then loads the
 * bank info for that IBAN. The load's loading, success and failure steps each set the bank-info
 * section's view state. Each model update copies the state read just before it, so changes made by
 * earlier steps are kept.
 */
package com.cytario.wallet.presentation.deposit.cash.pay_id

import android.content.Context
import com.cytario.core.domain.UiText
import com.cytario.core.domain.asString
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.Util
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.depositWithdraw.domain.usecase.deposit.cash.pay_id.GetPayIdDepositBankInfoUseCase
import com.cytario.services.sso.bankcard.domain.usecase.GetBankAccountListUseCase
import com.cytario.services.lite.depositWithdraw.domain.entity.cash.deposit.pay_id.PayIdDepositBankInfo
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ir.myter.bit24.R
import javax.inject.Inject

/**
 * Begins in a sticky Success state that wraps the default model.
 */
@HiltViewModel
class DepositPayIdScreenViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val getPayIdDepositBankInfoUseCase: GetPayIdDepositBankInfoUseCase,
    private val getBankAccountListUseCase: GetBankAccountListUseCase
) : BaseViewModel<DepositPayIdScreenUiModel, UiState<DepositPayIdScreenUiModel>, DepositPayIdScreenUiActions>(
    StickyState.Success(DepositPayIdScreenUiModel())
) {
    /**
     * Starts the bank-account load as soon as the view model is created, so the bank-info section
     * can show Loading before any IBAN is chosen.
     */
    init {
        this.sendAction(DepositPayIdScreenUiActions.GetDefaultBankAccount)
    }

    override fun handleAction(action: DepositPayIdScreenUiActions) {
        action as DepositPayIdScreenUiActions
        when (action) {
            is DepositPayIdScreenUiActions.SetDepositStatus -> {
                // Each branch copies the model held right now; when the state holds no model, the
                // copy is null and is passed on as such.
                val currentModel = getState().uiModel
                updateUiModel(currentModel?.copy(depositStatus = action.depositStatus))
            }

            is DepositPayIdScreenUiActions.SetIrtAssetDetail -> {
                val currentModel = getState().uiModel
                // An asset whose available value is "1,000" gives irtBalance "1,000"; a missing
                // detail or asset gives an empty string.
                updateUiModel(currentModel?.copy(irtBalance = action.assetDetail?.asset?.availableValue ?: ""))
            }

            DepositPayIdScreenUiActions.HideWarningMessage -> {
                val currentModel = getState().uiModel
                updateUiModel(currentModel?.copy(showWarning = false))
            }

            DepositPayIdScreenUiActions.ShowImportantNotes -> {
                val currentModel = getState().uiModel
                // The sheet gets empty notes when no deposit status has been set yet.
                val notes = currentModel?.depositStatus?.depositImportantPoints.orEmpty()

                val route = NavRoutes.Wallet.PayIdImportantNotesBottomSheetRoute(notes)

                sendLooseState(
                    LooseState.Navigation(route)
                )
            }

            DepositPayIdScreenUiActions.ShowIbanList -> {
                val route = NavRoutes.BankCardsDestination.BankIbanChooserBottomSheetRoute(false)

                sendLooseState(
                    LooseState.Navigation(route)
                )
            }

            DepositPayIdScreenUiActions.GetDepositInfo -> {
                val currentModel = getState().uiModel

                currentModel?.let {

                    // With no IBAN chosen, the request still goes out with an empty id.
                    val id = it.selectedIban?.id ?: ""

                    // The callbacks read the state again instead of using it. This way, changes
                    // made while the request runs, such as a newer IBAN pick, are not rolled back
                    // when the result arrives.
                    collectFlow(
                        action = action,
                        showLoading = false,
                        flow = getPayIdDepositBankInfoUseCase.getBankInfo(id),
                        onSuccess = { result ->
                            val updateModel = getCurrentPayIdModel()
                            // The bank info of this kit has no enabled flags: the section shows the
                            // account and PayID the server gave.
                            updateUiModel(
                                updateModel.copy(
                                    bankInfo = result.data as PayIdDepositBankInfo?,
                                    showBankInfoSection = result.data != null,
                                    bankInfoSectionViewState = ViewState.Content,
                                )
                            )
                        },
                        // The failure's state and its message (the current base gives them as one error).
                        onError = { error ->
                            val updateModel = getCurrentPayIdModel()
                            updateUiModel(
                                updateModel.copy(
                                    bankInfo = null,
                                    showBankInfoSection = false,
                                    bankInfoSectionViewState = ViewState.Failed
                                )
                            )
                            setState(LooseState.ShowMessage(message = error.message.orEmpty(), isError = true))
                        },
                        onLoading = {
                            val updateModel = getCurrentPayIdModel()
                            updateUiModel(
                                updateModel.copy(
                                    showBankInfoSection = false,
                                    bankInfoSectionViewState = ViewState.Loading
                                )
                            )
                        }
                    )
                }
            }

            is DepositPayIdScreenUiActions.SetSelectedIban -> {
                val currentModel = getState().uiModel
                updateUiModel(currentModel?.copy(selectedIban = action.iban))

                // The state is read again after the update so that the first-time copy below keeps
                // the IBAN just stored.
                val updatedModel = getState().uiModel

                // This runs on the first choice only: the notes sheet opens and isFirstTime is
                // cleared, so a second pick goes straight to loading bank info while
                // showNoteSection stays true.
                if (updatedModel != null && updatedModel.isFirstTime) {
                    sendAction(DepositPayIdScreenUiActions.ShowImportantNotes)

                    val updatedModel2 = getState().uiModel
                    updateUiModel(updatedModel2?.copy(isFirstTime = false, showNoteSection = true))
                }
                // This runs on every pick, first or not, and loads with the IBAN stored above.
                sendAction(DepositPayIdScreenUiActions.GetDepositInfo)
            }

            is DepositPayIdScreenUiActions.CopyText -> {
                Util.copyToClipboard(context = context, text = action.text)

                // The confirmation text is resolved from resources with the application context,
                // so no screen context is needed.
                val shortMessage = UiText.StringResource(R.string.copied).asString(context)

                sendLooseState(
                    LooseState.ShowMessage(
                        message = shortMessage,
                        isError = false
                    )
                )
            }

            DepositPayIdScreenUiActions.GetDefaultBankAccount -> {
                // Only the loading step changes the model here, by putting the bank-info section
                // into Loading; success and errors leave the model as it is.
                collectFlow(
                    action = action,
                    showLoading = false,
                    flow = getBankAccountListUseCase(page = 1),
                    onLoading = {
                        updateUiModel(
                            getCurrentPayIdModel().copy(
                                bankInfoSectionViewState = ViewState.Loading
                            )
                        )
                    },
                    onSuccess = {},
                    onError = { /*no ops*/ }
                )
            }
        }
    }

    // Falls back to a fresh model while the state holds none (named apart from the base's getCurrentModel, which requires one)
    private fun getCurrentPayIdModel(): DepositPayIdScreenUiModel {
        return (getState().uiModel ?: DepositPayIdScreenUiModel())
    }
}
