/*
 * Runs a follow-up step after a request in the create infinity grid view model succeeds. caseId
 * selects the step, and payload carries its input, which is cast to a type fixed by that case.
 * Cases 0 to 2 launch suspend work in viewModelScope, so that work stops when the view model is
 * cleared. The last two cases decide on the spot between the bot-created dialog and a success
 * message followed by ResetToInitState. Every branch casts p1 to DataResult.Success and never
 * reads its data.
 */
package com.cytario.bot.presentation.create.infinity_grid.actionHandlers

import androidx.lifecycle.viewModelScope
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridBotUiAction
import com.cytario.bot.presentation.create.infinity_grid.CreateInfinityGridViewModel
import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.services.bot.domain.entity.bots.rating.InfinityGridProfitableDetails
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.usecase.GetMinInvestmentAmountUseCase
import com.cytario.socket.pro.ProSocketManager
import com.cytario.util.common.ext.ConversionUtil
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Success callback of the create infinity grid view model; [caseId] selects the action to run.
 */
class ViewModelActionLambda(val viewModel: CreateInfinityGridViewModel, val payload: Any?, val caseId: Int) :
    (Any?) -> Unit {

    /**
     * Builds the same object as the primary constructor, taking payload before viewModel.
     */
    constructor(payload: Any?, viewModel: CreateInfinityGridViewModel, caseId: Int) : this(viewModel, payload, caseId)

    override fun invoke(p1: Any?) {
        when (caseId) {
            0 -> {
                // The original CheckUserLoggedIn action is passed along with the result so
                // checkUserLoggedInAction can use both.
                val checkUserLoggedIn = payload as CreateInfinityGridBotUiAction.CheckUserLoggedIn
                val success = p1 as DataResult.Success<*>
                viewModel.viewModelScope.launch {
                    checkUserLoggedInAction(this@ViewModelActionLambda.viewModel,
                        success,
                        checkUserLoggedIn
                    )
                }
            }
            1 -> {
                val proSocketManager = payload as ProSocketManager
                p1 as DataResult.Success<*>
                // The two collectors run in separate coroutines so that neither has to wait for
                // the other to return.
                viewModel.viewModelScope.launch {
                    collectSocketUpdatesFirst(this@ViewModelActionLambda.viewModel, proSocketManager)
                }
                viewModel.viewModelScope.launch {
                    collectSocketUpdatesSecond(this@ViewModelActionLambda.viewModel, proSocketManager)
                }
            }
            2 -> {
                // Loading coin info needs the min-investment use case, which arrives through
                // payload.
                val getMinInvestmentAmountUseCase = payload as GetMinInvestmentAmountUseCase
                p1 as DataResult.Success<*>
                viewModel.viewModelScope.launch {
                    loadCoinInfoAction(this@ViewModelActionLambda.viewModel, getMinInvestmentAmountUseCase)
                }
            }
            3 -> {
                val profitableBotDetails = payload as ProfitableBotDetails
                p1 as DataResult.Success<*>
                // The bot's details are cast to InfinityGridProfitableDetails, and a null is
                // passed on to parseBigDecimal. A parsed value equal to ZERO opens the created
                // dialog. Any other value shows the success message and then resets the form.
                val infinityGridDetails = profitableBotDetails.details as InfinityGridProfitableDetails?
                if (ConversionUtil.parseBigDecimal(
                        infinityGridDetails?.value, 7, false
                    ) == BigDecimal.ZERO
                ) {
                    this@ViewModelActionLambda.viewModel.sendAction(CreateInfinityGridBotUiAction.ShowBotCreatedDialog)
                } else {
                    // The message carries the resource id as text; LooseStateCollector shows it
                    // as the localized string.
                    this@ViewModelActionLambda.viewModel.sendLooseState(
                        LooseState.ShowMessage(
                            false, message = ir.myter.bit24.R.string.bots_infinity_grid_created_successfully.toString()
                        )
                    )
                    // The reset is sent after the message has been queued.
                    this@ViewModelActionLambda.viewModel.sendAction(CreateInfinityGridBotUiAction.ResetToInitState)
                }
            }
            else -> {
                // This case makes the same choice as case 3, but the amount arrives directly as
                // the payload.
                val bigDecimal = payload as BigDecimal
                p1 as DataResult.Success<*>
                // == calls BigDecimal.equals, which also compares scale. So 0 takes the dialog
                // branch, while 0.00 (scale 2) takes the message branch.
                if (bigDecimal == BigDecimal.ZERO) {
                    this@ViewModelActionLambda.viewModel.sendAction(CreateInfinityGridBotUiAction.ShowBotCreatedDialog)
                } else {
                    this@ViewModelActionLambda.viewModel.sendLooseState(
                        LooseState.ShowMessage(
                            false, message = ir.myter.bit24.R.string.bots_infinity_grid_created_successfully.toString()
                        )
                    )
                    // After the success message, the form goes back to its initial state.
                    this@ViewModelActionLambda.viewModel.sendAction(CreateInfinityGridBotUiAction.ResetToInitState)
                }
            }
        }
    }
}
