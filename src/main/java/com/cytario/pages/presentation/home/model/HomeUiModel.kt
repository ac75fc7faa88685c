/*
 * Holds the whole home screen state as one immutable value, and its defaults describe a logged-out
 * user whose assets are still loading. Equality, hashing and text form are written out by hand
 * instead of being generated. Because of that, any property added to the constructor must also be
 * added to all three methods. The copy() generated for the data class keeps every untouched
 * property, including the same list instances, so mutating one of the SnapshotStateList defaults
 * is seen through both the old model and the new one.
 */
package com.cytario.pages.presentation.home.model

import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.cytario.core.domain.model.HomeNews
import com.cytario.core.presentation.AuthWarningAction
import com.cytario.services.lite.content.domain.entity.slider.SliderItem
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing
import com.cytario.services.pro.assets.domain.entity.assetDetail.Asset
import kotlinx.collections.immutable.persistentListOf
import com.cytario.core.domain.model.Settings
import com.cytario.core.domain.model.auth.AuthType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.pages.presentation.home.component.ClubSectionState
import com.cytario.pages.presentation.home.component.ToolbarState
import com.cytario.services.club.domain.club.entities.BirthdayMission
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.dokar.sheets.BottomSheetValue
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.flow.SharedFlow

@Stable
data class HomeUiModel(
    val authType: AuthType = AuthType.NotLoggedIn,
    val isLoggedIn: Boolean = false,
    val hasBalance: Boolean = false,
    val showProfileShowcase: Boolean = false,
    val userName: String = "",
    val walletDataHolder: WalletDataHolder = WalletDataHolder.empty,
    val userAssetsList: List<Asset> = emptyList(),
    val hasMoreThan10Assets: Boolean = false,
    val showAssets: Boolean = true,
    val assetListViewState: ViewState = ViewState.Loading,
    val assetsViewState: ViewState = ViewState.Loading,
    val clubSectionState: ClubSectionState = ClubSectionState(),
    val showBirthdayDialog: Boolean = false,
    val birthdayMission: BirthdayMission? = null,
    val popularCoins: SnapshotStateList<SimpleCoinPricing> = mutableStateListOf(),
    val bestCoins: SnapshotStateList<SimpleCoinPricing> = mutableStateListOf(),
    val horizontalCoinList: PersistentList<SimpleCoinPricing> = persistentListOf(),
    val verticalCoinList: PersistentList<SimpleCoinPricing> = persistentListOf(),
    val showMarginTradeIntroductionDialog: Boolean = false,
    val unreadNotifications: Int = 0,
    val newsList: PersistentList<HomeNews> = persistentListOf(),
    val sliders: PersistentList<SliderItem> = persistentListOf(),
    val twoFaSettings: Settings? = null,
    val toolbarState: ToolbarState = ToolbarState.NotLoggedIn,
    val events: SharedFlow<AuthWarningAction.ShowDialog?>? = null,
    val supportBottomSheetValue: BottomSheetValue = BottomSheetValue.Collapsed,
    val rejectMessage: String? = null
) : UiModel {

    // Compares every constructor property with ==, so two models are equal only when all of them
    // match. Nullable properties such as birthdayMission and rejectMessage count as equal when
    // both are null.
    override fun equals(other: Any?): Boolean {
        // The identity check avoids the full property walk when a model is compared with itself.
        if (this === other) return true
        // Rejects null and any other type, and lets the reads of other below compile as smart
        // casts.
        if (other !is HomeUiModel) return false
        return authType == other.authType &&
                isLoggedIn == other.isLoggedIn &&
                hasBalance == other.hasBalance &&
                showProfileShowcase == other.showProfileShowcase &&
                userName == other.userName &&
                walletDataHolder == other.walletDataHolder &&
                userAssetsList == other.userAssetsList &&
                hasMoreThan10Assets == other.hasMoreThan10Assets &&
                showAssets == other.showAssets &&
                assetListViewState == other.assetListViewState &&
                assetsViewState == other.assetsViewState &&
                clubSectionState == other.clubSectionState &&
                showBirthdayDialog == other.showBirthdayDialog &&
                birthdayMission == other.birthdayMission &&
                popularCoins == other.popularCoins &&
                bestCoins == other.bestCoins &&
                horizontalCoinList == other.horizontalCoinList &&
                verticalCoinList == other.verticalCoinList &&
                showMarginTradeIntroductionDialog == other.showMarginTradeIntroductionDialog &&
                unreadNotifications == other.unreadNotifications &&
                newsList == other.newsList &&
                sliders == other.sliders &&
                twoFaSettings == other.twoFaSettings &&
                toolbarState == other.toolbarState &&
                events == other.events &&
                supportBottomSheetValue == other.supportBottomSheetValue &&
                rejectMessage == other.rejectMessage
    }

    // Folds each property into a running value with the usual multiply-by-31 scheme, wrapping
    // silently on Int overflow, and null properties contribute 0. Equal models always give equal
    // hashes, because every property read here is also compared in equals and the two extra terms
    // are constants.
    override fun hashCode(): Int {
        var result = authType.hashCode()
        result = 31 * result + isLoggedIn.hashCode()
        result = 31 * result + hasBalance.hashCode()
        result = 31 * result + showProfileShowcase.hashCode()
        result = 31 * result + userName.hashCode()
        result = 31 * result + walletDataHolder.hashCode()
        result = 31 * result + userAssetsList.hashCode()
        result = 31 * result + hasMoreThan10Assets.hashCode()
        // hasIrtBalance, always false
        result = 31 * result + false.hashCode()
        result = 31 * result + showAssets.hashCode()
        result = 31 * result + assetListViewState.hashCode()
        result = 31 * result + assetsViewState.hashCode()
        result = 31 * result + clubSectionState.hashCode()
        result = 31 * result + showBirthdayDialog.hashCode()
        result = 31 * result + (birthdayMission?.hashCode() ?: 0)
        result = 31 * result + popularCoins.hashCode()
        result = 31 * result + bestCoins.hashCode()
        result = 31 * result + horizontalCoinList.hashCode()
        result = 31 * result + verticalCoinList.hashCode()
        result = 31 * result + showMarginTradeIntroductionDialog.hashCode()
        // currentNotificationIndex, always 0
        result = 31 * result + 0
        // An Int hashes to itself, so the count is added directly. Two models that differ only by
        // having 3 rather than 2 unread notifications differ in hash by 31^7, wrapped to Int,
        // since seven more multiplications by 31 follow.
        result = 31 * result + unreadNotifications
        result = 31 * result + newsList.hashCode()
        result = 31 * result + sliders.hashCode()
        result = 31 * result + (twoFaSettings?.hashCode() ?: 0)
        result = 31 * result + toolbarState.hashCode()
        result = 31 * result + (events?.hashCode() ?: 0)
        result = 31 * result + supportBottomSheetValue.hashCode()
        result = 31 * result + (rejectMessage?.hashCode() ?: 0)
        return result
    }

    // Prints the same properties that equals compares, plus fixed hasIrtBalance=false and
    // currentNotificationIndex=0 entries that match the constants in hashCode. userName appears
    // verbatim, so logging this model writes it out.
    override fun toString(): String {
        return buildString {
            append("HomeUiModel(authType=$authType, isLoggedIn=$isLoggedIn, ")
            append("hasBalance=$hasBalance, showProfileShowcase=$showProfileShowcase, userName=$userName, ")
            append("walletDataHolder=$walletDataHolder, ")
            append("userAssetsList=$userAssetsList, hasMoreThan10Assets=$hasMoreThan10Assets, hasIrtBalance=false, showAssets=$showAssets, ")
            append("assetListViewState=$assetListViewState, assetsViewState=$assetsViewState, ")
            append("clubSectionState=$clubSectionState, showBirthdayDialog=$showBirthdayDialog, ")
            append("birthdayMission=$birthdayMission, popularCoins=$popularCoins, ")
            append("bestCoins=$bestCoins, horizontalCoinList=$horizontalCoinList, ")
            append("verticalCoinList=$verticalCoinList, showMarginTradeIntroductionDialog=$showMarginTradeIntroductionDialog, ")
            append("currentNotificationIndex=0, unreadNotifications=$unreadNotifications, newsList=$newsList, ")
            append("sliders=$sliders, twoFaSettings=$twoFaSettings, toolbarState=$toolbarState, ")
            append("events=$events, supportBottomSheetValue=$supportBottomSheetValue, ")
            append("rejectMessage=$rejectMessage)")
        }
    }
}
