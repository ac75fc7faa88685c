/*
 * Renders one child reminder as a card: a column of label/value rows, then a row of delete, edit
 * and active-toggle controls. ReminderChildItem builds the display strings from the ReminderItem
 * (target price or percent change, notification channels, repeat mode). It passes each string to
 * ReminderInfoRow, which dims the text when the reminder is inactive. ReminderChildActions maps
 * the isDisabled and isLoading flags to each control's ViewState and forwards clicks to
 * caller-supplied callbacks, so every state change happens outside these composables.
 */
package com.cytario.reminder.presentation.reminders.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24SwitchButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.reminder.presentation.getChangesTimeFrameStringRes
import com.cytario.reminder.presentation.getNotificationTypeStringRes
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

/**
 * Holds no state of its own. Everything shown is recomputed from reminder on each recomposition,
 * and the three callbacks go straight through to the action row.
 */
@Composable
fun ReminderChildItem(
    modifier: Modifier = Modifier,
    reminder: ReminderItem,
    quoteCoinSymbol: String,
    isDisabled: Boolean,
    isLoading: Boolean,
    onDeleteChildReminderClicked: () -> Unit,
    onToggleChildReminderStatus: () -> Unit,
    onEditReminderClicked: () -> Unit
){

    // Captured here because the joinToString lambda below is not composable, so it cannot call
    // stringResource and resolves labels through the Context instead.
    val context = LocalContext.current
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions.horizontalPadding,
                vertical = currentProDimensions.verticalPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Stays a dash for any ReminderType other than PriceBase and PercentBase, because the else
        // branch leaves it unchanged.
        var localTargetPrice = "-"
        val reminderType = reminder.type
        when (reminderType) {
            ReminderType.PriceBase -> {
                localTargetPrice = reminder.targetPrice
            }

            ReminderType.PercentBase -> {
                // Only the plain text of the annotated string is kept. Example: targetPrice "5"
                // with direction UP and a time frame gives "5%+ " followed by the time frame's
                // label. Without a time frame the result is just "5%+". Any direction other than
                // UP appends a minus instead.
                localTargetPrice = buildAnnotatedString {
                    append(reminder.targetPrice)
                    append("%")
                    if (reminder.changeDirection == ReminderChangeDirection.UP){
                        append("+")
                    } else {
                        append("-")
                    }
                    reminder.changesTimeFrame?.let { changesTimeFrame ->
                        append(" ")
                        append(
                            stringResource(
                                id = changesTimeFrame.getChangesTimeFrameStringRes()
                            )

                        )
                    }
                }.text
            }

            else -> {}
        }
        // The label for the target depends on type. PriceBase picks the toman label when
        // quoteCoinSymbol equals "irt" ignoring case, and the tether label otherwise. Every other
        // type uses the percent-change label, including types whose title stayed a dash.
        ReminderInfoRow(
            title = localTargetPrice,
            value = stringResource(if (reminder.type == ReminderType.PriceBase) {
                if (quoteCoinSymbol.lowercase() == "irt") R.string.desired_price_in_toman else R.string.desired_price_in_tether
            } else {
                R.string.changes_percent
            }),
            enabled = reminder.reminderIsActive
        )

        // This is null when notifyVia is null, and orPlaceholder below turns that into a dash. An
        // empty list yields an empty string instead of the dash. Two channels become their two
        // labels joined by " - ".
        val notifyViaValue = reminder.notifyVia?.joinToString(" - ") {
            context.getString(it.getNotificationTypeStringRes())
        }

        ReminderInfoRow(
            title = notifyViaValue.orPlaceholder("-"),
            value = stringResource(id = R.string.notify_type),
            enabled = reminder.reminderIsActive
        )
        // A true repeat shows the every-time label, and false shows the once label.
        ReminderInfoRow(
            title = stringResource(id = if (reminder.repeat) R.string.every_time else R.string.once),
            value = stringResource(id = R.string.notify_count),
            enabled = reminder.reminderIsActive
        )
        Spacer(modifier = Modifier.height(currentProDimensions.spacing))
        ReminderChildActions(
            isActive = reminder.reminderIsActive,
            isDisabled = isDisabled,
            isLoading = isLoading,
            onDelete = onDeleteChildReminderClicked,
            onEdit = onEditReminderClicked,
            onToggle = onToggleChildReminderStatus
        )
    }
}

/**
 * Lays out one label/value pair. The title takes the remaining width through weight and is
 * end-aligned with right-to-left direction, while the value keeps its natural width. Both colors
 * drop to 40% alpha when enabled is false.
 */
@Composable
fun ReminderInfoRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
    enabled: Boolean
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                vertical = currentProDimensions.rowPadding
            ),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.spacing),
        verticalAlignment = Alignment.CenterVertically
    ) {
        StyledText(
            modifier = modifier.fillMaxWidth().weight(1f),
            text = title,
            textStyle = currentTypography.body.copy(
                textAlign = TextAlign.End,
                textDirection = TextDirection.Rtl
            ),
            textColor = Bit24Theme.currentColorSystem.primaryText.copy(alpha = if (enabled) 1f else 0.4f)
        )
        StyledText(
            text = value,
            textStyle = currentTypography.body,
            textColor = Bit24Theme.currentColorSystem.secondaryText.copy(alpha = if (enabled) 1f else 0.4f)
        )
    }
}

/**
 * Delete shows loading when isLoading is set, and otherwise shows disabled when isDisabled is set.
 * Edit only becomes disabled when either flag is set, so it never shows a loading state.
 */
@Composable
fun ReminderChildActions(
    modifier: Modifier = Modifier,
    isActive: Boolean,
    isDisabled: Boolean,
    isLoading: Boolean,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
    onToggle: () -> Unit,
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Bit24ProNewIconButton(
            modifier = Modifier,
            type = IconButtonType.Icon(),
            iconRes = R.drawable.trash,
            size = IconButtonSize.Small,
            curve = CurveType.Full,
            iconColor = Bit24Theme.currentColorSystem.iconColor,
            viewState = when {
                isLoading -> ViewState.Loading
                isDisabled -> ViewState.Disabled
                else -> ViewState.Content
            },
            onClick = onDelete,
        )

        Spacer(modifier = Modifier.width(currentProDimensions.spacing))

        Bit24ProNewIconButton(
            modifier = Modifier,
            type = IconButtonType.Icon(),
            iconRes = R.drawable.ic_edit,
            size = IconButtonSize.Small,
            curve = CurveType.Full,
            iconColor = Bit24Theme.currentColorSystem.iconColor,
            viewState = if (isDisabled || isLoading) ViewState.Disabled else ViewState.Content,
            onClick = onEdit,
        )

        // The weighted spacer pushes the switch to the far end, while delete and edit stay grouped
        // at the start, separated by the fixed spacing.
        Spacer(modifier = Modifier.weight(1f))

        Bit24SwitchButton(
            modifier = Modifier,
            state = if (isActive) SwitchState.Activated else SwitchState.Deactivated,
            viewState = when {
                isDisabled -> ViewState.Loading
                isLoading -> ViewState.Disabled
                else -> ViewState.Content
            },
            onClick = onToggle
        )
    }
}
