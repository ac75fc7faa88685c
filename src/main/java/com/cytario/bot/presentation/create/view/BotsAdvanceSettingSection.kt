package com.cytario.bot.presentation.create.view

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.stringResource
import com.cytario.bot.presentation.component.AdvancedSecurityFieldTitle
import com.cytario.bot.presentation.component.AdvancedSecurityStopLossTypeSelector
import com.cytario.bot.presentation.create.BotNumberField
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.VerticalAnimatedVisibility
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.BotLimitType
import ir.myter.bit24.R

/**
 * Collapsible advanced settings of a create form: the header row flips the section open or shut
 * ([expanded] and [onToggleExpanded] where the form's model keeps it, else local state). Inside,
 * the optional entry price (its switch [onToggleEntryPrice], its field; none without a switch) and the optional limits
 * (their switch [onToggleLimit], the limit type, the profit limit when [profitLimit] is given, the
 * loss limit), each field shown while its switch is on.
 */
@Composable
fun AdvanceSettingSection(
    modifier: Modifier,
    coinCode: String,
    entryPriceEnabled: Boolean = false,
    entryPrice: String = "",
    entryPriceError: InfoType? = null,
    onToggleEntryPrice: (() -> Unit)? = null,
    onEntryPriceChange: (String) -> Unit = {},
    limitEnabled: Boolean,
    onToggleLimit: () -> Unit,
    limitType: BotLimitType,
    onLimitTypeChange: (BotLimitType) -> Unit,
    lossLimit: String,
    lossLimitError: InfoType?,
    onLossLimitChange: (String) -> Unit,
    enabled: Boolean,
    profitLimit: String? = null,
    profitLimitError: InfoType? = null,
    onProfitLimitChange: (String) -> Unit = {},
    @StringRes entryPriceTitle: Int = R.string.entry_price,
    @StringRes entryPriceTip: Int = R.string.bots_spot_grid_entry_price_tip,
    @StringRes limitTitle: Int = R.string.profit_and_loss_limit,
    @StringRes limitTip: Int = R.string.bots_spot_grid_profit_and_loss_limit_tip,
    expanded: Boolean? = null,
    onToggleExpanded: (() -> Unit)? = null,
) {
    // Starts open when either setting is on, unless the form's model keeps the state
    var localExpanded by remember { mutableStateOf(entryPriceEnabled || limitEnabled) }
    val isExpanded = expanded ?: localExpanded

    // The arrow sits at 0° when collapsed and 180° when expanded. Animating between them keeps the
    // flip smooth instead of snapping.
    val animatedRotation by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = "animatedIconRotation"
    )
    // A limit by percent is typed in percent, one by price in the coin.
    val limitSuffix = if (limitType == BotLimitType.PERCENT) stringResource(R.string.percentSymbol) else coinCode

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().clickable { onToggleExpanded?.invoke() ?: run { localExpanded = !localExpanded } },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Bit24ProText(modifier = Modifier.weight(1f), text = R.string.bots_spot_grid_advance_setting_title, style = currentTypography.subtitle)
            Bit24ProText(text = R.string.bots_optional_in_paranthesis, style = currentTypography.caption, color = Bit24Theme.currentColorSystem.textSecondary)
            // A null contentDescription gives the arrow no accessibility label.
            Icon(
                painter = rememberVectorPainter(Icons.Default.KeyboardArrowDown),
                contentDescription = null,
                modifier = Modifier
                    .rotate(animatedRotation)
            )
        }

        VerticalAnimatedVisibility(
            visible = isExpanded
        ) {
            Column {
                // A form without an entry price (the smart rebalance's) passes no switch for it.
                if (onToggleEntryPrice != null) {
                    AdvancedSecurityFieldTitle(
                        title = stringResource(entryPriceTitle),
                        selected = entryPriceEnabled,
                        enabled = enabled,
                        iconResId = entryPriceTip,
                        onToggleCheckboxClicked = onToggleEntryPrice,
                    )
                    AnimatedVisibility(entryPriceEnabled) {
                        BotNumberField(entryPrice, entryPriceTitle, entryPriceError, suffix = coinCode, enabled = enabled, onChange = onEntryPriceChange)
                    }
                }
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The type selector sits beside the limits' title while their switch is on.
                    AnimatedVisibility(limitEnabled) {
                        AdvancedSecurityStopLossTypeSelector(limitType = limitType, onChangeLimitType = onLimitTypeChange)
                    }
                    AdvancedSecurityFieldTitle(
                        modifier = Modifier.weight(1f),
                        title = stringResource(limitTitle),
                        selected = limitEnabled,
                        enabled = enabled,
                        iconResId = limitTip,
                        onToggleCheckboxClicked = onToggleLimit,
                    )
                }
                AnimatedVisibility(limitEnabled) {
                    Column {
                        if (profitLimit != null) {
                            BotNumberField(profitLimit, R.string.profit_limit, profitLimitError, suffix = limitSuffix, enabled = enabled, onChange = onProfitLimitChange)
                        }
                        BotNumberField(lossLimit, R.string.loss_limit, lossLimitError, suffix = limitSuffix, enabled = enabled, onChange = onLossLimitChange)
                    }
                }
            }
        }
    }
}
