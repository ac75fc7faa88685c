package com.cytario.pages.presentation.home.action_handlers

import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.util.UserUtil
import com.cytario.services.lite.content.domain.entity.slider.SliderItem
import com.cytario.services.lite.core.domain.entity.home.response.HomeData
import com.cytario.services.lite.notification.domain.entity.notification.NotificationCount
import com.cytario.services.lite.otc.domain.entity.MostVolumeAndChangeCoinList
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.services.lite.content.domain.usecase.slider.GetSliderItemsUseCase
import com.cytario.services.lite.core.domain.entity.home.request.GetHomeDataRequest
import com.cytario.services.lite.core.domain.usecase.GetHomeDataUseCase
import com.cytario.services.lite.notification.domain.usecase.GetUnreadNotificationsCountUseCase
import com.cytario.services.lite.otc.domain.usecase.GetMostVolumeAndChangeCoinListUseCase
import kotlinx.collections.immutable.toPersistentList

/**
 * Loads the public home data: the news, the banner slider and the coin lists (most traded as the
 * popular coins, most changed as the best coins), and for a logged-in user the unread notification
 * count. Once the coin lists arrive the toolbar is set and the price socket subscribes to them.
 */
internal fun HomeViewModel.handleLoadHomeData(
    userUtil: UserUtil,
    action: HomeUiAction.LoadHomeData,
    getUnreadNotificationsCountUseCase: GetUnreadNotificationsCountUseCase,
    getSliderItemsUseCase: GetSliderItemsUseCase,
    getMostVolumeAndChangeCoinListUseCase: GetMostVolumeAndChangeCoinListUseCase,
    getHomeDataUseCase: GetHomeDataUseCase,
) {
    collectFlow(getHomeDataUseCase(GetHomeDataRequest()), action = action, showLoading = false) { success ->
        // With the home data, the margin trade's introduction shows until it was closed or accepted once.
        updateUiModel(currentState().uiModel?.copy(newsList = (success.data as HomeData?)?.news.orEmpty().toPersistentList(), showMarginTradeIntroductionDialog = userUtil.sharedPref.shouldShowMarginTradeIntroduction()))
    }
    collectFlow(getSliderItemsUseCase(), action = action, showLoading = false, onError = {}) { success ->
        updateUiModel(currentState().uiModel?.copy(sliders = (success.data as LiteResponseList<*>?)?.list.orEmpty().filterIsInstance<SliderItem>().toPersistentList()))
    }
    collectFlow(getMostVolumeAndChangeCoinListUseCase(), action = action, showLoading = false) { success ->
        val model = currentState().uiModel ?: return@collectFlow
        val coins = success.data as MostVolumeAndChangeCoinList?
        val popular = coins?.mostVolume.orEmpty()
        val best = coins?.mostChange.orEmpty()
        // The socket ticks update these lists in place, so they are refilled rather than replaced.
        model.popularCoins.apply { clear(); addAll(popular) }
        model.bestCoins.apply { clear(); addAll(best) }
        updateUiModel(
            model.copy(
                horizontalCoinList = popular.toPersistentList(),
                verticalCoinList = best.toPersistentList()
            )
        )
        onListLoaded()
    }
    if (userUtil.isLoggedIn()) {
        collectFlow(getUnreadNotificationsCountUseCase(), action = action, showLoading = false, onError = {}) { success ->
            updateUiModel(currentState().uiModel?.copy(unreadNotifications = (success.data as NotificationCount?)?.count ?: 0))
        }
    }
}
