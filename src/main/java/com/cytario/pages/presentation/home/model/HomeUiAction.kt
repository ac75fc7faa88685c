/*
 * Defines the closed set of home-screen actions as a sealed hierarchy of UiAction. Cases without
 * parameters are singleton objects, and data classes carry what a handler needs, such as a route,
 * an asset, a coin or a callback. Because the interface is sealed, a `when` over HomeUiAction can
 * cover every case without an else branch, and adding a case makes each such exhaustive `when`
 * fail to compile until it handles the new case.
 */
package com.cytario.pages.presentation.home.model

import com.cytario.club.presentation.core.ClubTab
import com.cytario.core.domain.model.HomeNews
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.presentation.TradeButton
import com.cytario.core.ui.viewmodel.UiAction
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset

/**
 * Objects compare by identity and data classes by their properties, so two NavigateTo actions with
 * the same route are equal.
 */
sealed interface HomeUiAction : UiAction {
    data object LoadHomeData : HomeUiAction
    data object RefreshOrRetry : HomeUiAction
    data object HideSupportSheet : HomeUiAction

    data object ShowSupportSheet : HomeUiAction
    data object NavigateToUserWallet : HomeUiAction
    data object NavigateToMarginTrade : HomeUiAction
    data object NavigateToPrices : HomeUiAction
    data object NavigateToLogin : HomeUiAction
    data object NavigateToProfileScreen : HomeUiAction
    data object NavigateToOnlineChat : HomeUiAction
    data object NavigateToSendTicket : HomeUiAction
    data class NavigateTo(val route: NavRoutes) : HomeUiAction

    data object NavigateToPortfolio : HomeUiAction
    data object NavigateToNews : HomeUiAction

    data object GetOverallAssetData : HomeUiAction
    data object GetUserAssetsList : HomeUiAction
    data object ToggleShowAssets : HomeUiAction

    data object SendFCMToken : HomeUiAction
    /**
     * Carries the permission result as given; false is a real value here, not a missing one.
     */
    data class OnNotificationPermissionGranted(val granted: Boolean) : HomeUiAction

    data object ObserveUserState : HomeUiAction
    data object ObserveClubInfo : HomeUiAction

    data object StartSocket : HomeUiAction
    data object StopSocket : HomeUiAction

    data object ObserveAssetData : HomeUiAction

    data object HandleDeepLink : HomeUiAction

    data object ObservePriceChangesWithSocket : HomeUiAction
    data object SubScribeToSocket : HomeUiAction
    data object ConnectToProSocket : HomeUiAction

    /**
     * Data-class equality includes the lambda, which compares by reference, so two checks for the
     * same side with separately created callbacks are not equal.
     */
    data class CheckAuthWarning(val side: TradeButton, val onNoWarning: () -> Unit) :
        HomeUiAction

    /**
     * route is nullable, so a handler must cover the null case.
     */
    data class OnAuthWarningAction(val route: NavRoutes?) : HomeUiAction
    data object OnDismissAuthWarningDialogs : HomeUiAction

    data class OnHomeScreenNavigationAction(val route: NavRoutes) : HomeUiAction

    /**
     * bannerIndex is a plain Int with no bounds check here, so the receiver decides what range is
     * valid.
     */
    data class OnBannerClicked(val bannerIndex: Int) : HomeUiAction
    data class OnMenuClicked(val menu: MiddleMenuModel) : HomeUiAction

    data class OnNavigateToClub(val tab: ClubTab) : HomeUiAction
    data class OnNavigateToNewsDetails(val news: HomeNews) : HomeUiAction
    data class OnAssetClicked(val asset: Asset) : HomeUiAction

    data object GetClubMissions : HomeUiAction

    data object GetBirthdayInfo : HomeUiAction
    data object SetBirthdayModalSeen : HomeUiAction
    data object OnDismissBirthdayDialog : HomeUiAction
    data object OnDismissProfileShowcase : HomeUiAction
    data object OnDismissMarginIntroductionDialog : HomeUiAction

    data object SetToolbarData : HomeUiAction

    data class NavigateToCoinDetails(val coin: SimpleCoinPricing) : HomeUiAction
}
