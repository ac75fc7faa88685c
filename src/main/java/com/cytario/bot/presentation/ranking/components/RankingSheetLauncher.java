/*
 * Turns a coroutine scope, a bottom sheet state and an action code into a Function0 callback. On
 * each invoke it builds one of three BotRankingItemKt objects around the sheet state and passes
 * that object, along with the scope, to BuildersKt.c.
 */
package com.cytario.bot.presentation.ranking.components;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class RankingSheetLauncher implements Function0 {
    public final int action;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;

    public RankingSheetLauncher(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int action) {
        this.action = action;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Object invoke() {
        // Launches the sheet coroutine selected by the action code
        switch (this.action) {
            // A new object is built on each invoke, so repeated calls never share one instance;
            // code 2 and any other value take the default branch.
            case 0:
                BuildersKt.c(this.scope, null, null, new BotRankingItemKt$BotRankingItem$2$1$1(this.sheetState, null), 3);
                break;
            case 1:
                BuildersKt.c(this.scope, null, null, new BotRankingItemKt$BotRankingItem$3$1$1$1$1(this.sheetState, null), 3);
                break;
            default:
                BuildersKt.c(this.scope, null, null, new BotRankingItemKt$BotRankingItem$4$1$1$1(this.sheetState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
