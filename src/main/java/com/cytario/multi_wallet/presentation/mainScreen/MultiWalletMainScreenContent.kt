/*
 * Renders the multi-wallet main screen from a UI model. It draws nothing while the model is null,
 * shows a centered login prompt when the user is logged out, and otherwise shows a tab row above a
 * horizontal pager of wallet pages. User input goes back to the view model through reduceState.
 * The pager's current page is reported as the selected tab each time it changes, and both the tab
 * row and the pager receive the same PagerState.
 */
package com.cytario.multi_wallet.presentation.mainScreen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.navigation.NavHostController
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.domain.model.wallet.CryptoWithdrawDepositArg
import com.cytario.multi_wallet.presentation.mainScreen.component.NotLoggedInSection

@Composable
fun MultiWalletMainScreenContent(
    uiModel: MultiWalletMainScreenUiModel?,
    pagerState: PagerState,
    navController: NavHostController,
    resultRecipient: ResultRecipient<NavRoutes.Wallet.NetworkChooserBottomSheetRoute, CryptoWithdrawDepositArg>,
    viewModel: MultiWalletMainScreenViewModel
) {
    // No model yet means nothing is drawn, not even the background.
    if (uiModel == null) return

    // Logged-out users see only the login prompt; the tabs, the pager and the page-sync effect
    // below are never composed in this branch.
    if (!uiModel.isLoggedIn) {

        // Fills the space with the surface colour, rounds only the top two corners, and centers
        // the prompt.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(
                    RoundedCornerShape(
                        topStart = currentProDimensions.cornerRadius,
                        topEnd = currentProDimensions.cornerRadius
                    )
                )
                .background(Bit24Theme.colors.surfaceBackground),
            contentAlignment = Alignment.Center
        ) {
            // The click goes to the view model, which replaces its state with a navigation to the
            // mobile authentication route.
            NotLoggedInSection(
                onLoginClicked = {
                    viewModel.reduceState(MultiWalletMainScreenUiAction.OnLoginClicked)
                }
            )
        }


    } else {

        // Keep the selected tab in sync with the page the user swiped to
        LaunchedEffect(pagerState.currentPage) {
            // The effect restarts on each page change, and the page index is used directly as an
            // index into uiModel.tabs, so page 2 reports tabs[2] as the selected tab.
            viewModel.reduceState(
                MultiWalletMainScreenUiAction.OnPagerTabChanged(uiModel.tabs[pagerState.currentPage])
            )
        }

        // Right-to-left direction orders the pager's pages from the right, with page 0 at the
        // right edge, and the tab row inherits the same direction.
        CompositionLocalProvider(
            LocalLayoutDirection provides LayoutDirection.Rtl
        ) {

            Column {
                MainScreenTabs(
                    uiModel = uiModel,
                    pagerState = pagerState,
                    viewModel = viewModel,
                    navController = navController,
                    resultRecipient = resultRecipient
                )

                HorizontalPager(state = pagerState) { page ->
                    // Page content is laid out left-to-right inside the right-to-left container
                    CompositionLocalProvider(
                        LocalLayoutDirection provides LayoutDirection.Ltr
                    ) {
                        MultiWalletTabPage(
                            uiModel = uiModel,
                            page = page,
                            navController = navController,
                            resultRecipient = resultRecipient,
                            viewModel = viewModel
                        )
                    }
                }
            }
        }

    }
}
