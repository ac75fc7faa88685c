/*
 * Renders an information block for the game tab from string resource ids: a title, a
 * secondary-colored description and, when a list is given, one bulleted line per id, followed by a
 * larger bottom gap. BitGameInfoTitle draws each of those lines as the text followed by a small
 * round marker.
 */
package com.cytario.club.presentation.tab.game.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography

@Composable
fun BitGameInfoSection(
  modifier: Modifier = Modifier,
  titleRes: Int,
  descRes: Int,
  list: List<Int>? = null
) {
  Column(
    modifier = Modifier.fillMaxWidth()
      .padding(horizontal = currentProDimensions().contentPadding),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    stringResourceText(
      modifier = Modifier.fillMaxWidth(),
      stringRes =titleRes,
      style = currentTypography().title,
    )

    Spacer(Modifier.height(currentProDimensions().spacingSmall))

    stringResourceText(
      stringRes =descRes,
      style = currentTypography().body,
      color = Bit24Theme.currentColorSystem().textSecondary,
    )

    // A null list skips the whole bullet area, while an empty list still adds one spacingSmall
    // gap. For two ids the order is gap, line, gap, line, gap, then sectionBottomSpacing.
    if (list != null){
      Spacer(Modifier.height(currentProDimensions().spacingSmall))

      list?.forEach {title->
        BitGameInfoTitle(title)
        Spacer(Modifier.height(currentProDimensions().spacingSmall))
      }
    }

    Spacer(Modifier.height(currentProDimensions().sectionBottomSpacing))
  }
}

@Composable
fun BitGameInfoTitle(title: Int, modifier: Modifier = Modifier) {
  // The text gets weight(1f), so the marker placed after it stays at the row's end side in the
  // current layout direction however long the text is. The marker's padding comes before its
  // circle clip, so the dot's diameter is cornerSize minus twice paddingTiny; for example, 12dp
  // and 2dp give an 8dp dot.
  Row(
    modifier = Modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(currentProDimensions().spacingSmall),
    verticalAlignment = Alignment.CenterVertically
  ) {
    stringResourceText(
      modifier = Modifier.weight(1f),
      stringRes =title,
      style = currentTypography().body,
      color = Bit24Theme.currentColorSystem().textSecondary,
    )

    // round bullet marker
    Box(modifier = Modifier.size(currentProDimensions().cornerSize)
      .padding(currentProDimensions().paddingTiny)
      .clip(CircleShape)
      .background(Bit24Theme.currentColorSystem().bulletColor, shape = RectangleShape),
    )
  }
}
