/*
 * Shows the margin introduction as a full-width Compose Dialog: a close icon, an image, a title, a
 * secondary text and a start button in one rounded column. It holds no state. The close icon, the
 * back press and a tap outside all call onReject, and the button calls onAccept, so what each
 * choice does is left to the caller.
 */
package com.cytario.margin.core.marginIntroductionDialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * The margin trade's introduction, shown on the home page until the user closes it or starts
 * trading (the source form of DialogContent's cases 0 and 1): close rejects it, the button accepts.
 */
@Composable
fun MarginIntroductionDialog(onReject: () -> Unit, onAccept: () -> Unit) {
    // usePlatformDefaultWidth = false lets the content take the whole window width. fillMaxWidth
    // therefore reaches the screen edges, and the contentPadding below is what keeps the card off
    // them.
    Dialog(onDismissRequest = onReject, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        // The clip comes before the background, so the surface colour is painted inside the
        // rounded corners.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(currentProDimensions.contentPadding)
                .clip(RoundedCornerShape(currentProDimensions.cornerRadius))
                .background(color = Bit24Theme.currentColorSystem.surface, shape = RectangleShape)
        ) {
            // Aligned to the column's start edge, so in a right-to-left layout it sits on the
            // right.
            Bit24ProNewIconButton(
                modifier = Modifier.padding(currentProDimensions.contentPadding).align(Alignment.Start),
                iconRes = R.drawable.close_icon_new,
                onClick = onReject,
            )
            renderImage(
                modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.imagePadding).align(Alignment.CenterHorizontally),
                resId = R.drawable.margin_launch,
            )
            Spacer(modifier = Modifier.height(currentProDimensions.cornerRadius))
            // Both texts are centred. The title uses the title style, and the following text uses
            // the body style in textSecondary.
            Bit24ProText(
                modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.contentPadding),
                text = stringResource(R.string.margin_intro_desc),
                style = currentTypography.titleStyle,
                textAlign = TextAlign.Center,
            )
            Spacer(modifier = Modifier.height(currentProDimensions.itemSpacing))
            Bit24ProText(
                modifier = Modifier.fillMaxWidth().padding(horizontal = currentProDimensions.contentPadding),
                text = stringResource(R.string.margin_intro_desc2),
                style = currentTypography.bodyStyle,
                color = Bit24Theme.currentColorSystem.textSecondary,
                textAlign = TextAlign.Center,
            )
            // Unlike the texts and the image, the button is not stretched: it keeps its own width
            // and is centred, with bottomPadding below it closing the card.
            Bit24ProNewButton(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(top = currentProDimensions.contentPadding, bottom = currentProDimensions.bottomPadding),
                textRes = R.string.start_trade,
                onClick = onAccept,
            )
        }
    }
}
