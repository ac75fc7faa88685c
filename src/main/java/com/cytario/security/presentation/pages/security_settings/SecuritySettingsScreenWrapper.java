/*
 * Renders one of two Compose screens, chosen by screenId, and passes each the same navigation
 * controller, state, flow and action handler. Id 0 renders SecuritySettingsScreenContent, and any
 * other id renders DepositCryptoScaffold from the wallet deposit package. Each call casts the
 * first argument to Composer and passes changed flags computed from 1, not the Integer it
 * receives.
 */
package com.cytario.security.presentation.pages.security_settings;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import com.cytario.wallet.presentation.deposit.crypto.DepositCryptoScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public final class SecuritySettingsScreenWrapper implements Function2 {
    /**
     * Only 0 selects the security settings content; every other value falls to the deposit
     * scaffold.
     */
    public final int screenId;
    public final NavHostController navController;
    public final State state;
    public final Flow flow;
    public final Function1 onAction;

    public SecuritySettingsScreenWrapper(NavHostController navHostController, State state, Flow flow, Function1 function1, int i, int screenId) {
        this.screenId = screenId;
        this.navController = navHostController;
        this.state = state;
        this.flow = flow;
        this.onAction = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // screenId is fixed at construction, so a given instance renders the same screen on every
        // call.
        switch (this.screenId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                SecuritySettingsScreenKt.SecuritySettingsScreenContent(this.navController, this.state, this.flow, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                Composer depositComposer = (Composer) obj;
                ((Integer) obj2).getClass();
                DepositCryptoScreenKt.DepositCryptoScaffold(this.navController, this.state, this.flow, this.onAction, depositComposer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
