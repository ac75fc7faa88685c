/*
 * Stores a Modifier, title, height, subtitle and a color value so
 * BotsInvestmentPortionItemKt.BotsInvestmentPortionItem can be run again with a supplied Composer.
 */
package com.cytario.bot.presentation.home.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BotsInvestmentPortionItemLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final float height;
    public final String subtitle;
    public final long colorGamesInverse;

    public BotsInvestmentPortionItemLambda(Modifier modifier, String title, float height, String subtitle, long colorGamesInverse, int changedFlags) {
        this.modifier = modifier;
        this.title = title;
        this.height = height;
        this.subtitle = subtitle;
        this.colorGamesInverse = colorGamesInverse;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The flags come from the constant 1 alone. obj2 is unboxed, so anything other than an
        // Integer there fails with an exception, but its value is not passed on.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        BotsInvestmentPortionItemKt.BotsInvestmentPortionItem(this.modifier, this.title, this.height, this.subtitle, this.colorGamesInverse, (Composer) obj, updatedFlags);
        return Unit.INSTANCE;
    }
}
