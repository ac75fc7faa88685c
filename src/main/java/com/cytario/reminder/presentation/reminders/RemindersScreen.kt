/*
 * Builds the price reminders list screen around a view model that holds its state and takes its
 * actions. The four result recipients from the navigation graph pass every delivered value to one
 * ResultActionHandler that wraps the view model. CommonScreen then draws the toolbar, the list or
 * the empty state from the collected ui state, and sends user actions back as RemindersUiAction
 * values. A floating add button is laid over the bottom end of the same Box.
 */
package com.cytario.reminder.presentation.reminders

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.util.common.ext.isNotEmptyList
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderResult
import com.cytario.reminder.presentation.component.ReminderEmptyContent
import com.cytario.reminder.presentation.component.bottom_sheet.choose_market.ChooseMarketResult
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListResult
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderResult
import ir.myter.bit24.R

/**
 * The model defaults to hiltViewModel(), so callers in the graph pass only the four recipients.
 */
@Composable
fun RemindersScreen(
    chooseMarketBottomSheetResultRecipient: ResultRecipient<NavRoutes.Reminders.ChooseMarketBottomSheetRoute, ChooseMarketResult>,
    addEditReminderResultRecipient: ResultRecipient<NavRoutes.Reminders.AddEditReminderScreenRoute, AddEditReminderResult>,
    coinListBottomSheetResultRecipient: ResultRecipient<NavRoutes.Reminders.CoinListBottomSheetRoute, CoinListResult>,
    deleteReminderResultRecipient: ResultRecipient<NavRoutes.Reminders.DeleteReminderDialogRoute, DeleteReminderResult>,
    model: RemindersViewModel = hiltViewModel()
) {
    // Each recipient forwards its result into the view model through ResultActionHandler. All four
    // are registered before the content is composed, so a result delivered on return to this
    // screen is not missed.
    val onResult = remember(model) { ResultActionHandler(model) }
    // Only NavResult.Value results reach the handler; any other NavResult, such as a cancelled
    // sheet or dialog, is dropped without an action.
    deleteReminderResultRecipient.observeResult { (it as? NavResult.Value)?.let { result -> onResult(result.value) } }
    chooseMarketBottomSheetResultRecipient.observeResult { (it as? NavResult.Value)?.let { result -> onResult(result.value) } }
    coinListBottomSheetResultRecipient.observeResult { (it as? NavResult.Value)?.let { result -> onResult(result.value) } }
    addEditReminderResultRecipient.observeResult { (it as? NavResult.Value)?.let { result -> onResult(result.value) } }

    // Box aligns children to BottomCenter by default; the empty content and the add button each
    // set their own alignment instead.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        // The State object itself is passed on rather than its value, so CommonScreen reads it and
        // recomposes when it changes.
        val state = model.uiState.collectAsState()
        // The filter icon opens the coin filter sheet, whose CoinListResult comes back through
        // coinListBottomSheetResultRecipient. The list slot ignores its second argument and
        // applies RemindersListContent's result to this scope.
        CommonScreen(
            navController = LocalNavController.current,
            uiState = state,
            events = model.looseStateFlow,
            onAction = model::sendAction,
            backgroundColor = Bit24Theme.currentColorSystem.screenBackground,
            onRefresh = { model.sendAction(RemindersUiAction.RefreshPage) },
            topBar = {
                Bit24ProToolbar(
                    titleResId = R.string.alertsList,
                    iconResId = R.drawable.ic_filter,
                    subtitleResId = R.drawable.back,
                    onStartClick = { model.sendAction(RemindersUiAction.ShowFilterSheet) },
                    onEndClick = { model.sendAction(RemindersUiAction.GoBack) },
                )
            },
            emptyContent = {
                ReminderEmptyContent(Modifier.align(Alignment.Center)) { model.sendAction(RemindersUiAction.NavigateToAddAlertScreen) }
            },
            listContent = { uiModel, _ -> RemindersListContent(uiModel, model)(this) },
        )

        // The add button appears only after a successful load that returned at least one reminder
        val showFab = if (model.uiState.collectAsState().value is StickyState.Success) {
            // The chain gives null when uiModel, remindersPagination or items is null, and that
            // null is what isNotEmptyList receives.
            model.uiState.collectAsState().value.uiModel?.remindersPagination?.items.isNotEmptyList()
        } else {
            // Every state other than Success hides the button, even if an earlier load showed
            // reminders.
            false
        }
        if (showFab) {
            // This sends the same NavigateToAddAlertScreen action as the empty content, so both
            // lead to the add form, whose AddEditReminderResult returns through
            // addEditReminderResultRecipient.
            IconButton(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(currentProDimensions.fabMargin),
                buttonType = IconButtonType.FloatingActionButton(Bit24Theme.currentColorSystem.fabBackground),
                iconRes = R.drawable.ic_plus,
                buttonSize = IconButtonSize.Custom(
                    currentProDimensions.fabSize,
                    currentProDimensions.fabIconPadding,
                    currentProDimensions.fabIconSize
                ),
                curveType = CurveType.Full,
                contentColor = Bit24Theme.currentColorSystem.fabTint,
                onClick = { model.sendAction(RemindersUiAction.NavigateToAddAlertScreen) },
            )
        }
    }
}
