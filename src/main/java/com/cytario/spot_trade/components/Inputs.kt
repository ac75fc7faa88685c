/*
 * Compose wrappers that render the spot trade form's numeric inputs and the fixed market-price
 * field. Most fields pass their value through stripTrailingZeros to a shared SpotTradeTextField.
 * The delta field uses PrefixedNumericEditText instead. The caller's view state, field info type
 * and enabled flag go through unchanged. Nothing is stored here: edits return to the caller
 * through the change callbacks, so the caller owns the text and must feed the new value back on
 * recomposition.
 */
package com.cytario.spot_trade.components

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.PrefixedNumericAction
import com.cytario.core.ui.component.PrefixedNumericEditText
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.model.ProFieldInfoType
import com.cytario.util.common.ext.stripTrailingZeros
import ir.myter.bit24.R

/**
 * Amount input in the base coin. Focus changes are forwarded through an onFocusChanged modifier,
 * so the caller can react when the user enters or leaves the field.
 */
@Composable
internal fun AmountField(
    modifier: Modifier,
    viewState: ViewState,
    enabled: Boolean,
    baseCoinSymbol: String,
    type: ProFieldInfoType?,
    amount: String,
    onAmountFocusChanged: (FocusState) -> Unit,
    onChangeValueTxt: (String) -> Unit
) {
    // The shown text is the amount after stripTrailingZeros, while onChangeValueTxt receives
    // whatever text the field reports. Label and hint come from the same resource.
    SpotTradeTextField(
        showPlaceholder = true,
        modifier = modifier.onFocusChanged {
            onAmountFocusChanged(it)
        }.fillMaxWidth(),
        value = amount.stripTrailingZeros(),
        enabled = enabled,
        suffix = baseCoinSymbol,
        onValueChanged = onChangeValueTxt,
        viewState = viewState,
        label = stringResource(R.string.amountPro),
        hint = stringResource(R.string.amountPro),
        fieldInfoType = type
    )
}

/**
 * Delta input with plus and minus actions.
 */
@Composable
internal fun DeltaField(
    modifier: Modifier,
    viewState: ViewState,
    enabled: Boolean,
    type: ProFieldInfoType?,
    delta: String,
    onDeltaAction: (PrefixedNumericAction) -> Unit,
    onChangeValueTxt: (String) -> Unit
) {
    // The boolean from onAction becomes an action. For example, true gives
    // PrefixedNumericAction.Increase and false gives PrefixedNumericAction.Decrease.
    PrefixedNumericEditText(
        modifier = modifier,
        enabled = enabled,
        value = delta.stripTrailingZeros(),
        state = viewState,
        fieldInfo = type,
        onValueChanged = onChangeValueTxt,
        onAction = { isPlus -> onDeltaAction(if (isPlus) PrefixedNumericAction.Increase else PrefixedNumericAction.Decrease) }
    )
}

@Composable
internal fun MarketPriceField(
    modifier: Modifier,
    enabled: Boolean
) {
    SpotTradeTextField(
        showPlaceholder = true,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        value = stringResource(R.string.bestMarketPrice),
        onValueChanged = {},
        viewState = ViewState.Disabled
    )
}

/**
 * Limit price input suffixed by the quote coin. Unlike the amount and stop fields, it reports no
 * focus changes.
 */
@Composable
internal fun LimitField(
    modifier: Modifier,
    viewState: ViewState,
    enabled: Boolean,
    quoteCoinSymbol: String,
    type: ProFieldInfoType?,
    limit: String,
    onChangeValueTxt: (String) -> Unit
) {
    SpotTradeTextField(
        showPlaceholder = true,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        fieldInfoType = type,
        value = limit.stripTrailingZeros(),
        hint = stringResource(R.string.limit_),
        label = stringResource(R.string.limit_),
        onValueChanged = onChangeValueTxt,
        suffix = quoteCoinSymbol,
        viewState = viewState
    )
}

/**
 * Price input whose label and hint both come from labelRes, which defaults to R.string.price_pro.
 */
@Composable
internal fun PriceField(
    modifier: Modifier = Modifier,
    viewState: ViewState,
    enabled: Boolean,
    integerPart: Int? = null,
    @StringRes labelRes: Int = R.string.price_pro,
    quoteCoinSymbol: String,
    type: ProFieldInfoType?,
    price: String,
    onChangeValueTxt: (String) -> Unit,
    onFocusChanged: (FocusState) -> Unit = {}
) {
    // Focus changes go through SpotTradeTextField's own onFocusChanged parameter rather than a
    // modifier. The default empty lambda means callers may skip it.
    SpotTradeTextField(
        showPlaceholder = true,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        viewState = viewState,
        value = price.stripTrailingZeros(),
        suffix = quoteCoinSymbol,
        onValueChanged = onChangeValueTxt,
        label = stringResource(labelRes),
        hint = stringResource(labelRes),
        onFocusChanged = onFocusChanged,
        fieldInfoType = type
    )
}

/**
 * Stop price input in the quote coin, with the same text and suffix handling as the price field.
 */
@Composable
internal fun StopField(
    modifier: Modifier,
    viewState: ViewState,
    enabled: Boolean,
    quoteCoinSymbol: String,
    type: ProFieldInfoType?,
    numberIntegerPart: Int? = null,
    stop: String,
    onStopFocusChanged: (FocusState) -> Unit,
    onChangeValueTxt: (String) -> Unit
) {
    // Focus is reported through a modifier added after fillMaxWidth, unlike PriceField, which
    // hands its focus callback to SpotTradeTextField directly.
    SpotTradeTextField(
        showPlaceholder = true,
        modifier = modifier.fillMaxWidth().onFocusChanged { onStopFocusChanged(it) },
        value = stop.stripTrailingZeros(),
        enabled = enabled,
        suffix = quoteCoinSymbol,
        label = stringResource(R.string.stop),
        hint = stringResource(R.string.stop),
        onValueChanged = onChangeValueTxt,
        viewState = viewState,
        fieldInfoType = type
    )
}

/**
 * The field is editable only when enabled is true and readOnly is false, and edits are dropped
 * when onTotalChange is null. For example, isByBalance true with advancedTrade true still shows
 * the quote coin and the total label. The actions slot is rendered as supporting text.
 */
@Composable
internal fun TotalField(
    modifier: Modifier,
    viewState: ViewState,
    enabled: Boolean,
    baseCoinSymbol: String,
    quoteCoinSymbol: String,
    isByBalance: Boolean,
    advancedTrade: Boolean = false,
    readOnly: Boolean,
    type: ProFieldInfoType?,
    actions: (@Composable () -> Unit)? = null,
    total: String,
    onTotalChange: ((String) -> Unit)?
) {
    // Outside balance mode with advanced trade, the field takes the amount in the base coin
    SpotTradeTextField(
        showPlaceholder = true,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled && !readOnly,
        viewState = viewState,
        value = total.stripTrailingZeros(),
        suffix = if (!isByBalance && advancedTrade) baseCoinSymbol else quoteCoinSymbol,
        onValueChanged = { onTotalChange?.invoke(it) },
        label = stringResource(if (!isByBalance && advancedTrade) R.string.amountPro else R.string.total),
        hint = stringResource(if (!isByBalance && advancedTrade) R.string.amountPro else R.string.total),
        supportingText = actions,
        fieldInfoType = type
    )
}
