/*
 * Compose function object with two modes, chosen by which constructor built it. Mode 0 calls
 * CoinsListScreen again with two NavHostControllers and a CoinsListViewModel. Mode 1 shows
 * SupportBottomSheet, with dismiss, select and close callbacks built from a Function1 action
 * handler, a CoroutineScope and a Context. The three Object fields are shared slots whose runtime
 * types depend on the mode, and invoke casts them back according to variant.
 */
package com.cytario.dual_investment.presentation.conslist;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import com.cytario.core.ui.component.UiActionCallback;
import com.cytario.support.chat.core.SupportBottomSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class CoinsListComposable implements Function2 {
    // 0: recomposes the coins list screen, 1: support bottom sheet content
    public final int variant;
    /**
     * Holds a NavHostController in mode 0 and the Function1 action handler in mode 1; because
     * variant is final and set by the same constructor, the casts in invoke always match what was
     * stored.
     */
    public final Object navOrCallback;
    /**
     * Holds the second NavHostController in mode 0 and the CoroutineScope in mode 1.
     */
    public final Object navOrScope;
    public final Object viewModelOrContext;

    public CoinsListComposable(Context context, Function1 onAction, CoroutineScope scope) {
        this.variant = 1;
        this.navOrCallback = onAction;
        this.navOrScope = scope;
        this.viewModelOrContext = context;
    }

    /**
     * Builds mode 0: the second controller goes into navOrScope and the view model into
     * viewModelOrContext.
     */
    public CoinsListComposable(NavHostController navHostController, NavHostController navHostController2, CoinsListViewModel coinsListViewModel, int i) {
        this.variant = 0;
        this.navOrCallback = navHostController;
        this.navOrScope = navHostController2;
        this.viewModelOrContext = coinsListViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // This branch never reads obj2; the changed flags passed on are always computed
                // from 1.
                CoinsListScreenKt.CoinsListScreen((NavHostController) this.navOrCallback, (NavHostController) this.navOrScope, (CoinsListViewModel) this.viewModelOrContext, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Function1 onAction = (Function1) this.navOrCallback;
                CoroutineScope coroutineScope = (CoroutineScope) this.navOrScope;
                Context context = (Context) this.viewModelOrContext;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean dismissChanged = composer.M(onAction);
                    Object onDismiss = composer.y();
                    // The dismiss callback, UiActionCallback(6), is rebuilt when M(onAction)
                    // returns true or y() returns the marker; otherwise the object from y() is
                    // reused.
                    if (dismissChanged || onDismiss == Composer.Companion.b) {
                        onDismiss = new UiActionCallback(6, onAction);
                        composer.r(onDismiss);
                    }
                    Function0 function0 = (Function0) onDismiss;
                    // The single | evaluates all three checks on every pass, even when an earlier
                    // one is already true; if any is true, a new CoinsListScreenLambda is built
                    // from the context, handler and scope.
                    boolean selectChanged = composer.A(coroutineScope) | composer.M(onAction) | composer.A(context);
                    Object onSelect = composer.y();
                    if (selectChanged || onSelect == Composer.Companion.b) {
                        onSelect = new CoinsListScreenLambda(context, onAction, coroutineScope);
                        composer.r(onSelect);
                    }
                    Function1 function1 = (Function1) onSelect;
                    boolean closeChanged = composer.M(onAction);
                    Object onClose = composer.y();
                    if (closeChanged || onClose == Composer.Companion.b) {
                        // Close wraps the same handler as dismiss, but with code 7 instead of 6.
                        onClose = new UiActionCallback(7, onAction);
                        composer.r(onClose);
                    }
                    SupportBottomSheetKt.SupportBottomSheet(null, function0, function1, (Function0) onClose, null, composer, 0);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
        }
    }
}
