/*
 * Maps form validation errors and the results of the asset-details, calculation and
 * profit-calculation requests into sticky states. Each state is a copy of the current
 * uiState.uiModel. Where a builder reads uiModel through let, a null model makes the lambda yield
 * null. The asset-details builders instead wrap a possibly null copy in StickyState.Success. Of
 * the form errors, only the reason under the key "amount" is looked at.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import com.cytario.core.domain.UiText
import com.cytario.core.domain.messageText
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.DataResultErrorType
import com.cytario.core.domain.new_base.firstReasonByKey
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.dual_investment.domain.entity.ProfitCalc
import com.cytario.services.pro.assets.domain.entity.assetDetail.AssetDetails

/**
 * Yields null when no "amount" reason is found, for example when the list is empty. Otherwise the
 * reason becomes an error info line, and the submit views go back to Content.
 */
internal fun InvestmentCalculatorViewModel.buildAmountErrorState() =
    { formErrors: List<*> ->
        val message = firstReasonByKey("amount", formErrors)
        if (message != null) {
            uiState.uiModel?.let { model ->
                StickyState.Success(
                    model.copy(
                        infoType = InfoType.Error(UiText.DynamicString(message)),
                        viewStateSubmit = ViewState.Content,
                        viewStateSubmitButton = ViewState.Content,
                    ),
                )
            }
        } else {
            null
        }
    }

/**
 * The error's content is ignored. Only the asset-details section is marked Failed.
 */
internal fun InvestmentCalculatorViewModel.buildAssetDetailsErrorState() =
    { _: DataResult.Error ->
        StickyState.Success(uiState.uiModel?.copy(viewStateAssetDetails = ViewState.Failed))
    }

/**
 * event.data is stored as is, so a null payload sets assetDetails to null.
 */
internal fun InvestmentCalculatorViewModel.buildAssetDetailsSuccessState() =
    { event: DataResult.Success<AssetDetails> ->
        StickyState.Success(uiState.uiModel?.copy(assetDetails = event.data))
    }

/**
 * The order of the branches matters. The network-error type is checked before the code, so a local
 * network error is reported as a message even if its code is "-9001".
 */
internal fun InvestmentCalculatorViewModel.buildCalculationErrorState() =
    { event: DataResult.Error ->
        when {
            event.type == DataResultErrorType.LOCAL_NETWORK_ERROR -> {
                // Sends the message event as a side effect and marks the whole screen Failed. A
                // null model means neither the message nor the state is produced.
                uiState.uiModel?.let { model ->
                    sendLooseState(LooseState.ShowMessage(isError = true, message = event.message))
                    StickyState.Success(model.copy(viewStateScreen = ViewState.Failed))
                }
            }

            // Marks the screen Failed and sets isSuccessfullLogin without showing any message.
            event.code == "-9001" -> {
                uiState.uiModel?.let { model ->
                    StickyState.Success(model.copy(isSuccessfullLogin = true, viewStateScreen = ViewState.Failed))
                }
            }

            else -> {
                // Any other error is shown in the info area, built with messageText, alongside a
                // Failed screen.
                uiState.uiModel?.let { model ->
                    StickyState.Success(
                        model.copy(
                            infoType = InfoType.Error(messageText(event.message)),
                            viewStateScreen = ViewState.Failed,
                        ),
                    )
                }
            }
        }
    }

/**
 * Any form error list without an "amount" reason gives null. Errors under other keys keep the old
 * profit.
 */
internal fun InvestmentCalculatorViewModel.buildProfitCalcResetState() =
    { formErrors: List<*> ->
        // An invalid amount invalidates the previously calculated profit
        if (firstReasonByKey("amount", formErrors) != null) {
            uiState.uiModel?.let { model ->
                StickyState.Success(model.copy(profitCalc = null))
            }
        } else {
            null
        }
    }

/**
 * A null payload or null model yields null. A success also moves the screen to Content, which
 * clears a Failed screen.
 */
internal fun InvestmentCalculatorViewModel.buildProfitCalcSuccessState() =
    { event: DataResult.Success<ProfitCalc> ->
        event.data?.let { profitCalc ->
            uiState.uiModel?.let { model ->
                StickyState.Success(
                    model.copy(
                        profitCalc = profitCalc,
                        viewStateScreen = ViewState.Content,
                    ),
                )
            }
        }
    }
