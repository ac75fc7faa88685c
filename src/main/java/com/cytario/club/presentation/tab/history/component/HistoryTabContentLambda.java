/*
 * Stores the arguments of one of three composable calls so the call can be replayed when Compose
 * invokes it with a composer. Each constructor fixes kind. invoke then casts model and extra back
 * to the types that constructor took and forwards all fields to the matching function.
 */
package com.cytario.club.presentation.tab.history.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.club.presentation.core.ScoreType;
import com.cytario.core.ui.component.PrefixedNumericEditTextKt;
import com.cytario.core.ui.component.ViewState;
import com.cytario.spot_trade.components.OrderBookTopRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposition lambda shared by three composables; kind selects which one is called again. */
public final class HistoryTabContentLambda implements Function2 {
    /**
     * Set only by the constructors: 0 for the ScoreType form, 1 for the ViewState form and 2 for
     * the two-string form.
     */
    public final int kind;
    public final Modifier modifier;
    /**
     * Holds a ScoreType, a ViewState or a String, depending on kind. invoke casts it without a
     * check, so its type must match the kind.
     */
    public final Object model;
    public final boolean enabled;
    public final boolean highlighted;
    /**
     * A click callback for kinds 0 and 1, and the second text for kind 2.
     */
    public final Object extra;
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    ScoreType scoreType = (ScoreType) this.model;
                    Function0 onClick = (Function0) this.extra;
                    Composer composer = (Composer) composerArg;
                    // Sets the lowest bit of changed before updateChangedFlags; for example, 6
                    // becomes 7 and 7 stays 7. The changedArg parameter is never read.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    ClubCustomEmptyContentKt.ClubCustomEmptyContent(modifier, scoreType, this.enabled, highlighted, onClick, composer, changedFlags, defaults);
                    break;
                }
            case 1:
                {
                    ViewState viewState = (ViewState) this.model;
                    Function0 onClick = (Function0) this.extra;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    // The argument order differs from the other branches here: the two booleans
                    // come before the view state.
                    PrefixedNumericEditTextKt.PrefixedNumericEditText(modifier, this.enabled, highlighted, viewState, onClick, composer, changedFlags, defaults);
                    break;
                }
            default:
                {
                    // Kind 2, and any kind outside 0 and 1, lands here and casts both object
                    // fields to String.
                    String firstText = (String) this.model;
                    String secondText = (String) this.extra;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                    OrderBookTopRowKt.OrderBookTopRowItem(modifier, firstText, secondText, this.enabled, highlighted, composer, changedFlags, defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public HistoryTabContentLambda(Modifier modifier, String model, String extra, boolean enabled, boolean highlighted, int changed, int defaults) {
        kind = 2;
        this.modifier = modifier;
        this.model = model;
        this.extra = extra;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.changed = changed;
        this.defaults = defaults;
    }

    public HistoryTabContentLambda(Modifier modifier, boolean enabled, boolean highlighted, ViewState model, Function0 extra, int changed, int defaults) {
        kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.model = model;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    public HistoryTabContentLambda(Modifier modifier, ScoreType model, boolean enabled, boolean highlighted, Function0 extra, int changed, int defaults) {
        kind = 0;
        this.modifier = modifier;
        this.model = model;
        this.enabled = enabled;
        this.highlighted = highlighted;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }
}
