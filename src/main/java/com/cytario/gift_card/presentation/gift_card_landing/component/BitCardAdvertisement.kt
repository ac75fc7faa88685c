package com.cytario.gift_card.presentation.gift_card_landing.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ProNewButton
import com.cytario.core.ui.drawImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun BitCardAdvertisement(
    modifier: Modifier = Modifier,
    imageRes: Int,
    title: String,
    description: String,
    onCreateCardClicked: () -> Unit
) {

    // Modifier order matters here: the outer padding is applied before clip, border and
    // background, so the rounded frame is inset from the screen edges. The inner padding comes
    // last, so content is inset from the border.
    Column(
        modifier = modifier
            .padding(horizontal = currentProDimensions().d0)
            .fillMaxWidth()
            .clip(RoundedCornerShape(currentProDimensions().V))
            .border(
                width = currentProDimensions().H,
                color = Bit24Theme.currentColorSystem().H,
                shape = RoundedCornerShape(currentProDimensions().V)
            )
            .background(
                color = Bit24Theme.currentColorSystem().T,
                shape = RectangleShape,
            )
            .padding(
                horizontal = currentProDimensions().V,
                vertical = currentProDimensions().g0
            ),
    ) {
        // Title and description fill the width, so their text starts at the same edge as each
        // other and is not centred by the Column.
        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = title,
            textStyle = currentTypography().c,
        )

        Spacer(modifier = Modifier.height(currentProDimensions().P))

        StyledText(
            modifier = Modifier.fillMaxWidth(),
            text = description,
            textStyle = currentTypography().m,
            color = Bit24Theme.currentColorSystem().b,
        )

        Spacer(
            modifier = Modifier
                .height(currentProDimensions().n0)
        )

        // The button is pushed to the end edge while the text stays full width. It reuses the same
        // create-card label and fill colour as the hero section's button.
        ProNewButton(
            modifier = Modifier.align(Alignment.End),
            size = ButtonSize.Large,
            type = ButtonType.Fill(Bit24Theme.currentColorSystem().L0),
            textRes = R.string.create_bit_card,
            color = Bit24Theme.currentColorSystem().o,
            textStyle = currentTypography().h,
            onClick = onCreateCardClicked,
        )

        Spacer(modifier = Modifier.height(currentProDimensions().n0))

        // The image is last and spans the full inner width, so its height follows the drawable's
        // aspect ratio rather than a fixed size.
        drawImage(
            modifier = Modifier.fillMaxWidth(1f),
            resId = imageRes,
        )
    }
}
