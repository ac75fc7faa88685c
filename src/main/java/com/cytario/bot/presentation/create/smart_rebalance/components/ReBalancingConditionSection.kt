/*
 * Draws a form section where the user picks a rebalancing trigger, either a time period or a
 * percent change, and then a value for that trigger. The section keeps no selection state of its
 * own: the caller passes the current condition type and selected items, and each tap is reported
 * back through a callback. A derived flag picks which radio button is checked and which set of
 * chips the flow row shows. Chips are laid out right to left and spaced by grid index through
 * itemSpacing.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.Bit24ProNewRadioButton
import com.cytario.core.ui.component.RadioButtonSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import ir.myter.bit24.R

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ReBalancingConditionSection(
    modifier: Modifier,
    title: String,
    @StringRes tooltipResId: Int?,
    conditionType: ReBalancingConditionType?,
    onConditionTypeSelect: (ReBalancingConditionType) -> Unit,
    percentItems: List<RebalancePercentChangeType>,
    timesTypes: List<RebalancePeriodTimeType>,
    percentChangeType: RebalancePercentChangeType?,
    periodTimeType: RebalancePeriodTimeType?,
    onPercentSelect: (RebalancePercentChangeType) -> Unit,
    onTimeSelect: (RebalancePeriodTimeType) -> Unit,
    ) {
    // Keying remember on conditionType rebuilds the derived state whenever the caller passes a new
    // type. The flag is true only for PERCENT, so a null or TIME condition is treated as time.
    val isTypePercent by remember(conditionType) {
        derivedStateOf { conditionType == ReBalancingConditionType.PERCENT }
    }

    Column(modifier = modifier) {
        Row (verticalAlignment = Alignment.CenterVertically){
            Bit24ProInfoTooltip {
                // With a null tooltipResId the tooltip is still drawn, but its content is empty.
                tooltipResId?.let { Bit24ProText(text = stringResource(it)) }
            }
            Bit24ProText(
                text = title,
                style = currentTypography().title,
                color = Bit24Theme.currentColorSystem().textPrimary
            )
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Checked is the negation of the percent flag, so exactly one radio is checked at any
            // time. The time radio is the checked one when conditionType is null.
            Bit24ProNewRadioButton(
                modifier = Modifier.padding(
                    end = currentProDimensions().horizontalSpacing
                ),
                size = RadioButtonSize.Small,
                checked = !isTypePercent,
                enabled = true,
                state = ViewState.Content,
                label = stringResource(R.string.time),
                onClick = {
                    onConditionTypeSelect(ReBalancingConditionType.TIME)
                }
            )
            Bit24ProNewRadioButton(
                size = RadioButtonSize.Small,
                checked = isTypePercent,
                enabled = true,
                state = ViewState.Content,
                label = stringResource(R.string.percent_rebalancing_condition),
                onClick = {
                    onConditionTypeSelect(ReBalancingConditionType.PERCENT)
                }
            )
        }
        // Forcing right-to-left layout makes the chips fill each row from the right edge. It also
        // makes the "end" padding from itemSpacing fall on each chip's left side.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ){ FlowRow {
            if (isTypePercent){
            // A chip counts as selected when it equals percentChangeType, so a null selection
            // highlights no chip. A value of 5 is labelled "5 %". The label string the chip passes
            // back is ignored, and the item itself is sent to onPercentSelect.
            percentItems.forEachIndexed { index, it ->
                ReBalancingConditionChip(
                    modifier = itemSpacing(index),
                    label = "${it.value} %",
                    selected = percentChangeType == it,
                ) { _ ->
                    onPercentSelect(it)
                }
            }
        }else{
            // Each period chip hands its own type back, and that type is forwarded unchanged to
            // onTimeSelect.
            timesTypes.forEachIndexed { index, it ->
                PeriodTimeChip(
                    modifier = itemSpacing(index),
                    type = it,
                    selected = periodTimeType == it
                ) { type ->
                    onTimeSelect(type)
                }
            }
        }

        } }

    }
}

@Composable
fun ReBalancingConditionChip(
    modifier: Modifier,
    label: String,
    selected: Boolean,
    onClick: (String) -> Unit,
) {
    // The border is added only when the chip is selected. The background uses RectangleShape, so
    // the rounded corners come from the earlier clip. A tap reports the displayed label string to
    // the caller.
    Bit24ProClickableItem(
        modifier = modifier
            .clip(RoundedCornerShape(currentProDimensions().cornerRadius))
            .then(
                if (selected) Modifier.border(
                    width = currentProDimensions().borderWidth,
                    color = Bit24Theme.currentColorSystem().selectedBorder,
                    shape = RoundedCornerShape(currentProDimensions().cornerRadius)
                )
                else Modifier
            )
            .height(currentProDimensions().itemHeight)
            .background(
                color = if (selected) Bit24Theme.currentColorSystem().selectedBackground
                else Bit24Theme.currentColorSystem().unselectedBackground,
                shape = RectangleShape
            ),
        onClick = { onClick(label) }
    ) {
        Bit24ProText(text = label)
    }
}

@Composable
fun PeriodTimeChip(
    modifier: Modifier,
    type: RebalancePeriodTimeType,
    selected: Boolean,
    onClick: (RebalancePeriodTimeType) -> Unit,
) {
    // The modifier chain matches ReBalancingConditionChip, but a tap reports the period type
    // instead of a label.
    Bit24ProClickableItem(
        modifier = modifier
            .clip(RoundedCornerShape(currentProDimensions().cornerRadius))
            .then(
                if (selected) Modifier.border(
                    width = currentProDimensions().borderWidth,
                    color = Bit24Theme.currentColorSystem().selectedBorder,
                    shape = RoundedCornerShape(currentProDimensions().cornerRadius)
                )
                else Modifier
            )
            .height(currentProDimensions().itemHeight)
            .background(
                color = if (selected) Bit24Theme.currentColorSystem().selectedBackground
                else Bit24Theme.currentColorSystem().unselectedBackground,
                shape = RectangleShape
            ),
        onClick = { onClick(type) }
    ) {
        // The chip shows the period's value (1h, 1d, ...) as its text, not a string resource.
        Bit24ProText(text = type.value)
    }
}

// Spacing for a grid of four items per row: no end padding on the last column, bottom padding on the first row only.
@Composable
fun itemSpacing(i: Int): Modifier {
    // Padding depends only on the index, not on where FlowRow actually wraps the chips. For
    // example, i=3 gives (3+1)%4 == 0, so it gets no end padding, but it is below 4, so it keeps
    // bottom padding. i=5 gets end padding but no bottom padding.
    return Modifier.padding(
        end = if ((i + 1) % 4 != 0) currentProDimensions().gridSpacing else 0.dp,
        bottom = if (i < 4) currentProDimensions().gridSpacing else 0.dp
    )
}
