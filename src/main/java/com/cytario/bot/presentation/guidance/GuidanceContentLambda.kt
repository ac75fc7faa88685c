/*
 * Draws one guidance entry as a full-width column. It shows a caption title, a subtitle in the
 * secondary text color, a spacing gap and then an image loaded from a URL. The three values are
 * fixed when the object is built, so showing another entry needs a new instance.
 */
package com.cytario.bot.presentation.guidance

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.cytario.core.ui.ThemedCaptionText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.proDimensions
import com.cytario.bot.presentation.home.view.AlignedText

class GuidanceContentLambda(
    private val title: String,
    private val subtitle: String,
    private val imageUrl: String
) {

    @Composable
    fun Content() {
        // Children stack from the top and align to the start edge.
        Column(
            modifier = Modifier
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // TITLE
            ThemedCaptionText(
                modifier = Modifier
                    .padding(vertical = 0.dp, horizontal = 0.dp),
                text = title
            )

            // MESSAGE
            AlignedText(
                subtitle = subtitle,
                subtitleColor = Bit24Theme.currentColorSystem.secondaryText
            )
            // Separates the texts from the image by the theme's spacing.
            Spacer(modifier = Modifier.height(proDimensions.spacing))
            // The image gets a square-cornered border in the theme's border color. It is scaled to
            // the column's width while keeping its aspect ratio, so its height follows the image.
            Bit24ProAsyncImage(
                modifier = Modifier
                    .border(
                        width = proDimensions.borderWidth,
                        color = Bit24Theme.currentColorSystem.border,
                        shape = RectangleShape
                    )
                    .fillMaxWidth(),
                model = imageUrl,
                contentScale = ContentScale.FillWidth
            )
        }
    }
}
