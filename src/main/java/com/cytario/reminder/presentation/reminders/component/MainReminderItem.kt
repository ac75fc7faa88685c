/*
 * Draws one card for a coin's group of reminders: a header with an options button, a dropdown menu
 * and the trading pair, then a list of child rows, one per reminder. The caller owns the two id
 * lists, togglingList and deletingList, and all the callbacks, so this code only reads state and
 * reports clicks. Card-level and row-level busy flags both come from those lists through
 * derivedStateOf, so adding or removing an id recomposes only what depends on it. The card's
 * dropdown state is local and is flipped only by the header button.
 */
package com.cytario.reminder.presentation.reminders.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.StyledText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.IconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.ext.withInspector
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.core.ui.theme.CurveType
import com.cytario.services.reminder.domain.entity.reminder.MainReminder
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem
import ir.myter.bit24.R

@Composable
fun MainReminderItem(
    modifier: Modifier,
    reminder: MainReminder,
    togglingList: SnapshotStateList<String>,
    deletingList: SnapshotStateList<String>,
    onDeleteChildReminderClicked: (ReminderItem) -> Unit,
    onDeleteMainReminderClicked: () -> Unit,
    onToggleMainReminderClicked: () -> Unit,
    onToggleChildReminder: (ReminderItem) -> Unit,
    onEditReminderClicked: (ReminderItem) -> Unit
) {
    val reminders = reminder.reminders
    val quoteCurrency = reminder.quoteCurrency
    // True while any child's id is in either list. Reading the SnapshotStateLists inside
    // derivedStateOf makes this update when ids are added or removed. The remember keys rebuild it
    // when a different reminder or list instance is passed. A null or empty child list gives
    // false.
    val isToggling by remember(reminder, togglingList, deletingList) {
        derivedStateOf { reminder.reminders.orEmpty().any { it.id in togglingList || it.id in deletingList } }
    }

    // True only when the list exists and none of its items has the flag set
    val isActiveMainReminder by remember(reminders) { mutableStateOf(reminders?.none { it.reminderIsActive } == true) }
    // Local to this card and not saved, so it resets to closed when the card leaves composition.
    var openSettingOptions by remember { mutableStateOf(false) }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().cornerRadius))
            .background(Bit24Theme.currentColorSystem().bgNeutralA, RectangleShape)
            .border(
                currentProDimensions().borderWidth,
                Bit24Theme.currentColorSystem().outlineDisabled,
                RoundedCornerShape(currentProDimensions().cornerRadius)
            )
            .then(
                if (isToggling) {
                    // Applied to the whole card whenever any child is toggling or deleting, not
                    // just the affected row.
                    Modifier.withInspector()
                } else {
                    Modifier
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(currentProDimensions().spacingMedium),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing)
        ) {
            IconButton(
                buttonType = IconButtonType.Icon(),
                iconRes = R.drawable.ic_dot_menu,
                buttonSize = IconButtonSize.Small,
                curveType = CurveType.Full,
                contentColor = Bit24Theme.currentColorSystem().iconPrimary,
                bgColor = Bit24Theme.currentColorSystem().bgNeutralA,
                onClick = {
                    openSettingOptions = !openSettingOptions
                }
            )
            // The dropdown takes its background from colorScheme.surface and its corners from
            // MaterialTheme.shapes. Overriding them here, with every shape size set to the same
            // spaceSmall radius, changes only this menu and leaves the app theme alone.
            MaterialTheme(
                colorScheme = MaterialTheme.colorScheme.copy(surface = Bit24Theme.currentColorSystem().bgRaised),
                shapes = MaterialTheme.shapes.copy(
                    extraSmall = RoundedCornerShape(currentProDimensions().spaceSmall),
                    small = RoundedCornerShape(currentProDimensions().spaceSmall),
                    medium = RoundedCornerShape(currentProDimensions().spaceSmall),
                    large = RoundedCornerShape(currentProDimensions().spaceSmall),
                    extraLarge = RoundedCornerShape(currentProDimensions().spaceSmall)
                )
            ) {
                // Visibility depends only on openSettingOptions. Choosing a menu item calls back
                // to the caller but does not flip that flag.
                MainReminderSettingOptions(
                    expanded = openSettingOptions,
                    onDeleteMainReminderClicked = onDeleteMainReminderClicked,
                    isActiveMainReminder = isActiveMainReminder,
                    onToggleMainReminderClicked = onToggleMainReminderClicked
                )
            }
            // weight(1f) takes the width left after the button. End alignment pushes the pair
            // label and coin icon to the card's right edge.
            Row(
                modifier = Modifier
                    .weight(1f),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(currentProDimensions().itemSpacing, Alignment.End)
            ) {
                annotatedText(
                    text = buildAnnotatedString {
                        // Builds a label such as "BTC/USDT" from a coinSymbol of "btc" and a
                        // quoteCurrency of "usdt". Only the quote part is drawn in textSecondary.
                        // If both are null, only "/" remains.
                        append((reminder.coinSymbol.orEmpty()).uppercase())
                        append("/")
                        withStyle(SpanStyle(color = Bit24Theme.currentColorSystem().textSecondary)) {
                            append((quoteCurrency.orEmpty()).uppercase())
                        }
                    },
                    style = currentTypography().subtitle2
                )
                Bit24ProAsyncImage(
                    modifier = Modifier.size(currentProDimensions().spacingLarge),
                    model = reminder.coinIcon
                )
            }
        }
        // Only the top corners are rounded here, because the outer card's clip already rounds the
        // bottom.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = currentProDimensions().cornerRadius,
                        topEnd = currentProDimensions().cornerRadius
                    )
                )
                .background(Bit24Theme.currentColorSystem().bgBackground, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A null list draws no rows and no dividers.
            reminders?.forEachIndexed { index, it ->
                val isToggling by remember(it.id, togglingList) { derivedStateOf { it.id in togglingList } }
                val isDeleting by remember(it.id, deletingList) { derivedStateOf { it.id in deletingList } }
                // Toggling disables a row, while deleting shows it as loading. Each lambda
                // captures its own child, so the callbacks receive the exact ReminderItem.
                ReminderChildItem(
                    reminder = it,
                    quoteCoinSymbol = quoteCurrency.orEmpty(),
                    isDisabled = isToggling,
                    isLoading = isDeleting,
                    onDeleteChildReminderClicked = { onDeleteChildReminderClicked(it) },
                    onToggleChildReminderStatus = { onToggleChildReminder(it) },
                    onEditReminderClicked = { onEditReminderClicked(it) },
                )
                // Dividers go only between rows, so three children get two dividers and a single
                // child gets none.
                if (index < reminders.lastIndex) {
                    Divider(
                        modifier = Modifier.fillMaxWidth(),
                        color = Bit24Theme.currentColorSystem().outlineDisabled
                    )
                }
            }
        }
    }
}

/**
 * The card's options menu: switch every reminder of the coin on or off (by [isActiveMainReminder],
 * true when none of them is active), or delete them all.
 */
@Composable
fun MainReminderSettingOptions(
    expanded: Boolean,
    onDeleteMainReminderClicked: () -> Unit,
    isActiveMainReminder: Boolean,
    onToggleMainReminderClicked: () -> Unit
) {
    // onDismissRequest does nothing, so tapping outside leaves the expanded value unchanged. The
    // menu closes only when the caller passes expanded = false.
    DropdownMenu(expanded = expanded, onDismissRequest = {}) {
        // When isActiveMainReminder is true (no child active), the activate label is shown;
        // otherwise the inactive label is shown. Both cases send the same toggle callback.
        DropdownMenuItem(
            text = { StyledText(text = stringResource(if (isActiveMainReminder) R.string.activate else R.string.inactive)) },
            onClick = onToggleMainReminderClicked
        )
        // Removes the whole group with a single callback and no per-child argument. The caller
        // decides which reminders that covers.
        DropdownMenuItem(
            text = { StyledText(text = stringResource(R.string.deleteAll)) },
            onClick = onDeleteMainReminderClicked
        )
    }
}
