/*
 * Renders the profit-and-loss row of a margin limit order: an optional price field, a label and a
 * checkbox. The field text is kept in local Compose state, seeded from the limit order's price or,
 * failing that, from the selected market's price. That state is rebuilt whenever either source
 * changes. Each accepted edit updates the state and sends UpdateLimitPrice at once, and the
 * checkbox callback sends ToggleProfitAndLossCheckbox with the current field text. The field is
 * visible only while lossCheckboxState is non-null.
 */
package com.cytario.margin.presentation.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProNewCheckBox
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.Bit24ProTextField
import com.cytario.core.ui.component.CheckBoxSize
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.margin.presentation.MarginTradeAction
import com.cytario.margin.presentation.MarginTradeAction.ToggleProfitAndLossCheckbox
import com.cytario.margin.presentation.MarginTradeAction.UpdateLimitPrice
import com.cytario.margin.presentation.MarginTradeUiModel
import com.cytario.util.common.ext.isNotNullOrEmpty
import ir.myter.bit24.R

@Composable
fun MarginProfitLossCheckboxSection(
    model: MarginTradeUiModel,
    sendActionSeries: (MarginTradeAction) -> Unit,
) {
    with(model) {
        // remember is keyed on the whole limitOrderUiModel and the market price, so any new value
        // of either discards local edits and recomputes the seed.
        var limitPriceValue by remember(
            this.limitOrderUiModel,
            this.selectedMarket?.market?.price
        ) {
            // A limit price is used only if isNotNullOrEmpty accepts it, then the market price,
            // then ""; for example, a rejected limit price with market price "1.25" seeds "1.25".
            mutableStateOf(
                this.limitOrderUiModel.price.takeIf { it.isNotNullOrEmpty() } ?: selectedMarket?.market?.price ?: ""
            )
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = Bit24Theme.dimensions.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // The field animates in and out as lossCheckboxState moves between null and non-null,
            // and limitPriceValue survives this because it is held above this block.
            AnimatedVisibility(
                visible = lossCheckboxState != null
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(Bit24Theme.dimensions.xxSmall)
                ) {
                    // Each accepted string is stored locally before it is sent upward, so the
                    // fixed 130.dp field shows it without waiting for the model; what counts as
                    // accepted for a numeric field is decided inside Bit24ProTextField.
                    Bit24ProTextField(
                        value = limitPriceValue,
                        modifier = Modifier.width(130.dp),
                        maxLine = 1,
                        imeAction = ImeAction.Done,
                        numeric = true,
                        accepted = { accepted ->
                            limitPriceValue = accepted
                            sendActionSeries(UpdateLimitPrice(accepted))
                        },
                        paddingValues = PaddingValues(
                            horizontal = Bit24Theme.dimensions.small,
                            vertical = Bit24Theme.dimensions.xSmall
                        )
                    )
                }
            }
            // weight(1f) lets the label take the space the field leaves, which pushes the checkbox
            // to the end of the row.
            Bit24ProText(
                modifier = Modifier.weight(1f),
                textRes = R.string.profit_and_loss,
                style = Bit24Theme.typography.labelMedium,
                maxLines = 1,
            )
            // checked reads the model, not local state, so the box changes only when the model
            // does; the callback sends the price currently typed in the field.
            Bit24ProNewCheckBox(
                size = CheckBoxSize.Small,
                checked = limitOrderUiModel.profitAndLossChecked,
                enabled = false,
                state = ViewState.Content,
                content = {
                    sendActionSeries(ToggleProfitAndLossCheckbox(limitPriceValue))
                }
            )
        }
    }
}
