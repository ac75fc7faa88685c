/*
 * Turns results of the investment preview, its errors and the basic-information request into
 * states for the calculator view model. Each builder returns a lambda that captures the receiver
 * and, where given, the model. The lambda may push a sticky state through sendLooseState as a side
 * effect, and then its return value becomes the one-off event.
 */
package com.cytario.dual_investment.presentation.investmentCalculator

import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.domain.new_base.entity.Pagination
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.navigation.arguments.InvestmentResultNavParams
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.dual_investment.domain.entity.InvestmentResponse
import com.cytario.util.common.ext.orPlaceholder

/**
 * On a success carrying an investment, it first sends a sticky state that puts both submit views
 * back to Content. It then yields the navigation event. A null data or investment makes the lambda
 * yield null.
 */
internal fun InvestmentCalculatorViewModel.buildInvestmentPreviewLooseState(model: InvestmentCalculatorModel) =
    { success: DataResult.Success<InvestmentResponse> ->
        success.data?.investment?.let { inv ->
            sendLooseState(
                StickyState.Success(
                    model.copy(
                        viewStateSubmit = ViewState.Content,
                        viewStateSubmitButton = ViewState.Content,
                    ),
                ),
            )

            // This navigation event is the lambda's result. It carries the preview and the coin
            // symbol passed through orPlaceholder("-").
            LooseState.Navigation(
                destination =
                    NavRoutes.DualInvestment.InvestmentResult(
                        InvestmentResultNavParams(
                            investmentPreview = inv,
                            symbol = model.coin?.symbol.orPlaceholder("-"),
                        ),
                    ),
            )
        }
    }

/**
 * The two branches return different kinds of state: a sticky state for code "-9001" and a message
 * event for every other error.
 */
internal fun InvestmentCalculatorViewModel.buildInvestmentErrorLooseState(model: InvestmentCalculatorModel) =
    { error: DataResult.Error ->
        when {
            // The code is compared as a string, so only an exact match takes this branch.
            error.code == "-9001" -> {
                // No message is shown here. The submit views return to Content and
                // isSuccessfullLogin is set to true.
                StickyState.Success(
                    model.copy(
                        viewStateSubmit = ViewState.Content,
                        viewStateSubmitButton = ViewState.Content,
                        isSuccessfullLogin = true,
                    ),
                )
            }

            else -> {
                // The submit views are restored before the error message event is returned, so the
                // screen does not stay in Loading.
                sendLooseState(
                    StickyState.Success(
                        model.copy(
                            viewStateSubmit = ViewState.Content,
                            viewStateSubmitButton = ViewState.Content,
                        ),
                    ),
                )

                // The message is shown as an error.
                LooseState.ShowMessage(isError = true, message = error.message)
            }
        }
    }

/**
 * Only the first coin of the paginated results is used. Null data, null results or an empty list
 * yield null, and the trade arguments are left alone.
 */
internal fun InvestmentCalculatorViewModel.buildBasicInformationLooseState() =
    { result: DataResult.Success<Pagination<BaseCoin>> ->
        result.data?.results?.firstOrNull()?.let { baseCoin ->
            tradeUtil.updateArgs(isFromInvestCalculator = true, selectedCoin = baseCoin)

            // tradeUtil is updated before this event is returned, so the selected coin is already
            // set when the top-level navigation event is produced.
            LooseState.NavigateToTopLevel(TopLevelDestination.Trade, true)
        }
    }
