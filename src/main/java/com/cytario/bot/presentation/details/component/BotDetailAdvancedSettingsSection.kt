/*
 * Renders the lower block of a bot detail screen: an entry-price row and a loss-limit row, then
 * action buttons chosen by the bot's active state. Each row is drawn by BotDetailItemRow. Each
 * action goes through EditButton or EndButton, which wrap ProNewButton with theme colors,
 * typography and medium size. Click handling stays with the caller, which supplies the
 * onEditClicked and onEndClicked lambdas. The section keeps no state of its own, so it redraws
 * only from the values it is passed.
 */
package com.cytario.bot.presentation.details.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotActiveState

import ir.myter.bit24.R

/**
 * The buttons depend on activeState: Nothing shows Edit and End side by side, AboutToEnd shows no
 * buttons, and Ended shows one disabled full-width Edit button. The modifier parameter applies
 * only to the outer Column; the inner elements start from a fresh Modifier.
 */
@Composable
fun BotDetailAdvancedSettingsSection(
    modifier: Modifier = Modifier,
    activeState: BotActiveState,
    entryPrice: String,
    lossLimit: String,
    onEditClicked: () -> Unit,
    onEndClicked: () -> Unit,
) {
    // Horizontal padding and top padding are chained as two separate calls, so the section gets no
    // bottom padding from this Column.
    Column(
        modifier =
            modifier
                .fillMaxWidth()
                .padding(horizontal = currentProDimensions().horizontalPadding)
                .padding(top = currentProDimensions().sectionSpacing),
    ) {
        BotDetailItemRow(
            titleRes = R.string.entry_price_with_colon,
            text = entryPrice,
        )

        // Only the two rows are separated by itemSpacing. In the Nothing case, the gap before the
        // buttons comes from the button row's vertical padding instead.
        Spacer(modifier = Modifier.height(currentProDimensions().itemSpacing))

        BotDetailItemRow(
            titleRes = R.string.loss_limit_with_colon,
            text = lossLimit,
        )

        // Each state gets its own branch, so a new BotActiveState value needs a matching branch
        // here to decide which buttons appear.
        when (activeState) {
            BotActiveState.Nothing -> {
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = currentProDimensions().verticalPadding),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(currentProDimensions().sectionSpacing),
                ) {
                    // Both buttons take weight(1f), so they split the row width equally after the
                    // sectionSpacing gap.
                    EditButton(
                        modifier = Modifier.weight(1f),
                        function = onEditClicked,
                    )

                    EndButton(
                        modifier = Modifier.weight(1f),
                        onEndClicked = onEndClicked,
                    )
                }
            }

            // Nothing is drawn below the two rows in this state.
            BotActiveState.AboutToEnd -> Unit

            // The click lambda is empty and the button is disabled, so neither caller callback can
            // fire once the bot has ended.
            BotActiveState.Ended ->
                EditButton(
                    modifier = Modifier.fillMaxWidth(),
                    state = ViewState.Disabled,
                    function = {},
                )
        }
    }
}

/**
 * Text-style button with the accent color and the edit icon. The state defaults to Content, so the
 * button is enabled unless the caller passes another ViewState.
 */
@Composable
fun EditButton(
    modifier: Modifier = Modifier,
    state: ViewState = ViewState.Content,
    function: () -> Unit,
) {
    ProNewButton(
        modifier = modifier,
        size = ButtonSize.Medium,
        type = ButtonType.TextButton(Bit24Theme.currentColorSystem().accent),
        iconRes = R.drawable.ic_edit,
        text = R.string.edit,
        textStyle = currentTypography().button,
        viewState = state,
        color = Bit24Theme.currentColorSystem().iconTint,
        contentColor = Bit24Theme.currentColorSystem().content,
        onClick = function,
    )
}

/**
 * Outline button with accent and outlineBorder colors and no icon. Unlike EditButton, modifier has
 * no default, so every caller must pass one.
 */
@Composable
fun EndButton(
    modifier: Modifier,
    state: ViewState = ViewState.Content,
    onEndClicked: () -> Unit,
) {
    ProNewButton(
        modifier = modifier,
        size = ButtonSize.Medium,
        type =
            ButtonType.Outline(
                Bit24Theme.currentColorSystem().accent,
                Bit24Theme.currentColorSystem().outlineBorder,
            ),
        text = R.string.bots_end_bot,
        textStyle = currentTypography().button,
        viewState = state,
        contentColor = Bit24Theme.currentColorSystem().content,
        onClick = onEndClicked,
    )
}
