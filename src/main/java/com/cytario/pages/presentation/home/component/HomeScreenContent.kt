package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.club.presentation.core.ClubTab
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.pages.presentation.home.model.HomeUiModel
import ir.myter.bit24.R

/**
 * The home page's list, top to bottom: the info bar (the banner, the total value of the user's assets
 * with the show/hide toggle and the asset row; a login button for a guest), the club, the banners, the most traded coins in a row, the most changed coins, then
 * the news ticker. Each tap goes to [sendAction] as a [HomeUiAction].
 */
fun LazyListScope.homeLazyColumnContent(model: HomeUiModel, sendAction: (UiAction) -> Unit) {
    item(key = "assets") {
        val dimensions = currentProDimensions()
        if (model.isLoggedIn) {
            // The verification or 2FA banner, the portfolio button, the show/hide toggle, the
            // total value of the user's assets and the asset row.
            HomeScreenInfoBar(state = model, sendAction = sendAction)
        } else {
            Bit24ProNewButton(
                modifier = Modifier.fillMaxWidth().padding(dimensions.paddingLarge),
                text = stringResource(R.string.loginOrRegister),
                onClick = { sendAction(HomeUiAction.NavigateToLogin) },
            )
        }
    }
    // The club: the member's score and chances (the card opens the club), and the missions a page
    // each (a mission opens the club's missions).
    item(key = "club") {
        val club = model.clubSectionState
        ClubSliderContent(
            state = club.viewState,
            list = club.missions,
            userChance = club.userChance,
            userScore = club.userScore,
            onGetClubInfoClicked = { sendAction(HomeUiAction.OnNavigateToClub(ClubTab.CustomerClub)) },
            onNavigateToClubMissions = { sendAction(HomeUiAction.OnNavigateToClub(ClubTab.Missions)) },
            onNavigateToClubTab = { sendAction(HomeUiAction.OnNavigateToClub(ClubTab.CustomerClub)) },
        )
    }
    // The banners, a page each (a banner opens its link).
    if (model.sliders.isNotEmpty()) item(key = "slider") {
        Box(Modifier.testTag("home:slider")) {
            HomeImageSlider(
                bannerList = model.sliders,
                onBannerClicked = { banner -> sendAction(HomeUiAction.OnBannerClicked(model.sliders.indexOf(banner))) },
            )
        }
    }
    item(key = "popular") {
        HomePriceListHeader()
        HorizontalCoinList(
            coinList = model.popularCoins,
            onNavigateToCoin = { sendAction(HomeUiAction.NavigateToCoinDetails(it)) },
            onNavigateToPrices = { sendAction(HomeUiAction.NavigateToPrices) },
        )
    }
    items(items = model.bestCoins, key = { "best-" + it.symbol }) { coin ->
        Box(Modifier.fillMaxWidth().padding(horizontal = currentProDimensions().paddingLarge, vertical = currentProDimensions().paddingSmall)) {
            HomeHorizontalListItem(coin = coin, onItemClicked = { sendAction(HomeUiAction.NavigateToCoinDetails(coin)) })
        }
    }
    // The news ticker: the latest news a page each (a news opens its article, the row the news).
    item(key = "news") {
        NewsRow(
            notificationsList = model.newsList,
            navigateToNewsDetails = { sendAction(HomeUiAction.OnNavigateToNewsDetails(it)) },
            onClick = { sendAction(HomeUiAction.NavigateToNews) },
        )
    }
}
