/*
 * Replays one of three composables with captured arguments, chosen by the kind field: kind 0 calls
 * ProValidationList, kind 1 calls BotHistoryItem, and any other value calls BotTabsSection. The
 * generic constructor stores untyped values along with an explicit kind. The typed constructor
 * fixes kind to 1 for a bot trade history item. invoke then casts each stored Object to the type
 * that the selected target expects.
 */
package com.cytario.core.ui.util;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

import com.cytario.orders.core.BotHistoryContainerKt;
import com.cytario.orders.core.BotTabsSectionKt;
import com.cytario.services.bot.domain.entity.botHistory.BotTabType;
import com.cytario.services.bot.domain.entity.botHistory.BotTradeHistoryItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class BotHistoryContentComposable implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * item, tab and callback are untyped so that one class can serve all three targets; their real
     * types depend on kind.
     */
    public final Object item;
    public final Object tab;
    public final boolean enabled;
    public final Object callback;
    public final int changedFlags;
    public final int changedFlags2;

    /**
     * Callers must pass values whose runtime types match the branch that kind selects, or invoke
     * throws ClassCastException when it casts them.
     */
    public BotHistoryContentComposable(Modifier modifier, Object item, boolean enabled, Object tab, Object callback, int changedFlags, int changedFlags2, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.item = item;
        this.enabled = enabled;
        this.tab = tab;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    public BotHistoryContentComposable(Modifier modifier, BotTradeHistoryItem item, BotTabType tab, boolean enabled, Function0 callback, int changedFlags, int changedFlags2) {
        kind = 1;
        this.modifier = modifier;
        this.item = item;
        this.tab = tab;
        this.enabled = enabled;
        this.callback = callback;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    // Recomposes the composable selected by kind with the captured arguments
    public final Object invoke(Object obj, Object obj2) {
        // Example: kind 2 takes the default branch, so item must be a BotTabType, tab an Integer
        // and callback a Function1.
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                // For kind 0 the slots are read differently: item is a String, tab a
                // PersistentList and callback an Alignment.Horizontal.
                Bit24ProValidationKt.ProValidationList(modifier, (String) item, enabled, (PersistentList) tab, (Alignment.Horizontal) callback, composer, i, changedFlags2);
                break;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                BotHistoryContainerKt.BotHistoryItem(modifier, (BotTradeHistoryItem) item, (BotTabType) tab, enabled, (Function0) callback, composer2, i2, changedFlags2);
                break;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                BotTabsSectionKt.BotTabsSection(modifier, (BotTabType) item, enabled, (Integer) tab, (Function1) callback, composer3, i3, changedFlags2);
                break;
        }
        return Unit.INSTANCE;
    }
}
