/*
 * Wraps two composables as objects that can be called like composable lambdas. The first forwards
 * its navigation controller and view model unchanged to the bot details screen. The second fills
 * the available space with a padded, centered "nothing found" view.
 */
package com.cytario.bot.presentation.details.infinity_grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.view.Bit24ProEmptyView
import ir.myter.bit24.R
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class InfinityGridBotsDetailsContentLambda2(
    val navController: NavHostController,
    val viewModel: InfinityGridBotsDetailsViewModel
) {

    @Composable
    operator fun invoke() {
        // Holds no logic of its own, so every call renders the details screen with the same two
        // constructor values.
        InfinityGridBotDetailsScreen(
            navController = navController,
            viewModel = viewModel
        )
    }
}

// "Nothing found" placeholder, with an optional action when the model asks for one
class InfinityGridBotsEmptyContentLambda(
    val uiModel: InfinityGridBotsDetailsUiModel,
    val onAction: (InfinityGridBotsDetailsSubActions) -> Unit
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(currentProDimensions.screenPadding),
            contentAlignment = Alignment.Center
        ) {
            Bit24ProEmptyView(
                image = R.drawable.ic_empty_paper_with_magnifier,
                imageSize = currentProDimensions.emptyImageSize,
                title = R.string.nothingFound,
                action = if (uiModel.showEmptyAction) {
                    { EmptyViewActionContent(onAction, 0) }
                } else {
                    null
                }
            )
        }
    }
}
