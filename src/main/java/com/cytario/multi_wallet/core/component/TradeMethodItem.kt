/*
 * Draws a full-width, rounded, bordered clickable card with an icon on the left and a title above
 * a description, and hands taps to onClick. Padding, corner radius, border width and colors come
 * from currentProDimensions and Bit24Theme's color system, so the card follows whatever those
 * currently provide.
 */
package com.cytario.multi_wallet.core.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * imageRes is passed to painterResource, so it must be a valid resource id. The caller's modifier
 * comes first, before the added full width and horizontal padding.
 */
@Composable
fun TradeMethodItem(
    modifier: Modifier = Modifier,
    imageRes: Int,
    title: String,
    description: String,
    onClick: () -> Unit
) {
    // The row's vertical centering lines up the icon and the text column, whatever their heights.
    Bit24ProClickableItem(
        modifier = modifier.fillMaxWidth().padding(horizontal = currentProDimensions.horizontalPadding),
        backgroundColor = Bit24Theme.currentColorSystem.containerColor,
        shape = RoundedCornerShape(currentProDimensions.cornerRadius),
        border = BorderStroke(
            currentProDimensions.borderWidth,
            Bit24Theme.currentColorSystem.borderColor
        ),
        content = {
            // Icon on the left, title and description stacked beside it
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With a null contentDescription, accessibility services treat the icon as
                // decorative and rely on the title text.
                Image(
                    painter = painterResource(imageRes),
                    contentDescription = null
                )
                // The 10dp gap is fixed and does not follow the theme dimensions.
                Spacer(Modifier.width(10.dp))
                // Center arrangement only has an effect when the column is taller than its two
                // texts.
                Column(
                    verticalArrangement = Arrangement.Center
                ) {
                    // Both texts use the default style and have no line limit, so long text wraps
                    // and makes the card taller.
                    Text(title)
                    Text(description)
                }
            }
        },
        onClick = onClick
    )
}
