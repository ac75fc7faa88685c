package com.cytario.core.presentation.coins

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.RankingTabLambda
import com.cytario.core.domain.model.Coin
import com.cytario.core.ui.component.ClickableItem
import com.cytario.core.ui.theme.Bit24Theme

@Composable
fun FilterInfoCoinItem(
    modifier: Modifier,
    coin: Coin,
    selected: Boolean,
    onItemClicked: (Coin) -> Unit,
) {
    // The passed modifier is not applied; the item is built on a plain Modifier
    ClickableItem(
        modifier = Modifier.fillMaxWidth(),
        backgroundColor =
            if (selected) {
                Bit24Theme.currentColorSystem.selectedBackground
            } else {
                Bit24Theme.currentColorSystem.background
            },
        shape = RectangleShape,
        onClick = { onItemClicked(coin) },
        content = RankingTabLambda(
            variant = Modifier,
            flag = selected,
            target = coin,
            extra = 4,
        ),
    )
}
