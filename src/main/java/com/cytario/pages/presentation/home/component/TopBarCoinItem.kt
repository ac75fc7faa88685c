/*
 * Renders one clickable top-bar entry as a row. The row shows the coin symbol in upper case, a
 * round image loaded from coinName on a themed background, and the price string exactly as passed
 * in. Taps anywhere on the row go to onAssetClicked through Bit24ProClickableItem.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProAsyncImage
import androidx.compose.foundation.layout.Row
import androidx.compose.ui.Alignment
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun TopBarCoinItem(
    modifier: Modifier = Modifier,
    coinSymbol: String,
    coinPrice: String,
    coinName: String?,
    showFlag: Boolean,
    onAssetClicked: () -> Unit,
) {
    Bit24ProClickableItem(
        modifier = modifier,
        onClick = onAssetClicked,
    ) {
        // Modifier order on the image matters. Padding comes first, so the 10dp gap stays outside
        // the circle, and the background comes after the clip, so only the circular area is
        // filled.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // uppercase() does not depend on the device locale, so "btc" always becomes "BTC".
            Text(
                text = coinSymbol.uppercase(),
                modifier = Modifier,
                textAlign = TextAlign.End,
            )
            // showFlag names an SVG logo; the image loader reads either.
            Bit24ProAsyncImage(
                imageModifier = Modifier
                    .padding(start = 10.dp)
                    .size(currentProDimensions().coinIconSize)
                    .clip(shape = CircleShape)
                    .background(color = Bit24Theme.currentColorSystem().coinIconBackground),
                model = coinName,
                contentScale = ContentScale.Fit,
            )
            // No rounding or formatting happens here, so callers must pass the finished price
            // text.
            Text(
                text = coinPrice,
                textAlign = TextAlign.End,
                modifier = Modifier,
            )
        }
    }
}
