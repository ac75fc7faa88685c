/*
 * Draws a full-width card that shows the given text in the theme's SecondaryW color and body2
 * style. The card takes the theme's background color and a border of the theme's border width in
 * the disabled outline color. Its corners are rounded by the small spacing dimension.
 */
package com.cytario.auth.presentation.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun LoginBonusBanner(text: String) {
    // The border gets the same rounded shape as the card, so its outline follows the card's
    // corners rather than a square box.
    Card(
        shape = RoundedCornerShape(currentProDimensions().spaceSmall),
        colors = CardDefaults.cardColors(
            containerColor = Bit24Theme.currentColorSystem().bgBackground
        ),
        modifier = Modifier
            .fillMaxWidth()
            .border(
                currentProDimensions().borderWidth,
                Bit24Theme.currentColorSystem().outlineDisabled,
                RoundedCornerShape(currentProDimensions().spaceSmall)
            )
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // Fixed 16 dp padding on every side keeps the text clear of the border whatever the
            // theme dimensions are.
            Text(
                text = text,
                color = Bit24Theme.currentColorSystem().SecondaryW,
                style = Bit24Theme.currentTypography().body2,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)
            )
        }
    }
}
