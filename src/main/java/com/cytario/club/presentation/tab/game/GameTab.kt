/*
 * Shows the club's game categories and opens the game URLs sent by the view model in a browser
 * custom tab. GameTab binds the Custom Tabs service for as long as it is composed. It collects
 * URLs from viewModel.events and launches each one with the helper's session, if one exists. Game
 * taps in Content go back to the view model as OnGameClicked. Hiding the tab calls
 * updateClubInformation through the helper's callback.
 */
package com.cytario.club.presentation.tab.game

import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavHostController
import com.cytario.analytics.sentry.reportException
import com.cytario.club.presentation.tab.game.component.BitGameCategory
import com.cytario.core.ui.CommonScreen
import kotlinx.coroutines.flow.collectLatest

@Composable
fun Content(
    model: GameTabUiModel,
    sendAction: (GameTabUiActions) -> Unit,
) {
    LazyColumn {
        // There is one category row per entry in model.games, and each tapped game is forwarded
        // unchanged.
        items(model.games) {
            BitGameCategory(modifier = Modifier, customerClubGameCategory = it) { game ->
                sendAction(GameTabUiActions.OnGameClicked(game))
            }
        }
    }
}

@Composable
fun GameTab(
    navController: NavHostController,
    updateClubInformation: () -> Unit,
    viewModel: GameTabViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // remember keeps one helper across recompositions, so onDispose unbinds the same connection
    // object that was bound.
    val customTabHelper = remember { CustomTabHelper(context, updateClubInformation) }
    DisposableEffect(Unit) {
        // The browser's custom tabs service is bound while the tab shows, when a browser offers one
        // (the bind was missing: the tab unbound a service it never bound, which throws on leaving
        // it; mended, and only what was bound is unbound).
        val bound = CustomTabsClient.getPackageName(context, null)?.let {
            // getPackageName returns null when no suitable browser package is found; the == true
            // check then leaves bound false.
            CustomTabsClient.bindCustomTabsService(context, it, customTabHelper.customTabsServiceConnection)
        } == true
        onDispose {
            if (bound) customTabHelper.context.unbindService(customTabHelper.customTabsServiceConnection)
        }
    }
    LaunchedEffect(Unit) {
        // A fresh intent is built for each URL, so it uses the session as it is at that moment; a
        // null session still opens the tab, but without the callback.
        viewModel.events.collectLatest { url ->
            val customTabsIntent =
                CustomTabsIntent.Builder(customTabHelper.customTabsSession).apply {
                    setShowTitle(false)
                    setUrlBarHidingEnabled(true)
                    setInstantAppsEnabled(true)
                }.build()

            // Failures from parsing or launching, such as no activity handling the intent, are
            // reported instead of ending the collector, so later URLs still open.
            try {
                val uri = Uri.parse(url)
                customTabsIntent.intent.data = uri
                ContextCompat.startActivity(customTabHelper.context, customTabsIntent.intent, customTabsIntent.startAnimationBundle)
            } catch (exception: Exception) {
                reportException(exception)
            }
        }
    }

    // collectAsStateWithLifecycle stops collecting the ui state while the lifecycle is below
    // STARTED. A pull-to-refresh is sent as OnRefresh.
    CommonScreen(
        navController = navController,
        uiState = viewModel.uiState.collectAsStateWithLifecycle(),
        events = viewModel.looseStateFlow,
        onAction = viewModel::sendAction,
        onRefresh = { viewModel.sendAction(GameTabUiActions.OnRefresh) },
        content = {
            Content(model = it, sendAction = viewModel::sendAction)
        }
    )
}
