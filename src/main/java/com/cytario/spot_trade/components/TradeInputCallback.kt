/*
 * Supplies the callbacks a trade amount input wires into its field, plus lazy-list items for
 * choosing a trade type. The focus callback mirrors focus into a shared MutableState before
 * telling an optional listener. The value callback filters raw text through a regex, then cleans
 * it and normalizes its digits before passing it on. TradeInputCallback emits one selectable row
 * per TradeType.
 */
package com.cytario.spot_trade.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import com.cytario.spot_trade.core.TradeType
import com.cytario.util.common.ext.cleanNumberText
import com.cytario.util.common.ext.normalizeDigits

/**
 * The state is written first, so the listener, if any, runs with isFocused already updated.
 */
fun onTradeInputFocusChanged(
    isFocused: MutableState<Boolean>,
    onFocusChanged: ((Boolean) -> Unit)?
): (FocusState) -> Unit = { focusState ->
    isFocused.value = focusState.isFocused
    onFocusChanged?.invoke(focusState.isFocused)
}

// Only empty input or input matching the regex is passed on, after cleaning.
fun onTradeInputValueChange(
    onValueChange: (String) -> Unit,
    numberRegex: Regex
): (String) -> Unit = { changedValue ->
    if (changedValue.isEmpty() || numberRegex.matches(changedValue)) {
        // The regex is tested on the raw text before cleaning. Text that fails is dropped without
        // any call, while empty text still goes through both cleaning steps.
        onValueChange(changedValue.cleanNumberText().normalizeDigits())
    }
}

fun LazyListScope.TradeInputCallback(
    selectedTradeType: TradeType,
    onTradeTypeClick: (tradeType: TradeType) -> Unit
) {
    // Emits one row per TradeType entry in declaration order, and only the entry equal to
    // selectedTradeType is marked selected.
    itemsIndexed(TradeType.entries) { _, tradeType ->
        TradeTypesRowContent(
            isSelected = selectedTradeType == tradeType,
            tradeType = tradeType,

            onClick = {
                onTradeTypeClick(tradeType)
            }
        )
    }
}
