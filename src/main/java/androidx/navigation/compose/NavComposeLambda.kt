/*
 * Packs eight bodies into one Function1. The dispatchId fixed at construction picks which branch
 * of invoke runs, and the seven untyped slots carry the values that branch captures. Branch 0
 * computes a navigation ContentTransform and branch 4 turns a slider drag into a snapped value.
 * The other branches fill a LazyListScope, LazyGridScope or NavGraphBuilder passed in as the
 * argument. The typed secondary constructors put their arguments into the slots in the order their
 * branch reads them, and branches 0, 3, 5 and the fallback are reached only through the primary
 * constructor.
 */
package androidx.navigation.compose

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.util.lerp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.bot.BotCreateScreenContent
import app.navigation.destinations.NavComposableContent
import clubcontent.ClubContentLambda
import app.ui.lambda.ScreenSectionContent
import com.cytario.authorization.presentation.smart_authorization.scan_face.component.ScanFaceComponentLambda
import com.cytario.bot.presentation.create.martingle.MartingaleScreenLambda
import com.cytario.bot.presentation.create.smart_rebalance.CreateSmartReBalanceUiModel
import com.cytario.bot.presentation.create.smart_rebalance.components.ComponentLambda
import com.cytario.bot.presentation.create.smart_rebalance.components.ReBalanceUserAssetItemRenderer
import com.cytario.bot.presentation.create.smart_rebalance.components.SmartRebalanceSections
import com.cytario.bot.presentation.details.martingale.SwitchedLambdaFunction
import com.cytario.bot.presentation.guidance.GuidanceContentLambda
import com.cytario.bot.presentation.list.infinity_grid.ComposeScreenLambda
import com.cytario.club.presentation.core.TimeData
import com.cytario.club.presentation.tab.customerclub.component.`ComposableSingletons$CustomerClubLoggedInSectionKt`
import com.cytario.club.presentation.tab.mission.MissionTabActionHandler
import com.cytario.club.presentation.tab.mission.MissionTabResultHandler
import com.cytario.club.presentation.tab.mission.component.`ComposableSingletons$CustomerClubMissionsSectionKt`
import com.cytario.club.presentation.tab.mission.component.MissionSection
import com.cytario.club.presentation.tab.mission.component.ScoreRewardContent
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.arguments.TutorialList
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.component.addPagingItems
import com.cytario.services.bot.domain.entity.bots.BotType
import com.cytario.services.bot.domain.entity.bots.bots_state.ActiveBots
import com.cytario.services.bot.domain.entity.bots.rating.RatingActiveStrategy
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePercentChangeType
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalancePeriodTimeType
import com.cytario.services.club.domain.club.entities.ClubHomePage
import com.cytario.services.club.domain.club.entities.ClubInfo
import com.cytario.services.club.domain.club.entities.MissionCategory
import com.cytario.socket.pro.CaptureFunction
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryBodyLambda
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryStateProvider
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryUiModel
import com.cytario.wallet_history.presentation.botWallet.BotWalletHistoryViewModel
import com.garlania.bit24.presentation.botsTab.childTabs.ordersHistoryTab.OrdersHistoryTabRenderer
import com.dokar.sheets.BottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.reflect.typeOf

/**
 * Only invoke reads the slots. seventh is declared before sixth, so a positional call puts its
 * sixth argument into seventh. Any dispatchId outside 0..6, negatives included, falls through to
 * the club-section branch.
 */
class NavComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val seventh: Any?,
    val sixth: Any?,
    val dispatchId: Int,
) : Function1<Any?, Any?> {

    /**
     * Builds the branch-4 slider handler. valueRange goes into the seventh slot and onValueChange
     * into sixth, which is where branch 4 reads them back. prevValue and delta are written on
     * every call, so these states hold the drag position between calls.
     */
    constructor(
        globalOffset: MutableIntState,
        singleDimensionValues: MutableFloatState,
        prevValue: MutableFloatState,
        delta: MutableFloatState,
        snapValues: FloatArray,
        onValueChange: MutableState<*>,
        valueRange: ClosedFloatingPointRange<*>,
    ) : this(globalOffset, singleDimensionValues, prevValue, delta, snapValues, valueRange, onValueChange, 4)

    /**
     * Builds the branch-2 grid filler. The two lists take the first two slots and the callbacks
     * take third and fourth. rebalanceType goes to fifth, supportSwiss to seventh and
     * rebalanceTime to sixth.
     */
    constructor(
        supportSwiss: State<*>,
        rebalanceType: RebalancePercentChangeType,
        rebalanceTime: RebalancePeriodTimeType,
        swissAssetsList: List<*>,
        floridaAssetsList: List<*>,
        onItemLoaded: Function1<*, *>,
        onBalanceChanged: Function1<*, *>,
    ) : this(swissAssetsList, floridaAssetsList, onItemLoaded, onBalanceChanged, rebalanceType, supportSwiss, rebalanceTime, 2)

    /**
     * Builds the branch-6 graph registrar. goToControlBot moves to third and activeBots to fourth,
     * so the slots match the casts in that branch.
     */
    constructor(
        navHostController: NavHostController,
        botType: BotType,
        activeBots: ActiveBots,
        goToBalance: Function0<*>,
        parentNavController: NavHostController,
        goToControlBot: Function1<*, *>,
        tutorialContent: Function0<*>,
    ) : this(navHostController, botType, goToControlBot, activeBots, goToBalance, parentNavController, tutorialContent, 6)

    /**
     * Builds the branch-1 list filler. onBalanceChanged goes to fifth, goToLogin to seventh and
     * goToBalance to sixth, matching the casts in branch 1.
     */
    constructor(
        model: CreateSmartReBalanceUiModel,
        function: Function0<*>,
        onBalanceChanged: Function2<*, *, *>,
        onIsBalanceInputChange: Function1<*, *>,
        onChangePercentItem: Function1<*, *>,
        goToLogin: Function0<*>,
        goToBalance: Function0<*>,
    ) : this(model, function, onIsBalanceInputChange, onChangePercentItem, onBalanceChanged, goToLogin, goToBalance, 1)

    /**
     * Returns a ContentTransform for branch 0 and Unit for every other branch. invoke casts the
     * slots and the input again on every call, so a value of a different class than the branch
     * expects makes its cast fail.
     */
    override fun invoke(input: Any?): Any? {
        when (dispatchId) {
            // Gives back stack entries z-index values so the entering screen draws above the
            // leaving one on forward navigation and below it on back navigation. map keeps each
            // entry's value across transitions, keyed by entry id.
            0 -> {
                val contentTransform: ContentTransform
                val map = first as MutableObjectFloatMap<String>
                val navigator = second as ComposeNavigator
                val function1 = third as (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition
                val function12 = fourth as (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition
                val function13 = fifth as (AnimatedContentTransitionScope<NavBackStackEntry>) -> SizeTransform?
                val value = seventh as State<List<NavBackStackEntry>>
                val value2 = sixth as MutableState<Boolean>
                val animatedContentTransitionScope = input as AnimatedContentTransitionScope<NavBackStackEntry>
                // If the initial entry is no longer in the back stack list, the transition gets no
                // enter or exit animation and map is left unchanged.
                if (!value.value.contains(animatedContentTransitionScope.initialState)) {
                    contentTransform = EnterTransition.None togetherWith ExitTransition.None
                } else {
                    val initialIndex = animatedContentTransitionScope.initialState.id
                    // The first time an id is seen, the leaving entry's z-index starts at 0 and is
                    // stored under that id.
                    var floatValue = map.getOrPut(initialIndex) { 0.0f }
                    if (animatedContentTransitionScope.targetState.id != animatedContentTransitionScope.initialState.id) {
                        // The step counts as forward when the navigator is not popping and the
                        // value2 flag is false; otherwise the index goes down by one. Example: a
                        // new entry pushed over an entry at 0 gets 1, and popping back from it
                        // gives 1 - 1 = 0. When the target and initial ids are equal, the target
                        // keeps the same index.
                        floatValue = if (!navigator.isPop.value && !value2.value) {
                            floatValue + 1.0f
                        } else {
                            floatValue - 1.0f
                        }
                    }
                    // Storing the target's index lets the next transition, where this entry is the
                    // initial one, build on it.
                    map[animatedContentTransitionScope.targetState.id] = floatValue
                    // The enter, exit and size transforms come from the supplied lambdas, each
                    // called with the same scope. The computed value becomes the target content's
                    // z-index.
                    contentTransform = ContentTransform(function1.invoke(animatedContentTransitionScope), function12.invoke(animatedContentTransitionScope), floatValue, function13.invoke(animatedContentTransitionScope))
                }
                return contentTransform
            }
            // Adds the user asset paging items. The item renderer gets the model and the three
            // change callbacks, and the empty placeholder gets goToLogin and goToBalance.
            1 -> {
                val model = first as CreateSmartReBalanceUiModel
                val function = second as Function0<*>
                val function11 = fifth as Function2<*, *, *>
                val function14 = third as Function1<*, *>
                val function15 = fourth as Function1<*, *>
                val function0 = seventh as Function0<*>
                val function5 = sixth as Function0<*>
                val lazyListScope = input as LazyListScope
                lazyListScope.addPagingItems(
                    model.userAssetsPagingState,
                    function,
                    composableLambdaInstance(-1883417554, true, ReBalanceUserAssetItemRenderer(model, function11, function14, function15)),
                    emptyPlaceholderItem = composableLambdaInstance(1973756887, true, ComponentLambda(0, function0, function5)),
                    userHaveBot = false,
                )
                return Unit
            }
            // Fills a grid whose item count follows the supportSwiss state: true uses the size of
            // the first list, false the size of the second. Example: with lists of 5 and 3 and the
            // state false, the grid gets 3 items. The item lambda receives both lists and the
            // state.
            2 -> {
                val swissAssetsList = first as List<*>
                val floridaAssetsList = second as List<*>
                val value = seventh as State<Boolean>
                val rebalanceType = fifth as RebalancePercentChangeType
                val rebalanceTime = sixth as RebalancePeriodTimeType
                val onItemLoaded = third as Function1<*, *>
                val onBalanceChanged = fourth as Function1<*, *>
                val lazyGridScope = input as LazyGridScope
                val size = if (value.value) swissAssetsList.size else floridaAssetsList.size
                lazyGridScope.items(size, itemContent = composableLambdaInstance(-31328331, true, ScanFaceComponentLambda(rebalanceType, swissAssetsList, rebalanceTime, floridaAssetsList, onItemLoaded, onBalanceChanged, value, 2)))
                return Unit
            }
            // Adds the mission items only when missionList is not empty; an empty list adds
            // nothing at all from this call.
            3 -> {
                val missionList = first as List<*>
                val viewState = second as ViewState<*>
                val viewActionHandler = third as MissionTabActionHandler
                val missionCategory = fourth as MissionCategory
                val continuousMissionContent = fifth as List<*>
                val goToClub = seventh as MissionTabResultHandler
                val joinGroupBot = sixth as MissionTabResultHandler
                val lazyListScope = input as LazyListScope
                if (missionList.isNotEmpty()) {
                    lazyListScope.item(content = `ComposableSingletons$CustomerClubMissionsSectionKt`.a)
                    // This item gets the category, the continuous mission list and goToClub.
                    // joinGroupBot goes only to the row lambda given to MissionSection.
                    lazyListScope.item(content = composableLambdaInstance(1874606022, true, ComposableContent(missionCategory, continuousMissionContent, goToClub, 12)))
                    lazyListScope.MissionSection(viewState, SwitchedLambdaFunction(12, missionList, joinGroupBot), viewActionHandler)
                }
                return Unit
            }
            // Turns a drag step into a value inside valueRange, snapping to the nearest entry of
            // snapValues. Positions use the same units as globalOffset, with half of
            // singleDimensionValues cut from each end of the track.
            4 -> {
                val globalOffset = first as MutableIntState
                val singleDimensionValues = second as MutableFloatState
                val prevValue = third as MutableFloatState
                val delta = fourth as MutableFloatState
                val snapValues = fifth as FloatArray
                val onValueChange = sixth as MutableState<(Float) -> Unit>
                val valueRange = seventh as ClosedFloatingPointRange<Float>
                val newValueFraction = input as Float
                // high is never negative, and low is capped at high, so the track length high -
                // low is never negative. Example: globalOffset 200 and singleDimensionValues 40
                // give high 180 and low 20.
                val high = max(globalOffset.intValue - singleDimensionValues.floatValue / 2f, 0.0f)
                val low = min(singleDimensionValues.floatValue / 2f, high)
                // prevValue adds up the drag: any pending delta and the new step are added to it.
                // delta is then cleared so that step is not counted twice.
                prevValue.floatValue = delta.floatValue + (prevValue.floatValue + newValueFraction)
                delta.floatValue = 0.0f
                val absoluteValue = prevValue.floatValue
                // Snap to the tick whose position is closest to the dragged offset.
                val closestSnap = snapValues.minByOrNull { abs(lerp(low, high, it) - absoluteValue) }
                // An empty snapValues makes minByOrNull return null, and the raw offset is used
                // without snapping. Example with low 20, high 180 and snapValues 0, 0.5 and 1: the
                // ticks sit at 20, 100 and 180, so an offset of 130 snaps to 100.
                val density = if (closestSnap != null) lerp(low, high, closestSnap) else absoluteValue
                val function1 = onValueChange.value
                val start = valueRange.start
                val end = valueRange.endInclusive
                val totalDistance = high - low
                // Maps the snapped position back to a fraction from 0 to 1, using 0 when the track
                // has zero length so nothing is divided by zero. The clamp keeps offsets past
                // either end inside the range. In the example, (100 - 20) / 160 gives 0.5, which a
                // range of 0..10 turns into 5.
                val coerceIn = (if (totalDistance == 0.0f) 0.0f else (density - low) / totalDistance).coerceIn(0.0f, 1.0f)
                // The callback is read from the state on every call, so a new onValueChange.value
                // takes effect on the next drag step.
                function1.invoke(lerp(start, end, coerceIn))
                return Unit
            }
            // Builds the bot wallet history list. The first added item uses the second model. The
            // paging items, their key function and the empty placeholder use the first model
            // together with the view model.
            5 -> {
                val botWalletHistoryUiModel = first as BotWalletHistoryUiModel
                val botWalletHistoryUiModel1 = second as BotWalletHistoryUiModel
                val scope = third as CoroutineScope
                val updateBots = fourth as BottomSheetState
                val emptyWalletUsersWebView = fifth as BottomSheetState
                val focusForm = seventh as BottomSheetState
                val botWalletHistoryViewModel = sixth as BotWalletHistoryViewModel
                val lazyListScope = input as LazyListScope
                lazyListScope.b(composableLambdaInstance(-702941777, true, MartingaleScreenLambda(botWalletHistoryUiModel1, scope, updateBots, emptyWalletUsersWebView, focusForm, 11)))
                lazyListScope.addPagingItems(
                    botWalletHistoryUiModel.pagingState,
                    BotWalletHistoryStateProvider(botWalletHistoryViewModel, 0),
                    composableLambdaInstance(-1341332372, true, GuidanceContentLambda(botWalletHistoryViewModel, 15)),
                    itemKey = CaptureFunction(botWalletHistoryUiModel, 16),
                    emptyPlaceholderItem = composableLambdaInstance(-757919618, true, BotWalletHistoryBodyLambda(botWalletHistoryUiModel, botWalletHistoryViewModel)),
                    userHaveBot = false,
                )
                return Unit
            }
            // Registers twelve destinations on the graph, each as a typed route with its own
            // screen content. Only BotsHomeNav and BotsGuidanceNav get a custom argument type map:
            // the first for nullable ActiveBots and strategy-list arguments, the second for
            // TutorialList. All other routes pass an empty map.
            6 -> {
                val navHostController = first as NavHostController
                val botType = second as BotType
                val activeBots = fourth as ActiveBots
                val goToBalance = fifth as Function0<*>
                val parentNavController = seventh as NavHostController
                val goToControlBot = third as Function1<*, *>
                val tutorialContent = sixth as Function0<*>
                val navGraphBuilder = input as NavGraphBuilder
                // Of the values this branch captures, only this route's content gets botType,
                // activeBots together with goToBalance, and goToBalance is used nowhere else.
                navGraphBuilder.composable<NavRoutes.Bots.BotsHomeNav>(createNavTypeMap(typeOf<ActiveBots?>(), typeOf<List<RatingActiveStrategy>?>()), content = composableLambdaInstance(484538369, true, MartingaleScreenLambda(navHostController, botType, activeBots, goToBalance, parentNavController, 18)))
                // The four create routes share BotCreateScreenContent with the same controllers
                // and callbacks; only the trailing integer differs between them.
                navGraphBuilder.composable<NavRoutes.Bots.CreateSpotGridBotNav>(emptyMap(), content = composableLambdaInstance(-1389872790, true, BotCreateScreenContent(parentNavController, navHostController, goToControlBot, tutorialContent, 3)))
                navGraphBuilder.composable<NavRoutes.Bots.CreateInfinityGridBotNav>(emptyMap(), content = composableLambdaInstance(-218664119, true, BotCreateScreenContent(parentNavController, navHostController, goToControlBot, tutorialContent, 0)))
                navGraphBuilder.composable<NavRoutes.Bots.CreateMartingaleBotNav>(emptyMap(), content = composableLambdaInstance(952544552, true, BotCreateScreenContent(parentNavController, navHostController, goToControlBot, tutorialContent, 1)))
                navGraphBuilder.composable<NavRoutes.Bots.CreateSmartRebalanceBotNav>(emptyMap(), content = composableLambdaInstance(2123753223, true, BotCreateScreenContent(parentNavController, navHostController, goToControlBot, tutorialContent, 2)))
                navGraphBuilder.composable<NavRoutes.Bots.BotsListNav>(emptyMap(), content = composableLambdaInstance(-1000005402, true, ComposeScreenLambda(navHostController, parentNavController, goToControlBot, 17)))
                navGraphBuilder.composable<NavRoutes.Bots.BotsRankingList>(emptyMap(), content = composableLambdaInstance(171203269, true, ComposeScreenLambda(navHostController, parentNavController, activeBots, 18)))
                // The four details routes and the guidance route get only the inner
                // navHostController.
                navGraphBuilder.composable<NavRoutes.Bots.SpotGridBotsDetailsNav>(emptyMap(), content = composableLambdaInstance(1342411940, true, NavComposableContent(navHostController, 25)))
                navGraphBuilder.composable<NavRoutes.Bots.InfinityGridBotsDetailsNav>(emptyMap(), content = composableLambdaInstance(-1781346685, true, NavComposableContent(navHostController, 26)))
                navGraphBuilder.composable<NavRoutes.Bots.MartingaleBotDetailsNav>(emptyMap(), content = composableLambdaInstance(-610138014, true, NavComposableContent(navHostController, 27)))
                navGraphBuilder.composable<NavRoutes.Bots.SmartRebalanceBotsDetailsNav>(emptyMap(), content = composableLambdaInstance(327098196, true, NavComposableContent(navHostController, 28)))
                navGraphBuilder.composable<NavRoutes.Bots.BotsGuidanceNav>(createNavTypeMap(typeOf<TutorialList>()), content = composableLambdaInstance(1498306867, true, NavComposableContent(navHostController, 29)))
                return Unit
            }
            else -> {
                // Fallback branch for every other dispatchId; it lays out the logged-in club page.
                // Items that use only clubInfo, the callbacks or no values are always added, in a
                // fixed order. The slider, lottery, wheel-banner and question items are added only
                // when screenState is not null and the matching field is present.
                val screenState = first as ClubHomePage?
                val clubInfo = second as ClubInfo
                val onVerifyAccount = third as Function1<*, *>
                val timeData = fourth as TimeData
                val onBuyItems = fifth as Function0<*>
                val onClickBreakEven = seventh as Function0<*>
                val goToControlBot = sixth as Function0<*>
                val lazyListScope = input as LazyListScope
                lazyListScope.item(content = composableLambdaInstance(2136513256, true, ScreenSectionContent(0, clubInfo, onVerifyAccount)))
                lazyListScope.item(content = `ComposableSingletons$CustomerClubLoggedInSectionKt`.a)
                // sliders and clubQuestions are both read through the nullable screenState, so a
                // missing page skips both items.
                val sliders = screenState?.sliders
                if (sliders != null) {
                    lazyListScope.item(content = composableLambdaInstance(519930965, true, SmartRebalanceSections(sliders, 2)))
                }
                lazyListScope.item(content = `ComposableSingletons$CustomerClubLoggedInSectionKt`.b)
                lazyListScope.item(content = composableLambdaInstance(2005735777, true, OrdersHistoryTabRenderer(clubInfo, 17)))
                lazyListScope.item(content = `ComposableSingletons$CustomerClubLoggedInSectionKt`.c)
                // Only the presence of activeLottery is checked; the item shows timeData and
                // onBuyItems, and the lottery object itself is not passed in.
                if (screenState != null && screenState.activeLottery != null) {
                    lazyListScope.item(content = composableLambdaInstance(905842141, true, ScreenSectionContent(1, timeData, onBuyItems)))
                }
                lazyListScope.item(content = `ComposableSingletons$CustomerClubLoggedInSectionKt`.f)
                // A null screenState, a null banner or a null mobile value each skips this item.
                val mobile = screenState?.luckWheelBanner?.mobile
                if (mobile != null) {
                    lazyListScope.item(content = composableLambdaInstance(-906723584, true, ScoreRewardContent(mobile, onClickBreakEven, 1)))
                }
                lazyListScope.item(content = `ComposableSingletons$CustomerClubLoggedInSectionKt`.g)
                lazyListScope.item(content = composableLambdaInstance(-2057302427, true, ClubContentLambda(19, goToControlBot)))
                lazyListScope.item(content = `ComposableSingletons$CustomerClubLoggedInSectionKt`.h)
                val clubQuestions = screenState?.clubQuestions
                if (clubQuestions != null) {
                    lazyListScope.item(content = composableLambdaInstance(-1046652018, true, SmartRebalanceSections(clubQuestions, 3)))
                }
                lazyListScope.item(content = `ComposableSingletons$CustomerClubLoggedInSectionKt`.i)
                return Unit
            }
        }
    }
}
