/*
 * Drives the dual-investment terms and APR screen for one coin taken from the navigation route.
 * Loading runs as a chain: GetTerms fetches the coin's contracts and picks the first contract and
 * its first term, which triggers a refreshed first APR page. Contract, term or contract-type
 * changes also end in GetAprs, and later non-refresh calls append further pages. Each APR page
 * with results passes the term, contract type and loaded count to SharedAprsViewModel, whose
 * live-refreshed rates flow back into the list and whose not-found signal restarts the chain at
 * GetTerms.
 */
package com.cytario.dual_investment.presentation.termsAndAprs

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.model.TextSwitcherSide
import com.cytario.core.domain.model.WalletType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.TopLevelDestination
import com.cytario.core.navigation.arguments.InvestmentCalculatorNavParams
import com.cytario.core.navigation.createNavTypeMap
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.dual_investment.presentation.shared.SharedAprsUiAction
import com.cytario.dual_investment.presentation.shared.SharedAprsViewModel
import com.cytario.services.dual_investment.domain.entity.AmountRange
import com.cytario.services.dual_investment.domain.entity.Apr
import com.cytario.services.dual_investment.domain.entity.Coin
import com.cytario.services.dual_investment.domain.entity.ContractDetails
import com.cytario.services.dual_investment.domain.entity.AprsPagination
import com.cytario.services.dual_investment.domain.usecase.GetAprsUseCase
import com.cytario.services.dual_investment.domain.usecase.GetTermsUseCase
import com.cytario.util.common.ext.orPlaceholder
import com.cytario.util.common.ext.unboxOrZero
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.reflect.typeOf

/**
 * Starts in a success state holding an empty TermsModel, so the init block normally has a model to
 * copy the route's coin into.
 */
@HiltViewModel
class TermsAndAprsViewModel @Inject constructor(
    private val getTermsUseCase: GetTermsUseCase,
    private val getAprsUseCase: GetAprsUseCase,
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val userUtil: UserUtil,
    private val sharedAprsViewModel: SharedAprsViewModel,
    savedStateHandle: SavedStateHandle,
) : BaseViewModel<TermsModel, UiState<TermsModel>, TermsUiAction>(
    initialState = StickyState.Success(TermsModel())
) {
    /**
     * Holds the running terms request so a new GetTerms cancels it before starting another.
     */
    private var termsJob: Job? = null
    /**
     * Holds the running APR page request; only the latest one may write the list, since GetAprs
     * cancels the previous job before launching.
     */
    private var aprsJob: Job? = null
    private var source = ""
    /**
     * Latest amount range sent by the server with an APR page, handed to the investment
     * calculator; it keeps its default until a response carries one.
     */
    private var amountRange = AmountRange()

    init {
        // The route carries a Coin object, so the nav type map for Coin must be supplied or the
        // argument cannot be read back.
        val navArgs = savedStateHandle.toRoute<NavRoutes.DualInvestment.TermsAndAprs>(
            typeMap = createNavTypeMap(typeOf<Coin>())
        )
        val model = currentState().uiModel
        // Only selectedCoin is replaced; if no model exists yet, a fresh one is built around the
        // coin.
        updateModel(model?.copy(selectedCoin = navArgs.coin) ?: TermsModel(selectedCoin = navArgs.coin))
        // Kicks off the load chain: terms first, then the first APR page once a term is selected.
        sendAction(TermsUiAction.GetTerms)

        // Listen for changes from SharedAprsViewModel: a term the server no longer has reloads the terms.
        sharedAprsViewModel.notFoundFlow.onEach { sendAction(TermsUiAction.GetTerms) }.launchIn(viewModelScope)
        // Sync state with SharedAprsViewModel: its refreshed rates of the selected term and contract
        // type replace the list, unless this screen is loading its own APR page.
        sharedAprsViewModel.uiState.onEach { sharedState ->
            val shared = (sharedState as? StickyState.Success)?.uiModel ?: return@onEach
            val model = currentState().uiModel ?: return@onEach
            // Any mismatch with the shared refresh drops the update, so rates for a term or
            // contract type the user has left never reach the list.
            if (shared.items.isEmpty() || model.aprListPagingState.isLoading || shared.currentTermId != model.selectedTerm?.id ||
                shared.currentContractTypeId != model.selectedContractType.id
            ) return@onEach
            // Copies the shared items into a list this screen owns, so later page appends at
            // GetAprs never touch the shared view model's list.
            val list = SnapshotStateList<Apr>().apply { addAll(shared.items) }
            // Only the items and market price change; nextKey and endReached keep their values
            // from the last page load, so paging continues from there.
            updateModel(model.copy(selectedMarketPrice = shared.selectedMarketPrice, aprListPagingState = model.aprListPagingState.copy(items = list, isEmpty = false)))
        }.launchIn(viewModelScope)
    }

    /** The shared refresh outlives this view model, so it stops when this screen is left for good. */
    override fun onCleared() {
        // Stops the shared updates before the base class clears its own scope.
        sharedAprsViewModel.sendAction(SharedAprsUiAction.StopAprsUpdates)
        super.onCleared()
    }

    override fun handleAction(action: TermsUiAction) {
        // Binding the action to a val lets each branch read the action's own fields after the type
        // check.
        when (val currentAction = action) {
            is TermsUiAction.GetTerms -> {
                val model = currentState().uiModel ?: return
                // With no coin selected the request goes out with id 0.
                val coinId = model.selectedCoin?.id ?: 0
                termsJob?.cancel()
                termsJob = launchFlow(
                    flow = getTermsUseCase(coinId),
                    action = TermsUiAction.GetTerms,
                    showLoading = true,
                    onSuccess = { result ->
                        val contractDetails = result.data as? ContractDetails
                        if (contractDetails != null) currentState().uiModel?.let { current ->
                            val selectedContract = contractDetails.contracts.firstOrNull()
                            // An empty contract list leaves both the contract and the term null,
                            // and the GetAprs sent next then returns at once because no term is
                            // set.
                            updateModel(
                                current.copy(
                                    contractDetails = contractDetails,
                                    selectedContract = selectedContract,
                                    selectedTerm = selectedContract?.immutableTermsList?.firstOrNull()
                                )
                            )
                            // Always a refresh, so the list restarts at page 1 for the newly
                            // chosen term.
                            sendAction(TermsUiAction.GetAprs(isRefresh = true))
                        }
                    }
                )
            }

            is TermsUiAction.NavigateToInvestmentCalculator -> {
                val model = currentState().uiModel ?: return
                val coin = model.selectedCoin
                val selectedApr = currentAction.apr
                val contract = model.selectedContract
                val selectedTerm = model.selectedTerm
                val selectedContractTypeId = model.selectedContractType.id
                // Navigation needs a coin, contract and term; if any is missing the action does
                // nothing.
                if (coin != null && contract != null && selectedTerm != null) {
                    val navParams = InvestmentCalculatorNavParams(
                        contractTypeId = selectedContractTypeId,
                        coin = coin,
                        contract = contract,
                        term = selectedTerm,
                        apr = selectedApr,
                        marketPrice = model.selectedMarketPrice.orEmpty(),
                        amountRange = amountRange
                    )
                    // The amountRange passed here is whatever the last successful APR page stored.
                    setState(LooseState.Navigation(NavRoutes.DualInvestment.InvestmentCalculator(navParams)))
                }
            }

            is TermsUiAction.NavigateBack -> setState(LooseState.PopUp(false))

            TermsUiAction.ShowSupportBottomSheet -> {
                val model = currentState().uiModel ?: return
                setState(StickyState.Success(model.copy(showSupportSheet = true)))
            }

            TermsUiAction.DismissSupportBottomSheet -> {
                val model = currentState().uiModel ?: return
                setState(StickyState.Success(model.copy(showSupportSheet = false)))
            }

            is TermsUiAction.ChangeContractType -> {
                val model = currentState().uiModel ?: return
                // Left maps to BUY_LOW and Right to SELL_HIGH.
                val contractType = when (currentAction.side) {
                    TextSwitcherSide.Left -> ContractType.BUY_LOW
                    TextSwitcherSide.Right -> ContractType.SELL_HIGH
                }
                val investmentType = contractType.investmentType
                // A missing coin symbol is logged as "-".
                val coinSymbol = model.selectedCoin?.symbol.orPlaceholder("-")
                val event = WEEvent.DualInvestmentPageType(
                    investmentType = investmentType,
                    symbol = coinSymbol
                )
                analyticsRepository.logEvent(event)
                val newModel = model.copy(selectedContractType = contractType)
                setState(StickyState.Success(newModel))
                // Unlike contract and term selection, there is no check that the type changed, so
                // the same side again still logs the event and reloads page 1.
                sendAction(TermsUiAction.GetAprs(isRefresh = true))
            }

            is TermsUiAction.SelectContract -> {
                val model = currentState().uiModel ?: return
                // An index outside the contract list yields null rather than throwing.
                val selectedContract = model
                    .contractDetails
                    ?.contracts
                    ?.getOrNull(currentAction.index)
                // Contracts are compared by symbol, so another contract with the same symbol is
                // ignored; a null from a bad index counts as a change unless no contract was
                // selected.
                if (selectedContract?.symbol != model.selectedContract?.symbol) {
                    // Switching contracts resets the term to the new contract's first term.
                    val selectedTerm = selectedContract?.immutableTermsList?.firstOrNull()
                    val event = WEEvent.DualInvestmentPageMarketType(
                        currencyType = selectedContract?.symbol.orPlaceholder("-"),
                        symbol = model.selectedCoin?.symbol.orPlaceholder("-"),
                        currentPrice = selectedContract?.price.orPlaceholder("-")
                    )
                    analyticsRepository.logEvent(event)
                    val newModel = model.copy(
                        selectedContract = selectedContract,
                        selectedTerm = selectedTerm
                    )
                    setState(StickyState.Success(newModel))
                    sendAction(TermsUiAction.GetAprs(isRefresh = true))
                }
            }

            is TermsUiAction.SelectTerm -> {
                val model = currentState().uiModel ?: return
                val currentTerm = model.selectedTerm
                // Terms are compared by id; with no current term any term is accepted.
                if (currentTerm == null || currentAction.term.id != currentTerm.id) {
                    val newTerm = currentAction.term
                    val event = WEEvent.DualInvestmentPageNumberOfDays(
                        numberOfDays = newTerm.day,
                        symbol = model.selectedCoin?.symbol.orPlaceholder("-"),
                        dateOfSettlement = newTerm.dueDate
                    )
                    analyticsRepository.logEvent(event)
                    val newModel = model.copy(selectedTerm = newTerm)
                    setState(StickyState.Success(newModel))
                    sendAction(TermsUiAction.GetAprs(isRefresh = true))
                }
            }

            is TermsUiAction.GetAprs -> {
                val model = currentState().uiModel ?: return
                // Without a selected term there is nothing to load, so no request is made.
                val selectedTerm = model.selectedTerm ?: return
                val termId = selectedTerm.id
                val contractTypeId = model.selectedContractType.id
                val isRefresh = currentAction.isRefresh
                val currentPagingState = currentState().uiModel?.aprListPagingState ?: PagingState()
                // A refresh always asks for page 1; otherwise the stored nextKey is used, for
                // example 2 after the first page and 3 after the second.
                val page = if (isRefresh) 1 else currentPagingState.nextKey
                // The term id, contract type id, page number and PAGE_SIZE go in as the four
                // arguments, in that order.
                aprsJob?.cancel()
                aprsJob = launchFlow(
                    flow = getAprsUseCase(
                        offset = termId,
                        limit = contractTypeId,
                        from = page,
                        to = PAGE_SIZE
                    ),
                    onLoading = {
                        currentState().uiModel?.let { current ->
                            updateModel(
                                current.copy(
                                    aprListPagingState = when (isRefresh) {
                                        // A refresh drops the old items while loading; a later
                                        // page keeps them and sets only the loading flag on the
                                        // state captured at launch.
                                        true -> PagingState(isLoading = true)
                                        else -> currentPagingState.copy(isLoading = true)
                                    }
                                )
                            )
                        }
                    },
                    action = TermsUiAction.GetAprs(isRefresh),
                    showLoading = false,
                    onError = {
                        currentState().uiModel?.let { current ->
                            updateModel(
                                current.copy(
                                    aprListPagingState = current.aprListPagingState.copy(isLoading = false)
                                )
                            )
                        }
                    },
                    onSuccess = { result ->
                        val aprs = result.data as? AprsPagination<Apr>
                        val list = aprs?.results.orEmpty()
                        aprs?.amountRange?.let { amountRange = it }
                        currentState().uiModel?.let { current ->
                            val items = if (isRefresh) SnapshotStateList<Apr>() else current.aprListPagingState.items
                            // On a later page this appends to the list already in the model, in
                            // place; on a refresh it fills a new list.
                            items.addAll(list)
                            // With 40 results in total, pages of 15, 15 and 10 give 15, 30 and 40
                            // items and nextKey 2, 3 and 4, and endReached turns true at 40. A
                            // missing total counts as 0, so endReached is then true after any
                            // page.
                            updateModel(
                                current.copy(
                                    selectedMarketPrice = aprs?.marketPrice ?: current.selectedMarketPrice,
                                    aprListPagingState = current.aprListPagingState.copy(
                                        isLoading = false,
                                        items = items,
                                        isEmpty = items.isEmpty(),
                                        nextKey = page + 1,
                                        endReached = items.size >= (aprs?.totalData ?: 0)
                                    )
                                )
                            )
                            // A first page with results restarts the shared live refresh on this term
                            // with its count; a later page grows the count.
                            if (items.isNotEmpty()) sharedAprsViewModel.sendAction(
                                if (isRefresh) SharedAprsUiAction.UpdateTermAndRestart(termId, contractTypeId, items.size)
                                else SharedAprsUiAction.UpdateItemsSize(items.size)
                            )
                        }
                    }
                )
            }

            // Shows the FAQ sheet by setting its flag on a copy of the model.
            TermsUiAction.ShowFAQBottomSheet -> {
                val model = currentState().uiModel ?: return
                setState(StickyState.Success(model.copy(showFAQSheet = true)))
            }

            // Hides the FAQ sheet by clearing its flag; the rest of the model is kept.
            TermsUiAction.DismissFAQBottomSheet -> {
                val model = currentState().uiModel ?: return
                setState(StickyState.Success(model.copy(showFAQSheet = false)))
            }

            // Shows the video sheet by setting its flag on a copy of the model.
            TermsUiAction.ShowVideoBottomSheet -> {
                val model = currentState().uiModel ?: return
                setState(StickyState.Success(model.copy(showVideoSheet = true)))
            }

            // Hides the video sheet by clearing its flag; the rest of the model is kept.
            TermsUiAction.DismissVideoBottomSheet -> {
                val model = currentState().uiModel ?: return
                setState(StickyState.Success(model.copy(showVideoSheet = false)))
            }

            TermsUiAction.NavigateToTickets -> {
                // Tickets need a signed-in user, so a guest is sent to mobile sign-in instead.
                if (!userUtil.isLoggedIn()) {
                    setState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
                } else {
                    setState(LooseState.Navigation(NavRoutes.Profile.TicketNavigationRoute))
                }
            }

            // Opens the investment wallet as a top-level destination rather than pushing a route
            // onto this screen's stack.
            TermsUiAction.NavigateToWallet -> setState(
                LooseState.NavigateToTopLevel(TopLevelDestination.Wallet(WalletType.Investment), true)
            )

            // Opens support chat with no login check, unlike the tickets action.
            TermsUiAction.NavigateToOnlineChat -> setState(LooseState.Navigation(NavRoutes.SupportChat))
        }
    }

    companion object {
        /**
         * Number of APRs asked for per page.
         */
        private const val PAGE_SIZE = 15
    }
}
