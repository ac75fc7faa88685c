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
import com.cytario.core.ui.component.AsyncImage
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

/**
 * Shows the uppercased symbol, the coin icon and the price as the suffix of one clickable row.
 */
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
        suffix = {
            Text(
                text = coinSymbol.uppercase(),
                modifier = Modifier,
                textAlign = TextAlign.End,
            )
            AsyncImage(
                modifier = Modifier
                    .padding(start = 10.dp)
                    .size(currentProDimensions().coinIconSize)
                    .clip(shape = CircleShape)
                    .background(color = Bit24Theme.currentColorSystem().coinIconBackground),
                url = coinName,
                contentScale = ContentScale.Fit,
                contentDescription = null,
                isSvg = showFlag,
            )
            Text(
                text = coinPrice,
                textAlign = TextAlign.End,
                modifier = Modifier,
            )
        },
    )
}
