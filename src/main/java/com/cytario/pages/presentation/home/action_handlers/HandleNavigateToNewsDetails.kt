package com.cytario.pages.presentation.home.action_handlers

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.services.lite.otc.domain.entity.CoinDetails
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.model.HomeUiAction
import com.cytario.services.lite.otc.domain.usecase.GetCoinInformationUseCase
import com.cytario.util.common.ext.isNonBlankText
import kotlinx.coroutines.launch

internal fun HomeViewModel.handleNavigateToNewsDetails(
    action: HomeUiAction.OnNavigateToNewsDetails,
    getCoinInformationUseCase: GetCoinInformationUseCase,
    analyticsRepository: AnalyticsRepositoryImpl,
) {
    viewModelScope.launch {
        val news = action.news
        // Branches are tried in order: in-app news content first, then an app link, then an
        // external URL; a news item matching none of them does nothing.
        when {
            news.contentStatus == 1 -> {
                // A missing id navigates with "0".
                emitLooseState(LooseState.Navigation(NavRoutes.News.NewsDetailRoute(id = news.id ?: "0")))
            }

            news.appLink.isNonBlankText() -> {
                // The app link is trimmed and used as the coin key; the "BTC" fallback only
                // applies if the link became null after the check. The coin's page opens once its
                // information arrives; a null payload does nothing.
                collectFlow(getCoinInformationUseCase(news.appLink?.trim() ?: "BTC"), action = action, showLoading = false) { success ->
                    val coinInfo = success.data as CoinDetails? ?: return@collectFlow
                    // The event falls back to "-" for a null symbol, but the route uses an empty
                    // string.
                    analyticsRepository.logEvent(MetrixEvents.TrendCoinsClick(coinInfo.symbol ?: "-"))
                    emitLooseState(LooseState.Navigation(NavRoutes.CoinDestination(coinInfo.symbol.orEmpty())))
                }
            }

            news.link.isNonBlankText() -> {
                // The empty-string fallback is only reached if the link became null after the
                // non-blank check.
                emitLooseState(LooseState.OpenUrl(news.link ?: ""))
            }
        }
    }
}
