/*
 * Builds Compose content lambdas for several screens: a face-video review step, the smart
 * rebalance creation body, a rebalance condition grid cell, the club slider card and the open
 * orders dialogs and sheets. Each function takes its dependencies, callbacks and caller-owned
 * MutableState holders once, and returns a lambda that the host invokes with the value that
 * changes (a downloading flag, a nullable UI model, a grid index or a ViewState). The lambdas only
 * read most of that state and write back only through the given callbacks, view model calls or the
 * passed MutableState objects. Nothing is shared between the functions.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_face.component

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import com.cytario.authorization.presentation.edit_authorization_info.component.ExoPlayerClickableItem
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.bot.presentation.component.ranking.BotRankingIsDisableComponent
import com.cytario.bot.presentation.component.ranking.CreateAndRankingTab
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceViewModel
import com.cytario.bot.presentation.create.smart_rebalance.components.MarketChart
import com.cytario.bot.presentation.create.smart_rebalance.components.MarketInfoDetails
import com.cytario.bot.presentation.create.smart_rebalance.components.PercentChangeItem
import com.cytario.bot.presentation.create.smart_rebalance.components.PeriodTimeItem
import com.cytario.bot.presentation.create.smart_rebalance.components.SetUpInvestmentPortfolioSection
import com.cytario.bot.presentation.create.smart_rebalance.components.conditionItemModifier
import com.cytario.bot.presentation.create.smart_rebalance.smartReBalanceFormItems
import com.cytario.bot.presentation.create.view.BotMarketInfo
import com.cytario.bot.presentation.ranking.tabs.smart_rebalance.SmartRebalanceRankingTabScreen
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.spot.SpotType
import com.cytario.core.ui.component.Bit24ProBottomSheet
import com.cytario.core.ui.component.Bit24ProLoading
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.component.VerticalAnimatedVisibility
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.ext.shimmerEffect
import com.cytario.core.ui.orders.CancelSpotOrderConfirmationDialog
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.LocalDarkMode
import com.cytario.core.ui.theme.dimens
import com.cytario.core.ui.theme.typography
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.pages.presentation.home.component.ClubInfoCard
import com.cytario.pages.presentation.home.component.ClubSliderSection
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.toDisplayText
import com.cytario.util.common.ext.orPlaceholder
import com.dokar.sheets.BottomSheetState
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.MarketFilterSheet
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabUiModel
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.OpenOrdersTabViewModel
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.SideFilterSheet
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.SpotTypeFilterSheet
import com.garlania.bit24.presentation.spotTab.childTabs.openOrdersTab.StatusFilterSheet
import ir.myter.bit24.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.coroutines.CoroutineScope

/** Content of the face video step: a loader while downloading, otherwise the preview with its actions. */
fun scanFaceVideoContent(
	modifier: Modifier,
	context: Context,
	player: ExoPlayer,
	isPlaying: MutableState<Boolean>,
	confirmState: ViewState,
	onTryAgain: () -> Unit,
	onConfirm: () -> Unit,
): @Composable AnimatedContentScope.(Boolean) -> Unit = { isDownloading ->
	if (isDownloading) {
		// Downloading branch: it ignores the caller's modifier and fills the whole area with a
		// centred message and loader, so the preview and its buttons are not composed until
		// isDownloading turns false.
		Column(
			modifier = Modifier
				.fillMaxSize()
				.background(Bit24Theme.colors.background, RectangleShape)
				.fillMaxWidth()
				.padding(horizontal = dimens.screenHorizontalPadding),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Bit24ProText(text = R.string.downloadingVideo, style = typography.body)
			Spacer(Modifier.height(dimens.spaceMedium))
			Bit24ProLoading()
		}
	} else {
		// Preview branch uses the caller's modifier. The weighted Spacer further down takes the
		// height left over after the other children, so the button row sits at the bottom of
		// whatever height this modifier gives.
		Column(
			modifier = modifier
				.fillMaxWidth()
				.background(Bit24Theme.colors.background, RectangleShape),
		) {
			Spacer(Modifier.height(dimens.spaceLarge))
			Bit24ProText(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = dimens.screenHorizontalPadding),
				text = R.string.reviewVideoAndUploadVideoDescription,
				style = typography.body,
			)
			Spacer(Modifier.height(dimens.screenHorizontalPadding))
			Box(
				modifier = Modifier
					.padding(horizontal = dimens.screenHorizontalPadding)
					.size(dimens.videoPreviewSize)
					.align(Alignment.CenterHorizontally),
				contentAlignment = Alignment.Center,
			) {
				// The factory binds the PlayerView to the given player. The player itself is
				// created and released outside this lambda.
				AndroidView(
					factory = { PlayerView(context).apply { this.player = player } },
					modifier = Modifier
						.clip(RoundedCornerShape(dimens.radiusMedium))
						.size(dimens.videoPreviewSize)
						.border(dimens.borderThin, Color.White, RoundedCornerShape(dimens.radiusLarge)),
				)
				// Overlay shown while the video is not playing
				AnimatedVisibility(
					visible = !isPlaying.value,
					modifier = Modifier.align(Alignment.Center),
					enter = fadeIn(),
					exit = fadeOut(),
				) {
					// isPlaying is only read in this lambda and never written. The overlay fades
					// out only when something outside sets it to true.
					ExoPlayerClickableItem(player)
				}
			}
			// Takes all remaining vertical space so the action row is pushed to the bottom of the
			// Column.
			Spacer(Modifier.weight(1f))
			Row(
				modifier = Modifier
					.fillMaxWidth()
					.padding(horizontal = dimens.screenHorizontalPadding)
					.padding(bottom = dimens.screenHorizontalPadding),
				horizontalArrangement = Arrangement.spacedBy(dimens.spaceMedium),
				verticalAlignment = Alignment.CenterVertically,
			) {
				// Disabled only while the confirm request is Loading; for any other confirmState,
				// Error or Disabled included, this button stays in Content state and can be
				// tapped.
				Bit24ProNewButton(
					modifier = Modifier.weight(1f),
					size = ButtonSize.Large,
					type = ButtonType.Outline(Bit24Theme.colors.background, Bit24Theme.colors.border),
					text = R.string.tryAgain_,
					viewState = if (confirmState is ViewState.Loading) ViewState.Disabled else ViewState.Content,
					textStyle = typography.button,
					textColor = Bit24Theme.colors.textPrimary,
					onClick = onTryAgain,
				)
				// Shows confirmState as is, so its loading, disabled or error look comes from the
				// caller.
				Bit24ProNewButton(
					modifier = Modifier.weight(1f),
					size = ButtonSize.Large,
					type = ButtonType.Fill(Bit24Theme.colors.primary),
					text = R.string.confirmAndSend,
					viewState = confirmState,
					textStyle = typography.button,
					textColor = Bit24Theme.colors.onPrimary,
					onClick = onConfirm,
				)
			}
		}
	}
}

/** Body of the smart rebalance creation screen. */
fun createSmartReBalanceContent(
	viewModel: CreateSmartReBalanceViewModel,
	modifier: Modifier,
	scope: CoroutineScope,
	sheetState: BottomSheetState,
	isMarketInfoExpanded: MutableState<Boolean>,
	selectedTab: MutableState<CreateAndRankingTabType>,
	showConfirmation: MutableState<Boolean>,
): @Composable (CreateSmartReBalanceUiModel?, SnackbarHostState) -> Unit = { uiModel, _ ->
	if (uiModel != null) {
		// The snackbar host is ignored. A null uiModel composes nothing, so the screen stays blank
		// until the first model arrives.
		val marketInformation = uiModel.marketInformation
		val side = uiModel.textSwitcherSide
		Column {
			// The header shows loading while the view model's stickyState is Loading. The toggle
			// lambda flips the shared expanded flag, and the last lambda asks the view model to
			// open market selection.
			BotMarketInfo(
				Modifier.padding(horizontal = dimens.screenHorizontalPadding),
				viewModel.stickyState is StickyState.Loading,
				marketInformation.title,
				marketInformation.subtitle,
				marketInformation.changePercent,
				marketInformation.logoUrl,
				isMarketInfoExpanded.value,
				{ isMarketInfoExpanded.value = !isMarketInfoExpanded.value },
				{ viewModel.onSelectMarketClick() },
			)
			// Details and chart below are driven by the same flag, so they expand and collapse
			// together.
			VerticalAnimatedVisibility(visible = isMarketInfoExpanded.value) {
				MarketInfoDetails(uiModel)
			}
			// Read outside the animated blocks so the chart gets the current theme each time this
			// recomposes.
			val isDark = LocalDarkMode.current.isDark
			VerticalAnimatedVisibility(visible = isMarketInfoExpanded.value) {
				MarketChart(uiModel, isDark)
			}
			HorizontalDivider(Modifier.fillMaxWidth(), dimens.dividerThickness, Bit24Theme.colors.divider)
			// A side change only goes to the view model; the new side reaches this lambda through
			// uiModel.textSwitcherSide on the next model.
			SetUpInvestmentPortfolioSection(
				modifier,
				null,
				0,
				{ viewModel.onSideChange(it) },
				uiModel.textSwitcherSide,
			)
			// The create/ranking tabs exist only on the Right side. On Left the tabs are hidden
			// but selectedTab keeps its value, so switching back to Right restores the last tab.
			if (side == TextSwitcherSide.Right) {
				Spacer(Modifier.height(dimens.spaceXLarge))
				CreateAndRankingTab(selectedTab.value, { selectedTab.value = it })
			}
			// Trace: Right with PROFITABLE_BOTS shows ranking; Right with CREATE_BOTS shows the
			// form; Left shows the form whatever selectedTab holds.
			if (selectedTab.value == CreateAndRankingTabType.PROFITABLE_BOTS && side == TextSwitcherSide.Right) {
				// The settings flag chooses between the ranking list and a notice that ranking is
				// disabled.
				if (uiModel.settings.isRankingEnabled) {
					// After the view model handles the chosen bot, the tab switches to CREATE_BOTS
					// so the form is shown next.
					SmartRebalanceRankingTabScreen(
						false,
						onBotClick = { first, second ->
							viewModel.onRankingBotClick(first, second)
							selectedTab.value = CreateAndRankingTabType.CREATE_BOTS
						},
					)
				} else {
					// weight(1f) makes the notice fill the rest of the Column's height. Its action
					// only switches to the create tab.
					BotRankingIsDisableComponent(
						Modifier
							.weight(1f)
							.padding(horizontal = dimens.spaceXXLarge),
						{ selectedTab.value = CreateAndRankingTabType.CREATE_BOTS },
					)
				}
			} else if (selectedTab.value == CreateAndRankingTabType.CREATE_BOTS || side == TextSwitcherSide.Left) {
				// Form rows are added by the smartReBalanceFormItems extension on this lazy list
				// scope.
				LazyColumn {
					smartReBalanceFormItems(modifier, uiModel, viewModel, showConfirmation, scope, sheetState)
				}
			}
		}
	}
}

/** One cell of the rebalance condition grid, either a percent change or a period option. */
fun reBalancingConditionGridItem(
	selectedPercent: RebalancePercentChangeType,
	percentTypes: List<RebalancePercentChangeType>,
	selectedPeriod: RebalancePeriodTimeType,
	periodTypes: List<RebalancePeriodTimeType>,
	onPercentSelect: (RebalancePercentChangeType) -> Unit,
	onPeriodSelect: (RebalancePeriodTimeType) -> Unit,
	isPercentMode: State<Boolean>,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
	val isSelected = if (isPercentMode.value) {
		// index must be valid for whichever list the current mode uses. isPercentMode is read
		// inside the lambda, so a mode change recomposes each cell against the other list.
		selectedPercent == percentTypes[index]
	} else {
		selectedPeriod == periodTypes[index]
	}
	if (isPercentMode.value) {
		// Percent cells show the type's display text, while period cells below pass the type
		// itself to their item.
		val text = percentTypes[index].toDisplayText()
		// The click lambda ignores its argument and looks up the type again by index.
		PercentChangeItem(
			conditionItemModifier(index),
			text,
			isSelected,
			{ _ -> onPercentSelect(percentTypes[index]) },
		)
	} else {
		val type = periodTypes[index]
		PeriodTimeItem(
			conditionItemModifier(index),
			type,
			isSelected,
			{ _ -> onPeriodSelect(periodTypes[index]) },
		)
	}
	// Four items per row; no spacer after the last one
	if ((index + 1) % 4 != 0) {
		// Example: indexes 0, 1 and 2 get a 12 dp gap, index 3 gives (3+1)%4 == 0 and none, and
		// index 7 likewise none.
		Spacer(Modifier.width(12.dp))
	}
}

/** Club section content for each view state. */
fun clubSliderContent(
	modifier: Modifier,
	slides: PersistentList<*>,
	onSlideClick: () -> Unit,
	title: String,
	subtitle: String,
	onClubInfoClick: () -> Unit,
	onRetry: () -> Unit,
): @Composable AnimatedContentScope.(ViewState) -> Unit = { vs ->
	if (vs == ViewState.Content) {
		// Only this Content branch uses the caller's modifier; the loading and error branches
		// build their own.
		Column(
			modifier = modifier
				.fillMaxWidth()
				.clip(RoundedCornerShape(dimens.radiusMedium))
				.border(dimens.borderWidth, Bit24Theme.colors.cardBackground, RectangleShape)
				.background(Bit24Theme.colors.cardBackground, RectangleShape),
		) {
			ClubSliderSection(null, slides, onSlideClick)
			ClubInfoCard(null, title, subtitle, onClubInfoClick)
		}
	} else if (vs == ViewState.Loading) {
		// A fixed clubCardHeight keeps space for the card while loading, so the layout does not
		// jump when content arrives.
		Box(
			Modifier
				.fillMaxWidth()
				.clip(RoundedCornerShape(dimens.radiusMedium))
				.height(dimens.clubCardHeight)
				.shimmerEffect(),
		)
	} else {
		// Any ViewState other than Content or Loading falls here and shows the error message with
		// a retry button.
		Column(
			modifier = Modifier
				.fillMaxWidth()
				.background(Bit24Theme.colors.divider, RectangleShape)
				.padding(vertical = dimens.spaceXLarge),
			verticalArrangement = Arrangement.spacedBy(dimens.radiusMedium),
			horizontalAlignment = Alignment.CenterHorizontally,
		) {
			Bit24ProText(text = R.string.errorFetchingClubData, style = typography.caption)
			// Retry only calls onRetry; changing the state back to Loading or Content is up to the
			// caller.
			Bit24ProNewButton(
				size = ButtonSize.Small,
				type = ButtonType.TextButton(),
				text = R.string.tryAgain,
				textStyle = typography.buttonSmall,
				textColor = Bit24Theme.colors.brand,
				onClick = onRetry,
			)
		}
	}
}

/** Dialogs and bottom sheets of the open orders tab. */
fun openOrdersTabContent(
	viewModel: OpenOrdersTabViewModel,
	context: Context,
	typeSheetState: BottomSheetState,
	marketSheetState: BottomSheetState,
	sideSheetState: BottomSheetState,
	statusSheetState: BottomSheetState,
	scope: CoroutineScope,
): @Composable (OpenOrdersTabUiModel?, SnackbarHostState) -> Unit = { uiModel, _ ->
	if (uiModel != null) {
		// The two dialog fields are checked independently, so if both are set both confirmation
		// dialogs are composed.
		val cancelAllType = uiModel.cancelAllType
		val orderToCancel = uiModel.orderToCancel
		if (orderToCancel != null) {
			// The title is the deletingOrder string with the order id inserted.
			val title = stringResource(R.string.deletingOrder, orderToCancel.orderId)
			// A missing coin or symbol becomes "-", e.g. a null baseCoin gives a message built
			// from "-" and the quote symbol.
			val baseSymbol = orderToCancel.baseCoin?.symbol.orPlaceholder("-")
			val quoteCoin = orderToCancel.quoteCoin
			val message = stringResource(
				R.string.areYouSureToDeleteOrder,
				baseSymbol,
				quoteCoin?.symbol.orPlaceholder("-"),
			)
			// Both dialogs show uiModel.cancelViewState, so a single cancel request state drives
			// whichever dialog is open.
			CancelSpotOrderConfirmationDialog(
				title = title,
				message = message,
				onConfirm = { viewModel.cancelSelectedOrder() },
				viewState = uiModel.cancelViewState,
				onDismiss = { viewModel.dismissCancelOrder() },
			)
		}
		if (cancelAllType != null) {
			// Maps the order type to its label. Any SpotType not listed falls back to the same
			// "open" label as All. The lookup uses context.getString rather than stringResource.
			val titleTypeName = context.getString(
				when (cancelAllType) {
					SpotType.All -> R.string.open
					SpotType.Limit -> R.string.limit
					SpotType.OCO -> R.string.oco
					SpotType.StopLimit -> R.string.stopLimit
					SpotType.StopMarket -> R.string.stopMarket
					SpotType.TrailingStop -> R.string.trailingStopOrder
					else -> R.string.open
				}
			)
			val title = stringResource(R.string.cancellingOrders, titleTypeName)
			// Same mapping as the title, computed again for the confirmation message.
			val messageTypeName = context.getString(
				when (cancelAllType) {
					SpotType.All -> R.string.open
					SpotType.Limit -> R.string.limit
					SpotType.OCO -> R.string.oco
					SpotType.StopLimit -> R.string.stopLimit
					SpotType.StopMarket -> R.string.stopMarket
					SpotType.TrailingStop -> R.string.trailingStopOrder
					else -> R.string.open
				}
			)
			val message = stringResource(R.string.cancellingOrdersConfirmation, messageTypeName)
			// Confirm cancels all orders of cancelAllType through the view model; dismiss goes to
			// dismissCancelAllOrders.
			CancelSpotOrderConfirmationDialog(
				title = title,
				message = message,
				onConfirm = { viewModel.cancelAllOrders() },
				viewState = uiModel.cancelViewState,
				onDismiss = { viewModel.dismissCancelAllOrders() },
			)
		}
		// All four filter sheets are composed whenever a model exists; whether each is shown
		// depends on its BottomSheetState. Each sheet gets its own state and the coroutine scope.
		Bit24ProBottomSheet(state = typeSheetState) {
			SpotTypeFilterSheet(uiModel, scope, typeSheetState, viewModel)
		}
		Bit24ProBottomSheet(state = marketSheetState) {
			MarketFilterSheet(uiModel, scope, marketSheetState, viewModel)
		}
		Bit24ProBottomSheet(state = sideSheetState) {
			SideFilterSheet(uiModel, viewModel, scope, sideSheetState)
		}
		Bit24ProBottomSheet(state = statusSheetState) {
			// Unlike the other filter sheets, this one is not given the UI model.
			StatusFilterSheet(scope, statusSheetState, viewModel)
		}
	}
}
