/*
 * Builds the bots wallet's asset header as one column: a hide/show toggle at the end edge, the
 * shared total-value section fed from WalletDataHolder, a warning row, and the history and my-bots
 * buttons. All state arrives as parameters and each user action is forwarded unchanged through a
 * callback, so the caller owns hideAssets, the selected asset base and the loading of bot asset
 * data.
 */
package com.cytario.multi_wallet.presentation.tabs.bots.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.component.Bit24ProIcon
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.component.TotalAssetsValueSection
import com.cytario.multi_wallet.presentation.tabs.overview.component.AssetBase
import com.cytario.services.pro.assets.domain.entity.assetDataStore.WalletDataHolder
import com.cytario.util.common.ext.orPlaceholder

import ir.myter.bit24.R

/**
 * hideAssets reaches both the toggle and TotalAssetsValueSection, so one flag drives both.
 */
@Composable
fun BotsWalletAssetDataSection(
    modifier: Modifier = Modifier,
    walletDataHolder: WalletDataHolder,
    currentSelectedAssetBase: AssetBase,
    hideAssets: Boolean,
    onHideAssetsClick: () -> Unit,
    getBotAssetData: (() -> Unit),
    onAssetBaseSelected: (AssetBase) -> Unit,
    onMyBotsClicked: () -> Unit,
    onHistoryClicked: () -> Unit,
) {
    // The incoming modifier parameter is extended here with full width and the screen's
    // horizontal padding.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(horizontal = currentProDimensions.horizontalScreenPadding)) {
        // Modifier.align is only available in the Column scope, and Alignment.End follows layout
        // direction, so the toggle moves to the left edge in right-to-left layouts.
        BotWalletTotalAssetValueDisplay(
            isHidden = hideAssets,
            onHideAssetsClick = onHideAssetsClick,
            modifier = Modifier.align(Alignment.End)
        )
        Spacer(modifier = Modifier.height(currentProDimensions.assetValueSpacing))
        // When total is null the safe calls yield null, and orPlaceholder is given "-" for that
        // case. getBotAssetData is passed in as getAssetsData, so the shared section triggers the
        // bot-specific load.
        TotalAssetsValueSection(
            walletDataState = walletDataHolder.walletDataState,
            totalValuePrice = walletDataHolder.total?.totalValue.orPlaceholder(peaceHolder = "-"),
            weeklyProfit = walletDataHolder.total?.weeklyProfit.orPlaceholder(peaceHolder = "-"),
            currentSelectedAssetBase = currentSelectedAssetBase,
            getAssetsData = getBotAssetData,
            onAssetBaseSelected = onAssetBaseSelected,
            hideAssets = hideAssets
        )
        Spacer(modifier = Modifier.height(currentProDimensions.sectionSpacing))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = currentProDimensions.warningSpacing),
            horizontalArrangement = Arrangement.spacedBy(currentProDimensions.warningSpacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the text the width left after the icon is measured, so a long
            // warning wraps instead of pushing the icon out.
            ResourceText(
                modifier = Modifier.weight(1f),
                id = R.string.bots_wallet_warning,
                textStyle = currentTypography.warningText,
            )
            // The padding comes before size, so it sits outside the icon: the icon takes
            // sectionSpacing plus twice warningSpacing, e.g. 16dp and 8dp give 32dp.
            Bit24ProIcon(
                modifier = Modifier
                    .padding(currentProDimensions.warningSpacing)
                    .size(
                        currentProDimensions.sectionSpacing,
                    ),
                resourceId = R.drawable.black_warning,
            )
        }

        Spacer(modifier = Modifier.height(currentProDimensions.buttonRowTopSpacing))
        HistoryAndMyBotsButtonRow(
            onHistoryClicked = onHistoryClicked,
            onMyBotsClicked = onMyBotsClicked
        )
    }
}
