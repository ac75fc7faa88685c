/*
 * Draws one list row: an icon followed by a two-line text block, set on a rounded, bordered card.
 * The caller supplies the corner radius, icon and strings. Colours and spacing come from the
 * current theme and dimensions, so the row restyles when these change.
 */
package com.cytario.bot.presentation.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import com.cytario.bot.presentation.home.view.ThemedText
import com.cytario.core.ui.ColoredText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions

@Composable
fun BoxScope.ClickableItemContent(
  modifier: Modifier, cornerRadius: Dp, @DrawableRes iconId: Int, iconDescription: String, itemText: String,
) {
  // Modifiers apply in chain order. Background and border span the full width and each carry their
  // own rounded shape. Padding then insets the icon and text inside the border. Because the clip
  // comes last, it rounds only that inset content area, not the outer card.
  Row(
    modifier = modifier
        .background(
          color = Bit24Theme.currentColorSystem().itemBackground,
          shape = RoundedCornerShape(cornerRadius),
        ).fillMaxWidth()
        .border(
          width = currentProDimensions().borderWidth,
          color = Bit24Theme.currentColorSystem().itemBorder,
          shape = RoundedCornerShape(cornerRadius),
        ).padding(currentProDimensions().itemPadding)
        .clip(shape = RoundedCornerShape(cornerRadius)),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Image(
      painter = painterResource(iconId),
      contentDescription = iconDescription,
      modifier = Modifier,
    )

    Column(
      modifier = Modifier.padding(start = currentProDimensions().iconTextSpacing),
    ) {
      // The same iconDescription string serves as the image's accessibility text and as the
      // visible title shown above itemText.
      ThemedText(label = iconDescription)
      ColoredText(
        text = itemText,
        color = Bit24Theme.currentColorSystem().descriptionText,
      )

    }
  }
}
