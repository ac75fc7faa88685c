/*
 * One function object holds six untyped captured values and a kind code, and its invoke casts them
 * to the types the selected body needs. Kind 0 registers a lifecycle observer for the ID-card
 * permission flow and removes it on dispose. Kinds 1, 2, 3 and any other value emit items into a
 * LazyListScope. Kind 4 builds a home model from finished collect tasks. A cast throws
 * ClassCastException when the captured values or the argument don't match what the branch expects,
 * so callers must pair each kind with values in the order that branch reads them.
 */
package com.cytario.authorization.presentation.smart_authorization.scan_id_card

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.LifecycleOwner
import com.cytario.club.presentation.core.TimeData
import com.cytario.core.domain.new_base.entity.LiteResponseList
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.component.addPagingItems
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.CollectTask
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.dual_investment.presentation.investmentCalculator.InvestmentCalculatorModel
import com.cytario.dual_investment.presentation.termsAndAprs.ContractType
import com.cytario.dual_investment.presentation.termsAndAprs.TermsModel
import com.cytario.pages.presentation.home.HomeViewModel
import com.cytario.pages.presentation.home.model.HomeUiModel
import com.cytario.pro.markets.domain.entity.MarketListItem
import com.cytario.services.club.domain.club.entities.ClubHomePage
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.Contract
import com.cytario.services.lite.core.domain.entity.home.response.HomeData
import com.cytario.services.lite.notification.domain.entity.notification.NotificationCount
import com.cytario.services.lite.otc.domain.entity.MostVolumeAndChangeCoinList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineScope

/** Lambda bodies of several screens sharing one class; [kind] selects the body. */
class ScanIdCardScreenLambda(
    val capturedValue1: Any?,
    val capturedValue2: Any?,
    val capturedValue3: Any?,
    val capturedValue4: Any?,
    val capturedValue5: Any?,
    val capturedValue6: Any?,
    val kind: Int,
) : (Any?) -> Any? {
    /**
     * Returns the DisposableEffectResult for kind 0, a StickyState for kind 4 and Unit for every
     * other kind. The argument is a DisposableEffectScope, a LazyListScope or a List, depending on
     * kind.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // Any kind outside 0 to 4, negatives included, runs the club-page body in the else branch.
        when (kind) {
            0 -> {
                val lifecycleOwner = capturedValue1 as LifecycleOwner
                val scope = p1 as DisposableEffectScope
                // A new observer is built each time the effect starts, from the captured context,
                // permission array, view model, coroutine scope and sheet-visibility state.
                val observer = ScanIdCardLifecycleObserver(
                    context = capturedValue2 as Context,
                    permissions = capturedValue3 as Array<String>,
                    viewModel = capturedValue4 as SmartAuthorizationScanIdCardScreenViewModel,
                    coroutineScope = capturedValue5 as CoroutineScope,
                    sheetVisibleState = capturedValue6 as MutableState<Boolean>,
                )
                lifecycleOwner.lifecycle.addObserver(observer)
                // Removing the same instance that was added keeps one registration per effect run.
                // Without it the observer would keep receiving lifecycle events after the effect
                // leaves composition.
                return scope.onDispose {
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }
            1 -> {
                val pagingState = capturedValue1 as PagingState<MarketListItem>
                val onLoad = capturedValue2 as () -> Unit
                val excludedItems = capturedValue3 as List<MarketListItem>
                val onItemClick = capturedValue4 as () -> Unit
                val selectedItem = capturedValue5 as MarketListItem
                val onItemSelect = capturedValue6 as (Any?, Any?) -> Unit
                val scope = p1 as LazyListScope
                // Filters a new state list rather than the captured one, so pagingState keeps its
                // own items. For example, items [A, B, C] with excludedItems [B] give a copied
                // state showing [A, C]. Membership uses MarketListItem equality.
                val state = pagingState.copy(items = pagingState.items.toMutableStateList().apply { removeAll { it in excludedItems } }.toMutableStateList())
                // isLoading is passed as false here, whatever the paging state holds.
                scope.addPagingItems<MarketListItem>(state = state, onLoad = onLoad, itemContent = {
                    MarketItemRenderer(model = it, selectedItem = selectedItem, onItemClick = onItemClick, onItemSelect = onItemSelect)
                }, isLoading = false)
            }
            2 -> {
                val calculatorModel = capturedValue1 as InvestmentCalculatorModel
                val coin = capturedValue2 as Coin
                val contract = capturedValue3 as Contract
                val onCalculate = capturedValue4 as (Any?) -> Unit
                val apr = capturedValue5 as Apr
                val calculatedModel = capturedValue6 as InvestmentCalculatorModel
                val scope = p1 as LazyListScope
                // Emits a single item holding the balance section, built from all six captured
                // values.
                scope.item {
                    MainBalanceSection(
                        calculatorModel = calculatorModel,
                        coin = coin,
                        contract = contract,
                        onCalculate = onCalculate,
                        apr = apr,
                        calculatedModel = calculatedModel
                    )
                }
            }
            3 -> {
                val termsModel = capturedValue1 as TermsModel
                val contractType = capturedValue2 as ContractType
                val onAction = capturedValue3 as (Any?) -> Unit
                val currentTermsModel = capturedValue4 as TermsModel
                val contract = capturedValue5 as Contract
                val coin = capturedValue6 as Coin
                val scope = p1 as LazyListScope
                // Item order is fixed: model summary, terms text, pinned type selector, type
                // description, pinned selected-contract section, then the APR pages.
                scope.item {
                    TermsAndAprsComposables(uiModel = termsModel)
                }
                scope.item {
                    TermsAndAprsScreenTermsContent()
                }
                // As a sticky header, the selector stays pinned at the top of the list until the
                // next sticky header scrolls up and takes its place.
                scope.stickyHeader {
                    ContractTypeSelector(
                        contractType = contractType,
                        onAction = onAction
                    )
                }
                scope.item {
                    ContractTypeDescription(contractType = contractType)
                }
                scope.stickyHeader {
                    SelectedContractSection(
                        termsModel = termsModel,
                        currentTermsModel = currentTermsModel,
                        contract = contract,
                        onAction = onAction,
                        coin = coin
                    )
                }
                // Pages come from termsModel.aprListPagingState. Each further load goes through
                // loadMoreAprs with the same model and action handler, and the footer is passed as
                // emptyContent.
                scope.addPagingItems(
                    state = termsModel.aprListPagingState,
                    onLoad = { loadMoreAprs(termsModel, onAction) },
                    itemContent = {
                        CardRenderer(
                            item = it,
                            termsModel = termsModel,
                            onAction = onAction
                        )
                    },
                    emptyContent = {
                        TermsAndAprsScreenFooter()
                    },
                    isLoading = false
                )
            }
            4 -> {
                val viewModel = capturedValue1 as HomeViewModel
                val arrowClusterTask = capturedValue2 as CollectTask<*>
                val notificationCountTask = capturedValue3 as CollectTask<*>
                val homeDataTask = capturedValue4 as CollectTask<*>
                // The margin-trade dialog flag is read from the current preferences on each call.
                val userUtil = capturedValue5 as UserUtil
                val coinListTask = capturedValue6 as CollectTask<*>
                p1 as List<*>
                // If the view model holds no HomeUiModel yet, updatedModel is null and
                // Success(null) is returned. A null task result falls back to an empty list or a
                // count of 0. coinListTask supplies both coin lists: mostChanged fills the
                // horizontal list and bestCoin fills the vertical one.
                val currentModel = viewModel.uiState.value as HomeUiModel?
                val updatedModel = currentModel?.copy(
                    arrowClusterItemList = (arrowClusterTask.result as LiteResponseList<*>?)?.data?.toPersistentList() ?: persistentListOf(),
                    unReadMessageCount = (notificationCountTask.result as NotificationCount?)?.count ?: 0,
                    moduleSettingList = (homeDataTask.result as HomeData?)?.moduleSettings?.toPersistentList() ?: persistentListOf(),
                    showMarginTradeIntroductionDialog = userUtil.userPreferences.shouldShowMarginTradeIntroduction(),
                    horizontalCoinList = (coinListTask.result as MostVolumeAndChangeCoinList?)?.mostChanged?.toMutableStateList() ?: SnapshotStateList(),
                    verticalCoinList = (coinListTask.result as MostVolumeAndChangeCoinList?)?.bestCoin?.toMutableStateList() ?: SnapshotStateList(),
                )
                // Returns from invoke directly, unlike the list-building kinds, which reach the
                // final return of Unit.
                return StickyState.Success(updatedModel)
            }
            else -> {
                // Only this cast is nullable, so a null page passes; each of the other five
                // captured values must be non-null.
                val clubHomePage = capturedValue1 as ClubHomePage?
                val onLoginClick = capturedValue2 as () -> Unit
                val onLuckWheelClick = capturedValue3 as () -> Unit
                val onLuckyBoardClick = capturedValue4 as () -> Unit
                val onLotteryClick = capturedValue5 as () -> Unit
                val timeData = capturedValue6 as TimeData
                val scope = p1 as LazyListScope
                // With a null clubHomePage this branch emits ten fixed items. A non-null banner
                // image URL, active lottery and item list each add one item, for up to thirteen.
                scope.item {
                    CustomerClubNotLoggedInSectionScrollIndicator()
                }
                scope.item {
                    CustomerClubNotLoggedInSection(onClick = onLoginClick)
                }
                scope.item {
                    CustomerClubNotLoggedInSectionDivider()
                }
                clubHomePage?.luckWheelBanner?.imageUrl?.let { imageUrl ->
                    scope.item {
                        ScoreRewardContent(data = imageUrl, onClick = onLuckWheelClick)
                    }
                }
                scope.item {
                    CustomerClubNotLoggedInSection2(onClick = onLoginClick)
                }
                scope.item {
                    CustomerClubNotLoggedInSectionDivider()
                }
                scope.item {
                    CustomerClubNotLoggedInSection3(onClick = onLuckyBoardClick)
                }
                scope.item {
                    CustomerClubNotLoggedInSectionDivider()
                }
                scope.item {
                    CustomerClubLotteryHeader(onClick = onLotteryClick)
                }
                clubHomePage?.activeLottery?.let { activeLottery ->
                    scope.item {
                        ScreenSectionContent(
                            timeData = timeData,
                            lotteryData = activeLottery
                        )
                    }
                }
                scope.item {
                    CustomerClubNotLoggedInSectionDivider()
                }
                clubHomePage?.items?.let { items ->
                    scope.item {
                        SmartRebalanceSections(data = items)
                    }
                }
                scope.item {
                    // Selecting a category here calls the login callback rather than a separate
                    // handler.
                    QuickQuestionsContent(onCategoryItemSelect = onLoginClick)
                }
            }
        }
        return Unit
    }
}
