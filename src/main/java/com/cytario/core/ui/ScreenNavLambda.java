/*
 * Captures the arguments of CommonScreenKt.HandleUiLooseState and calls it again with them when
 * given a Composer. These are an event flow, two NavHostController values, callbacks, a
 * SnackbarHostState, an Android Context and a MutableState. The Integer argument is unboxed and
 * ignored, and invoke returns Unit.
 */
package com.cytario.core.ui;

import android.content.Context;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class ScreenNavLambda implements Function2 {
    public final Flow events;
    public final NavHostController navController;
    public final boolean enabled;
    public final NavHostController parentNavController;
    public final Function0 onBack;
    public final Function1 onAction;
    public final SnackbarHostState snackbarHostState;
    public final Context context;
    /**
     * Kept by reference, so a write made through this MutableState by HandleUiLooseState is seen
     * by every other holder of the same state object.
     */
    public final MutableState dialogState;
    public final Function0 onDismiss;
    public final boolean showErrors;
    public final int changed;
    public final int changed1;

    public ScreenNavLambda(Flow events, NavHostController navController, boolean enabled, NavHostController parentNavController, Function0 onBack, Function1 onAction, SnackbarHostState snackbarHostState, Context context, MutableState dialogState, Function0 onDismiss, boolean showErrors, int changed, int changed1) {
        this.events = events;
        this.navController = navController;
        this.enabled = enabled;
        this.parentNavController = parentNavController;
        this.onBack = onBack;
        this.onAction = onAction;
        this.snackbarHostState = snackbarHostState;
        this.context = context;
        this.dialogState = dialogState;
        this.onDismiss = onDismiss;
        this.showErrors = showErrors;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Two change masks are forwarded through updateChangedFlags: the first with its lowest bit
        // set, so a stored 2 becomes 3, and the second as stored.
        CommonScreenKt.HandleUiLooseState(this.events, this.navController, this.enabled, this.parentNavController, this.onBack, this.onAction, this.snackbarHostState, this.context, this.dialogState, this.onDismiss, this.showErrors, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
