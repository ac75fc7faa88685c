package com.cytario.reminder.presentation.navigation

import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.toRoute
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipientImpl
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderResult
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketResult
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListResult
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderDialog
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderResult
import com.cytario.reminder.presentation.reminders.RemindersScreen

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
}
