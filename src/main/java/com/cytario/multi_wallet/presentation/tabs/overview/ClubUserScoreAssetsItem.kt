package com.cytario.multi_wallet.presentation.tabs.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.multi_wallet.presentation.tabs.overview.component.ClubUserScoreAssetsSection

/**
 * Lazy-list item for the score game section; both click callbacks only forward a fixed event to
 * the view model, so the section itself holds no state.
 */
@Composable
internal fun LazyItemScope.ClubUserScoreAssetsItem(
    uiModel: WalletOverviewTabUiModel,
    viewModel: WalletOverviewTabViewModel
) {
   ClubUserScoreAssetsSection(
       modifier = Modifier.padding(vertical = currentProDimensions.verticalPadding, horizontal = currentProDimensions.horizontalPadding),
       userScoreAssetsViewState = uiModel.userScoreAssetsViewState,
       data = uiModel.userScoreAssetsData,
       onPlayGameClicked = { viewModel.onEvent(WalletOverviewUiEvent.OnUserStartPlayingScoreGameClicked) },
       onMoreInfoClicked = { viewModel.onEvent(WalletOverviewUiEvent.OnUserMoreInfoForScoreGameClicked) }
   )
}
