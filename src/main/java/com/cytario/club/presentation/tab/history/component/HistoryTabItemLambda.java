/*
 * Stores the arguments of one of five item composable calls and replays the call when Compose
 * invokes it with a composer. Two constructors take kind from the caller, and one fixes it at 3.
 * invoke casts subject and extra by kind, so a caller must pair each constructor with the kinds
 * whose branch expects that layout.
 */
package com.cytario.club.presentation.tab.history.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.domain.new_base.entity.BaseDomainModel;
import com.cytario.pages.presentation.home.component.HomeHorizontalListItemKt;
import com.cytario.portfolio.prsentation.ui.components.ChartAssetItemKt;
import com.cytario.security.presentation.components.MenuBoxItemKt;
import com.cytario.services.club.domain.club.entities.ScoreHistory;
import com.cytario.services.lite.otc.domain.entity.SimpleCoinPricing;
import com.cytario.services.lite.otc.domain.entity.TicketOrder;
import com.cytario.services.portfolio.domain.entity.ChartAsset;
import com.cytario.ticket.presentation.main.component.OrderItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/* Recomposition lambda shared by five item composables; kind selects which one is called again. */
public final class HistoryTabItemLambda implements Function2 {
    /**
     * Kinds 0 and 2 fit the first constructor (modifier as subject, model as extra), and kinds 1
     * and 4 fit the second (model as subject, callback as extra). A mismatch fails with a
     * ClassCastException in invoke whenever the stored object has another type.
     */
    public final int kind;
    /**
     * Either a Modifier or a domain model, depending on the constructor used.
     */
    public final Object subject;
    public final int changed;
    public final int defaults;
    public final boolean enabled;
    /**
     * Either a domain model or a click callback, mirroring subject.
     */
    public final Object extra;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Modifier modifier = (Modifier) this.subject;
                    ScoreHistory scoreHistory = (ScoreHistory) this.extra;
                    Composer composer = (Composer) composerArg;
                    // Sets the lowest bit of changed before updateChangedFlags; for example, 2
                    // becomes 3. The changedArg parameter is ignored in every branch.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ScoreHistoryItemKt.ScoreHistoryItem(modifier, scoreHistory, enabled, composer, changedFlags, defaults);
                    break;
                }
            case 1:
                {
                    SimpleCoinPricing pricing = (SimpleCoinPricing) this.subject;
                    Function0 onClick = (Function0) this.extra;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    // No modifier is stored for this form, so HomeHorizontalListItem receives only
                    // the pricing, the flag and the callback.
                    HomeHorizontalListItemKt.HomeHorizontalListItem(pricing, enabled, onClick, composer, changedFlags, defaults);
                    break;
                }
            case 2:
                {
                    Modifier modifier = (Modifier) this.subject;
                    ChartAsset chartAsset = (ChartAsset) this.extra;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    ChartAssetItemKt.ChartAssetItem(modifier, chartAsset, enabled, composer, changedFlags, defaults);
                    break;
                }
            case 3:
                {
                    Modifier modifier = (Modifier) this.subject;
                    Function0 onClick = (Function0) this.extra;
                    Composer composer = (Composer) composerArg;
                    // Kind 3 builds its flags from the fixed value 3073. It passes the stored
                    // changed and defaults to MenuBoxItem as ordinary arguments, with no separate
                    // defaults mask.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
                    MenuBoxItemKt.MenuBoxItem(modifier, this.changed, defaults, enabled, onClick, composer, changedFlags);
                    break;
                }
            // Kind 4, and any other value not matched above, reaches this branch, which reads a
            // TicketOrder and a callback.
            default:
                {
                    TicketOrder ticketOrder = (TicketOrder) this.subject;
                    Function0 onClick = (Function0) this.extra;
                    Composer composer = (Composer) composerArg;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                    OrderItemKt.OrderItem(ticketOrder, enabled, onClick, composer, changedFlags, defaults);
                    break;
                }
        }
        return Unit.INSTANCE;
    }

    public HistoryTabItemLambda(Modifier modifier, BaseDomainModel model, boolean enabled, int changed, int defaults, int kind) {
        this.kind = kind;
        subject = modifier;
        extra = model;
        this.enabled = enabled;
        this.changed = changed;
        this.defaults = defaults;
    }

    public HistoryTabItemLambda(BaseDomainModel model, boolean enabled, Function0 onClick, int changed, int defaults, int kind) {
        this.kind = kind;
        subject = model;
        this.enabled = enabled;
        extra = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind at 3 and stores the modifier as subject and the callback as extra, matching the
     * kind 3 branch.
     */
    public HistoryTabItemLambda(int changed, int defaults, int unused, Modifier modifier, Function0 onClick, boolean enabled) {
        kind = 3;
        this.subject = modifier;
        this.changed = changed;
        this.defaults = defaults;
        this.enabled = enabled;
        this.extra = onClick;
    }
}
