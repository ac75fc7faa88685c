/*
 * Drives the sheet's paged, searchable asset list for one wallet type. GetAssets reads the next
 * page key and the stored query from the current state, picks the use case for the wallet type,
 * and launches the request, whose result replaces the state. A typed query is stored at once.
 * After a 2 second pause, the paging state is reset and GetAssets reloads; each new keystroke
 * cancels both the pause and any running fetch. OnResetData cancels both jobs and restores the
 * initial model, and the sheet sends it on dispose.
 */
package com.cytario.multi_wallet.presentation.tabs.myAssetsSheet

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.WalletType
import com.cytario.core.ui.model.PagingState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.pro.assets.domain.usecase.botWallet.GetBotWalletAssetsUseCase
import com.cytario.services.pro.assets.domain.usecase.mainWallet.GetMainWalletAssetsUseCase
import com.cytario.services.pro.assets.domain.usecase.walletOverview.GetWalletOverviewAssetsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Starts in Loading with an empty model; later changes mostly copy the current model, so the query
 * and paging state carry across actions.
 */
@HiltViewModel
internal class MyAssetsSheetViewModel @Inject constructor(
    private val botWalletAssetsUseCase: GetBotWalletAssetsUseCase,
    private val mainWalletAssetsUseCase: GetMainWalletAssetsUseCase,
    private val walletOverviewAssetsUseCase: GetWalletOverviewAssetsUseCase
) : BaseViewModel<
        MyAssetsSheetUiModel,
        UiState<MyAssetsSheetUiModel>,
        MyAssetsSheetUiAction
        >(StickyState.Loading(MyAssetsSheetUiModel())) {

    // Holds the paging fetch, so a new query or a reset cancels it while running.
    private var searchJob: Job? = null
    // Holds the pending debounced search, so a new query or a reset cancels it.
    private var debounceJob: Job? = null
    // Set by every GetAssets and read back by the debounced search, so its reload targets the same
    // wallet.
    private var walletType: WalletType = WalletType.Overall

    override fun reduceState(action: MyAssetsSheetUiAction) {
        when (action) {
            is MyAssetsSheetUiAction.GetAssets -> {
                walletType = action.walletType
                // Page requests arriving while a search waits out its pause are dropped, since the
                // list is about to be reset; requests on the first page still run.
                if (debounceJob?.isActive == true && uiState.value.uiModel?.pagingState?.isFirstPage == false) return
                // Past the first page the rows stay on screen and only the paging state shows
                // loading, with the empty and error flags cleared; the first page relies on
                // showLoading below instead.
                if (uiState.value.uiModel?.pagingState?.isFirstPage == false) {
                    setState(
                        StickyState.Success(
                            uiState.value.uiModel?.copy(
                                pagingState = uiState.value.uiModel?.pagingState
                                    ?.copy(
                                        isLoading = true,
                                        isEmpty = false,
                                        isError = false
                                    ) ?: PagingState()
                            )
                        )
                    )
                }

                val paging = uiState.value.uiModel
                // A missing nextKey means no page is known yet, so the request asks for page 1.
                val nextPage = paging?.pagingState?.nextKey ?: 1
                // The stored query is passed as is; an empty string is not turned into null here.
                val query = paging?.searchQuery

                val assetsFlow = when (walletType) {
                    // Each use case takes the page and query under its own parameter names; only
                    // this one fixes a limit of 20 and forces a refresh.
                    WalletType.Overall -> walletOverviewAssetsUseCase(
                        forceRefresh = true,
                        name = query,
                        page = nextPage,
                        limit = 20
                    )

                    WalletType.Main -> mainWalletAssetsUseCase(
                        hideSmallAssets = true,
                        symbol = query,
                        coinType = null,
                        pageNumber = nextPage
                    )

                    WalletType.TradingBots -> botWalletAssetsUseCase(
                        page = nextPage,
                        query = query
                    )

                    // The margin and investment wallets are not loaded by this sheet; the action is
                    // ignored and state is left unchanged.
                    WalletType.Margin -> return

                    WalletType.Investment -> return
                }

                // The job is kept so a new query or a reset can cancel it; both handlers pass
                // their result through MyAssetsSearchAction and set what it returns as the new
                // state.
                searchJob = launchRequest(
                    request = assetsFlow,
                    action = action,
                    showLoading = uiState.value.uiModel?.pagingState?.isFirstPage == true,
                    onError = { setState(MyAssetsSearchAction(this, 1)(it) as UiState<MyAssetsSheetUiModel>) },
                    onSuccess = { setState(MyAssetsSearchAction(this, 2)(it) as UiState<MyAssetsSheetUiModel>) },
                )
            }

            is MyAssetsSheetUiAction.OnSearchQueryEntered -> {
                // Cancelling the running fetch keeps a page for the old query from landing after
                // the new one is typed.
                if (searchJob?.isActive == true) searchJob?.cancel()
                // Each keystroke restarts the wait: three letters typed within one second yield
                // one request, 2 seconds after the last letter.
                debounceJob?.cancel()
                debounceJob = viewModelScope.launch {

                    // The query is stored before the pause, so the text field bound to searchQuery
                    // shows each keystroke at once.
                    setState(
                        StickyState.Success(
                            uiState.value.uiModel?.copy(
                                searchQuery = action.query
                            )
                        )
                    )

                    delay(2.seconds)

                    // A fresh paging state drops the old query's rows and page key before the
                    // reload.
                    setState(
                        StickyState.Loading(
                            uiState.value.uiModel?.copy(
                                pagingState = PagingState()
                            )
                        )
                    )

                    sendAction(MyAssetsSheetUiAction.GetAssets(walletType))
                }
            }

            MyAssetsSheetUiAction.OnResetData -> {
                // Both jobs are cancelled first, so neither can write state after the reset.
                searchJob?.cancel()
                debounceJob?.cancel()
                setState(StickyState.Loading(MyAssetsSheetUiModel()))
            }
        }
    }
}
