/*
 * Renders a spot-trade panel for the given view state. When content is ready it shows the order
 * book inside a full-width row, with left-to-right layout forced. While loading it shows a
 * placeholder list shaped by the constructor's displayType. Any other state shows a retry button
 * that sends OnRetryGettingAllOrdersItems through viewModel.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

import com.cytario.core.ui.component.Bit24ButtonPRO
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.theme.currentTypography
import com.cytario.spot_trade.components.MarketOrderLoadingList
import com.cytario.spot_trade.core.SpotTradeDisplayType

/**
 * displayType only shapes the loading placeholder; uiModel and viewModel are passed straight to
 * the order book composable.
 */
class SpotTradeContent(
    private val displayType: SpotTradeDisplayType,
    val uiModel: SpotTradeUiModel,
    private val viewModel: SpotTradeViewModel,
) : RenderComposableContentLambda {
    /**
     * The branch depends on state only; animatedVisibilityScope is not used in the body.
     */
    @Composable

    override fun invoke(animatedVisibilityScope: AnimatedContentScope, state: ViewState) {
        when (state) {
            ViewState.Content -> {
                // The spacing applies between the row's children; with the single child placed
                // here it adds no visible gap.
                Row(
                    modifier = Modifier.fillMaxWidth(),

                    horizontalArrangement = Arrangement.spacedBy(
                        currentProDimensions().defaultContentSpacing
                    ),
                    verticalAlignment = Alignment.Top
                ) {

                    // the order book is always laid out left to right
                    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                        // Only this subtree gets the forced direction, while the surrounding Row
                        // still follows the ambient layout direction.
                        SpotTradeOrderBookContent(uiModel, viewModel)

                    }

                }
            }

            ViewState.Loading -> {
                // Unlike the order book content, the placeholder here follows the displayType
                // given at construction.
                MarketOrderLoadingList(null, displayType = displayType)
            }
            else -> {

                // Every state other than Content and Loading lands here, using the
                // marketHorizontalListError height.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(currentProDimensions().marketHorizontalListError),
                    contentAlignment = Alignment.Center,
                ) {
                    // The retry action requests all order items again, which differs from the
                    // markets retry used by the order book content.
                    Bit24ButtonPRO(
                        buttonSize = ButtonSize.Medium,
                        buttonType = ButtonType.TextButton(),
                        text = ir.myter.bit24.R.string.tryAgain,
                        onClickListener = {
                            viewModel.handleSpotTradeUserAction(SpotTradeUserAction.OnRetryGettingAllOrdersItems)

                        },
                        icon = ir.myter.bit24.R.drawable.retry,
                        colorKey = com.cytario.core.ui.theme.Bit24Theme.currentColorSystem().accent,
                        textStyle = currentTypography().bold12DoubleLine,
                        textColor = Bit24Theme.currentColorSystem().textPrimary,
                    )
                }
            }
        }

    }
}
