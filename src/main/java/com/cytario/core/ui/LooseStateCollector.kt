/*
 * Turns a flow of one-shot LooseState events into UI side effects: navigating, popping, handing a
 * result back, hiding the keyboard, opening a URL or showing a message. collectLatest means a
 * newer state cancels work still suspended for the previous one, such as a snackbar that is
 * waiting for its action. Navigation goes to the global controller whenever its graph holds the
 * route, and to the local one otherwise. Messages go to the toast manager when useToast is set and
 * a manager is given, and otherwise to messageState and the snackbar host.
 */
package com.cytario.core.ui

import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.navOptions
import androidx.navigation.serialization.decodeArguments
import com.cytario.analytics.sentry.reportException
import com.cytario.core.navigation.JsonSerializableNavType
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.isInitialized
import com.cytario.core.ui.component.ToastType
import com.cytario.core.ui.model.SnackbarData
import com.cytario.core.ui.toaster.GlobalToastManager
import com.cytario.core.ui.toaster.ToastEvent
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.UiModel
import com.cytario.util.common.ext.openUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.serialization.serializer

/**
 * inclusive only changes which controller PopUp tries first. onMessageDismissed runs when a
 * message's action is clicked, on both the toast path and the snackbar path.
 */
internal suspend fun <M : UiModel> Flow<LooseState<M>>.collectLooseState(
    navController: NavHostController?,
    onDismissKeyboard: (() -> Unit)?,
    onUnauthorized: (() -> Unit)?,
    globalNavController: NavHostController?,
    context: Context,
    scope: CoroutineScope,
    useToast: Boolean,
    toastManager: GlobalToastManager?,
    messageState: MutableState<SnackbarData?>,
    snackbarHostState: SnackbarHostState,
    inclusive: Boolean,
    onMessageDismissed: (LooseState<M>) -> Unit,
) {
    collectLatest { state ->
        val nav = navController
        val globalNav = globalNavController

        when (state) {
            is LooseState.NavigateResultBack<*> -> {
                if (nav != null) {
                    val result = state.result
                    val currentEntry = nav.currentBackStackEntry
                    if (currentEntry != null) {
                        // Hand the result to the previous entry, keyed by the current route's base name
                        val baseRoute = (currentEntry.destination.route ?: "")
                            .substringBefore("/")
                            .substringBefore("?")
                        // The serializer is looked up from the result's runtime class, so a
                        // subtype is encoded with its own serializer rather than with that of a
                        // declared supertype.
                        val serializer = serializer(result::class.java)
                        // Uri.decode undoes any percent-encoding in the serialized value, so the
                        // handle stores the decoded text.
                        val value = Uri.decode(JsonSerializableNavType(serializer).serializeAsValue(result))
                        // For example, the route "a.b.Edit/{id}?x={x}" gives the keys
                        // "a.b.Edit_result" and "a.b.Edit_cancel". The receiving screen must
                        // derive the same keys from this route's base name.
                        val resultKey = baseRoute + "_result"
                        val cancelKey = baseRoute + "_cancel"
                        // With no previous entry the result is dropped, but navigateUp still runs.
                        nav.previousBackStackEntry?.savedStateHandle?.let { handle ->
                            handle[resultKey] = value
                            handle[cancelKey] = false
                        }
                        // The values are stored before navigating up, so the previous entry
                        // already holds them when it becomes current again.
                        nav.navigateUp()
                    }
                }
            }

            is LooseState.DismissKeyboard -> onDismissKeyboard?.invoke()

            is LooseState.HandleUnauthorized -> onUnauthorized?.invoke()

            is LooseState.Navigation -> {
                if (nav != null) {
                    // Back handling on the local controller is switched on again before any
                    // navigation it performs.
                    nav.enableOnBackPressed(true)
                    var targetToNavigate: NavHostController = nav
                    if (globalNav != null) {
                        // Only the global graph is checked. A route it lacks stays on the local
                        // controller even if that graph lacks it too, and the try block below then
                        // reports the failure.
                        val isInGraph = globalNav.graph.findNode(state.route) != null

                        if (isInGraph) {
                            targetToNavigate = globalNav
                        }
                    }
                    // Skip navigation when the route, with the same arguments, is already part of
                    // the current hierarchy (its entry at the depth whose destination it names)
                    val isAlreadyShown = targetToNavigate.currentDestination
                        ?.hierarchy
                        ?.any { it.hasRoute(state.route::class) && targetToNavigate.getBackStackEntry(it.id).shows(state.route) }
                    // A null hierarchy means there is no current destination, and then navigation
                    // is skipped as well; a route that pops itself inclusive opens a fresh copy.
                    if (isAlreadyShown == false || (state.inclusive && state.popUpTo == state.route)) {
                        // A popUpTo that the target's graph doesn't hold (the bots hub's inner BotsHomeNav, for a
                        // route of the root graph) can't apply there: the route opens without it, not at all.
                        val keepsPopUpTo = state.popUpTo?.let { targetToNavigate.graph.findNode(it) != null } ?: true
                        try {
                            targetToNavigate.navigate(
                                route = state.route,
                                builder = if (keepsPopUpTo) state.navBuilder else state.copy(popUpTo = null).navBuilder,
                            )
                        } catch (e: Exception) {
                            // A failed navigate, such as an unknown route or a popUpTo that does
                            // not apply, is reported, and collection goes on with the next state.
                            reportException(e)
                        }
                    }
                }
            }

            is LooseState.PopUp -> {
                if (nav != null) {
                    // popBackStack returns false when nothing was popped. Inclusive pops the
                    // global stack first and falls back to the local one; otherwise the local
                    // stack goes first and the global one is the fallback.
                    if (inclusive) {
                        if (globalNav == null || !globalNav.popBackStack()) {
                            nav.popBackStack()
                        }
                    } else {
                        if (!nav.popBackStack() && globalNav != null) {
                            globalNav.popBackStack()
                        }
                    }
                }
            }

            is LooseState.OpenUrl -> context.openUrl(url = state.url)

            is LooseState.ShowMessage<*> -> {
                // Without a toast manager the message goes to the snackbar.
                if (useToast && toastManager != null) {
                    // Precedence: the error list joined by newlines, then a message made only of
                    // digits read as a string resource id, then the raw message text.
                    val message = state.errors?.joinToString("\n")
                        ?: state.message.toIntOrNull()?.let { context.resources.getString(it) }
                        ?: state.message
                    // isError forces an Error toast type over any supplied one. Without
                    // snackbarData, the type is Error or Success depending on isError.
                    val data = state.snackbarData?.let {
                        it.copy(
                            toastType =
                            if (state.isError) {
                                ToastType.Error()
                            } else {
                                it.toastType
                            },
                        )
                    } ?: SnackbarData(toastType = if (state.isError) ToastType.Error() else ToastType.Success())

                    val event = ToastEvent(
                        message = message,
                        snackbarData = data,
                        isError = state.isError,
                        actionLabel = state.actionLabel,
                        onActionClick = { onMessageDismissed(state) },
                    )

                    // The action callback hands the original state to onMessageDismissed, so the
                    // caller can tell which message was acted on.
                    toastManager.show(event)
                } else {
                    val data = state.snackbarData?.let {
                        it.copy(
                            toastType =
                            if (state.isError) {
                                ToastType.Error()
                            } else {
                                it.toastType
                            },
                        )
                    } ?: SnackbarData(toastType = if (state.isError) ToastType.Error() else ToastType.Success())

                    // messageState is set before the snackbar is shown, so whatever reads it sees
                    // this message's data while the snackbar is up.
                    messageState.value = data

                    val message = state.errors?.joinToString("\n")
                        ?: state.message.toIntOrNull()?.let { context.resources.getString(it) }
                        ?: state.message
                    // The close handler does nothing; only the action click reports back through
                    // onMessageDismissed.
                    showSnackBarMessage(
                        hostState = snackbarHostState,
                        message = message,
                        actionLabel = state.actionLabel,
                        onAction = { onMessageDismissed(state) },
                        onClose = {},
                    )
                }
            }

            is LooseState.ResetState -> {}

            is LooseState.NavigateToTopLevel -> {
                // isMain sends the request to the global controller. When the chosen controller is
                // null, nothing happens.
                val targetNav = if (state.isMain) globalNav else nav
                // The controller must also pass isInitialized before it is popped or navigated.
                if (targetNav != null && targetNav.isInitialized) {
                    // This pops only when isWithPopBackStack is set, and it stops at the first
                    // top-level destination.
                    targetNav.popUntilTopLevel(state.isWithPopBackStack) {
                        targetNav.popBackStack()
                    }
                    try {
                        targetNav.navigate(
                            state.topLevelDestination.navRoute,
                            navOptions {
                                launchSingleTop = true
                                // State is restored only when the stack was popped back to a
                                // top-level entry. launchSingleTop keeps the target from being
                                // stacked on top of itself.
                                restoreState = state.isWithPopBackStack
                            },
                        )
                    } catch (e: Exception) {
                        reportException(e)
                    }
                }
            }
        }
    }
}

/**
 * Pops with the given lambda until the current destination is one of five top-level routes or the
 * stack is empty; with withPopBackStack false it returns at once. For example, a stack of HomeNav,
 * Detail, Edit pops Edit, then Detail, and stops at HomeNav.
 */
private fun NavHostController.popUntilTopLevel(
    withPopBackStack: Boolean,
    pop: () -> Unit,
) {
    // The loop runs only when popping is enabled; it stops at one of these routes or once the
    // stack is empty.
    while (withPopBackStack) {
        // A null destination means the stack is empty, so the loop ends instead of popping again.
        if (currentDestination == null) {
            break
        }
        if (currentDestination?.hasRoute(NavRoutes.HomeNav::class) == true) {
            break
        }
        if (currentDestination?.hasRoute(NavRoutes.Prices.PriceNav::class) == true) {
            break
        }
        if (currentDestination?.hasRoute(NavRoutes.Trade.BuyAndSellRoute::class) == true) {
            break
        }
        if (currentDestination?.hasRoute(NavRoutes.ProTradeMainDestination::class) == true) {
            break
        }
        if (currentDestination?.hasRoute(
                NavRoutes.MultiWallet.MultiWalletNav::class,
            ) == true
        ) {
            break
        }
        // pop must remove an entry on every call, or the loop never ends while the destination
        // stays the same.
        pop.invoke()
    }
}

/** Whether this entry was opened with [route] (its class and its arguments). */
private fun NavBackStackEntry.shows(route: NavRoutes): Boolean =
    serializer(route::class.java).decodeArguments(arguments ?: Bundle(), destination.arguments.mapValues { it.value.type }) == route
