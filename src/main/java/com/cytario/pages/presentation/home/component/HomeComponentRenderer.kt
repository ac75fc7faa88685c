/*
 * Picks one home page section by the integer variant and wires each of its callbacks to the single
 * onItemClick sink. Values 0, 1 and 2 select the slider, the news row and the coin list, and every
 * other value falls through to the total-assets header. Each callback wrapper is remembered with
 * onItemClick as key, so wrappers are rebuilt only when the caller passes a new lambda. Each
 * wrapper receives a different numeric code along with onItemClick.
 */
package com.cytario.pages.presentation.home.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.t
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.cytario.core.ui.component.Bit24ProNewIconButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.IconButtonSize
import com.cytario.core.ui.component.IconButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.CurveType
import com.cytario.core.ui.theme.bit24Dimensions
import com.cytario.core.ui.theme.bit24Typography
import com.cytario.dual_investment.core.bottomSheet.UiActionForwarder
import com.cytario.internalTransfer.presentation.UiActionInvoker
import com.cytario.pages.presentation.home.model.HomeUiModel

/**
 * Renders one section of the home page, chosen by [variant]: the image slider, the news row,
 * the popular coin list, or the "total assets" header with the visibility toggle.
 */
class HomeComponentRenderer(
    val uiModel: HomeUiModel,
    val onItemClick: (Any) -> Unit,
    val variant: Int,
) {

    @Composable
    operator fun invoke(scope: Any) {
        // Any value outside 0 to 2, including negatives such as -1 or larger ones such as 3,
        // renders the total-assets header.
        when (variant) {
            0 -> {
                HomeImageSlider(
                    sliders = uiModel.sliders,
                    heightImage = null,
                    onAction = remember(onItemClick) { UiActionForwarder(10, onItemClick) },
                )
            }

            1 -> {
                // The news row takes two callbacks, a forwarder and an invoker, both built from
                // onItemClick but with different codes.
                NewsRow(
                    uiModel.news,
                    remember(onItemClick) { UiActionForwarder(12, onItemClick) },
                    remember(onItemClick) { UiActionInvoker(25, onItemClick) },
                )
            }

            2 -> {
                HorizontalCoinList(
                    coinList = uiModel.popularCoins,
                    onAction = remember(onItemClick) { UiActionForwarder(11, onItemClick) },
                    onMarketItemClick = remember(onItemClick) { UiActionInvoker(24, onItemClick) },
                )
            }

            else -> {
                Row(
                    horizontalArrangement = Arrangement.a,
                    verticalAlignment = Alignment.l,
                ) {
                    // The crossed eye shows while uiModel.showAssets is true and the open eye
                    // otherwise; the click only reports through HomeActionCallback, so the icon
                    // changes only when a new uiModel arrives.
                    Bit24ProNewIconButton(
                        iconButtonType = IconButtonType.Icon(),
                        iconRes = if (uiModel.showAssets) ir.myter.bit24.R.drawable.ic_eye_cross else ir.myter.bit24.R.drawable.ic_eye,
                        iconButtonSize = IconButtonSize.Custom(
                            bit24Dimensions().iconButtonSize,
                            bit24Dimensions().iconSize,
                            bit24Dimensions().paddingMedium,
                        ),
                        cornerRadius = CurveType.Full,
                        colors = Bit24Theme.colors.iconButtonBackground,
                        onClick = remember(onItemClick) { HomeActionCallback(2, onItemClick) },
                    )
                    Spacer(
                        modifier = Modifier.Companion.t(bit24Dimensions().spacingXSmall)
                    )
                    Bit24ProText(
                        text = stringResource(id = ir.myter.bit24.R.string.totalAssets),
                        style = bit24Typography().bodyMedium,
                        color = Bit24Theme.colors.textPrimary,
                    )
                }
            }
        }
    }
}
