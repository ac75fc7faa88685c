/*
 * Shows a picked image as a preview strip: a full-width divider, a spacer, then the image centered
 * in a box with a close button laid over its top end, and a matching spacer below. The card keeps
 * no state of its own, and removing the image is left to the caller through onClearImage, which
 * the button calls on click.
 */
package com.cytario.ticket.presentation.chat.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.DpSize

import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.CurveType

import ir.myter.bit24.R

@Composable
fun SelectedImageCard(
    image: Any?,
    onClearImage: () -> Unit,
    modifier: Modifier = Modifier,
    color: Color = Bit24Theme.currentColorSystem.divider,
    imageSize: DpSize = DpSize(currentProDimensions.selectedImageSize, currentProDimensions.selectedImageSize)
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        Divider(
            modifier = Modifier.fillMaxWidth(),
            thickness = currentProDimensions.dividerThickness,
            color = color
        )
        Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))
        // Box draws its children in order, so the close button declared after the image is stacked
        // on top of it rather than placed beside it.
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Crop scales the image to cover the whole imageSize area and cuts off what overflows,
            // so the preview keeps its aspect ratio without empty bands.
            Bit24ProAsyncImage(
                modifier = Modifier
                    .size(
                        width = imageSize.width,
                        height = imageSize.height
                    )
                    .align(Alignment.Center),
                model = image,
                contentScale = ContentScale.Crop
            )
            Bit24ProNewIconButton(
                iconButtonType = IconButtonType.Icon(),
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(end = currentProDimensions.paddingSmall),
                iconId = R.drawable.ic_close_2,
                iconButtonSize = IconButtonSize.Custom(currentProDimensions.iconSizeSmall, 0.dp, currentProDimensions.iconSizeSmall
                ),
                curveType = CurveType.Normal,
                backgroundColor = Bit24Theme.currentColorSystem.iconButtonBackground,
                onClick = onClearImage
            )
        }
        // Same height as the spacer above the image, so the preview has equal gaps above and
        // below.
        Spacer(modifier = Modifier.height(currentProDimensions.verticalSpacing))
    }
}
