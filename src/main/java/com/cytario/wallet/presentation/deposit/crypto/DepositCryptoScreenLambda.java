/*
 * Function2 callback whose invoke(Composer, Integer) picks one of three Compose bodies by id. Ids
 * 0 and 1 pass the stored DepositCryptoModel and action callback to DepositCryptoContent and
 * DepositCryptoSheetsAndDialogs. Any other id renders HmstrMemoNoticeSheet with a remembered
 * DepositCryptoSheetLambda built from a stored CoroutineScope and the same callback. What target
 * holds depends on which constructor ran, so each constructor must stay paired with the branch
 * that casts it.
 */
package com.cytario.wallet.presentation.deposit.crypto;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.wallet.presentation.component.HmstrMemoNoticeSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class DepositCryptoScreenLambda implements Function2 {
    // Selects which body invoke() runs.
    public final int id;
    /**
     * Holds a DepositCryptoModel when built by the first constructor and a CoroutineScope when
     * built by the second; invoke casts it according to id.
     */
    public final Object target;
    /**
     * Action callback forwarded unchanged to the composable or sheet callback that the chosen
     * branch builds.
     */
    public final Function1 onAction;

    public DepositCryptoScreenLambda(DepositCryptoModel model, Function1 onAction, int changed, int id) {
        this.id = id;
        this.target = model;
        this.onAction = onAction;
    }

    /**
     * Always sets id 2, so invoke takes the default branch and casts target to CoroutineScope.
     */
    public DepositCryptoScreenLambda(Function1 onAction, CoroutineScope coroutineScope) {
        this.id = 2;
        this.target = coroutineScope;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                DepositCryptoModel model = (DepositCryptoModel) this.target;
                Function1 uiAction = this.onAction;
                DepositCryptoScreenKt.DepositCryptoContent(model, uiAction, composer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DepositCryptoModel model2 = (DepositCryptoModel) this.target;
                Function1 uiAction2 = this.onAction;
                DepositCryptoScreenKt.DepositCryptoSheetsAndDialogs(model2, uiAction2, composer2, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                CoroutineScope coroutineScope = (CoroutineScope) this.target;
                Function1 uiAction3 = this.onAction;
                // The two values given to q come from the low bits of the Integer argument: for
                // intValue 2, intValue & 1 is 0 and (intValue & 3) != 2 is false; for intValue 3
                // they are 1 and true.
                if (composer3.q(intValue & 1, (intValue & 3) != 2)) {
                    // The non-short-circuit | makes both composer calls run, whatever the first
                    // one returns.
                    boolean invalid = composer3.A(coroutineScope) | composer3.M(uiAction3);
                    Object rememberedValue = composer3.y();
                    // A new DepositCryptoSheetLambda is built and stored through r only when
                    // invalid is true or the stored value is Composer.Companion.b; otherwise the
                    // earlier instance is reused.
                    if (invalid || rememberedValue == Composer.Companion.b) {
                        rememberedValue = new DepositCryptoSheetLambda(uiAction3, coroutineScope);
                        composer3.r(rememberedValue);
                    }
                    HmstrMemoNoticeSheetKt.HmstrMemoNoticeSheet((Function0) rememberedValue, composer3, 0);
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
        }
    }
}
