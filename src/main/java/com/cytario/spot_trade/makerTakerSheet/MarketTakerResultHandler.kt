/*
 * Turns a successful DataResult into the sheet view model's next step, with the behaviour fixed by
 * resultType at construction. Type 0 starts reduceStateStep7 in the view model scope. Type 1
 * builds a sticky success state that carries the user's fee level. Any other value builds a
 * navigation to the reminder screens for the current coin pair. Each branch reads the view model's
 * current uiModel instead of keeping its own copy.
 */
package com.cytario.spot_trade.makerTakerSheet

import androidx.lifecycle.viewModelScope

import com.cytario.core.domain.new_base.entity.DataResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.services.pro.user.domain.entity.ProUserInfo
import com.cytario.services.reminder.domain.entity.reminder.RemindersList
import com.cytario.util.common.ext.orPlaceholder

import kotlinx.coroutines.launch

class MarketTakerResultHandler(
    private val viewModel: MarketTakerSheetViewModel,
    private val resultType: Int,  // 0, 1, or other
) : Function1<DataResult.Success<*>, Any> {

    /**
     * Returns Any because the branches yield Unit, a StickyState or a LooseState, so callers must
     * check the type of the result.
     */
    override fun invoke(result: DataResult.Success<*>): Any {
        return when (resultType) {
            0 -> {
                // launch returns at once, so Unit is produced before reduceStateStep7 has run.
                viewModel.viewModelScope.launch {
                    reduceStateStep7(viewModel)
                }
                Unit
            }

            1 -> {
                // A non-null uiModel of another type throws ClassCastException at this cast. A
                // null one makes newModel null, and Success then wraps null.
                val oldModel = viewModel.uiState.uiModel as MarketTakerSheetUiModel?

                val newModel = oldModel?.copy(
                    feeViewState = ViewState.Content,
                    proUserLevelData = (result.data as ProUserInfo?)?.userLevel
                )

                StickyState.Success(newModel)
            }

            else -> {
                val remindersList = (result.data as RemindersList?)?.remindersList
                // Null data or a null list counts as empty, so hasReminders is true exactly when
                // there is nothing to list.
                val hasReminders = remindersList.isNullOrEmpty()

                if (hasReminders) {
                    // No reminders exist, navigate to Add/Edit Reminder screen
                    LooseState.Navigation(
                        destination = NavRoutes.Reminders.AddEditReminderScreenRoute(
                            baseCoinSymbol = (viewModel.uiState.uiModel as MarketTakerSheetUiModel?)?.baseCoin?.symbol
                                .orPlaceholder("-"),
                            quoteCoinSymbol = (viewModel.uiState.uiModel as MarketTakerSheetUiModel?)?.quoteCoin?.symbol
                                .orPlaceholder("-"),
                            source = 8,
                            isProMarket = true
                        )
                    )
                } else {
                    // Reminders exist, navigate to Reminder List
                    LooseState.Navigation(
                        destination = NavRoutes.Reminders.ReminderListBottomSheetRoute(
                            baseCoinSymbol = (viewModel.uiState.uiModel as MarketTakerSheetUiModel?)?.baseCoin?.symbol
                                .orPlaceholder("-"),
                            quoteCoinSymbol = (viewModel.uiState.uiModel as MarketTakerSheetUiModel?)?.quoteCoin?.symbol
                                .orPlaceholder("-")
                        )
                    )
                }
            }
        }
    }
}
