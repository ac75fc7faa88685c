package com.cytario.core.presentation.pro.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.cytario.core.ui.component.Bit24ProClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentTypography
import com.skydoves.balloon.compose.BalloonWindow

/**
 * Returns the anchor content for a balloon rather than drawing it directly, so the caller receives
 * the BalloonWindow and can show the walkthrough step against this chooser.
 */
fun ProMarketChooserOpener(
    onSelect: (BalloonWindow) -> Unit,
    modifier: Modifier,
    onClick: () -> Unit,
    firstText:String ,
    secondText:String ,
    thirdText:String ,
    fourthText :String,
    fifthText:String,
): @Composable (BalloonWindow) -> Unit = { window ->
    // Hands the balloon window to the caller once the anchor is composed
    LaunchedEffect(Unit) {
        onSelect(window)
    }
    Bit24ProClickableItem(
        onClick = onClick,
        modifier = modifier.testTag("proTrade:marketChooserOpener")
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The pair (fourth and fifth: the base and quote symbols) over the subtitle (first), or
            // over the coins' names (second and third) when there is none.
            Column {
                plainText(text = "$fourthText/$fifthText", style = currentTypography().title)
                plainText(
                    text = firstText.ifEmpty { "$secondText / $thirdText" },
                    style = currentTypography().caption,
                    color = Bit24Theme.currentColorSystem().textSecondary
                )
            }
        }
    }
}
