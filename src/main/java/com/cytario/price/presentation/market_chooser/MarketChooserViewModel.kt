/*
 * A view model behind a market chooser sheet that turns UI actions into state in reduceState and
 * loads paged market lists and categories through use cases. CheckUserInfo stores two flags and
 * the login status, then fetches categories; a successful category fetch starts the first list
 * request. Category, sort, market type and search changes each reset the paging state and refetch.
 * Every state is rebuilt from currentState().uiModel, so the order of setState calls within a
 * branch decides what survives. Favourite changes mark the loaded items optimistically and reverse
 * the mark on error.
 */
package com.cytario.price.presentation.market_chooser

import androidx.compose.runtime.toMutableStateList
import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.new_base.entity.BaseDomainModel
import com.cytario.core.domain.new_base.entity.DataResult
import kotlinx.coroutines.flow.Flow
import com.cytario.core.domain.entity.market.toLabel
import com.cytario.core.domain.model.market_sort.sortDirectionToKey
import com.cytario.core.domain.model.market_sort.sortTypeToKey
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.price.presentation.markets.CategoryType
import com.cytario.pro.markets.domain.usecase.AddMarketToFavoriteUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketCategoriesUseCase
import com.cytario.pro.markets.domain.usecase.GetMarketsListUseCase
import com.cytario.pro.markets.domain.usecase.RemoveMarketFromFavoritesUseCase
import com.cytario.util.common.ext.orPlaceholder
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Starts as Loading with an empty model. UserUtil supplies the login status at CheckUserInfo and
 * before every favourite change.
 */
@HiltViewModel
class MarketChooserViewModel @Inject constructor(
    private val marketsListUseCase: GetMarketsListUseCase,
    private val addFavoriteUseCase: AddMarketToFavoriteUseCase,
    private val removeFavoriteUseCase: RemoveMarketFromFavoritesUseCase,
    private val marketCategoriesUseCase: GetMarketCategoriesUseCase,
    private val userUtil: UserUtil
) : BaseViewModel<MarketChooserUiModel, UiState<MarketChooserUiModel>, MarketChooserUiAction>(
    initialState = StickyState.Loading(MarketChooserUiModel())
) {

    /**
     * Starts as a fresh Job rather than null, so cancel() can be called unconditionally before the
     * first search. Each debounced query launch replaces it.
     */
    private var queryJob: Job = Job()
    /**
     * The in-flight list request. It is cancelled at the start of every GetMarketsList, so a
     * slower older page cannot append to a list that was reset meanwhile.
     */
    private var marketsJob: Job? = null
    /**
     * hasKyc and hasLogin are null until CheckUserInfo fills them from isMarginMarket and
     * isBotMarket. They are passed on every list request.
     */
    private var hasKyc: Boolean? = null
    private var hasLogin: Boolean? = null

    /**
     * Branches often end by dispatching a follow-up action, mostly GetMarketsList, after they have
     * written the state that request reads.
     */
    override fun reduceState(action: MarketChooserUiAction) {
        when (action) {
            // Cancelling the pending debounce keeps its delayed reload from running on the freshly
            // reset model.
            MarketChooserUiAction.OnSheetDisposed -> {
                queryJob.cancel()
                setState(
                    StickyState.Loading(
                        MarketChooserUiModel()
                    )
                )
            }

            is MarketChooserUiAction.SetSearchingState -> {
                // Entering search writes two states in turn. The first clears category and sort;
                // the second copies that result and sets isSearching, so the clearing is kept. If
                // there is no model, both copies give Success(null).
                if (action.isSearching) {
                    setState(
                        StickyState.Success(
                            (currentState().uiModel)?.copy(
                                selectedCategory = null,
                                selectedSortType = null,
                                selectedSortDirection = null
                            )
                        )
                    )
                    setState(
                        StickyState.Success(
                            (currentState().uiModel)?.copy(
                                isSearching = true
                            )
                        )
                    )
                } else {
                    // Leaving search cancels any pending debounce, so a query typed just before
                    // losing focus does not reload after the query is cleared.
                    queryJob.cancel()
                    setState(
                        StickyState.Success(
                            (currentState().uiModel)?.copy(
                                isSearching = false,
                                query = "",
                                pagingState = PagingState()
                            )
                        )
                    )
                    // The reload waits until CheckUserInfo has set both flags, so losing focus
                    // before the sheet is set up starts no list request.
                    if (hasKyc !== null && hasLogin !== null) {
                        dispatch(MarketChooserUiAction.GetMarketsList)
                    }
                }

            }

            is MarketChooserUiAction.OnSearchQueryEntered -> {
                // The query is stored at once so the field reflects each keystroke, while the list
                // reload may wait.
                setState(
                    StickyState.Success(
                        (currentState().uiModel)?.copy(
                            query = action.query
                        )
                    )
                )
                // Each non-blank keystroke cancels the previous timer and starts a new one.
                // Example: typing "btc" quickly launches three jobs, cancels the first two and
                // fetches once, one second after the "c".
                if (action.query.isNotBlank()) {
                    queryJob.cancel()
                    // Debounce the search before reloading the list
                    queryJob = viewModelScope.launch {
                        delay(1.seconds)
                        // The paging reset happens inside the delayed block, so the old results
                        // stay visible while typing. The fetch then starts from a default nextKey
                        // with no items.
                        setState(
                            StickyState.Success(
                                currentState().uiModel?.copy(
                                    pagingState = PagingState()
                                )
                            )
                        )
                        dispatch(MarketChooserUiAction.GetMarketsList)
                    }
                } else {
                    // A blank query skips the debounce and reloads the unfiltered list at once.
                    queryJob.cancel()
                    setState(
                        StickyState.Success(
                            (currentState().uiModel)?.copy(
                                query = "",
                                pagingState = PagingState()
                            )
                        )
                    )
                    dispatch(MarketChooserUiAction.GetMarketsList)
                }
            }

            MarketChooserUiAction.GetMarketsList -> {
                // Without a model, no request is made.
                val currentState = currentState().uiModel ?: return
                // The page key is sent as text. A successful result stores it plus one, so
                // consecutive fetches walk through the pages.
                val nextKey = currentState.pagingState.nextKey.toString()
                marketsJob?.cancel()

                // Only a Remote chip sends its slug as the category. All, Newest, Favorites and no
                // chip send null; Favorites is expressed through isFavorite instead.
                val category = when (currentState.selectedCategory?.categoryType) {
                    CategoryType.Remote -> currentState.selectedCategory?.slug
                    CategoryType.All -> null
                    CategoryType.Newest -> null
                    CategoryType.Favorites,
                    -> null

                    null -> null
                }
                val isFavorite = currentState.selectedCategory
                    ?.categoryType is CategoryType.Favorites
                // Sort type and direction are null when unset, for instance after entering search,
                // and then the request carries no sort keys.
                val sort = currentState.selectedSortType?.sortTypeToKey()
                val sortDir = currentState.selectedSortDirection?.sortDirectionToKey()
                val query = currentState.query
                // The market type label is sent only outside search, so a search is not limited to
                // the selected market type.
                val marketType =
                    currentState.selectedMarketType.toLabel().takeIf { !currentState.isSearching }

                // Arguments are positional and the page size is "20". On loading, isLoading is set
                // while the sheet stays a Success (showLoading = false). On error, isLoading is
                // cleared and endReached set, so onPage stops asking. On a result, the page is
                // appended to the items shown, isEmpty reflects the total and endReached is set
                // when the page came back empty. Example: 40 items with nextKey "3" plus a 20-item
                // page give 60 items and nextKey 4.
                marketsJob = marketsListUseCase.getMarketsList(
                    sort,
                    sortDir,
                    category,
                    query,
                    isFavorite,
                    // onlyMarginMarkets takes the margin flag and onlyBotMarkets the bot flag (the
                    // two were swapped, so a bot sheet listed only margin markets and the reverse).
                    hasKyc,
                    hasLogin,
                    marketType,
                    null,
                    nextKey,
                    "20"
                ).request(
                    onLoadingBlock = {
                        setState(
                            StickyState.Success(
                                (currentState().uiModel)?.copy(
                                    pagingState = (currentState().uiModel)?.pagingState?.copy(
                                        isLoading = true
                                    ) ?: PagingState(isLoading = true)
                                )
                            )
                        )
                    },
                    action = MarketChooserUiAction.GetMarketsList,
                    showLoading = false,
                    errorStateBlock = {
                        StickyState.Success(
                            (currentState().uiModel)?.copy(
                                pagingState = (currentState().uiModel)?.pagingState?.copy(
                                    isLoading = false,
                                    endReached = true
                                ) ?: PagingState()
                            )
                        )
                    },
                    onResultBlock = { page ->
                        val markets = page.results.orEmpty()
                        val pagingState = (currentState().uiModel)?.pagingState ?: PagingState()
                        val items = (pagingState.items + markets).toMutableStateList()
                        setState(
                            StickyState.Success(
                                (currentState().uiModel)?.copy(
                                    pagingState = pagingState.copy(
                                        isLoading = false,
                                        items = items,
                                        isEmpty = items.isEmpty(),
                                        endReached = markets.isEmpty(),
                                        nextKey = nextKey.toInt() + 1
                                    )
                                )
                            )
                        )
                    }
                )

            }

            is MarketChooserUiAction.CheckUserInfo -> {
                // Stored under these names as they stand. They are the sixth and seventh arguments
                // of every list request.
                hasKyc = action.isMarginMarket
                hasLogin = action.isBotMarket
                // The login status is read here and later decides whether the Favorites chip is
                // built.
                setState(
                    StickyState.Success(
                        (currentState().uiModel)?.copy(
                            isLoggedIn = userUtil.isLoggedIn()
                        )
                    )
                )
                // Categories load first; the list is requested only from the category request's
                // success callback.
                dispatch(MarketChooserUiAction.GetMarketCategories)
            }

            MarketChooserUiAction.GetMarketCategories -> {
                val uiModel = currentState().uiModel
                // Read before the request starts, so the chips use the login status that
                // CheckUserInfo has just set.
                val hasLoggedIn = uiModel?.isLoggedIn == true
                // onResultBlock runs before onSuccessBlock, so the chips are in the state before
                // the list fetch is dispatched. With no error block, a failed category fetch
                // leaves the list unrequested, and the default error handling gets
                // GetMarketCategories as the retry action.
                marketCategoriesUseCase()
                    .request(
                        action = MarketChooserUiAction.GetMarketCategories,
                        onSuccessBlock = {
                            dispatch(MarketChooserUiAction.GetMarketsList)
                        },
                        onResultBlock = { categories ->
                            setState(
                                StickyState.Success(
                                    (currentState().uiModel)?.copy(
                                        categories = categories.toCategoryChips(hasLoggedIn)
                                    )
                                )
                            )
                        }
                    )
            }

            is MarketChooserUiAction.OnAddFavorite -> {
                // Signed-out users cannot change favourites, so the action is ignored.
                if (!userUtil.isLoggedIn()) return
                val market = action.market
                // A market without an id could not be matched in the list, so nothing is
                // requested.
                val marketId = market.id ?: return
                // Captured as the fallback for callbacks that find no current model.
                val prev = currentState().uiModel ?: return
                // The mark is applied optimistically. Loading marks the market as a favourite, an
                // error unmarks it and a result marks it again. Each callback maps the current
                // items by id and also sets isLoading and endReached to false. Missing coin
                // symbols are sent as "-".
                addFavoriteUseCase(
                    baseCoinSymbol = market.baseCoin?.symbol.orPlaceholder("-"),
                    quoteCoinSymbol = market.quoteCoin?.symbol.orPlaceholder("-")
                ).request(
                    onLoadingBlock = {
                        // The model as it is now (the callbacks rebuilt the one captured before the request, so a
                        // market type, filter or page changed meanwhile was undone).
                        val prev = currentState().uiModel ?: prev
                        val newItems = prev.items?.map { item ->
                            val id = getPagingMarketItemId(item)
                            if (id == marketId) {
                                item.toggleFavorite(true)
                            } else {
                                item
                            }
                        }
                        setState(
                            StickyState.Success(
                                prev.copy(
                                    pagingState = prev.pagingState.copy(
                                        isLoading = false,
                                        items = newItems.orEmpty().toMutableStateList(),
                                        isEmpty = newItems.isNullOrEmpty(),
                                        endReached = false
                                    )
                                )
                            )
                        )
                    },
                    action = MarketChooserUiAction.OnAddFavorite(market),
                    showLoading = false,
                    onErrorBlock = {
                        val prev = currentState().uiModel ?: prev
                        val newItems = prev.items?.map { item ->
                            val id = getPagingMarketItemId(item)
                            // Reverts the mark that the loading callback set.
                            if (id == marketId) {
                                item.toggleFavorite(false)
                            } else {
                                item
                            }
                        }
                        setState(
                            StickyState.Success(
                                prev.copy(
                                    pagingState = prev.pagingState.copy(
                                        isLoading = false,
                                        items = newItems.orEmpty().toMutableStateList(),
                                        isEmpty = newItems.isNullOrEmpty(),
                                        endReached = false
                                    )
                                )
                            )
                        )
                    },
                    onResultBlock = {
                        val prev = currentState().uiModel ?: prev
                        val newItems = prev.items?.map { item ->
                            val id = getPagingMarketItemId(item)
                            // Confirms the favorite mark on the current model.
                            if (id == marketId) {
                                item.toggleFavorite(true)
                            } else {
                                item
                            }
                        }
                        setState(
                            StickyState.Success(
                                prev.copy(
                                    pagingState = prev.pagingState.copy(
                                        isLoading = false,
                                        items = newItems.orEmpty().toMutableStateList(),
                                        isEmpty = newItems.isNullOrEmpty(),
                                        endReached = false
                                    )
                                )
                            )
                        )
                    }
                )
            }

            is MarketChooserUiAction.OnChangeCategoryType -> {
                // Resetting paging with isLoading true lets onPage ignore scroll events until the
                // new fetch replaces the list from its first page.
                setState(
                    StickyState.Success(
                        (currentState().uiModel)?.copy(
                            selectedCategory = action.type,
                            pagingState = PagingState(
                                isLoading = true
                            )
                        )
                    )
                )
                dispatch(MarketChooserUiAction.GetMarketsList)
            }

            is MarketChooserUiAction.OnChangeSortOption -> {
                // Runs in a coroutine, so the updates and the dispatch happen after reduceState
                // returns. The first write keeps the selection as a Success. The second turns the
                // screen Loading with an empty paging state, which the fetch's loading callback
                // turns back into a Success.
                viewModelScope.launch {
                    setState(
                        StickyState.Success(
                            (currentState().uiModel)?.copy(
                                selectedSortType = action.sortType,
                                selectedSortDirection = action.sortDirection
                            )
                        )
                    )
                    setState(
                        StickyState.Loading(
                            (currentState().uiModel)?.copy(
                                pagingState = PagingState(
                                    isLoading = true
                                )
                            )
                        )
                    )
                    dispatch(MarketChooserUiAction.GetMarketsList)
                }
            }

            is MarketChooserUiAction.OnChangeMarketType -> {
                // Stores the market type and clears the list in one state. The refetch then sends
                // the new label unless search is active.
                setState(
                    StickyState.Success(
                        (currentState().uiModel)?.copy(
                            pagingState = PagingState(
                                isLoading = true
                            ),
                            selectedMarketType = action.type
                        )
                    )
                )
                dispatch(MarketChooserUiAction.GetMarketsList)
            }

            is MarketChooserUiAction.OnRemoveFavorite -> {
                // Mirrors OnAddFavorite with the marks inverted: loading and result unmark the
                // market, and an error marks it again.
                if (!userUtil.isLoggedIn()) return
                val market = action.market
                val marketId = market.id ?: return
                val prev = currentState().uiModel ?: return
                removeFavoriteUseCase.removeMarketFromFavorites(
                    baseCoinSymbol = market.baseCoin?.symbol.orPlaceholder("-"),
                    quoteCoinSymbol = market.quoteCoin?.symbol.orPlaceholder("-")
                ).request(
                    onLoadingBlock = {
                        // The model as it is now (the callbacks rebuilt the one captured before the request, so a
                        // market type, filter or page changed meanwhile was undone).
                        val prev = currentState().uiModel ?: prev
                        val newItems = prev.items?.map { item ->
                            val id = getPagingMarketItemId(item)
                            if (id == marketId) {
                                item.toggleFavorite(false)
                            } else {
                                item
                            }
                        }
                        setState(
                            StickyState.Success(
                                prev.copy(
                                    pagingState = prev.pagingState.copy(
                                        isLoading = false,
                                        items = newItems.orEmpty().toMutableStateList(),
                                        isEmpty = newItems.isNullOrEmpty(),
                                        endReached = false
                                    )
                                )
                            )
                        )
                    },
                    // The remove's own action (it named the add, so a retry added the market back).
                    action = MarketChooserUiAction.OnRemoveFavorite(market),
                    showLoading = false,
                    onErrorBlock = {
                        val prev = currentState().uiModel ?: prev
                        val newItems = prev.items?.map { item ->
                            val id = getPagingMarketItemId(item)
                            // Restores the favourite mark that the loading callback removed.
                            if (id == marketId) {
                                item.toggleFavorite(true)
                            } else {
                                item
                            }
                        }
                        setState(
                            StickyState.Success(
                                prev.copy(
                                    pagingState = prev.pagingState.copy(
                                        isLoading = false,
                                        items = newItems.orEmpty().toMutableStateList(),
                                        isEmpty = newItems.isNullOrEmpty(),
                                        endReached = false
                                    )
                                )
                            )
                        )
                    },
                    onResultBlock = {
                        val prev = currentState().uiModel ?: prev
                        val newItems = prev.items?.map { item ->
                            val id = getPagingMarketItemId(item)
                            if (id == marketId) {
                                item.toggleFavorite(false)
                            } else {
                                item
                            }
                        }
                        setState(
                            StickyState.Success(
                                prev.copy(
                                    pagingState = prev.pagingState.copy(
                                        isLoading = false,
                                        items = newItems.orEmpty().toMutableStateList(),
                                        isEmpty = newItems.isNullOrEmpty(),
                                        endReached = false
                                    )
                                )
                            )
                        )
                    }
                )
            }
        }
    }

    /**
     * Runs a use case's request for the sheet: [onLoadingBlock] while it loads (the screen's loading
     * state only when [showLoading]); on an error the state [errorStateBlock] gives and
     * [onErrorBlock], or without either the error state with [action] to retry; on success
     * [onResultBlock] with the data, then [onSuccessBlock].
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : BaseDomainModel> Flow<DataResult<T>>.request(
        action: MarketChooserUiAction,
        showLoading: Boolean = true,
        onLoadingBlock: (() -> Unit)? = null,
        errorStateBlock: (() -> UiState<MarketChooserUiModel>?)? = null,
        onErrorBlock: (() -> Unit)? = null,
        onSuccessBlock: (() -> Unit)? = null,
        onResultBlock: ((T) -> Unit)? = null,
    ): Job = collectFlow(
        flow = this,
        action = action,
        showLoading = showLoading,
        onLoading = onLoadingBlock,
        onError = if (errorStateBlock == null && onErrorBlock == null) null else { _ ->
            errorStateBlock?.invoke()?.let { setState(it) }
            // The error handler exists only when one of the blocks was given. errorStateBlock's
            // state is set before onErrorBlock runs. On success, result.data is cast to T
            // unchecked, and onResultBlock runs before onSuccessBlock.
            onErrorBlock?.invoke()
        },
        onSuccess = { result ->
            onResultBlock?.invoke(result.data as T)
            onSuccessBlock?.invoke()
        },
    )

}
