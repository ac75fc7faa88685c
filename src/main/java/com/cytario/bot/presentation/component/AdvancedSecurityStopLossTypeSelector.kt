/*
 * Composable dropdown for choosing a bot stop-loss limit type, percent or price. It keeps the
 * menu's open state locally: a tap on the face opens it, a dismiss or a pick closes it, and the
 * arrow animates between 0 and 180 degrees to follow. The chosen type comes from the caller in
 * limitType and changes only through onChangeLimitType, so the selector stores no selection of its
 * own.
 */
package com.cytario.bot.presentation.component

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.typography
import com.cytario.services.bot.domain.entity.bots.BotLimitType

import ir.myter.bit24.R

@Composable
internal fun AdvancedSecurityStopLossTypeSelector(
    limitType: BotLimitType,
    onChangeLimitType: (BotLimitType) -> Unit,
) {
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.Center,
    ) {
        // Remembered, so the menu starts closed and stays open across recompositions until
        // dismissed or a type is picked.
        var expanded by remember { mutableStateOf(false) }
        // Animated rather than set directly, so the arrow turns smoothly: 0f while closed, 180f
        // while open.
        val animatedIconRotation by animateFloatAsState(
            targetValue = if (expanded) 180f else 0f,
            label = "animatedIconRotation"
        )

        // Tapping only opens; closing is left to the menu's dismiss and pick callbacks below.
        ClickableItem(
            onClick = {
                expanded = true
            }
        ) {
            // Any limit type other than PERCENT shows the by-amount label.
            DropdownSelectorContent(
                label = if (limitType == BotLimitType.PERCENT) {
                    stringResource(R.string.advanced_setting_stop_loss_by_percentage_label)
                } else {
                    stringResource(R.string.advanced_setting_stop_loss_by_amount_label)
                },
                rotationDegree = animatedIconRotation,
                expanded = expanded,
            )
        }

        // DropdownMenu anchors to this Box and shows only while expanded; onDismissRequest, such
        // as a tap outside, sets it back to false.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = {
                expanded = false
            },
            modifier = Modifier
                .background(
                    Bit24Theme.currentColorSystem.bgBackground,
                    RectangleShape,
                ),
        ) {
            // The selection callback is passed on, and the menu is closed after a pick.
            DropdownMenuContent(
                onChangeLimitType = { type ->
                    onChangeLimitType(type)
                    expanded = false
                },
                limitType = limitType,
                expanded = expanded,
            )
        }
    }
}

/**
 * The selector's face: the chosen type's label and the arrow, turned by [rotationDegree]; the
 * label takes the selected colour while the menu is open.
 */
@Composable
private fun DropdownSelectorContent(label: String, rotationDegree: Float, expanded: Boolean) {
    // Label and icon are centred vertically; only the label's colour reacts to expanded, and the
    // icon reacts only to the rotation.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Bit24ProText(
            text = label,
            style = typography.labelStyle,
            color = if (expanded) Bit24Theme.colors.selectedText else Bit24Theme.colors.defaultTextColor,
        )
        Bit24ProIcon(modifier = Modifier.rotate(rotationDegree), iconRes = R.drawable.ic_arrow_down)
    }
}

/**
 * The menu's items, percent and price, each labelled as ScreenLambda's case 24 draws it (the
 * [limitType] chosen in the selected colour); a pick goes to [onChangeLimitType].
 */
@Composable
private fun ColumnScope.DropdownMenuContent(
    onChangeLimitType: (BotLimitType) -> Unit,
    limitType: BotLimitType,
    expanded: Boolean,
) {
    // Items are listed in fixed order, percent then price, and each is enabled only while expanded
    // is true.
    listOf(BotLimitType.PERCENT, BotLimitType.PRICE).forEach { type ->
        DropdownMenuItem(
            text = {
                val textRes = when (type.ordinal) {
                    0 -> R.string.persian_percent
                    1 -> R.string.price_pro
                    else -> R.string.none
                }
                Bit24ProText(
                    text = stringResource(textRes),
                    style = typography.labelStyle,
                    color = if (type == limitType) Bit24Theme.colors.selectedText else Bit24Theme.colors.defaultTextColor,
                )
            },
            onClick = { onChangeLimitType(type) },
            enabled = expanded,
        )
    }
}
