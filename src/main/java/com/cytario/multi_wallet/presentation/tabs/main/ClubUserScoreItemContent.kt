/*
 * Shows the club user-score assets section as one lazy-list item, padded by the current theme
 * dimensions and fed from the UI model. Its two click callbacks are action objects built from the
 * view model.
 */
package com.cytario.multi_wallet.presentation.tabs.main

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.multi_wallet.presentation.tabs.overview.component.ClubUserScoreAssetsSection

class ClubUserScoreItemContent(
    val uiModel: MainWalletUiModel,
    val viewModel: MainWalletTabViewModel,
) : @Composable LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(itemScope: LazyItemScope) {
        val modifier = Modifier.padding(
            horizontal = currentProDimensions().horizontalPadding,
            vertical = currentProDimensions().verticalPadding
        )
        ClubUserScoreAssetsSection(
            modifier = modifier,
            viewState = uiModel.userScoreAssetsViewState,
            assets = uiModel.userScoreAssetsData,
            onDetailClicked = remember(viewModel) { MainWalletTabViewModelAction(viewModel, 14) },
            onTransferAssetClicked = remember(viewModel) { MainWalletTabViewModelAction(viewModel, 15) }
        )
    }

}
