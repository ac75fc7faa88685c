/*
 * Shows a bordered card titled with the season's lottery winners, followed by one WinnerUserItem
 * per entry. Entries are numbered from 1 in the order the list gives them, with no sorting. A null
 * or empty list leaves only the title and the spacer under it.
 */
package com.cytario.club.presentation.tab.lottery.component

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.text.style.TextAlign
import com.cytario.core.ui.component.stringResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.LotteryUserPrize
import ir.myter.bit24.R

@Composable
fun SeasonWinnersListComponent(
    modifier: Modifier = Modifier,
    list: List<LotteryUserPrize>?
) {
    // The first padding insets the whole card from the screen edges. Clip and border then share
    // the cardPadding radius. The padding applied after the border places the title and rows
    // inside the outline.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = currentProDimensions().contentPadding
            )
            .clip(RoundedCornerShape(currentProDimensions().cardPadding))
            .border(
                currentProDimensions().borderWidth,
                Bit24Theme.currentColorSystem().borderColor,
                RoundedCornerShape(currentProDimensions().cardPadding)
            )
            .padding(
                horizontal = currentProDimensions().cardPadding,
                vertical = currentProDimensions().contentPadding
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        stringResourceText(
            modifier = Modifier.fillMaxWidth(),
            stringRes = R.string.season_lottery_winners,
            style = currentTypography().title,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(currentProDimensions().cardPadding))
        // forEachIndexed is zero-based, so the first winner is labelled "1" and the third "3". The
        // rank is handed over already converted to text.
        list?.forEachIndexed { index, element ->
            WinnerUserItem(prize = element, index = (index + 1).toString())
        }
    }
}
