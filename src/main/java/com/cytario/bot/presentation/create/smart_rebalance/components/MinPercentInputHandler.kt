/*
 * Validates the typed minimum rebalance percent for one market and sets that market's error state.
 */
package com.cytario.bot.presentation.create.smart_rebalance.components

import androidx.compose.runtime.MutableState

import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.util.common.ext.ConversionUtil

import ir.myter.bit24.R

/**
 * Serves as the text-change callback of a single market's input.
 */
class MinPercentInputHandler(
    private val onValueChange: (MarketListItem, String) -> Unit,
    private val item: MarketListItem,
    private val errorState: MutableState<ProFieldInfoType?>
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        // The raw text is forwarded first, so even rejected values reach the model.
        onValueChange(item, newValue)
        if (newValue.isBlank()) {
            // An emptied field shows no error.
            errorState.value = null
        } else {
            val percent = ConversionUtil.parseIntSafe(newValue)
            // Percentages below 5 are rejected with a hint
            if (percent < 5) {
                // For example, "3" sets this tip, while "12" clears it.
                errorState.value = ProFieldInfoType.Error(R.string.minimum_reBalance_percent_tip)
            } else {
                errorState.value = null
            }
        }
    }
}
