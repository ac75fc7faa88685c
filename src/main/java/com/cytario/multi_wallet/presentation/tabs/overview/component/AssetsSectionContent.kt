/*
 * Renders the assets section of the overview tab as a full-width column on the theme background.
 * The column holds a localized heading and a selector listing every asset type, with theme spacing
 * above and below the selector. The view model, the selected asset type and the handler are fixed
 * when the class is built, and the selected type is read from the constructor rather than from
 * local state. Invoking the instance as a composable with a balloon window also starts a one-time
 * effect that passes the view model and that window to assetsSectionEffect.
 */
package com.cytario.multi_wallet.presentation.tabs.overview.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.cytario.core.ui.ResourceText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabStateReducer
import com.cytario.multi_wallet.presentation.tabs.overview.WalletOverviewTabViewModel
import com.skydoves.balloon.compose.BalloonWindow
import ir.myter.bit24.R

internal class AssetsSectionContent(
    private val viewModel: WalletOverviewTabViewModel,
    private val assetType: AssetType,
    private val handler: WalletOverviewTabStateReducer,
) {
    @Composable
    operator fun invoke(balloonWindow: BalloonWindow) {
        // Keyed on Unit, so the effect runs once when this enters composition and is cancelled
        // when it leaves. A different view model or balloon window passed on a later recomposition
        // does not restart it; the captured first values stay in use.
        LaunchedEffect(Unit) {
            assetsSectionEffect(
                viewModel = viewModel,
                balloonWindow = balloonWindow
            )
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Bit24Theme.colors.background, RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Horizontal padding uses the theme's topPadding dimension.
            ResourceText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.topPadding),
                stringId = R.string.assets,
                style = currentTypography.body
            )

            Spacer(Modifier.height(currentProDimensions.spacing))
            // Lists all AssetType entries in declaration order, marks the constructor's assetType
            // as selected and hands the selector the reducer.
            AssetTypeSelector(
                selectedAssetType = assetType,
                assetsTypeList = AssetType.entries,
                handler = handler
            )
            Spacer(Modifier.height(currentProDimensions.spacing))
        }
    }
}
