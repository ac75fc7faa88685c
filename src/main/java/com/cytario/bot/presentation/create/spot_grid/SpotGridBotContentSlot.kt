/*
 * Renders the body of the spot grid creation screen from a nullable UI model. The slot holds the
 * view model and two MutableState holders passed in by the caller: one says whether the market
 * info sections are expanded, and one holds the selected tab. Because the caller owns these
 * holders, their values persist across calls to invoke. Market info sits on top, followed by two
 * collapsible sections, a divider and a tab row. The selected tab then shows the ranking list, a
 * disabled-ranking notice or the creation list, and picking a ranked bot passes it to the view
 * model and returns to the creation tab.
 */
package com.cytario.bot.presentation.create.spot_grid

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.bot.presentation.component.ranking.BotRankingIsDisableComponent
import com.cytario.bot.presentation.component.ranking.CreateAndRankingTab
import com.cytario.bot.presentation.create.infinity_grid.InfinityGridComposable
import com.cytario.bot.presentation.create.view.BotMarketInfo
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridRankingTabScreen
import com.cytario.core.ui.component.VerticalAnimatedVisibility
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.StickyState

class SpotGridBotContentSlot(
    private val viewModel: CreateSpotGridBotsViewModel,
    private val isInfoVisible: MutableState<Boolean>,
    private val selectedTab: MutableState<CreateAndRankingTabType>,
) {
    @Composable
    operator fun invoke(
        model: CreateSpotGridBotUiModel?,
        snackbarHostState: SnackbarHostState,
    ) {
        // A null model skips the whole column, so nothing is drawn until the first state arrives.
        model?.let { currentState ->
            val marketInformation = currentState.marketInformation
            val isProDarkTheme = LocalDarkMode.current.isDark
            val dimensions = currentProDimensions
            Column {
                BotMarketInfo(
                    modifier = Modifier
                        .padding(horizontal = dimensions.horizontalPadding),
                    isLoading = viewModel.handleState() is StickyState.Loading,
                    marketDetails = marketInformation.marketDetails,
                    baseCoinCode = marketInformation.baseCoinCode,
                    dayHighPrice = marketInformation.dayHighPrice,
                    quoteCoinCode = marketInformation.quoteCoinCode,
                    isInfoVisible = isInfoVisible.value,
                    onToggle = remember { { isInfoVisible.value = !isInfoVisible.value } },
                    onRefresh = remember(viewModel) { { viewModel.refresh() } },
                )

                // Both sections follow the same flag, so one toggle in the header expands or
                // collapses them together.
                VerticalAnimatedVisibility(
                    visible = isInfoVisible.value,
                    content = { InfinityGridDescriptionComponent(currentState) },
                )

                VerticalAnimatedVisibility(
                    visible = isInfoVisible.value,
                    content = { InfinityGridComposable(currentState, isProDarkTheme) },
                )

                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = dimensions.dividerThickness,
                    color = Bit24Theme.colors.divider,
                )

                Spacer(modifier = Modifier.height(dimensions.spacing))

                CreateAndRankingTab(
                    type = selectedTab.value,
                    onTabChange = remember { { selectedTab.value = it } },
                )

                // Any tab value other than PROFITABLE_BOTS falls through to the creation list in
                // the else branch.
                if (selectedTab.value == CreateAndRankingTabType.PROFITABLE_BOTS) {
                    // When rating is disabled, the ranking tab shows a notice instead of the
                    // ranking list, and its click also returns to CREATION.
                    if (currentState.generalStates.ratingIsEnable) {
                        SpotGridRankingTabScreen(
                            isLoading = false,
                            onItemClick = remember(viewModel) {
                                { bot, _ ->
                                    viewModel.handleAction(CreateSpotGridBotUiAction.SelectRankingBot(bot))
                                    // The selection is sent to the view model before the tab
                                    // changes, so the user lands back on the creation list after
                                    // choosing a ranked bot.
                                    selectedTab.value = CreateAndRankingTabType.CREATION
                                }
                            },
                        )
                    } else {
                        BotRankingIsDisableComponent(
                            modifier = Modifier
                                .weight(1.0f, true)
                                .padding(horizontal = dimensions.rankingPadding),
                            onClick = remember { { selectedTab.value = CreateAndRankingTabType.CREATION } },
                        )
                    }
                } else {
                    LazyColumn {
                        SpotGridLazyListBuilder(
                            initialModel = currentState,
                            currentState = currentState,
                            viewModel = viewModel,
                        )
                    }
                }
            }
        }
    }
}
