/*
 * Full-screen error state with a picture, a title, an explanatory line and a retry button, all
 * drawn with theme colours, dimensions and type styles. It keeps no state of its own. The only
 * behaviour is the retry click, which is handed straight to the caller's callback, so what
 * retrying does is decided where this screen is used.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.Bit24ProNewButton as ProNewButton
import com.cytario.core.ui.component.renderImage
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

/**
 * Stateless, so it can be shown in place of any content and recomposes only when the callback
 * changes.
 */
@Composable
@Suppress("ktlint:standard:function-naming")
fun ErrorScreen(onRetryClicked: () -> Unit) {
    // Fills the screen with the theme background and centres the column, so the content sits in
    // the middle vertically whatever its height.
    Box(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    color = Bit24Theme.currentColorSystem.background,
                    shape = RectangleShape
                ),
        contentAlignment = Alignment.Center,
    ) {
        // Inside the centred box, items stack from the top with large padding on every side, and
        // each item sets its own horizontal alignment.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(currentProDimensions.largeSpacing),
            verticalArrangement = Arrangement.Top,
        ) {
            // The image and the button are centred one by one with align, while the two texts fill
            // the width and centre their own lines.
            renderImage(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                id = R.drawable.http_error,
            )

            Spacer(modifier = Modifier.height(currentProDimensions.mediumSpacing))

            // The title uses the title style and the default text colour.
            stringResourceText(
                modifier = Modifier.fillMaxWidth(),
                text = R.string.anErrorOccured,
                style = currentTypography.title,
                textAlign = TextAlign.Center,
            )

            // The detail line uses the body style with the secondary text colour, so it reads
            // below the title.
            stringResourceText(
                modifier = Modifier.fillMaxWidth(),
                text = R.string.serviceNotAvailablePleaseTryAgain,
                textAlign = TextAlign.Center,
                style = currentTypography.body,
                color = Bit24Theme.currentColorSystem.secondaryText,
            )

            // Larger gap than the one above the texts, which sets the button apart from the
            // message.
            Spacer(modifier = Modifier.height(currentProDimensions.largeSpacing))

            // Outline style on the background colour with a border; onRetryClicked is passed
            // unchanged as the click handler.
            ProNewButton(
                modifier = Modifier.align(Alignment.CenterHorizontally),
                buttonSize = ButtonSize.Medium,
                backgroundColor = Bit24Theme.currentColorSystem.primary,
                textColor = Bit24Theme.currentColorSystem.primaryText,
                buttonType = ButtonType.Outline(Bit24Theme.currentColorSystem.background, Bit24Theme.currentColorSystem.border),
                onClick = onRetryClicked,
                textRes = R.string.tryAgain,
                trailingIconRes = R.drawable.retry,
            )
        }
    }
}
