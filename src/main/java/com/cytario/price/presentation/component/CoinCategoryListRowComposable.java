/*
 * Composable lambda that draws either the favorite-categories button or the all-categories button,
 * using a stored enabled flag and click handler.
 */
package com.cytario.price.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes one of the category buttons, picked by selector.
 */
public final class CoinCategoryListRowComposable implements Function2<Composer,Integer, Unit>{
    public final boolean enabled;
    public final Function0<Unit> onClick;
    public final int selector;

    /**
     * The third constructor argument is discarded, so only selector decides which button is drawn.
     */
    public CoinCategoryListRowComposable(boolean enabled, Function0<Unit> onClick, int unused, int selector) {
        this.selector = selector;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public Unit invoke(Composer composer,Integer main){
        // Selector 0 draws FavoriteCategoriesButton. Any other value, such as 1, draws
        // AllCategoriesButton, and both get the same enabled flag and onClick.
        switch (selector) {
            case 0 ->{
                int changed = RecomposeScopeImplKt.a(1);
                CoinCategoryListRowKt.FavoriteCategoriesButton(enabled,onClick,composer,changed);
            }
            default ->{
                int changed = RecomposeScopeImplKt.a(1);
                CoinCategoryListRowKt.AllCategoriesButton(enabled,onClick,composer,changed);
            }
        }
        return Unit.INSTANCE;
    }
}
