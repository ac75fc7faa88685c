/*
 * Builds the body of the infinity grid create screen: a market header, two collapsible sections, a
 * divider, a tab bar, and then either the ranking list or the bot settings list. The caller owns
 * infoVisible and selectedTab. The header flips infoVisible, and both collapsible sections follow
 * it. The tab bar and the ranking callbacks write selectedTab. Copying a ranked bot first fills
 * the form through changeStateFromCopyToCreate and then switches to the create tab, so the filled
 * form is what appears.
 */
package com.cytario.bot.presentation.create.infinity_grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Divider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.bot.presentation.component.ranking.BotRankingIsDisableComponent
import com.cytario.bot.presentation.component.ranking.CreateAndRankingTab
import com.cytario.bot.presentation.create.infinity_grid.actionHandlers.changeStateFromCopyToCreate
import com.cytario.bot.presentation.create.view.BotMarketInfo
import com.cytario.bot.presentation.ranking.tabs.infinity_grid.InfinityGridRankingTabScreen
import com.cytario.core.ui.component.VerticalAnimatedVisibility
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.currentProDimensions
import com.cytario.core.ui.viewmodel.StickyState

/**
 * The class keeps the view model and the two state holders hoisted by the caller, and is invoked
 * like a composable function.
 */
class CreateInfinityGridContent(
	private val viewModel: CreateInfinityGridViewModel,
	private val infoVisible: MutableState<Boolean>,
	private val selectedTab: MutableState<CreateAndRankingTabType>
){
	@Composable
	operator fun invoke(
		uiModel: CreateInfinityGridBotUiModel?,
		snackbarHostState: SnackbarHostState
	) {

		// Nothing is composed until the ui model exists, so a null model leaves this area empty.
		if (uiModel == null) return

		val coinInformation = uiModel.marketInformation
		Column(
			horizontalAlignment = Alignment.n,
			verticalArrangement = Arrangement.c,
		){
			// market info
			BotMarketInfo(
				modifier = Modifier
					.padding(horizontal = currentProDimensions().screenHorizontalPadding),
				isLoading = viewModel.uiState is StickyState.Loading,
				marketInformation = coinInformation.marketInformation,
				isFavorite = coinInformation.isFavorite,
				marketPrice = coinInformation.marketPrice,
				dayIncrease = coinInformation.dayIncrease,
				infoVisible = infoVisible.value,
				onInfoVisible = { infoVisible.value = !infoVisible.value } ,
				actions = CreateInfinityGridActionCallback(viewModel, 1)
			)

			// Both sections read the same infoVisible flag, so one tap on the header's info toggle
			// expands or collapses the price details and the grid preview together.
			VerticalAnimatedVisibility(
				visible = infoVisible.value
			) {
				MarketPriceDetailsContent(uiModel)
			}

			// The dark mode flag is read once here, outside the animated block, and passed down as
			// a plain value.
			val isDark = LocalDarkMode.current.isDark
			VerticalAnimatedVisibility(
				visible = infoVisible.value
			) {
				InfinityGridComposable(
					isDark = isDark,
					payload = uiModel
				)
			}
			Divider(
				modifier = Modifier.fillMaxWidth(),
				thickness = currentProDimensions().dividerThickness,
				color = Bit24Theme.currentColorSystem().dividerColor
			)

			Spacer(modifier = Modifier.height(currentProDimensions().tabsTopSpacing))
			CreateAndRankingTab(selectedTab.value, InfinityGridCallback(selectedTab, 2))
			// Only the two tab values are handled; any other value shows the tab bar with nothing
			// below it.
			if (selectedTab.value == CreateAndRankingTabType.PROFITABLE_BOTS) {
				val generalStates = uiModel.generalStates
				if (generalStates.ratingIsEnable) {
					// The copy callback ignores both of its arguments. The form is filled from the
					// profitableBotDetails already held in the ui model, and only then does the
					// tab switch to CREATE_BOTS so the filled form shows.
					InfinityGridRankingTabScreen(
						false,
						onNavigateOnCopyBot = { _, _ ->
							viewModel.changeStateFromCopyToCreate()
							selectedTab.value = CreateAndRankingTabType.CREATE_BOTS
						},
					)
				} else {
					// weight(1f, true) comes from the Column scope and makes the disabled-ranking
					// message fill the remaining column height.
					val modifier2 = Modifier
						.weight(1f, true)
						.padding(horizontal = currentProDimensions().rankingHorizontalPadding)
					BotRankingIsDisableComponent(
						modifier = modifier2,
						onGoToMarket = {
							selectedTab.value = CreateAndRankingTabType.CREATE_BOTS
						}
					)
				}
			}
			else if(selectedTab.value == CreateAndRankingTabType.CREATE_BOTS){
				LazyColumn(
					content = filterChange(uiModel, uiModel, viewModel)
				)
			}
		}

	}
}
