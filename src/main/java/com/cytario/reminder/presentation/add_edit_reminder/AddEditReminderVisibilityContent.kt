/*
 * Renders one of two pieces of animated content for the add/edit reminder screen, chosen by
 * contentIndex. Index 0 shows the notifications info text beside a warning icon; any other index
 * shows a centered hint sentence describing the reminder. The hint is built by splitting a
 * localized template at "%s" and interleaving its pieces with values from the UI model, styled in
 * the theme's hint and value colors. Strings and colors are looked up during composition, so the
 * text follows the current locale and theme.
 */
package com.cytario.reminder.presentation.add_edit_reminder

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.domain.asString
import com.cytario.core.ui.component.SwitchState
import com.cytario.core.ui.component.annotatedText
import com.cytario.core.ui.component.ext.IconSize
import com.cytario.core.ui.component.ext.SizedIcon
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangeDirection
import com.cytario.services.reminder.domain.entity.reminder.ReminderChangesTimeFrame
import com.cytario.services.reminder.domain.entity.reminder.ReminderType
import com.cytario.util.common.ext.normalizeNumber
import ir.myter.bit24.R

class AddEditReminderVisibilityContent(
    val uiModel: AddEditReminderScreenUiModel,
    val contentIndex : Int
) {

    /**
     * As an extension on AnimatedVisibilityScope, this can only be called where that scope is the
     * receiver, such as inside an AnimatedVisibility content block.
     */
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        when (contentIndex) {
            0 -> {
                Column {
                    Row(
                        modifier = Modifier.padding(horizontal = currentProDimensions.horizontalPadding)
                            .fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The weight makes the text take the remaining row width, so the icon
                        // keeps its size. With no info the text is empty, but the warning icon
                        // still shows.
                        plainText(
                            modifier = Modifier.weight(1f),
                            text = uiModel.notificationsInfoType?.info?.asString() ?: "",
                            style = currentTypography.body,
                            color = Bit24Theme.currentColorSystem.infoText
                        )
                        Spacer(modifier = Modifier.width(currentProDimensions.iconSpacing))
                        SizedIcon(
                            iconRes = R.drawable.warning,
                            tint = Bit24Theme.currentColorSystem.warningIcon,
                            iconSize = IconSize.Medium
                        )
                    }

                }
            }

            else -> {
                // Splitting at "%s" gives the text before and after the placeholder; for example,
                // "A %sB" becomes ["A ", "B"]. Pieces after a second placeholder are never used. A
                // template with no placeholder yields a single piece, and getOrNull below then
                // leaves the after-text empty.
                val parts = if (uiModel.reminderType == ReminderType.PriceBase) {
                    stringResource(
                        R.string.reminder_price_base_hint
                    ).split("%s")
                } else {
                    stringResource(R.string.reminder_percent_base_hint).split("%s")
                }
                val highlightColor = Bit24Theme.currentColorSystem.hintText
                val valueColor = Bit24Theme.currentColorSystem.valueText

                // Only a quote symbol equal to IRT, in any letter case, shows toman; every other
                // symbol shows tether.
                val baseCurrency = stringResource(
                    id = if (uiModel.quoteSymbol.equals("IRT", ignoreCase = true)) {
                        R.string.toman
                    } else {
                        R.string.tether
                    }
                )

                // Only the UP direction reads as increase; any other direction reads as decrease.
                val changes = stringResource(
                    id = if (uiModel.reminderChangeDirection == ReminderChangeDirection.UP) {
                        R.string.increase
                    } else {
                        R.string.decrease
                    }
                )

                // The time frame appears only while the switch is Activated. It then carries a
                // trailing space so it does not run into the value; otherwise it adds nothing.
                val changesTimeFrame =
                    if (uiModel.switchState == SwitchState.Activated) {
                        stringResource(
                            id = when (uiModel.reminderChangesTimeFrame) {
                                ReminderChangesTimeFrame.FiveMinutesAgo -> R.string.five_minutes
                                ReminderChangesTimeFrame.FifteenMinutesAgo -> R.string.fifteen_minutes
                                ReminderChangesTimeFrame.ThirtyMinutesAgo -> R.string.thirtyMinutes
                                ReminderChangesTimeFrame.OneHourAgo -> R.string.one_hour
                                ReminderChangesTimeFrame.TwoHoursAgo -> R.string.two_hours
                                ReminderChangesTimeFrame.SixHoursAgo -> R.string.six_hours
                            }
                        ) + ' '
                    } else {
                        ""
                    }

                annotatedText(
                    style = currentTypography.body,
                    modifier = Modifier
                        .fillMaxWidth(),
                    text = buildAnnotatedString {
                        // Price-based order: before-text, value, space, currency, after-text. Only
                        // the value uses the value color; every other piece uses the hint color.
                        if (uiModel.reminderType == ReminderType.PriceBase) {
                            appendHighlightedText(
                                color = highlightColor,
                                text = parts.getOrNull(0) ?: ""
                            )
                            // The space is appended separately because the currency name comes
                            // from its own resource with no leading space.
                            appendColoredText(
                                color = valueColor,
                                text = uiModel.targetValue.normalizeNumber()
                            )
                            append(" ")


                            appendHighlightedText(
                                color = highlightColor,
                                text = baseCurrency
                            )

                            appendHighlightedText(
                                color = highlightColor,
                                text = parts.getOrNull(1) ?: ""
                            )

                        } else {
                            // Percent-based order: before-text, optional time frame, value with
                            // percent sign, space, direction word, after-text. For example, with
                            // the switch off the time frame is empty and the value follows the
                            // before-text directly.
                            appendHighlightedText(
                                color = highlightColor,
                                text = parts.getOrNull(0) ?: ""
                            )
                            appendHighlightedText(
                                color = highlightColor,
                                text = changesTimeFrame
                            )
                            // The percent sign comes from a string resource and is joined to the
                            // number with no space, so both take the value color as one run.
                            appendColoredText(
                                color = valueColor,
                                text = "${uiModel.targetValue.normalizeNumber()}${
                                    stringResource(R.string.percent)
                                }"
                            )

                            append(" ")
                            appendHighlightedText(
                                color = highlightColor,
                                text = changes
                            )
                            // The after-text closes the sentence after the direction word. It is
                            // empty when the template had no placeholder.
                            appendHighlightedText(
                                color = highlightColor,
                                text = parts.getOrNull(1) ?: ""
                            )
                        }
                    },
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
