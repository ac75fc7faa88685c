/*
 * Shows a bottom sheet for one coin pair: a header row with the pair's price and daily change,
 * then either an empty state or the pair's reminders with a delete-all bar and a new-alert button.
 * ReminderListBottomSheet gets a Hilt view model, hands its collected UI state, event flow and
 * sendAction to CommonScreen, and forwards delete-dialog results to it. The stateless composables
 * below draw only from the ReminderListBottomSheetUiModel passed down and report clicks as
 * ReminderListBottomSheetUiActions values through onAction.
 */
package com.cytario.reminder.presentation.component.bottom_sheet.reminder_list

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import com.cytario.core.navigation.LocalNavController
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.navigation.observeResult
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.sheetToolbar
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.reminder.presentation.component.ReminderEmptyContent
import com.cytario.reminder.presentation.component.dialog.delete_reminder.DeleteReminderResult
import com.cytario.reminder.presentation.reminders.component.MainReminderItem
import com.cytario.util.common.ext.ConversionUtil
import ir.myter.bit24.R

/**
 * baseCoinSymbol and quoteCoinSymbol are only passed down for display and price selection; the
 * reminders themselves come from the view model's uiState.
 */
@Composable
internal fun ReminderListBottomSheet(
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    deleteReminderResultRecipient: ResultRecipient<NavRoutes.Reminders.DeleteReminderDialogRoute, DeleteReminderResult>,
    viewModel: ReminderListBottomSheetViewModel = hiltViewModel(),
) {

    // The list is fetched again only after a successful delete. A cancelled result leaves the
    // current list as it is.
    deleteReminderResultRecipient.observeResult { (it as? NavResult.Value)?.let { result -> viewModel.onDeleteReminderResult(result.value) } }

    // The content lambda receives the UI model held in uiState. Closing goes through the
    // CloseSheet action rather than the navController, so the view model decides how the sheet is
    // left.
    CommonScreen(
        modifier = Modifier.fillMaxWidth(),
        navController = LocalNavController.current,
        uiState = viewModel.uiState.collectAsState(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        fillParent = false,
        backgroundColor = Bit24Theme.currentColorSystem.bottomSheetBackground,
        topBar = {
            sheetToolbar(
                titleRes = R.string.alertsList,
                onCloseAction = { viewModel.sendAction(ReminderListBottomSheetUiActions.CloseSheet) },
            )
        },
        content = {
            ReminderListContent(
                uiModel = it,
                baseCoinSymbol = baseCoinSymbol,
                quoteCoinSymbol = quoteCoinSymbol,
                onAction = viewModel::sendAction,
            )
        }
    )
}

/**
 * Header row built from coinDetails and the two symbols: price, daily change in parentheses, a
 * flexible gap, the uppercased pair label and the coin icon. A null price or change shows as "-".
 */
@Composable
private fun ReminderItem(
    modifier: Modifier = Modifier,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    uiModel: ReminderListBottomSheetUiModel
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The comparison is case-sensitive: only exactly "IRT" selects eachPrice, and any other
        // quote, including "irt", selects eachPriceUSDT.
        val price = if (quoteCoinSymbol == "IRT") {
            uiModel.coinDetails?.eachPrice
        } else {
            uiModel.coinDetails?.eachPriceUSDT
        }
        // change is text, and rising counts zero as rising. "0" renders as "+0%" and "2.5" as
        // "+2.5%" in the buy color, while "-1.2" keeps its own sign as "-1.2%" in the sell color.
        // rising is read only when change is not null.
        val change = uiModel.coinDetails?.changeDaily
        val rising = ConversionUtil.parseDoubleSafe(change) >= 0

        Bit24ProText(
            text = price ?: "-",
            color = Bit24Theme.currentColorSystem.textPrimary,
            style = currentTypography.body
        )

        Spacer(Modifier.width(currentProDimensions.itemSpacing))

        // The color follows the same three cases as the text: secondary for a null change, buy
        // when rising, and sell otherwise.
        Bit24ProText(
            text = stringResource(
                R.string.dataInParanteses,
                if (change == null) "-" else (if (rising) "+" else "") + change + "%"
            ),
            color = if (change == null) Bit24Theme.currentColorSystem.textSecondary else if (rising) Bit24Theme.currentColorSystem.buy else Bit24Theme.currentColorSystem.sell,
            style = currentTypography.caption
        )

        // The weighted spacer takes all leftover width and pushes the pair label and icon to the
        // row's far end.
        Spacer(Modifier.weight(1f))

        // For "btc" and "usdt" the label reads BTC in the primary color, followed by the slash
        // string and USDT in the secondary color.
        Text(
            text = buildAnnotatedString {
                withStyle(SpanStyle(Bit24Theme.currentColorSystem.textPrimary)) {
                    append(baseCoinSymbol.uppercase())
                }
                withStyle(SpanStyle(Bit24Theme.currentColorSystem.textSecondary)) {
                    append(stringResource(R.string.slash))
                    append(quoteCoinSymbol.uppercase())
                }
            },
            style = currentTypography.body
        )

        Spacer(Modifier.width(currentProDimensions.itemSpacing))

        Bit24ProAsyncImage(
            modifier = Modifier.size(currentProDimensions.coinIconSize),
            model = uiModel.coinDetails?.icon
        )
    }
}

/**
 * The header and divider are drawn in both branches. The delete-all bar, the rows and the
 * new-alert button appear only when pagingState.items is non-empty.
 */
@Composable
fun ReminderListContent(
    uiModel: ReminderListBottomSheetUiModel,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    onAction: (ReminderListBottomSheetUiActions) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Bit24Theme.currentColorSystem.bottomSheetBackground)
            .padding(horizontal = currentProDimensions.horizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ReminderItem(
            baseCoinSymbol = baseCoinSymbol,
            quoteCoinSymbol = quoteCoinSymbol,
            uiModel = uiModel
        )
        HorizontalDivider(
            modifier = Modifier.padding(vertical = currentProDimensions.itemSpacing),
            color = Bit24Theme.currentColorSystem.divider
        )

        // The empty state's add button sends the same NavigateToAddReminder action as the
        // new-alert button, but it is not gated by reminderRemaining.
        if (uiModel.pagingState.items.isEmpty()) {
            ReminderEmptyContent(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onAddAlertClicked = { onAction(ReminderListBottomSheetUiActions.NavigateToAddReminder) }
            )
        } else {
            // No toggling happens on this sheet: its rows only edit and delete.
            val idle = remember { SnapshotStateList<String>() }
            DeleteAllBar(
                uiModel = uiModel,
                onDeleteAll = { onAction(ReminderListBottomSheetUiActions.DeleteAllReminder) }
            )
            // Rows are composed eagerly in the Column, one per item, with no lazy list. A child
            // delete sends DeleteReminder with that child, a main delete sends
            // DeleteMarketReminders with the whole reminder, and an edit sends both the reminder
            // and the chosen child. One remembered empty list serves as both the toggling and the
            // deleting list.
            uiModel.pagingState.items.forEach { reminder ->
                MainReminderItem(
                    modifier = Modifier.fillMaxWidth(),
                    reminder = reminder,
                    togglingList = idle,
                    deletingList = idle,
                    onDeleteChildReminderClicked = { onAction(ReminderListBottomSheetUiActions.DeleteReminder(it)) },
                    onDeleteMainReminderClicked = { onAction(ReminderListBottomSheetUiActions.DeleteMarketReminders(reminder)) },
                    onToggleMainReminderClicked = {},
                    onToggleChildReminder = {},
                    onEditReminderClicked = { onAction(ReminderListBottomSheetUiActions.EditReminder(reminder, it)) },
                )
            }

            Spacer(Modifier.height(currentProDimensions.verticalSpacing))

            // The button is enabled only while reminderRemaining is above zero, so at 0 no further
            // alert can be added from this button.
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth(),
                buttonType = ButtonType.Fill(Bit24Theme.currentColorSystem.buttonFill),
                buttonSize = ButtonSize.Large,
                textRes = R.string.newAlert,
                enabled = uiModel.reminderRemaining > 0,
                onClick = { onAction(ReminderListBottomSheetUiActions.NavigateToAddReminder) },
            )

            // The bottom gap below the button.
            Spacer(Modifier.height(currentProDimensions.sheetBottomSpace))

        }
    }
}

/**
 * The counter prints reminderTotal, then the slash string, then reminderTotal minus
 * reminderRemaining and the alert string. With a total of 10 and 3 remaining, it shows 10, the
 * slash, 7 and the alert word.
 */
@Composable
fun DeleteAllBar(
    modifier: Modifier = Modifier,
    uiModel: ReminderListBottomSheetUiModel,
    onDeleteAll: () -> Unit
) {
    // SpaceBetween puts the button and the counter at opposite ends of the full-width row.
    Row(
        modifier = modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // It only sends the delete-all action; the confirmation is the delete dialog's.
        Bit24ProNewButton(
            buttonType = ButtonType.TextButton(),
            buttonSize = ButtonSize.Small,
            textRes = R.string.deleteAll,
            onClick = onDeleteAll
        )

        // "total/used alert": the coin's limit and how many of it are taken.
        Bit24ProText(
            modifier = Modifier
                .padding(vertical = currentProDimensions.itemSpacing),
            text = "${uiModel.reminderTotal}" + stringResource(R.string.slash) + "${uiModel.reminderTotal - uiModel.reminderRemaining} " + stringResource(R.string.alert),
            style = currentTypography.body,
            color = Bit24Theme.currentColorSystem.textSecondary
        )

    }
}
