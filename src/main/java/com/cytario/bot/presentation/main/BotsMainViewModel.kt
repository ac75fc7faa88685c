/*
 * Drives the bots hub screen. It starts from a Success state holding an empty BotsMainUiModel,
 * asks for active bots at construction, and turns each BotsMainUiAction into a new state in
 * handleAction. The visibility flags for the more sheet, the strategy tutorial, the strategy
 * selection and the tutorial video live in the model and are changed with copy, so each change
 * builds on whatever model uiState holds at that moment. Success states carry the model, while
 * LooseState values carry back, navigation and URL requests; where a handler emits both, the model
 * update comes first.
 */
package com.cytario.bot.presentation.main

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.arguments.TutorialList
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.services.bot.domain.usecase.GetActiveBotsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BotsMainViewModel @Inject constructor(
    private val getActiveBotsUseCase: GetActiveBotsUseCase,
) : BaseViewModel<BotsMainUiModel, UiState<BotsMainUiModel>, BotsMainUiAction>(
    StickyState.Success(BotsMainUiModel())
) {
    /**
     * Reads the model from the latest state on every call, so a call made after setState sees the
     * new values; handlers either return early or pass null along when it is null.
     */
    private fun uiModel(): BotsMainUiModel? {
        return uiState.value.uiModel
    }

    init {
        // Queues the first load of active bots as soon as the view model exists, before any screen
        // action arrives.
        sendAction(BotsMainUiAction.LoadActiveBots)
    }

    override fun handleAction(action: BotsMainUiAction) {
        when (action) {
            // A back press asks for a pop-up state with false and leaves the model unchanged.
            BotsMainUiAction.BackButtonClicked -> setState(LooseState.PopUp(false))
            is BotsMainUiAction.BottomBarClicked -> {
                val model = uiModel() ?: return
                // An id that matches no item, or an item with no routes, does nothing.
                val item = model.bottomBarItems.firstOrNull { it.id == action.itemId } ?: return
                val target = item.navRoutesList.firstOrNull() ?: return
                // Only the item's first route is used, and it is passed as both the destination
                // and the second navigation argument.
                setState(LooseState.Navigation(target, target))
            }

            is BotsMainUiAction.CurrentRouteChanged -> {
                val model = uiModel() ?: return
                val updated = model.copy(
                    currentRoute = action.route,
                )
                setState(StickyState.Success(updated))
            }

            is BotsMainUiAction.StrategySelected -> {
                val model = uiModel() ?: return
                val item = try {
                    // bottomBarType is a string, so a name that matches no enum entry makes
                    // valueOf throw, and the tab is then treated as HOME.
                    BotsMainUiModel.Companion.BotsBottomBarItemType.valueOf(model.bottomBarType)
                } catch (e: IllegalArgumentException) {
                    BotsMainUiModel.Companion.BotsBottomBarItemType.HOME
                }
                // Only the HOME tab opens a creation screen; for example, HOME with MARTINGALE
                // gives CreateMartingaleBotNav(null), while any other tab just closes the
                // selection. Because the when is used as a value, every BotType needs a branch
                // here.
                val target = if (item == BotsMainUiModel.Companion.BotsBottomBarItemType.HOME) {
                    when (action.strategy) {
                        BotType.SPOT_GRID -> NavRoutes.Bots.CreateSpotGridBotNav(null)
                        BotType.INFINITY_GRID -> NavRoutes.Bots.CreateInfinityGridBotNav(null)
                        BotType.MARTINGALE -> NavRoutes.Bots.CreateMartingaleBotNav(null)
                        BotType.SMART_REBALANCE -> NavRoutes.Bots.CreateSmartRebalanceBotNav(null)
                    }
                } else {
                    null
                }
                val updated = model.copy(
                    strategySelectionVisible = false,
                )
                // The selection sheet is closed before the navigation request is sent, with
                // BotsHomeNav as the second argument.
                setState(StickyState.Success(updated))
                target?.let { setState(LooseState.Navigation(it, NavRoutes.Bots.BotsHomeNav)) }
            }

            // Loaded without the Loading state: it hid the hub's tab content (its inner nav host), so a
            // tab tapped while the bots loaded found no destination and was dropped (mended).
            BotsMainUiAction.LoadActiveBots ->
                collectFlow(getActiveBotsUseCase.invoke(), action = action, showLoading = false) { result ->
                    updateUiModel(uiModel()?.copy(activeBots = result.data as ActiveBots))
                }

            BotsMainUiAction.ShowBotsFaq -> {
                val model = uiModel()?.copy(
                    moreBottomSheetVisible = false,
                )
                setState(StickyState.Success(model))
                // Reads the model again after the sheet was closed. The URL comes from the state
                // of selectedBotType, so when no type is chosen or there is no URL, only the sheet
                // closes.
                val faqUrl = uiModel()?.let { current ->
                    current.selectedBotType?.let { type -> current.botsStateFor(type)?.faqUrl }
                }
                if (faqUrl != null) {
                    setState(LooseState.OpenUrl(faqUrl))
                }
            }

            // Closes the more sheet and opens the video in a single Success state, so one state
            // change swaps one for the other.
            BotsMainUiAction.ShowTutorialVideo ->
                setState(
                    StickyState.Success(
                        uiModel()?.copy(
                            moreBottomSheetVisible = false,
                            tutorialVideoVisible = true,
                        )
                    )
                )

            BotsMainUiAction.DismissTutorialVideoDialog ->
                updateUiModel(
                    uiModel()?.copy(
                        tutorialVideoVisible = false,
                    )
                )

            is BotsMainUiAction.ShowMoreBottomSheet -> {
                // Records which bot type the sheet belongs to; ShowBotsFaq and
                // NavigateToBotsGuidance later read this selectedBotType.
                val updated = uiModel()?.copy(
                    selectedBotType = action.botType,
                    moreBottomSheetVisible = true,
                )
                setState(StickyState.Success(updated))
            }

            BotsMainUiAction.DismissMoreBottomSheet ->
                updateUiModel(
                    uiModel()?.copy(
                        moreBottomSheetVisible = false,
                    )
                )

            BotsMainUiAction.ShowStrategyTutorial -> {
                val updated = uiModel()?.copy(
                    strategyTutorialVisible = true,
                )
                setState(StickyState.Success(updated))
            }

            BotsMainUiAction.DismissStrategyTutorial ->
                updateUiModel(
                    uiModel()?.copy(
                        strategyTutorialVisible = false,
                    )
                )

            BotsMainUiAction.ShowStrategySelection -> {
                val updated = uiModel()?.copy(
                    strategySelectionVisible = true,
                )
                setState(StickyState.Success(updated))
            }

            BotsMainUiAction.DismissStrategySelection ->
                updateUiModel(
                    uiModel()?.copy(
                        strategySelectionVisible = false,
                    )
                )

            is BotsMainUiAction.NavigateToBotsGuidance -> {
                val model = uiModel()
                // The tutorial cards and the FAQ URL come from the state of selectedBotType, not
                // from action.botType, which only fills the botType field; with no selection the
                // list is empty and the URL is null.
                val state = model?.let { current ->
                    current.selectedBotType?.let { type -> current.botsStateFor(type) }
                }
                val tutorialCards = state?.tutorialList ?: emptyList()
                val faqModel = uiModel()
                val target = NavRoutes.Bots.BotsGuidanceNav(
                    TutorialList(
                        botType = action.botType,
                        faqUrl = faqModel?.let { current ->
                            current.selectedBotType?.let { type -> current.botsStateFor(type)?.faqUrl }
                        },
                        list = tutorialCards,
                    )
                )
                val updated = uiModel()?.copy(
                    moreBottomSheetVisible = false,
                )
                // The sheet is closed before navigating to the guidance screen.
                setState(StickyState.Success(updated))
                setState(LooseState.Navigation(target))
            }
        }
    }
}
