/*
 * Draws the decoration around an amount text field: a clickable coin part with its icon and
 * symbol, followed by either the amount field or a loading spinner, all inside one bordered row.
 * Two internal overloads accept either a core BaseCoin or an OTC service coin. Each turns its coin
 * into a nullable symbol and icon, both null when no coin is given, and passes them to one private
 * composable, so both coin types share one layout. The caller supplies the inner text field, the
 * focus manager, the view state and the focus flag. The row only arranges these and reports coin
 * taps through onChooseCurrency.
 */
package com.cytario.gift_card.presentation.create_gift_card.component

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.cytario.core.domain.model.BaseCoin
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.services.lite.otc.domain.entity.Coin as OtcCoin

/**
 * Decoration of the lite order's amount fields (BaseCoinAmountInput, QuoteCoinAmountInput): the
 * coin, which opens its picker, on the start side, and the amount (or a spinner while it loads)
 * on the end side, in a border of the field's colour (as the gift card's AmountInputContent draws
 * it). The placeholder shows while the field is empty and not focused.
 */
@Composable
internal fun AmountInputContent(
    innerTextField: @Composable () -> Unit,
    borderColor: Color,
    onChooseCurrency: () -> Unit,
    focusManager: FocusManager,
    viewState: ViewState,
    text: String,
    interactionSource: MutableInteractionSource,
    coin: BaseCoin?,
    placeholder: String,
    isFocused: Boolean,
) = AmountInputContent(innerTextField, borderColor, onChooseCurrency, focusManager, viewState, text, interactionSource, coin?.getSymbol(), coin?.icon, placeholder, isFocused)

/** The same decoration for a coin of the OTC service (the quote coin). */
@Composable
internal fun AmountInputContent(
    innerTextField: @Composable () -> Unit,
    borderColor: Color,
    onChooseCurrency: () -> Unit,
    focusManager: FocusManager,
    viewState: ViewState,
    text: String,
    interactionSource: MutableInteractionSource,
    coin: OtcCoin?,
    placeholder: String,
    isFocused: Boolean,
) = AmountInputContent(innerTextField, borderColor, onChooseCurrency, focusManager, viewState, text, interactionSource, coin?.symbol, coin?.icon, placeholder, isFocused)

/**
 * Works only with plain strings, so either overload, or a null coin, ends in the same layout.
 * isFocused is read only to decide whether a placeholder is passed, and viewState only to choose
 * between the spinner and the field.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun AmountInputContent(
    innerTextField: @Composable () -> Unit,
    borderColor: Color,
    onChooseCurrency: () -> Unit,
    focusManager: FocusManager,
    viewState: ViewState,
    text: String,
    interactionSource: MutableInteractionSource,
    symbol: String?,
    icon: String?,
    placeholder: String,
    isFocused: Boolean,
) {
    // The border is applied before the padding, so it follows the row's outer edge and itemSpacing
    // insets the content inside it. Swapping the two modifiers would draw the border inset from
    // the edge.
    Row(
        modifier = Modifier
            .fillMaxSize()
            .border(currentProDimensions.borderWidth, borderColor, RoundedCornerShape(currentProDimensions.cornerRadius))
            .padding(horizontal = currentProDimensions.itemSpacing),
        horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Focus is cleared first, so the keyboard closes before the coin picker opens.
        Row(
            modifier = Modifier.clickable {
                focusManager.clearFocus()
                onChooseCurrency()
            },
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.itemSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The coin icon uses iconSizeMedium, the same dimension the loading spinner below
            // takes as its width. When no coin was given, the image model is null.
            Bit24ProAsyncImage(modifier = Modifier.size(currentProDimensions.iconSizeMedium), model = icon, filterEnabled = true)
            // When no coin is given, both overloads pass a null symbol, and the dash passed to
            // orPlaceholder is the text supplied for that case.
            plainText(text = symbol.orPlaceholder("-"), style = currentTypography.body, color = Bit24Theme.currentColorSystem.textPrimary)
        }
        // weight(1f) gives this box all the width left after the coin part. CenterEnd pushes the
        // amount or spinner to the end side, away from the coin.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
            // Only the Loading view state swaps the field for the spinner; every other ViewState
            // shows the field.
            if (viewState is ViewState.Loading) {
                Bit24ProLoading(width = currentProDimensions.iconSizeMedium)
            } else {
                // While loading the field is not composed, so it cannot be typed into.
                TextFieldDefaults.DecorationBox(
                    value = text,
                    innerTextField = innerTextField,
                    enabled = true,
                    singleLine = true,
                    visualTransformation = VisualTransformation.None,
                    interactionSource = interactionSource,
                    placeholder = if (isFocused) null else {
                        { plainText(text = placeholder, style = currentTypography.body, color = Bit24Theme.currentColorSystem.textHint) }
                    },
                    colors = TextFieldDefaults.colors(
                        focusedContainerColor = Color.Transparent,
                        unfocusedContainerColor = Color.Transparent,
                        disabledContainerColor = Color.Transparent,
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                    ),
                    contentPadding = PaddingValues(0.dp),
                )
            }
        }
    }
}
