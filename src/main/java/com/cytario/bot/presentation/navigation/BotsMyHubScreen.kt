package com.cytario.bot.presentation.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import bot.presentation.list.BotListItemRenderer
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.cytario.bot.presentation.list.infinity_grid.active.InfinityGridActiveBotsListUiAction
import com.cytario.bot.presentation.list.infinity_grid.active.InfinityGridActiveBotsListViewModel
import com.cytario.bot.presentation.list.infinity_grid.inactive.InfinityGridInActiveBotsListUiAction
import com.cytario.bot.presentation.list.infinity_grid.inactive.InfinityGridInActiveBotsListViewModel
import com.cytario.bot.presentation.list.martingale.active.MartingaleActiveBotsListUiAction
import com.cytario.bot.presentation.list.martingale.active.MartingaleActiveBotsListViewModel
import com.cytario.bot.presentation.list.martingale.inactive.MartingaleInActiveBotsListUiAction
import com.cytario.bot.presentation.list.martingale.inactive.MartingaleInActiveBotsListViewModel
import com.cytario.bot.presentation.list.smart_rebalance.active.SmartRebalanceActiveBotsListUiAction
import com.cytario.bot.presentation.list.smart_rebalance.active.SmartRebalanceActiveBotsListViewModel
import com.cytario.bot.presentation.list.smart_rebalance.inactive.SmartRebalanceInActiveBotsListUiAction
import com.cytario.bot.presentation.list.smart_rebalance.inactive.SmartRebalanceInActiveBotsListViewModel
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListUiAction
import com.cytario.bot.presentation.list.spot_grid.active.SpotGridActiveBotsListViewModel
import com.cytario.bot.presentation.list.spot_grid.inactive.SpotGridInActiveBotsListUiAction
import com.cytario.bot.presentation.list.spot_grid.inactive.SpotGridInActiveBotsListViewModel
import com.cytario.bot.presentation.home.view.EmptyBotsList
import com.cytario.core.ui.CommonScreen
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.HandleUiLooseState
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiModel
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow
import com.cytario.core.ui.component.Bit24ProText
import com.cytario.core.ui.theme.Bit24Theme
import com.cytario.services.bot.domain.entity.bots.Bot
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.SmartRebalanceBot
import ir.myter.bit24.R

/**
 * The my bots tab: a row of the four bot types, and for the chosen one (spot grid first) the
 * user's active bots, each with its end button, and below them the bots of the
 * inactive list (every bot of the type, finished ones marked inactive), loaded again whenever the
 * active count changes; the active list loads again whenever the tab shows again (a bot finished
 * from its details leaves it).
 */
@Composable
fun BotsMyHubScreen(
    mainNavHostController: NavHostController,
    selectedBotType: BotType?,
    onSelectNewBotType: (BotType) -> Unit,
) {
    // The type picked here is kept by this tab: the hub's model keeps its own pick (for its more
    // sheet), which does not come back to this tab, so a type tapped showed no other list.
    val chosenType = rememberSaveable { mutableStateOf(selectedBotType ?: BotType.SPOT_GRID) }
    val type = chosenType.value
    Column(Modifier.fillMaxSize().background(Bit24Theme.currentColorSystem.background)) {
        Row(Modifier.fillMaxWidth().padding(8.dp)) {
            BotType.entries.forEach { botType ->
                Bit24ProText(
                    modifier = Modifier.weight(1f).clickable { chosenType.value = botType; onSelectNewBotType(botType) }.padding(8.dp),
                    text = botType.labelRes,
                    color = if (botType == type) Bit24Theme.currentColorSystem.textPrimary else Bit24Theme.currentColorSystem.textSecondary,
                )
            }
        }
        when (type) {
            BotType.SPOT_GRID -> {
                val active: SpotGridActiveBotsListViewModel = hiltViewModel()
                val inactive: SpotGridInActiveBotsListViewModel = hiltViewModel()
                val inactiveBots = inactive.uiState.collectAsState().value.uiModel?.activeBotsListPagingState?.items.orEmpty()
                LaunchedEffect(Unit) { active.sendAction(SpotGridActiveBotsListUiAction.LoadActiveBots(isRefresh = true)) }
                InactiveListEvents(inactive.looseStateFlow, mainNavHostController)
                CommonScreen(navController = mainNavHostController, uiState = active.uiState.collectAsState(), events = active.looseStateFlow, onAction = active::sendAction) { uiModel ->
                    LaunchedEffect(uiModel.activeBotsCount) { inactive.sendAction(SpotGridInActiveBotsListUiAction.LoadInActiveBots(isRefresh = true)) }
                    MyBotsLists(uiModel.activeBotsListPagingState.items, inactiveBots, uiModel.activeBotsListPagingState.nextPage { active.sendAction(SpotGridActiveBotsListUiAction.LoadActiveBots(isRefresh = false)) }, { active.sendAction(SpotGridActiveBotsListUiAction.ShowBotDetails(it)) }, { inactive.sendAction(SpotGridInActiveBotsListUiAction.CreateBotClicked) }) { active.sendAction(SpotGridActiveBotsListUiAction.FinishBot(it)) }
                }
            }
            BotType.MARTINGALE -> {
                val active: MartingaleActiveBotsListViewModel = hiltViewModel()
                val inactive: MartingaleInActiveBotsListViewModel = hiltViewModel()
                val inactiveBots = inactive.uiState.collectAsState().value.uiModel?.activeBotsListPagingState?.items.orEmpty()
                LaunchedEffect(Unit) { active.sendAction(MartingaleActiveBotsListUiAction.LoadActiveBots(isRefresh = true)) }
                InactiveListEvents(inactive.looseStateFlow, mainNavHostController)
                CommonScreen(navController = mainNavHostController, uiState = active.uiState.collectAsState(), events = active.looseStateFlow, onAction = active::sendAction) { uiModel ->
                    LaunchedEffect(uiModel.activeBotsCount) { inactive.sendAction(MartingaleInActiveBotsListUiAction.LoadActiveBots(isRefresh = true)) }
                    MyBotsLists(uiModel.activeBotsListPagingState.items, inactiveBots, uiModel.activeBotsListPagingState.nextPage { active.sendAction(MartingaleActiveBotsListUiAction.LoadActiveBots(isRefresh = false)) }, { active.sendAction(MartingaleActiveBotsListUiAction.ShowBotDetails(it)) }, { inactive.sendAction(MartingaleInActiveBotsListUiAction.CreateBotClicked) }) { active.sendAction(MartingaleActiveBotsListUiAction.FinishBot(it)) }
                }
            }
            BotType.INFINITY_GRID -> {
                val active: InfinityGridActiveBotsListViewModel = hiltViewModel()
                val inactive: InfinityGridInActiveBotsListViewModel = hiltViewModel()
                val inactiveBots = inactive.uiState.collectAsState().value.uiModel?.activeBotsListPagingState?.items.orEmpty()
                LaunchedEffect(Unit) { active.sendAction(InfinityGridActiveBotsListUiAction.LoadActiveBots(isRefresh = true)) }
                InactiveListEvents(inactive.looseStateFlow, mainNavHostController)
                CommonScreen(navController = mainNavHostController, uiState = active.uiState.collectAsState(), events = active.looseStateFlow, onAction = active::sendAction) { uiModel ->
                    LaunchedEffect(uiModel.activeBotsCount) { inactive.sendAction(InfinityGridInActiveBotsListUiAction.LoadInActiveBots(isRefresh = true)) }
                    MyBotsLists(uiModel.activeBotsListPagingState.items, inactiveBots, uiModel.activeBotsListPagingState.nextPage { active.sendAction(InfinityGridActiveBotsListUiAction.LoadActiveBots(isRefresh = false)) }, { active.sendAction(InfinityGridActiveBotsListUiAction.ShowBotDetails(it)) }, { inactive.sendAction(InfinityGridInActiveBotsListUiAction.CreateBotClicked) }) { active.sendAction(InfinityGridActiveBotsListUiAction.FinishBot(it)) }
                }
            }
            BotType.SMART_REBALANCE -> {
                val active: SmartRebalanceActiveBotsListViewModel = hiltViewModel()
                val inactive: SmartRebalanceInActiveBotsListViewModel = hiltViewModel()
                val inactiveBots = inactive.uiState.collectAsState().value.uiModel?.inactiveBotsListPagingState?.items.orEmpty()
                LaunchedEffect(Unit) { active.sendAction(SmartRebalanceActiveBotsListUiAction.LoadActiveBots(isRefresh = true)) }
                InactiveListEvents(inactive.looseStateFlow, mainNavHostController)
                CommonScreen(navController = mainNavHostController, uiState = active.uiState.collectAsState(), events = active.looseStateFlow, onAction = active::sendAction) { uiModel ->
                    LaunchedEffect(uiModel.activeBotsCount) { inactive.sendAction(SmartRebalanceInActiveBotsListUiAction.LoadInActiveBots(isRefresh = true)) }
                    MyBotsLists(uiModel.activeBotsListPagingState.items, inactiveBots, uiModel.activeBotsListPagingState.nextPage { active.sendAction(SmartRebalanceActiveBotsListUiAction.LoadActiveBots(isRefresh = false)) }, { active.sendAction(SmartRebalanceActiveBotsListUiAction.ShowBotDetails(it)) }, { inactive.sendAction(SmartRebalanceInActiveBotsListUiAction.CreateBotClicked) }) { active.sendAction(SmartRebalanceActiveBotsListUiAction.FinishBot(it)) }
                }
            }
        }
    }
}

/**
 * The active bots, then the inactive list's bots, each as the first commit's list item
 * (BotListItemRenderer), the active ones a page at a time (the last shown asks for the next through
 * [onLoadMore], null past the last page): its detail button opens it through [onOpen] (the active list's view
 * model's navigation, the same details route the inactive list's gives), the end button of an
 * active bot finishes it through [onFinish]; with no bot of the type, the inactive list's empty view
 * (EmptyBotsList), whose create button ([onCreate]) opens the type's create form.
 */
@Composable
private fun MyBotsLists(active: List<Bot>, inactive: List<Bot>, onLoadMore: (() -> Unit)?, onOpen: (String) -> Unit, onCreate: () -> Unit, onFinish: (String) -> Unit) {
    LazyColumn(Modifier.fillMaxSize()) {
        item { Bit24ProText(modifier = Modifier.padding(16.dp), text = R.string.my_bots_active_bots) }
        if (active.isEmpty()) {
            item { Bit24ProText(modifier = Modifier.padding(16.dp), text = R.string.bots_empty_view_description) }
        }
        itemsIndexed(active, key = { _, bot -> "active-" + bot.id }) { index, bot ->
            // The last active bot shown asks for the next page, while there is one.
            if (index == active.lastIndex && onLoadMore != null) LaunchedEffect(active.size) { onLoadMore() }
            BotRow(bot, index, onOpen, onFinish)
        }
        item { Bit24ProText(modifier = Modifier.padding(16.dp), text = R.string.bots_inactive) }
        // No bot of the type at all: the inactive list's empty view, whose create opens the type's form.
        if (inactive.isEmpty()) item { EmptyBotsList(finished = true, onCreateBotButtonClicked = onCreate) }
        itemsIndexed(inactive, key = { _, bot -> "inactive-" + bot.id }) { index, bot -> BotRow(bot, index, onOpen, onFinish) }
    }
}

@Composable
private fun BotRow(bot: Bot, index: Int, onOpen: (String) -> Unit, onFinish: (String) -> Unit) = when (bot) {
    is SmartRebalanceBot -> BotListItemRenderer.SmartRebalanceItem({ it, _ -> onFinish(it.id) }, { onOpen(it.id) }, bot, index)
    else -> BotListItemRenderer({ it, _ -> onFinish(it.id) }, { onOpen(it.id) }, bot, index)
}

/** The inactive list's navigation and messages (its empty view's create opens the type's form). */
@Composable
private fun <M : UiModel> InactiveListEvents(events: Flow<LooseState<M>>, navController: NavHostController) = HandleUiLooseState(
    events, navController, false, null, null, null, remember { SnackbarHostState() }, LocalContext.current,
    remember { mutableStateOf<SnackbarData?>(null) }, null, true,
)

/** [load] while the list has a next page and none is loading, else null. */
private fun PagingState<*>.nextPage(load: () -> Unit): (() -> Unit)? = load.takeIf { !endReached && !isLoading }
