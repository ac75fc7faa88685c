/*
 * Renders one game category as a titled vertical list. The category name heads a column, and each
 * game in gameItems becomes a BitGameGameItem card whose click is forwarded to onGameClicked with
 * that game bound in.
 */
package com.cytario.club.presentation.tab.game.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cytario.core.ui.component.plainText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.CustomerClubGameCategory
import com.cytario.services.club.domain.club.entities.CategoryGame

@Composable
fun BitGameCategory(
  modifier: Modifier,
  customerClubGameCategory: CustomerClubGameCategory,
  onGameClicked: (CategoryGame) -> Unit
) {
  Column(modifier = modifier.fillMaxWidth()){
    // A null categoryName shows as an empty title rather than failing.
    plainText(
      modifier = Modifier.fillMaxWidth()
        .padding(horizontal = currentProDimensions().contentPadding)
        .padding(bottom = currentProDimensions().titleSpacing),
      text = customerClubGameCategory.categoryName.orEmpty(),
      style = currentTypography().title,
    )

    // Each card gets a contentPadding gap below it, and the spacer after the loop adds one more,
    // so the last card has two such gaps beneath it; an empty gameItems leaves only the title and
    // a single gap.
    customerClubGameCategory.gameItems.forEach {game->
      BitGameGameItem(
        game = game,
        onGameClicked = {onGameClicked(game)}
      )
      Spacer(Modifier.height(currentProDimensions().contentPadding))
    }

    Spacer(Modifier.height(currentProDimensions().contentPadding))
  }
}
