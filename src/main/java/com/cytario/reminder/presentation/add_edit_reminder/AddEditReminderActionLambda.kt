/*
 * Turns the current reminder form state into a create or update request and passes the resulting
 * flow to the view model's execute, with loading hidden and separate start, completion and success
 * callbacks for each mode. Both branches read uiState and return silently when it is null, so an
 * early tap does nothing. The update branch also needs a reminder item in the route. Notification
 * channels, time frame, repeat flag, price text and direction are derived the same way in both
 * branches, so any change to one derivation has to be repeated in the other.
 */
package com.cytario.reminder.presentation.add_edit_reminder

import com.cytario.core.ui.component.SwitchState
import com.cytario.market_detail.presentation.MarketDetailResultMapper
import com.cytario.reminder.presentation.add_edit_reminder.action_handlers.ReminderCreatedNavigation
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.NotificationType
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.util.common.ext.toThousandsSeparated

// Mode 0 creates a new reminder, any other mode updates the reminder passed in the route.
internal class AddEditReminderActionLambda(
    @JvmField val viewModel: AddEditReminderScreenViewModel,
    @JvmField val actions: AddEditReminderScreenUiActions,
    @JvmField val mode: Int,
) : Function0<Unit> {

  override operator fun invoke() {
    when (mode) {
      0 -> {
        val remindersUtil = viewModel.remindersUtil
        val createReminderUseCase = viewModel.createReminderUseCase
        val action = actions
        val currentState = viewModel.uiState.value
        if (currentState == null) return
        // Channels are added in a fixed order: push and email on gives [PUSH, EMAIL], and all
        // switches off gives an empty list.
        val notifyTypes = buildList {
            if (currentState.hasPushNotification) add(NotificationType.PUSH)
            if (currentState.hasSMSNotification) add(NotificationType.SMS)
            if (currentState.hasEmailNotification) add(NotificationType.EMAIL)
        }
        // Time frame is null for PriceBase or a Deactivated switch, otherwise
        // reminderChangesTimeFrame.value. Repeat is true only for EveryTime. Price text is
        // eachPrice with thousands separators when the quote is "IRT", eachPriceUSDT otherwise,
        // and "" without coin details. Direction is null for PriceBase.
        val createFlow = createReminderUseCase.createReminder(currentState.reminderType, notifyTypes, currentState.quoteSymbol, currentState.baseSymbol, currentState.targetValue, when (currentState.reminderType) {ReminderType.PriceBase -> null
            else -> when (currentState.switchState) {SwitchState.Deactivated -> null
            else -> currentState.reminderChangesTimeFrame.value
        }
        }, currentState.repeatType == ReminderRepeatType.EveryTime, currentState.coinDetails?.let { if (currentState.quoteSymbol == "IRT") it.eachPrice.toThousandsSeparated() else it.eachPriceUSDT } ?: "", when (currentState.reminderType) {ReminderType.PriceBase -> null
            else -> currentState.reminderChangeDirection
        })
        // Codes 2 and 3 mark start and completion here. On success, ReminderCreatedNavigation gets
        // remindersUtil to act on the new reminder.
        viewModel.execute(createFlow, onStart = ActionCallbackFunction(viewModel, 2), action = action, showLoading = false, onComplete = ActionCallbackFunction(viewModel, 3), onSuccess = ReminderCreatedNavigation(viewModel, remindersUtil))
      }
      else -> {
        val updateReminderUseCase = viewModel.updateReminderUseCase
        val route = viewModel.route
        val action = actions
        val reminderItem = route.reminderItem
        // Editing needs the reminder carried by the route; without it nothing is sent.
        if (reminderItem == null) return
        val currentState = viewModel.uiState.value
        if (currentState == null) return
        val notifyTypes = buildList {
            if (currentState.hasPushNotification) add(NotificationType.PUSH)
            if (currentState.hasSMSNotification) add(NotificationType.SMS)
            if (currentState.hasEmailNotification) add(NotificationType.EMAIL)
        }
        // A null reminder id is sent as an empty string rather than aborting. All other arguments
        // mirror the create branch.
        val updateFlow = updateReminderUseCase.updateReminder(reminderItem.id.orEmpty(), currentState.reminderType, notifyTypes, currentState.quoteSymbol, currentState.baseSymbol, currentState.targetValue, when (currentState.reminderType) {ReminderType.PriceBase -> null
            else -> when (currentState.switchState) {SwitchState.Deactivated -> null
            else -> currentState.reminderChangesTimeFrame.value
        }
        }, currentState.repeatType == ReminderRepeatType.EveryTime, currentState.coinDetails?.let { if (currentState.quoteSymbol == "IRT") it.eachPrice.toThousandsSeparated() else it.eachPriceUSDT } ?: "", when (currentState.reminderType) {ReminderType.PriceBase -> null
            else -> currentState.reminderChangeDirection
        })
        // The update path uses codes 4 and 5 and hands the result to MarketDetailResultMapper(17)
        // instead of the creation navigation.
        viewModel.execute(updateFlow, onStart = ActionCallbackFunction(viewModel, 4), action = action, showLoading = false, onComplete = ActionCallbackFunction(viewModel, 5), onSuccess = MarketDetailResultMapper(17))
      }
    }
  }
}
