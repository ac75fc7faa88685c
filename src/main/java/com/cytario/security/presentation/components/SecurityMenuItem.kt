/*
 * Renders one security method as a centered card: icon, name, a one-line description, then a
 * bottom control chosen by the kind of SecurityState passed in. EmailAuth and Google show an
 * enable button or up to two outline action buttons, Password shows a change button, and SmsTwoFa
 * shows a read-only active badge; any other state throws. The composable keeps no state of its
 * own. Every click is forwarded to onEnable, onPrimaryClick or onSecondaryClick, so the caller
 * decides what happens and must recompose with a new state to change what is shown.
 */
package com.cytario.security.presentation.components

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow

import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.component.ext.modifierIf
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.security.presentation.util.SecurityState
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

@Composable
fun SecurityMenuItem(
    modifier: Modifier = Modifier,
    state: SecurityState,
    onEnable: () -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
) {
    Column(
        modifier.padding(
            vertical = currentProDimensions().itemVerticalPadding,
        ),
        Arrangement.Top,
        Alignment.CenterHorizontally,
    ) {
        // Copying these ids into local vals lets the null checks below smart-cast them to non-null
        // ids when they are handed to the buttons; a null label drops its button and a null
        // description falls back to the free-form text.
        val icon = state.icon
        val primaryLabelRes = state.primaryLabelRes
        val secondaryLabelRes = state.secondaryLabelRes
        val descriptionRes = state.descriptionRes
        renderImage(
            image = icon,
            modifier = Modifier.size(currentProDimensions().largeIconSize),
        )
        // The gap under the icon reuses the small icon size as its height rather than a spacing
        // value.
        Spacer(
            modifier = Modifier.height(currentProDimensions().smallIconSize),
        )
        // The name is limited to one line and ends in an ellipsis when it is too long.
        plainText(
            text = stringResource(state.nameRes),
            style = currentTypography().titleText,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
        Spacer(
            modifier = Modifier.height(currentProDimensions().titleSpacing),
        )
        // A description resource takes priority; without one, state.desc is shown through
        // orPlaceholder with "-" as the fallback. Only an EmailAuth card whose text comes from a
        // resource is laid out right-to-left; every other case, including EmailAuth showing desc,
        // is forced left-to-right. With maxLines 1 and no ellipsis, longer text is simply cut at
        // one line.
        plainText(
            text = descriptionRes?.let { stringResource(id = it) } ?: state.desc.orPlaceholder("-"),
            style = currentTypography().captionText.copy(
                textDirection = if (
                    state is SecurityState.EmailAuth &&
                    descriptionRes != null
                ) {
                    TextDirection.Rtl
                } else {
                    TextDirection.Ltr
                },
            ),
            maxLines = 1,
        )
        Spacer(
            modifier = Modifier.height(currentProDimensions().contentSpacing),
        )
        // Branches are tried in order and the first match picks the bottom control; a state
        // matching none of them reaches the final branch and throws NoWhenBranchMatchedException
        // during composition.
        when {
            state is SecurityState.EmailAuth ||
                state is SecurityState.Google ->
                when {
                    // The enabled flag decides between the action row and a single enable button
                    // that only calls onEnable.
                    state.enabled -> {
                        // With both labels, SpaceBetween spreads the buttons and each gets weight
                        // 1f, so they split the width equally. With one label, the lone button
                        // keeps its natural width and is centered. With neither label, the row is
                        // empty.
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = if (
                                primaryLabelRes != null &&
                                secondaryLabelRes != null
                            ) {
                                Arrangement.SpaceBetween
                            } else {
                                Arrangement.Center
                            },
                        ) {
                            // The primary button takes weight only when a secondary button will
                            // share the row, so it does not stretch across the full width when it
                            // stands alone.
                            when (primaryLabelRes) {
                                null -> Unit
                                else -> Bit24ProNewButton(
                                    modifier = Modifier.modifierIf(
                                        condition = secondaryLabelRes != null,
                                        modifier = { weight(1f) },
                                    ),
                                    textRes = primaryLabelRes,
                                    size = ButtonSize.Small,
                                    type = ButtonType.Outline(
                                        Color.Transparent,
                                        Bit24Theme.currentColorSystem().outlineBorder,
                                    ),
                                    textStyle = currentTypography().buttonText,
                                    textColor = Bit24Theme.currentColorSystem().primaryText,
                                    onClick = onPrimaryClick,
                                )
                            }
                            // The spacer sits inside this branch before the secondary button, so
                            // it appears whenever a secondary label exists, even when the primary
                            // label is null.
                            when (secondaryLabelRes) {
                                null -> Unit
                                else -> {
                                    Spacer(
                                        modifier = Modifier.width(currentProDimensions().smallSpacing),
                                    )
                                    Bit24ProNewButton(
                                        modifier = Modifier.modifierIf(
                                            condition = primaryLabelRes != null,
                                            modifier = { weight(1f) },
                                        ),
                                        textRes = secondaryLabelRes,
                                        size = ButtonSize.Small,
                                        type = ButtonType.Outline(
                                            Color.Transparent,
                                            Bit24Theme.currentColorSystem().outlineBorder,
                                        ),
                                        textStyle = currentTypography().buttonText,
                                        textColor = Bit24Theme.currentColorSystem().primaryText,
                                        onClick = onSecondaryClick,
                                    )
                                }
                            }
                        }
                    }
                    else -> Bit24ProNewButton(
                        textRes = R.string.enable,
                        size = ButtonSize.Small,
                        type = ButtonType.Outline(
                            Color.Transparent,
                            Bit24Theme.currentColorSystem().outlineBorder,
                        ),
                        textStyle = currentTypography().buttonText,
                        textColor = Bit24Theme.currentColorSystem().primaryText,
                        onClick = onEnable,
                    )
                }
            // Password is matched by equality rather than by type. Its change button reuses
            // onPrimaryClick, so that callback serves both this state and the primary action of
            // the enabled EmailAuth and Google cards.
            state == SecurityState.Password -> Bit24ProNewButton(
                textRes = R.string.change,
                size = ButtonSize.Small,
                type = ButtonType.Outline(
                    Color.Transparent,
                    Bit24Theme.currentColorSystem().outlineBorder,
                ),
                textStyle = currentTypography().buttonText,
                textColor = Bit24Theme.currentColorSystem().primaryText,
                onClick = onPrimaryClick,
            )
            // SMS two-factor has no button and ignores all three callbacks. It shows a rounded
            // badge containing the active text and a tick icon, both tinted with the primary text
            // color at half opacity.
            state is SecurityState.SmsTwoFa ->
                Row(
                    Modifier
                        .clip(RoundedCornerShape(currentProDimensions().smallSpacing))
                        .background(Bit24Theme.currentColorSystem().badgeBackground)
                        .padding(
                            horizontal = currentProDimensions().horizontalPadding,
                            vertical = currentProDimensions().badgeVerticalPadding,
                        ),
                    Arrangement.Center,
                    Alignment.CenterVertically,
                ) {
                    stringResourceText(
                        id = R.string.active,
                        style = currentTypography().buttonText,
                        color = Bit24Theme.currentColorSystem().primaryText.copy(
                            alpha = 0.5f,
                        ),
                    )
                    Spacer(
                        modifier = Modifier.width(currentProDimensions().smallSpacing),
                    )
                    renderImage(
                        modifier = Modifier.size(currentProDimensions().smallIconSize),
                        image = R.drawable.ic_tick,
                        colorFilter = ColorFilter.tint(
                            color = Bit24Theme.currentColorSystem().primaryText.copy(
                                alpha = 0.5f,
                            ),
                        ),
                    )
                }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
