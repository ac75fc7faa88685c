/*
 * Holds the main screen's state: a selected wallet tab, the tab list and the login status. It
 * starts with Overall selected, every WalletType as a tab, and the user logged out. Creation
 * starts observing the user's info so that isLoggedIn follows it. Tab choices update the
 * selection, and choices made outside the pager are also announced as page indices on
 * tabEventsFlow.
 */
package com.cytario.multi_wallet.presentation.mainScreen

import androidx.lifecycle.viewModelScope
import com.cytario.core.domain.model.WalletType
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class MultiWalletMainScreenViewModel @Inject constructor(
    val userUtil: UserUtil
) : BaseViewModel<MultiWalletMainScreenUiModel, UiState<MultiWalletMainScreenUiModel>, MultiWalletMainScreenUiAction>(
    StickyState.Success(
        MultiWalletMainScreenUiModel(
            selectedTab = WalletType.Overall,
            tabs = WalletType.entries,
            isLoggedIn = false
        )
    )
) {

    /**
     * Has no replay or buffer, so an index emitted while nobody collects is lost, and emit
     * suspends until the current collectors take it.
     */
    private val _tabEvents = MutableSharedFlow<Int>()
    val tabEventsFlow = _tabEvents.asSharedFlow()

    init {
        onAction(
            MultiWalletMainScreenUiAction.ObserveUserState
        )

    }


    override fun reduceState(action: MultiWalletMainScreenUiAction) {
        when (action) {

            is MultiWalletMainScreenUiAction.OnChangeTab -> {
                viewModelScope.launch {
                    val model = uiState.value.uiModel
                    updateState(
                        StickyState.Success(
                            uiModel = model?.copy(selectedTab = action.tab)
                        )
                    )

                    // The ordinal works as the page index only because tabs is WalletType.entries
                    // in declaration order; for example, the third entry has ordinal 2 and sits on
                    // page 2.
                    _tabEvents.emit(action.tab.ordinal)
                }
            }

            is MultiWalletMainScreenUiAction.OnPagerTabChanged -> {
                // Runs synchronously and emits nothing on tabEventsFlow, because the pager is
                // already showing this page.
                val model = uiState.value.uiModel
                updateState(
                    StickyState.Success(
                        uiModel = model?.copy(
                            selectedTab = action.tab
                        )
                    )
                )
            }

            MultiWalletMainScreenUiAction.ObserveUserState -> {
                // Each emission copies isLoggedIn into the current model, and a null model stays
                // null. The collection lasts as long as viewModelScope.
                userUtil.userInfoStateFlow
                    .onEach { value ->
                        val model = uiState.value.uiModel
                        updateUiModel(
                            model?.copy(
                                isLoggedIn = value.isLoggedIn
                            )
                        )
                    }
                    .launchIn(viewModelScope)
            }

            MultiWalletMainScreenUiAction.OnLoginClicked -> {
                updateState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
            }
        }
    }
}
