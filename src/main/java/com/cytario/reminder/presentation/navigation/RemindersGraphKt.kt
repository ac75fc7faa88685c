package com.cytario.reminder.presentation.navigation

import android.net.Uri
import androidx.compose.material.navigation.bottomSheet
import androidx.compose.runtime.remember
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderResult
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreen
import com.cytario.reminder.presentation.component.bottom_sheet.ChooseChangeDirectionBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.ChoosePercentChangeByDateBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.ChooseReminderTypeBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.ChooseRepeatTypeSheet
import com.cytario.reminder.presentation.component.dialog.ActivateNotificationDialog
import com.cytario.reminder.presentation.component.dialog.AddEmailDialog
import com.cytario.reminder.presentation.component.bottom_sheet.add_email.AddEmailBottomSheet
import com.cytario.reminder.presentation.component.dialog.ReminderLimitDialog
import com.cytario.services.reminder.domain.entity.ReminderRepeatType
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.serializer
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import kotlin.reflect.typeOf
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketResult
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListResult
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderDialog
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderResult
import com.cytario.reminder.presentation.reminders.RemindersScreen
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListBottomSheet
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketBottomSheet

/**
 * The price reminders screens of the root graph (the bodies of NavDestinationContent's reminder
 * cases). The list listens for the results of the sheets, dialogs and the add/edit screen, each
 * keyed by its own route class on the list's entry.
 */
fun NavGraphBuilder.remindersGraph() {
    composable<NavRoutes.Reminders.ReminderListScreenDestination> { entry ->
        val chooseMarketResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Reminders.ChooseMarketBottomSheetRoute, ChooseMarketResult>(
                entry, NavRoutes.Reminders.ChooseMarketBottomSheetRoute::class, JsonSerializableNavType(ChooseMarketResult.serializer())
            )
        }
        val addEditReminderResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Reminders.AddEditReminderScreenRoute, AddEditReminderResult>(
                entry, NavRoutes.Reminders.AddEditReminderScreenRoute::class, JsonSerializableNavType(AddEditReminderResult.serializer())
            )
        }
        val coinListResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Reminders.CoinListBottomSheetRoute, CoinListResult>(
                entry, NavRoutes.Reminders.CoinListBottomSheetRoute::class, JsonSerializableNavType(CoinListResult.serializer())
            )
        }
        val deleteReminderResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Reminders.DeleteReminderDialogRoute, DeleteReminderResult>(
                entry, NavRoutes.Reminders.DeleteReminderDialogRoute::class, JsonSerializableNavType(DeleteReminderResult.serializer())
            )
        }
        RemindersScreen(
            chooseMarketBottomSheetResultRecipient = chooseMarketResultRecipient,
            addEditReminderResultRecipient = addEditReminderResultRecipient,
            coinListBottomSheetResultRecipient = coinListResultRecipient,
            deleteReminderResultRecipient = deleteReminderResultRecipient,
        )
    }

    // One reminder is deleted by its id, all of a coin's by the market's symbols.
    dialog<NavRoutes.Reminders.DeleteReminderDialogRoute> { entry ->
        DeleteReminderDialog(multiple = entry.toRoute<NavRoutes.Reminders.DeleteReminderDialogRoute>().reminderId == null)
    }

    // The add/edit form (NavDestinationContent's case 22): each picker's result comes back keyed by
    // the picker's route class on this entry. The list icon shows when the form was opened from
    // elsewhere than the list (a coin page, a market).
    composable<NavRoutes.Reminders.AddEditReminderScreenRoute>(typeMap = createNavTypeMap(typeOf<ReminderItem?>())) { entry ->
        val route = entry.toRoute<NavRoutes.Reminders.AddEditReminderScreenRoute>()
        val activeEmailRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Reminders.AddEmailBottomSheetRoute, Boolean>(
                entry, NavRoutes.Reminders.AddEmailBottomSheetRoute::class, JsonSerializableNavType(Boolean.serializer())
            )
        }
        val chooseMarketRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Reminders.ChooseMarketBottomSheetRoute, ChooseMarketResult>(
                entry, NavRoutes.Reminders.ChooseMarketBottomSheetRoute::class, JsonSerializableNavType(ChooseMarketResult.serializer())
            )
        }
        val reminderTypeRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Reminders.ChooseReminderTypeBottomSheetRoute, ReminderType>(
                entry, NavRoutes.Reminders.ChooseReminderTypeBottomSheetRoute::class, JsonSerializableNavType(ReminderType.serializer())
            )
        }
        val repeatTypeRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Reminders.ChooseReminderRepeatTypeBottomSheetRoute, ReminderRepeatType>(
                entry, NavRoutes.Reminders.ChooseReminderRepeatTypeBottomSheetRoute::class, JsonSerializableNavType(ReminderRepeatType.serializer())
            )
        }
        val directionRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Reminders.ChooseReminderChangeDirectionBottomSheetRoute, ReminderChangeDirection>(
                entry, NavRoutes.Reminders.ChooseReminderChangeDirectionBottomSheetRoute::class, JsonSerializableNavType(ReminderChangeDirection.serializer())
            )
        }
        val timeFrameRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Reminders.ChooseReminderChangesTimeFrameBottomSheetRoute, ReminderChangesTimeFrame>(
                entry, NavRoutes.Reminders.ChooseReminderChangesTimeFrameBottomSheetRoute::class, JsonSerializableNavType(ReminderChangesTimeFrame.serializer())
            )
        }
        AddEditReminderScreen(
            isEdit = route.reminderItem != null,
            showIcon = !route.editMode,
            resultRecipientActiveEmail = activeEmailRecipient,
            resultRecipientChooseMarket = chooseMarketRecipient,
            resultRecipientChooseChangeReminderType = reminderTypeRecipient,
            resultRecipientChooseChangeRepeatType = repeatTypeRecipient,
            resultRecipientChooseChangeDirection = directionRecipient,
            resultRecipientChoosePercentChangeByDate = timeFrameRecipient,
        )
    }

    // The form's market picker (case 23): the coin and its market (toman or tether) come back.
    bottomSheet<NavRoutes.Reminders.ChooseMarketBottomSheetRoute> { ChooseMarketBottomSheet() }

    // The list's coin filter (case 20): the chosen coin, or all coins, comes back to the list.
    bottomSheet<NavRoutes.Reminders.CoinListBottomSheetRoute> { entry ->
        val route = entry.toRoute<NavRoutes.Reminders.CoinListBottomSheetRoute>()
        CoinListBottomSheet(isExpanded = route.isEditable, searchQuery = route.coinSymbol)
    }

    // One coin's reminders (case 21), opened from the coin page and a market: deletions made from
    // it report back to its own entry.
    bottomSheet<NavRoutes.Reminders.ReminderListBottomSheetRoute> { entry ->
        val route = entry.toRoute<NavRoutes.Reminders.ReminderListBottomSheetRoute>()
        val deleteReminderResultRecipient = remember(entry) {
            ResultRecipientImpl<NavRoutes.Reminders.DeleteReminderDialogRoute, DeleteReminderResult>(
                entry, NavRoutes.Reminders.DeleteReminderDialogRoute::class, JsonSerializableNavType(DeleteReminderResult.serializer())
            )
        }
        ReminderListBottomSheet(
            baseCoinSymbol = route.coinId,
            quoteCoinSymbol = route.quote,
            deleteReminderResultRecipient = deleteReminderResultRecipient,
        )
    }

    // The form's pickers (cases 18, 24, 25 and 26) and dialogs.
    bottomSheet<NavRoutes.Reminders.ChooseReminderTypeBottomSheetRoute> { ChooseReminderTypeBottomSheet() }
    bottomSheet<NavRoutes.Reminders.ChooseReminderRepeatTypeBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<ReminderRepeatType>())) { entry ->
        ChooseRepeatTypeSheet(entry.toRoute<NavRoutes.Reminders.ChooseReminderRepeatTypeBottomSheetRoute>().repeatType)
    }
    bottomSheet<NavRoutes.Reminders.ChooseReminderChangeDirectionBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<ReminderChangeDirection>())) { entry ->
        ChooseChangeDirectionBottomSheet(entry.toRoute<NavRoutes.Reminders.ChooseReminderChangeDirectionBottomSheetRoute>().direction)
    }
    bottomSheet<NavRoutes.Reminders.ChooseReminderChangesTimeFrameBottomSheetRoute>(typeMap = createNavTypeMap(typeOf<ReminderChangesTimeFrame>())) { entry ->
        ChoosePercentChangeByDateBottomSheet(entry.toRoute<NavRoutes.Reminders.ChooseReminderChangesTimeFrameBottomSheetRoute>().timeFrame)
    }
    dialog<NavRoutes.Reminders.ReminderLimitDialogRoute> { entry ->
        ReminderLimitDialog(entry.toRoute<NavRoutes.Reminders.ReminderLimitDialogRoute>().limit)
    }
    dialog<NavRoutes.Reminders.ActivateNotificationDialogRoute> { ActivateNotificationDialog() }
    dialog<NavRoutes.Reminders.AddEmailDialogRoute> { AddEmailDialog() }
    // The email sheet the dialog turns to (case 19): "active" goes back to the form once the code
    // sent to the new address is confirmed.
    bottomSheet<NavRoutes.Reminders.AddEmailBottomSheetRoute> { AddEmailBottomSheet() }
}

/**
 * Hands [value] back as the result of the current destination: the entry below reads it under the
 * route's base name + "_result" (what ResultRecipientImpl observes), with its cancel flag cleared;
 * then the current destination is popped. The same delivery as setNavigationResult beside the
 * reminder picker callbacks of app/navigation/NavGraphRegistrar (the app part, not in the build yet).
 */
inline fun <reified T : Any> NavController.setNavigationResult(value: T) {
    val currentEntry = currentBackStackEntry ?: return
    val routeKey = (currentEntry.destination.route ?: "").substringBefore("/").substringBefore("?")
    val encodedValue = Uri.decode(JsonSerializableNavType(serializer<T>()).serializeAsValue(value))
    previousBackStackEntry?.savedStateHandle?.let { handle ->
        handle["${routeKey}_result"] = encodedValue
        handle["${routeKey}_cancel"] = false
    }
    popBackStack()
}
