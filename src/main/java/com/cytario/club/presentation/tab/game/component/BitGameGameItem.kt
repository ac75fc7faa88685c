package com.cytario.club.presentation.tab.game.component

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.services.club.domain.club.entities.CategoryGame

@Composable
fun BitGameGameItem(
  modifier: Modifier = Modifier,
  game: CategoryGame,
  onGameClicked: () -> Unit
) {
  // The same callback goes to both the ripple and the header, so tapping the card or the header's
  // own target runs identical behaviour. The caller has already bound which game is reported.
  ClickableItem(
    modifier = Modifier.padding(horizontal = currentProDimensions().contentPadding)
      .fillMaxWidth(),
    borderStroke = BorderStroke(currentProDimensions().borderWidth, color = Bit24Theme.currentColorSystem().borderColor),
    backgroundColor = Bit24Theme.currentColorSystem().cardBackground,
    shape = RoundedCornerShape(currentProDimensions().spacingMedium),
    onRippleClicked = onGameClicked,
    content = {
      BitGameGameHeader(
        game = game,
        onGameClicked = onGameClicked
      )
    }
  )
}
