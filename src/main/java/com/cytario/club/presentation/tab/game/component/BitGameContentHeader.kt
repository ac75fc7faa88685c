/*
 * Draws the banner at the top of the game tab: a Box with rounded top corners and square bottom
 * ones, outlined by a gradient border, that stacks a full-width header picture under a centered
 * title and description from string resources. The Box sizes to its larger child, so the banner is
 * as tall as the scaled picture or the text column, whichever is taller.
 */
package com.cytario.club.presentation.tab.game.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.localizedText
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import ir.myter.bit24.R

@Composable
fun BitGameContentHeader(modifier: Modifier = Modifier) {
  val topPraise = RoundedCornerShape(topStart = currentProDimensions().cornerSize, topEnd =  currentProDimensions().cornerSize, bottomEnd = 0.dp, bottomStart = 0.dp )
  // With no start or end offsets given, the gradient runs from the top-left corner to the
  // bottom-right of the bordered area.
  val brushPraise = Brush.linearGradient(
    listOf(
      Bit24Theme.currentColorSystem().borderColor,
      Bit24Theme.currentColorSystem().borderGradientEnd)
  )

  // The top padding comes before clip and border, so that gap lies outside the outline; clipping
  // with the same shape the border uses keeps the picture's corners inside the rounded outline.
  Box(
    modifier = Modifier.fillMaxWidth()
      .padding(top = currentProDimensions().headerTopPadding)
      .clip(topPraise)
      .border(
        width = currentProDimensions().borderWidth,
        brush = brushPraise,
        shape = topPraise
      ),
    contentAlignment = Alignment.TopCenter
  ){
    // FillWidth scales the picture to the banner width while keeping its aspect ratio, and as the
    // first child it is drawn beneath the text column.
    Bit24ProAsyncImage(
      modifier = Modifier.fillMaxWidth(),
      contentScale = ContentScale.FillWidth,
      drawableRes = R.drawable.bit_game_header,
    )

    Column(
      modifier = Modifier.fillMaxWidth()
        .padding(
          horizontal = currentProDimensions().contentPadding,
          vertical = currentProDimensions().verticalPadding
        ),
      verticalArrangement = Arrangement.spacedBy(currentProDimensions().spacingMedium),
      horizontalAlignment = Alignment.CenterHorizontally
    ){
      localizedText(
        modifier = Modifier.fillMaxWidth(),
        stringRes =R.string.bit_game_header_title,
        style = currentTypography().title,
        textAlign = TextAlign.Center,
      )

      localizedText(
        modifier = Modifier.fillMaxWidth(),
        stringRes =R.string.bit_game_header_desc,
        style = currentTypography().subtitle,
        textAlign = TextAlign.Center,
      )
    }

  }
}
