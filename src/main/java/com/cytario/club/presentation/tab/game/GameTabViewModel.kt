/*
 * Drives the game tab: it loads club game categories when it is created and on refresh, and turns
 * a game tap into a URL to open or into sign-in navigation. Actions enter through sendAction and
 * are routed by handleAction. Requests run through executeRequest, whose success callback either
 * writes a new sticky state or emits a one-shot loose state. Links served over https from
 * games.example first fetch a temporary token that is added to the URL, while other links open
 * unchanged.
 */
package com.cytario.club.presentation.tab.game

import androidx.lifecycle.viewModelScope
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.WEEvent
import com.cytario.core.domain.util.UserUtil
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.club.domain.club.entities.ClubGames
import com.cytario.services.club.domain.club.usecase.GetClubGamesUseCase
import com.cytario.services.sso.users.domain.entity.TempToken
import com.cytario.services.sso.users.domain.usecase.general.GetTempTokenUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.URI
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * The tab starts as a success with no categories, so a model already exists before the first
 * response arrives.
 */
private val initialState = StickyState.Success(GameTabUiModel(emptyList()))

@HiltViewModel
class GameTabViewModel
@Inject
constructor(
    private val analyticsRepository: AnalyticsRepositoryImpl,
    private val getClubGamesUseCase: GetClubGamesUseCase,
    private val getTempTokenUseCase: GetTempTokenUseCase,
    private val userUtil: UserUtil,
) : BaseViewModel<GameTabUiModel, UiState<GameTabUiModel>, GameTabUiActions>(
        initialState = initialState,
) {
    // The first load goes through the same action path as a refresh, so both end in loadClubGames.
    init {
        sendAction(GameTabUiActions.OnLoadBitGames)
    }

    val events: SharedFlow<String> = MutableSharedFlow<String>().asSharedFlow()

    // OnRefresh and OnLoadBitGames are handled the same way, so a refresh repeats the initial
    // load.
    override fun handleAction(action: GameTabUiActions) {
        when (action) {
            is GameTabUiActions.OnRefresh -> loadClubGames(action)
            is GameTabUiActions.OnLoadBitGames -> loadClubGames(action)
            is GameTabUiActions.OnGameClicked -> {
                // Analytics and URL opening happen only for logged-in users. Anyone else is sent
                // to sign-in, and the tapped game is not kept.
                if (userUtil.isLoggedIn()) {
                    // The event records the game title, or an empty string when the title is null.
                    analyticsRepository.logEvent(
                        type =
                            WEEvent.ClubGamebotGameSelected(
                                name = action.game.title.orEmpty(),
                            ),
                    )
                    // A game without a URL only logs the analytics event.
                    action.game.url?.let { url ->
                        viewModelScope.launch {
                            // Own links are opened with a temporary token, others as a plain URL.
                            if (isOwnGameUrl(url)) {
                                // The token is appended with "&" when the url already has a query,
                                // else with "?"; without a token the url opens as it is.
                                executeRequest(
                                    request = getTempTokenUseCase(),
                                    action = action,
                                    showLoading = true,
                                ) { result ->
                                    val token = (result.data as TempToken?)?.token
                                    emitLooseState(
                                        LooseState.OpenUrl(
                                            if (token == null) {
                                                url
                                            } else if (url.contains("?")) {
                                                "$url&token=$token"
                                            } else {
                                                "$url?token=$token"
                                            },
                                        ),
                                    )
                                }
                            } else {
                                // Links from any other host skip the token request and open at
                                // once.
                                emitLooseState(LooseState.OpenUrl(url))
                            }
                        }
                    }
                } else {
                    // The redirect goes through sendAction, so navigation to sign-in is emitted
                    // only in the branch below.
                    sendAction(GameTabUiActions.OnNavigateToAuthentication)
                }
            }

            GameTabUiActions.OnNavigateToAuthentication -> {
                // This is a one-shot loose state, so it does not replace the sticky list state.
                emitLooseState(LooseState.Navigation(NavRoutes.AuthenticationNav.Mobile))
            }
        }
    }

    private fun isOwnGameUrl(url: String): Boolean {
        val uri = runCatching { URI(url) }.getOrNull() ?: return false
        return uri.scheme.equals("https", ignoreCase = true) &&
            uri.host.equals("games.example", ignoreCase = true)
    }

    // Only the games list of the current model is replaced. Null result data or null categories
    // give an empty list, which clears the tab, and a null current model stays null.
    private fun loadClubGames(action: GameTabUiActions) {
        executeRequest(
            request = getClubGamesUseCase.getClubGames(),
            action = action,
            showLoading = true,
        ) { result ->
            setState(StickyState.Success(currentState().uiModel?.copy(games = (result.data as ClubGames?)?.categories.orEmpty())))
        }
    }
}
