/*
 * Renders the captioned amount field for the quote coin of an OTC order. It is built the same way
 * as the base-coin field: local focus state, regex-filtered edits sent to onTextChange, an
 * animated border colour, and an error block below. It differs in three ways. The coin is a Coin
 * rather than a BaseCoin, the keyboard type is Number, and the caption strings are swapped, so on
 * a Buy order this field reads as the amount to pay. When the two fields sit together, each order
 * type gives one "pay" caption and one "receive" caption.
 */
package com.cytario.trade.presentation.lite.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection

import com.cytario.core.ui.component.InfoType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.gift_card.presentation.create_gift_card.component.AmountInputContent
import com.cytario.services.lite.otc.domain.entity.Coin
import com.cytario.services.lite.otc.domain.entity.OTCOrderType
import com.cytario.util.common.ThousandSeparatorTransformation
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.stripTrailingZeros
import app.ui.components.InfoErrorAnimatedContent

import ir.myter.bit24.R

/**
 * The modifier reaches the BasicTextField, not the Column. onChooseQuoteCoin is passed to
 * AmountInputContent as its currency callback and is not called anywhere else here.
 */
@Composable
fun QuoteCoinAmountInput(
    modifier: Modifier,
    orderType: OTCOrderType,
    text: String,
    onTextChange: (String) -> Unit,
    placeholder: String,
    coin: Coin?,
    onChooseQuoteCoin: () -> Unit,
    error: InfoType.Error?,
    viewState: ViewState,
    onFocusChange: (FocusState) -> Unit
) {
    // Local focus flag, false until the first focus event that differs from it. Both the border
    // colour and AmountInputContent read it.
    var isFocused by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Only digits with an optional single decimal point
    val filteredInputRegex = remember { Regex("^\\d*\\.?\\d*\$") }
    // Kept across recompositions so that interaction tracking in AmountInputContent stays on the
    // same source.
    val interactionSource = remember { MutableInteractionSource() }

    // An error wins over focus, and focus wins over the default colour. With error null and the
    // field unfocused, the colour animates back to borderDefault.
    val containerColor by animateColorAsState(
        when {
            error != null -> Bit24Theme.currentColorSystem.borderError
            isFocused -> Bit24Theme.currentColorSystem.borderFocused
            else -> Bit24Theme.currentColorSystem.borderDefault
        }
    )

    Column(
        Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The caption is the reverse of the base field's: Buy picks youWillPay_, and any other
        // order type picks priceYouReceive_. The coin name passes through orPlaceholder("-")
        // before formatting.
        plainText(
            text = String.format(
                stringResource(if (orderType == OTCOrderType.Buy) R.string.youWillPay_ else R.string.priceYouReceive_),
                coin?.faName.orPlaceholder("-")
            ),
            style = currentTypography.labelStyle,
            color = Bit24Theme.currentColorSystem.textSecondary
        )
        Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))
        // The visible value is text.stripTrailingZeros(), and ThousandSeparatorTransformation
        // changes only how it is drawn. The string handed to onTextChange is the raw edit, and
        // only if it is made of digits with at most one dot. For example, "0.25" is passed on,
        // while "0.2.5" is ignored.
        BasicTextField(
            modifier = modifier
                .fillMaxWidth(1f)
                .height(currentProDimensions.inputHeight)
                .onFocusChanged {
                    // Local state is set before the caller is told, so both see the same focus
                    // state; the caller hears of a change only (not of the field's first state).
                    val changed = isFocused != it.isFocused
                    isFocused = it.isFocused
                    // Reached only when the new focus state differs from the stored one. The
                    // caller therefore hears of a gain or a loss of focus, never of a repeat.
                    if (changed) onFocusChange(it)
                },
            value = text.stripTrailingZeros(),
            onValueChange = {
                if (it matches filteredInputRegex) onTextChange(it)
            },
            singleLine = true,
            textStyle = currentTypography.inputStyle.copy(
                color = Bit24Theme.currentColorSystem.textPrimary,
                textAlign = TextAlign.End,
                textDirection = TextDirection.Ltr
            ),
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Number,
            ),
            visualTransformation = ThousandSeparatorTransformation(),
            // Cursor is drawn only between 20% and 80% of its height
            cursorBrush = Brush.verticalGradient(
                0f to Color.Transparent,
                0.2f to Color.Transparent,
                0.2f to Bit24Theme.currentColorSystem.cursor,
                0.8f to Bit24Theme.currentColorSystem.cursor,
                0.8f to Color.Transparent,
                1f to Color.Transparent
            ),
            decorationBox = @Composable {
                // AmountInputContent is given the unstripped text, unlike the inner field. It also
                // gets the same isFocused value that picked the border colour.
                AmountInputContent(
                    innerTextField = it,
                    borderColor = containerColor,
                    onChooseCurrency = onChooseQuoteCoin,
                    focusManager = focusManager,
                    viewState = viewState,
                    text = text,
                    interactionSource = interactionSource,
                    coin = coin,
                    placeholder = placeholder,
                    isFocused = isFocused
                )
            }
        )
        Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))
        // The block is shown only while error is non-null. During the exit animation the content
        // is still composed with a null error.
        AnimatedVisibility(error != null) {
            InfoErrorAnimatedContent(error)
        }
    }
}
