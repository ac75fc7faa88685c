/*
 * Holds the full argument list of one of two bot list item composables so the item can be run
 * again later as a two-argument function of a Composer and an Integer. Each constructor fixes
 * kind, 0 for BotsListItemKt.BotsListItem and 1 for
 * SmartRebalanceBotsListItemKt.renderBotListItem, and copies its arguments into the shared fields.
 * The same field can therefore hold a differently named parameter in each case. invoke reads kind
 * to pick the target and passes the fields back in that target's parameter order, together with
 * the Composer it was given.
 */
package com.cytario.bot.presentation.home.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.bot.presentation.list.smart_rebalance.component.SmartRebalanceBotsListItemKt;
import com.cytario.services.bot.domain.entity.bots.BotActiveState;
import com.cytario.services.bot.domain.entity.bots.smart_rebalance.RebalanceCheckType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AwardTabBodyLambda implements Function2 {
    /**
     * The constructors set only 0 or 1, but invoke treats every value other than 0 as the
     * rebalance item.
     */
    public final int kind;
    public final Object item;  // Modifier or RebalanceCheckType, depending on kind
    public final BotActiveState state;
    public final String name;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final boolean selected;
    public final String primaryText;
    public final String secondaryText;
    public final String footerText;
    public final String badgeText;
    public final String extraText;
    /**
     * The first constructor fills this from amountOfDayseconds and the second from
     * amountOfDaysmilis, so the unit depends on kind.
     */
    public final long startTime;
    public final long endTime;
    public final Function0 onClick;
    public final Function0 onDismiss;

    // Constructor for BotsListItem
    public AwardTabBodyLambda(
            Modifier modifier,
            BotActiveState investmentType,
            String pool,
            String amount,
            String children,
            boolean extraKey,
            boolean mainKey,
            String availableText,
            String accuracy,
            String floating,
            String underDash,
            String title,
            long amountOfDayseconds,
            long amountOfhourseconde,
            Function0 onClick,
            Function0 onDismiss,
            int changedFlags) {
        // Parameter and field names do not line up: extraText takes the title parameter while
        // title takes amount, so keep this mapping when reordering arguments.
        this.kind = 0;  // BotsListItem
        this.item = modifier;
        this.state = investmentType;
        this.name = pool;
        this.title = amount;
        this.subtitle = children;
        this.enabled = extraKey;
        this.selected = mainKey;
        this.primaryText = availableText;
        this.secondaryText = accuracy;
        this.footerText = floating;
        this.badgeText = underDash;
        this.extraText = title;
        this.startTime = amountOfDayseconds;
        this.endTime = amountOfhourseconde;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    // Constructor for SmartRebalanceBotsListItem
    public AwardTabBodyLambda(
            BotActiveState investmentType,
            String pool,
            String amount,
            String children,
            RebalanceCheckType modifier,
            String availableText,
            String accuracy,
            String floating,
            boolean extraKey,
            boolean mainKey,
            String underDash,
            String title,
            long amountOfDaysmilis,
            long amountOfhourseconde,
            Function0 onClick,
            Function0 onDismiss,
            int changedFlags1) {
        // The argument order differs from the first constructor, with the RebalanceCheckType fifth
        // and the two booleans after floating, but each value lands in the same field as before so
        // invoke can read both kinds the same way.
        this.kind = 1;  // SmartRebalanceBotsListItem
        this.state = investmentType;
        this.name = pool;
        this.title = amount;
        this.subtitle = children;
        this.item = modifier;
        this.primaryText = availableText;
        this.secondaryText = accuracy;
        this.footerText = floating;
        this.enabled = extraKey;
        this.selected = mainKey;
        this.badgeText = underDash;
        this.extraText = title;
        this.startTime = amountOfDaysmilis;
        this.endTime = amountOfhourseconde;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                ((Integer) obj2).intValue();
                // The Integer in obj2 is unboxed and so must be an Integer, but the flags passed
                // on are built from the constant 1 alone.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                BotsListItemKt.BotsListItem(
                        (Modifier) item,
                        state,
                        name,
                        title,
                        subtitle,
                        enabled,
                        selected,
                        primaryText,
                        secondaryText,
                        footerText,
                        badgeText,
                        extraText,
                        startTime,
                        endTime,
                        (Function0) onClick,
                        (Function0) onDismiss,
                        (Composer) obj,
                        changedFlags);
                return Unit.INSTANCE;
            default:
                // This cast holds only because kind 1 comes from the second constructor, the only
                // one that stores a RebalanceCheckType in item.
                RebalanceCheckType item1 = (RebalanceCheckType) item;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                // Arguments follow the rebalance item's order, which mirrors the second
                // constructor's parameter list rather than the first's.
                SmartRebalanceBotsListItemKt.renderBotListItem(
                        state,
                        name,
                        title,
                        subtitle,
                        item1,
                        primaryText,
                        secondaryText,
                        footerText,
                        enabled,
                        selected,
                        badgeText,
                        extraText,
                        startTime,
                        endTime,
                        (Function0) onClick,
                        (Function0) onDismiss,
                        (Composer) obj,
                        changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
