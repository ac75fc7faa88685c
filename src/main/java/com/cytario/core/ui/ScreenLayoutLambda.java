/*
 * Stores every argument of CommonScreenKt.CommonScreen, including the navigation controllers, UI
 * state, event flow, callbacks, layout flags, colors, slot lambdas and list state. This lets the
 * whole screen call be made again from a Function2 that receives only a Composer and an Integer.
 * invoke passes the fields back in constructor order, followed by the Composer and four trailing
 * Int masks, and returns Unit.
 */
package com.cytario.core.ui;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import kotlinx.coroutines.flow.Flow;

public final class ScreenLayoutLambda implements Function2 {
    public final Modifier modifier;
    public final NavHostController navController;
    public final State uiState;
    public final Flow events;
    public final Function1 onAction;
    public final boolean showToolbar;
    public final boolean showBackButton;
    public final Shape shape;
    public final long backgroundColor;
    public final long contentColor;
    public final boolean showBottomBar;
    public final NavHostController innerNavController;
    public final boolean showLoading;
    public final Function0 onBack;
    public final SnackbarHostState snackbarHostState;
    public final boolean handleErrors;
    public final Function4 topBar;
    public final Function3 bottomBar;
    public final Function4 floatingActionButton;
    public final Function3 snackbarHost;
    public final Function3 overlay;
    public final LazyListState listState;
    public final Function4 content;
    /**
     * CommonScreen takes its flags as four separate trailing Int parameters, so three change masks
     * and one defaults mask are kept here.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    public final int defaults;

    /**
     * Arguments are stored positionally, so their order must match CommonScreen's. Swapping two
     * neighbours of the same type, such as the adjacent booleans or the two NavHostController
     * values, still compiles but changes what the screen receives.
     */
    public ScreenLayoutLambda(Modifier modifier, NavHostController navController, State uiState, Flow events, Function1 onAction, boolean showToolbar, boolean showBackButton, Shape shape, long backgroundColor, long contentColor, boolean showBottomBar, NavHostController innerNavController, boolean showLoading, Function0 onBack, SnackbarHostState snackbarHostState, boolean handleErrors, Function4 topBar, Function3 bottomBar, Function4 floatingActionButton, Function3 snackbarHost, Function3 overlay, LazyListState listState, Function4 content, int changed, int changed1, int changed2, int defaults) {
        this.modifier = modifier;
        this.navController = navController;
        this.uiState = uiState;
        this.events = events;
        this.onAction = onAction;
        this.showToolbar = showToolbar;
        this.showBackButton = showBackButton;
        this.shape = shape;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.showBottomBar = showBottomBar;
        this.innerNavController = innerNavController;
        this.showLoading = showLoading;
        this.onBack = onBack;
        this.snackbarHostState = snackbarHostState;
        this.handleErrors = handleErrors;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.floatingActionButton = floatingActionButton;
        this.snackbarHost = snackbarHost;
        this.overlay = overlay;
        this.listState = listState;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only the first mask has its lowest bit set before updateChangedFlags. changed1 and
        // changed2 are adjusted as stored, and defaults is passed unchanged: with changed = 8 and
        // changed1 = 0 the calls receive 9 and 0.
        CommonScreenKt.CommonScreen(this.modifier, this.navController, this.uiState, this.events, this.onAction, this.showToolbar, this.showBackButton, this.shape, this.backgroundColor, this.contentColor, this.showBottomBar, this.innerNavController, this.showLoading, this.onBack, this.snackbarHostState, this.handleErrors, this.topBar, this.bottomBar, this.floatingActionButton, this.snackbarHost, this.overlay, this.listState, this.content, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1), RecomposeScopeImplKt.updateChangedFlags(this.changed2), this.defaults);
        return Unit.INSTANCE;
    }
}
