/*
 * Renders one lazy-list item of the trade screen's status area, chosen by kind: 0 gives an error
 * view with a retry callback, and any other value gives a section-colored spacer followed by the
 * not-logged-in view. Each callback is a SpotTradeActionLambda bound to the view model with a
 * selector number. It is remembered with viewModel as the key, so one callback object is reused
 * across recompositions until the view model instance changes.
 */
package com.cytario.spot_trade.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProErrorView
import com.cytario.spot_trade.presentation.component.SpotTradeNotLoggedInView

internal class SpotTradeStatusItem(
    private val viewModel: SpotTradeViewModel,
    private val kind: Int
) {

    @Composable
    operator fun androidx.compose.foundation.lazy.LazyItemScope.invoke() {
        when (kind) {
            // The retry callback is built inside remember, so a recomposition does not hand the
            // error view a new lambda object.
            0 -> Bit24ProErrorView(modifier = androidx.compose.ui.Modifier.background(color = com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.sectionBackground, shape = androidx.compose.ui.graphics.RectangleShape), onRetryClick = androidx.compose.runtime.remember(viewModel) { SpotTradeActionLambda(viewModel, 9) })
            else -> {
                // The spacer uses the same sectionBackground color as the error branch, so both
                // kinds paint the section color above the content.
                androidx.compose.foundation.layout.Spacer(modifier = androidx.compose.ui.Modifier.fillMaxWidth().background(
                    color = com.cytario.core.ui.theme.Bit24Theme.currentColorSystem.sectionBackground, shape = androidx.compose.ui.graphics.RectangleShape
                ).height(
                    height = currentProDimensions.notLoggedInTopSpacing
                ))
                SpotTradeNotLoggedInView(null, navigationAction = androidx.compose.runtime.remember(viewModel) { SpotTradeActionLambda(viewModel, 8) })
            }
        }
    }
}
