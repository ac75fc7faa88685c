/*
 * Builds the card for one game. BitGameGameItem wraps a bordered, rounded ClickableItem around
 * BitGameGameHeader, which lays out the game's picture beside its title and kind text. Both the
 * card and the row inside it call the same onGameClicked, which takes no argument, so the caller
 * must bind the game itself, as the category list does.
 */
package com.cytario.club.presentation.tab.game.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.CategoryGame

@Composable
fun BitGameGameItem(
  modifier: Modifier = Modifier,
  game: CategoryGame,
  onGameClicked: () -> Unit
) {
  // Horizontal padding is applied before fillMaxWidth, so the card spans the parent width minus
  // contentPadding on each side.
  ClickableItem(
    modifier = Modifier.padding(horizontal = currentProDimensions().contentPadding)
      .fillMaxWidth(),
    borderStroke = BorderStroke(currentProDimensions().borderWidth, color = Bit24Theme.currentColorSystem().borderColor),
    backgroundColor = Bit24Theme.currentColorSystem().cardBackground,
    shape = RoundedCornerShape(currentProDimensions().spacingMedium),
    onClick = onGameClicked,
    content = {
      BitGameGameHeader(
        game = game,
        onGameClicked = onGameClicked
      )
    }
  )
}

/** The game's row on its card: its picture, its title and the text of its kind. */
@Composable
fun BitGameGameHeader(
  game: CategoryGame,
  onGameClicked: () -> Unit
) {
  Row(
    modifier = Modifier.fillMaxWidth()
      .clickable(onClick = onGameClicked)
      .padding(currentProDimensions().contentPadding),
    horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingMedium),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // A fixed 48dp square keeps every row's picture slot the same size whatever the image's own
    // dimensions.
    Bit24ProAsyncImage(modifier = Modifier.size(48.dp), model = game.imageUrl)
    // weight(1f) gives the text column all the width left after the picture and the spacing, so
    // long titles stay within the card instead of widening the row.
    Column(modifier = Modifier.weight(1f)) {
      plainText(text = game.title.orEmpty(), style = currentTypography().title)
      plainText(text = game.popTypeText, style = currentTypography().body, color = Bit24Theme.currentColorSystem().textSecondary)
    }
  }
}
