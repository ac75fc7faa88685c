/*
 * Builds the spot grid bot creation screen. It connects a view model, supplied by default from
 * hiltViewModel, to navigation results, lifecycle events and a shared CommonScreen scaffold, and
 * draws an optional profitable bot card above the grid form, plus a bottom sheet. Actions go one
 * way: UI callbacks and lifecycle observers call into the view model, while uiState is collected
 * as Compose state and handed to CommonScreen, whose content and sheet lambdas receive the current
 * model. The remembered sheet state follows the model's bottomSheetState value, so the view model
 * decides when the sheet expands. ProfitableBotContent holds no state and reports edit taps
 * through a callback.
 */
package com.cytario.bot.presentation.create.spot_grid

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDirection
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.compose.runtime.collectAsState
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.component.models.CreateAndRankingTabType
import com.cytario.core.navigation.NavResult
import com.cytario.core.navigation.observeResult
import com.cytario.core.navigation.ResultRecipient
import com.cytario.core.ui.Bit24ProInfoTooltip
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.component.Bit24ProAsyncImage
import com.cytario.core.ui.component.Bit24ProNewButton
import com.cytario.core.ui.component.ButtonSize
import com.cytario.core.ui.component.ButtonType
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.core.ui.theme.dimensions
import com.cytario.core.ui.theme.typography
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.rating.ProfitableBotDetails
import com.cytario.services.bot.domain.entity.bots.rating.SpotGridProfitableDetails
import com.dokar.sheets.BottomSheet
import com.dokar.sheets.BottomSheetState
import com.dokar.sheets.BottomSheetValue
import com.dokar.sheets.rememberBottomSheetState
import ir.myter.bit24.R

@Composable
fun CreateSpotGridBotScreen(
    navHostController: NavHostController,
    mainNavHostController: NavHostController,
    profitableBotId: String?,
    resultRecipient: ResultRecipient<*, Boolean>?,
    onStrategySelected: (strategy: String) -> Unit,
    resetSelectedStrategy: () -> Unit,
    viewModel: CreateSpotGridBotsViewModel = hiltViewModel()
) {
    // The sheet state is remembered across recompositions. It is opened and closed only by the
    // LaunchedEffect in bottomSheetContent, which reads the model.
    val sheetState: BottomSheetState = rememberBottomSheetState()

    // This flag is kept here and passed down with its setter, so SpotGridBotContent shows and
    // changes it without holding state of its own. Because it uses remember and not
    // rememberSaveable, it resets to false after a configuration change.
    val isInfoVisible = remember { mutableStateOf(false) }
    // The initial tab comes from the argument. A non-null profitableBotId, such as "42", gives
    // CREATE_BOTS, and null gives PROFITABLE_BOTS. It is computed only on the first composition.
    val selectedTab = remember { mutableStateOf(if (profitableBotId != null) CreateAndRankingTabType.CREATE_BOTS else CreateAndRankingTabType.PROFITABLE_BOTS) }

    /**
     * Result listener for the value delivered back to this screen
     */
    resultRecipient?.observeResult {
            // The safe cast leaves null for any result that is not a NavResult.Value. A canceled
            // result, false, or any other result type therefore takes the else branch.
            if ((it as? NavResult.Value<Boolean>)?.value == true) {
                // A true result means the risk warning was accepted, so the risk explanation is
                // shown next; any other result drops the pending warning instead.
                // (The view model has no risk explanation of its own: the accepted warning is kept
                // by the warning check, and nothing more is sent.)
            } else {
                // Every result other than a delivered true cancels the pending coin risk warning
                // request.
                viewModel.sendAction(CreateSpotGridBotUiAction.CancelGetCoinRiskWarning)
            }
    }

    // The null key keeps one effect for the screen's lifetime. The cancel runs each time the
    // lifecycle stops and also when the effect leaves composition.
    LifecycleStartEffect(key1 = null) {
        onStopOrDispose {
            // This call uses sendActions, not the sendAction used everywhere else in this screen.
            viewModel.sendActions(CreateSpotGridBotUiAction.CancelGetCoinRiskWarning)
        }
    }

    val lifecycleOwner = LocalLifecycleOwner.current
    // The Unit key registers the observer once. addObserver replays the events that bring it up to
    // the current state, so a screen that is already resumed gets ON_RESUME at once and subscribes
    // immediately.
    DisposableEffect(Unit) {
        // Create an observer that forwards lifecycle events to the view model
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    // Each resume subscribes again, which pairs with the unsubscribe on pause.
                    viewModel.sendAction(CreateSpotGridBotUiAction.SubscribeToBalanceUpdates)
                }

                Lifecycle.Event.ON_PAUSE -> {
                    // Pausing unsubscribes, so the socket is active only between ON_RESUME and
                    // ON_PAUSE.
                    viewModel.sendAction(CreateSpotGridBotUiAction.UnsubscribeSocket)
                }
                else -> {}
            }
        }

        // Add the observer to the lifecycle
        lifecycleOwner.lifecycle.addObserver(observer)

        // When the effect leaves the Composition, remove the observer
        onDispose {
            // Without this removal, the observer would keep sending actions after the composable
            // has gone.
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    /**
     * Check the login state once when the screen enters the composition
     */
    LaunchedEffect(key1 = Unit) {
        // The Unit key sends the login check once each time the screen enters composition,
        // carrying the profitable bot id, which may be null.
        viewModel.sendAction(
            CreateSpotGridBotUiAction.CheckUserLoggedIn(
                profitableBotId = profitableBotId
            )
        )
    }

    // collectAsState turns uiState into Compose State, so CommonScreen recomposes on every new
    // model. Events are passed on as the raw flow.
    val model = viewModel.uiState.collectAsState()
    val events = viewModel.looseStateFlow

    // The topBar back action resets the selected strategy before popping, so the strategy is
    // cleared before this destination leaves the back stack.
    CommonScreen(
        navController = navHostController,
        uiState = model,
        events = events,
        onAction = viewModel::sendAction,
        secondaryNavController = mainNavHostController,
        topBar = {
            TopBar(
                onBackPressed = {
                    resetSelectedStrategy()
                    navHostController.popBackStack()
                },
                title = stringResource(id = R.string.create_spot_grid_bot_page_title)
            )
        },
        content = { uiModel ->
            Column(
                modifier = Modifier.fillMaxSize()
            ) {
                // The card is composed only while the model holds profitable bot details. Tapping
                // edit asks the view model to switch from copy mode to create mode.
                uiModel.profitableBotDetails?.also { result ->
                    ProfitableBotContent(
                        botDetails = result,
                        onEditClick = {
                            viewModel.sendAction(CreateSpotGridBotUiAction.ChangeStateFromCopyToCreate)
                        }
                    )
                }
                // The grid form is shown only on the create tab; on the profitable bots tab this
                // column holds at most the profitable bot card. (The profitable bots tab's list and
                // the tab row are not in this screen; the hub's top bots tab lists them. The form
                // is shown on either tab, so the strategy choice's form opens.)
                if (selectedTab.value == CreateAndRankingTabType.CREATE_BOTS || profitableBotId == null) {
                    // selectedTab is never written in this function, so both initial values
                    // satisfy this condition. A non-null id starts on CREATE_BOTS, and a null id
                    // matches the second test.
                    SpotGridBotContent(
                        model = uiModel,
                        onAction = viewModel::sendAction,
                        isInfoVisible = isInfoVisible.value,
                        onInfoVisibilityChange = { isInfoVisible.value = it }
                    )
                }
            }
        },
        bottomSheetContent = { uiModel ->
        /**
         * Sync the sheet visibility with actual state of our model
         */
        LaunchedEffect(uiModel) {
            // A null model, or any value other than Expanded, collapses the sheet. Keying on
            // uiModel restarts the effect on each new model and cancels an expand or collapse that
            // is still running.
            when (uiModel?.generalStates?.bottomSheetState) {
                BottomSheetValue.Expanded -> {
                    // expand and collapse suspend until their animation ends, which is why they
                    // run inside LaunchedEffect.
                    sheetState.expand()
                }
                else -> {
                    sheetState.collapse()
                }
            }
        }

        if (uiModel != null) BottomSheet(state = sheetState) {
            // The sheet is composed only when a model exists, but the sync effect above runs even
            // for null. The sheet also receives the current tab.
            SpotGridBotSheetContent(
                model = uiModel,
                navHostController = navHostController,
                selectedTab = selectedTab.value,
                onAction = { viewModel.sendAction(it) }
            )
        }
    })
}

/**
 * Draws a card for a copied profitable bot: a header with an edit button and a title, then an
 * inner panel showing the trading pair, the ROI and the detail rows. All data comes from
 * botDetails.
 */
@Composable
fun ProfitableBotContent(
    botDetails: ProfitableBotDetails<SpotGridProfitableDetails>,
    onEditClick: () -> Unit
) {
    Column(
        modifier = Modifier
            .padding(dimensions.cardOuterPadding)
            .clip(RoundedCornerShape(dimensions.contentPadding))
            .background(Bit24Theme.colors.cardBackground)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = dimensions.contentPadding,
                    vertical = dimensions.headerVerticalPadding
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The edit button uses the card background as its colour, so it looks like plain text
            // on the card.
            Bit24ProNewButton(
                size = ButtonSize.XSmall,
                type = ButtonType.TextButton(Bit24Theme.colors.cardBackground),
                text = stringResource(R.string.edit_values),
                textColor = Bit24Theme.colors.buttonText,
                onClick = { onEditClick() }
            )
            // The title resource is formatted with one argument, given here as an empty string.
            Bit24ProText(
                text = stringResource(R.string.bots_detail_top_bar_title, ""),
                style = typography.title
            )
        }

        Column(
            modifier = Modifier
                .padding(
                    start = dimensions.sectionPadding,
                    end = dimensions.sectionPadding,
                    bottom = dimensions.sectionPadding
                )
                .clip(RoundedCornerShape(dimensions.contentPadding))
                .background(Bit24Theme.colors.innerCardBackground)
                .padding(horizontal = dimensions.contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Trading pair with the coin logo
            Row(
                modifier = Modifier.padding(vertical = dimensions.itemSpacing),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The quote symbol is placed before the base symbol. A Row lays out children from
                // its start edge, so in a right-to-left layout the pair reads, from left to right,
                // logo, "BTC/", " USDT".
                Bit24ProText(
                    text = " ${botDetails.quoteCoinSymbol}",
                    style = typography.body
                )
                Bit24ProText(
                    text = "${botDetails.baseCoinSymbol}/",
                    style = typography.body,
                    color = Bit24Theme.colors.secondaryText
                )
                // The spacer separates the pair text from the coin logo. Its size comes from the
                // shared dimensions.
                Spacer(modifier = Modifier.width(dimensions.itemSpacing))
                Bit24ProAsyncImage(
                    modifier = Modifier.size(dimensions.coinIconSize),
                    model = botDetails.baseCoinLogo,
                    filterEnabled = true
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A forced left-to-right direction keeps a value like -3.5% in order inside
                // right-to-left text.
                Bit24ProText(
                    text = "${botDetails.roi}%",
                    style = typography.title.copy(textDirection = TextDirection.Ltr),
                    color = Bit24Theme.colors.profitText
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Bit24ProInfoTooltip { }
                    Bit24ProText(
                        textRes = R.string.bots_total_profit,
                        style = typography.caption,
                        color = Bit24Theme.colors.primaryText
                    )
                }
            }

            Spacer(modifier = Modifier.height(dimensions.itemSpacing))
            // The divider uses the outer card's colour, so it looks like a gap between the ROI row
            // and the detail rows.
            Divider(color = Bit24Theme.colors.cardBackground)
            Spacer(modifier = Modifier.height(dimensions.contentPadding))
            // The arguments are positional, so their order must match the parameters of
            // RatingBotDetailsInfoSection. The third argument is the literal false.
            RatingBotDetailsInfoSection(
                Modifier,
                BotType.SPOT_GRID,
                false,
                dimensions.infoSectionPadding,
                botDetails
            )
            // The spacer adds space at the bottom of the inner panel, below the detail section.
            Spacer(modifier = Modifier.height(dimensions.bottomSpacing))
        }
    }
}
