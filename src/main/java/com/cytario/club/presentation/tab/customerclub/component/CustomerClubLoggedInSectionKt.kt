/*
 * Builds the logged-in part of the customer club tab as a lazy list. A birthday banner item is
 * always emitted first and forwards tab selection to onSelectedTab. A second item is added only
 * when a ClubHomePage is present: a row of three equal tappable cells for the lucky wheel, the
 * lottery and missions. Each cell shows one figure from the page, and the first two fall back to
 * ClubInfo values when the page's are null. Each cell calls only its own navigation callback when
 * tapped.
 */
package com.cytario.club.presentation.tab.customerclub.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import com.cytario.club.presentation.core.TimeData
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.services.club.domain.club.entities.ClubHomePage
import com.cytario.services.club.domain.club.entities.ClubInfo
import com.cytario.club.presentation.component.BirthdayBannerContainer
import ir.myter.bit24.R

/**
 * Shows the logged-in summary row once the home page is loaded; before that the LazyColumn stays
 * empty. activeLotteryTimeData is accepted
 * but not read here.
 */
@Composable
fun LoggedInSection(
    page: ClubHomePage?,
    clubInfo: ClubInfo,
    activeLotteryTimeData: TimeData,
    onOpenMissionsTab: () -> Unit,
    onNavigateToLuckyWheel: () -> Unit,
    onOpenLotteryTab: () -> Unit,
    onSelectedTab: (tabIndex: Int) -> Unit
) {
    // The list holds at most two items. The banner item is added unconditionally, so while page is
    // null the list still shows the banner and only the summary row is missing.
    LazyColumn {
        // The member's birthday gift first (ScreenSectionContent's case 0); it opens the history tab.
        item {
            // This item reads only clubInfo, which is non-null, so it renders whether or not the
            // home page has loaded.
            BirthdayBannerContainer(mission = clubInfo.birthdayMission, onTabClicked = onSelectedTab)
        }
        // The smart cast from this check is what allows the page to be read inside the item
        // lambdas below.
        if (page != null) {
            item {
                // All three cells take weight 1f, so they share the row width equally after the
                // 18dp side padding. For example, a 360dp row leaves 324dp, or 108dp per cell.
                // Because the weights consume all the space, SpaceBetween only comes into play if
                // a weight is removed.
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(
                            vertical = currentProDimensions().mediumSpacing,
                            horizontal = 18.dp
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Clip is outermost, so the whole cell is rounded. Padding(8.dp) comes before
                    // clickable, so the touch target and its ripple sit inside the 8dp inset
                    // rather than covering the full cell width.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(currentProDimensions().mediumSpacing))
                            .weight(1f)
                            .padding(8.dp)
                            .clickable {
                                onNavigateToLuckyWheel()
                            },
                        verticalArrangement = Arrangement.spacedBy(currentProDimensions().mediumSpacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Each cell is an icon, a value and a label, centred and spaced by
                        // mediumSpacing. The same accentText colour serves as icon tint and text
                        // colour in all three cells.
                        Bit24ProIcon(
                            iconRes = R.drawable.luckywheel,
                            modifier = Modifier.size(22.dp),
                            tint = Bit24Theme.currentColorSystem().accentText
                        )
                        // Shows the user's scores (what the wheel spends) with no formatting.
                        Text(
                            text = page.userScore ?: clubInfo.userScore,
                            style = currentTypography().title.copy(
                                color = Bit24Theme.currentColorSystem().accentText
                            ),
                        )
                        // The label is a literal string rather than a string resource, so it stays
                        // the same whatever the device language. The same holds for the other two
                        // cell labels.
                        Text(
                            text = "چرخاندن گردونه",
                            style = currentTypography().title.copy(
                                color = Bit24Theme.currentColorSystem().accentText
                            ),
                        )
                    }
                    // This cell has the same layout as the wheel cell; a tap calls
                    // onOpenLotteryTab.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(currentProDimensions().mediumSpacing))
                            .weight(1f)
                            .padding(8.dp)
                            .clickable {
                                onOpenLotteryTab()
                            },
                        verticalArrangement = Arrangement.spacedBy(currentProDimensions().mediumSpacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Bit24ProIcon(
                            iconRes = R.drawable.injection,
                            modifier = Modifier.size(22.dp),
                            tint = Bit24Theme.currentColorSystem().accentText
                        )
                        // Shows the user's chances in the season lottery.
                        Text(
                            text = page.userChance ?: clubInfo.userChance,
                            style = currentTypography().title.copy(
                                color = Bit24Theme.currentColorSystem().accentText
                            ),
                        )
                        Text(
                            text = "قرعه کشی",
                            style = currentTypography().title.copy(
                                color = Bit24Theme.currentColorSystem().accentText
                            ),
                        )
                    }
                    // This cell has no ClubInfo fallback. When page.needScoreForChance is null,
                    // orEmpty yields an empty value, leaving only the icon and the label visible.
                    Column(
                        modifier = Modifier
                            .clip(RoundedCornerShape(currentProDimensions().mediumSpacing))
                            .weight(1f)
                            .padding(8.dp)
                            .clickable {
                                // A tap here only calls onOpenMissionsTab; switching to the
                                // missions tab is left to the caller.
                                onOpenMissionsTab()
                            },
                        verticalArrangement = Arrangement.spacedBy(currentProDimensions().mediumSpacing),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Bit24ProIcon(
                            iconRes = R.drawable.treasure,
                            modifier = Modifier.size(22.dp),
                            tint = Bit24Theme.currentColorSystem().accentText
                        )
                        // The scores a further chance needs, which missions earn.
                        Text(
                            text = page.needScoreForChance.orEmpty(),
                            style = currentTypography().title.copy(
                                color = Bit24Theme.currentColorSystem().accentText
                            ),
                        )
                        Text(
                            text = "مسابقه",
                            style = currentTypography().title.copy(
                                color = Bit24Theme.currentColorSystem().accentText
                            ),
                        )
                    }
                }
            }
        }
    }
}
