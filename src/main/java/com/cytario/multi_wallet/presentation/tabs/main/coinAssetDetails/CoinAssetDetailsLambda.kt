/*
 * Returns a composable lambda whose drawing is chosen by kind, and model and argument mean
 * different things for each kind. For kinds 0 and 1, model is the screen's ui model, and for kind
 * 1 argument holds the tab titles. For the toolbar, model is the view model and argument is the ui
 * model. The casts are unchecked, so a caller that passes the wrong types gets a cast failure
 * during composition.
 */
package com.cytario.multi_wallet.presentation.tabs.main.coinAssetDetails

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.StyledText
import com.cytario.core.ui.component.Bit24ProToolbar
import com.cytario.core.ui.component.ScrollableTabRowCustomIndicator
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.util.common.ext.orPlaceholder
import ir.myter.bit24.R

// kind 0: history title item, kind 1: history tab row, other kinds: toolbar
@Composable
internal fun CoinAssetDetailsLambda(kind: Int, model: Any?): @Composable (Any?) -> Unit = round@{ argument: Any? ->
    when (kind) {
        0 -> {
            // A null model, or one of a different type, throws here.
            val uiModel = model as CoinAssetDetailsUiModel
            StyledText(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = currentProDimensions.horizontalPadding),
                text = stringResource(
                    R.string.x_coin_history,
                    uiModel.symbol.orPlaceholder("-")
                ),
                style = currentTypography.sectionTitle
            )
        }

        1 -> {
            val uiModel = model as CoinAssetDetailsUiModel
            // This cast does not check the list's element type; the highlighted tab follows the
            // index of the selected history type.
            ScrollableTabRowCustomIndicator(
                tabs = argument as List<String>,
                selectedTabIndex = uiModel.selectedHistoryType.index,
            )
        }

        else -> {
            val viewModel = model as CoinAssetDetailsViewModel
            // A null argument draws no toolbar, while a non-null argument of another type still
            // throws.
            val uiModel = argument as CoinAssetDetailsUiModel? ?: return@round
            // Both click handlers are remembered per view model, so they are rebuilt only when a
            // different view model is passed.
            Bit24ProToolbar(
                title = stringResource(R.string.main_x_wallet, uiModel.symbol.orPlaceholder("-")),
                drawableEndRes = if (uiModel.showAssets)
                    R.drawable.ic_eye_cross
                else R.drawable.ic_eye,
                onBackClick = remember(viewModel) { CoinAssetDetailsActionCallback(viewModel, 6) },
                drawableStartRes = R.drawable.back,
                backgroundColor = Bit24Theme.currentColorSystem.toolbarBackground,
                appBarColor = Bit24Theme.currentColorSystem.toolbarBackground,
                onTrailingClick = remember(viewModel) { CoinAssetDetailsActionCallback(viewModel, 7) },
            )
        }
    }
}
