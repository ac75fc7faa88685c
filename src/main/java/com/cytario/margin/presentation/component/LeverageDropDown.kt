/*
 * Draws a full-width, bordered item with corners rounded by smallSpacing that shows
 * selectedLeverage and passes taps to onClick. The item holds no selection state. After a change,
 * the caller must pass the new selectedLeverage for the label to update, and it must open any menu
 * itself in onClick.
 */
package com.cytario.margin.presentation.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import androidx.compose.foundation.layout.padding
import com.cytario.core.ui.component.Bit24ProText

@Composable
fun LeverageDropDown(
    modifier: Modifier = Modifier,
    selectedLeverage: String,
    onClick: () -> Unit,
) {
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        border = BorderStroke(currentProDimensions().borderWidth, Bit24Theme.currentColorSystem().border),
        shape = RoundedCornerShape(currentProDimensions().smallSpacing),
        onClick = onClick,
        // The compiled content lambda (lambdas.ComposeContentLambda) is lost: the label alone.
        content = { Bit24ProText(modifier = Modifier.padding(currentProDimensions.spacingSmall), text = selectedLeverage) },
    )
}
