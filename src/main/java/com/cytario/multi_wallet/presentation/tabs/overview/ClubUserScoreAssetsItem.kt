package com.cytario.multi_wallet.presentation.tabs.overview

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.multi_wallet.presentation.tabs.overview.component.ClubUserScoreAssetsSection

/**
 * Lazy-list item for the club score section; both click callbacks only forward a fixed action to
 * the view model (the compiled dispatch's cases 22 and 23), so the section itself holds no state.
 */
@Composable
internal fun LazyItemScope.ClubUserScoreAssetsItem(
    uiModel: WalletOverviewTabUiModel,
    viewModel: WalletOverviewTabViewModel
) {
   ClubUserScoreAssetsSection(
       modifier = Modifier.padding(vertical = currentProDimensions.verticalPadding, horizontal = currentProDimensions.horizontalPadding),
       state = uiModel.userScoreAssetsViewState,
       assets = uiModel.userScoreAssetsData,
       onClickConvertToGift = { viewModel.sendAction(WalletOverviewUiAction.NavigateToClubGifts) },
       onRetry = { viewModel.sendAction(WalletOverviewUiAction.GetUserScoreAssets) }
   )
}
