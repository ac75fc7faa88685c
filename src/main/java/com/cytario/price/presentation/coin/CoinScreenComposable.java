/*
 * Composable lambda object that renders CoinScreen for its stored view model each time the Compose
 * runtime invokes it.
 */
package com.cytario.price.presentation.coin;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes the coin screen for the given view model.
 */
public final class CoinScreenComposable implements Function2<Composer,Integer, Unit>{
    public final CoinScreenViewModel viewModel;

    /**
     * The selector argument is accepted but not stored, so every instance renders the same screen.
     */
    public CoinScreenComposable(CoinScreenViewModel viewModel, int selector) {
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke(Composer composer,Integer main){
        // The incoming main value is not used here. The flag passed to CoinScreen comes from a
        // fixed argument.
        int ChangeFlag = RecomposeScopeImplKt.a(1);
        CoinScreenKt.CoinScreen(viewModel ,composer ,ChangeFlag);
        return Unit.INSTANCE;
    }
}
