/*
 * Recomposes one of four ranking tab screens with arguments captured at construction: the infinity
 * grid, martingale, smart rebalance or spot grid screen, chosen by variant. The stored view model
 * is cast to the type that the chosen screen needs. The enabled flag, selected flag and content
 * lambda are forwarded unchanged, along with the captured change and default bits.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.bot.presentation.ranking.tabs.martingale.MartingaleRankingTabScreenKt;
import com.cytario.bot.presentation.ranking.tabs.martingale.MartingaleRankingTabViewModel;
import com.cytario.bot.presentation.ranking.tabs.smart_rebalance.SmartRebalanceRankingTabScreenKt;
import com.cytario.bot.presentation.ranking.tabs.smart_rebalance.SmartRebalanceRankingTabViewModel;
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridRankingTabScreenKt;
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridRankingTabViewModel;
import com.cytario.core.ui.viewmodel.BaseViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RankingTabScreenInvoker implements Function2 {
    // Selects which ranking tab screen is recomposed.
    public final int variant;
    /**
     * The enabled and selected flags and the content lambda are passed as the first three
     * arguments of every screen call.
     */
    public final boolean enabled;
    public final Function2 content;
    /**
     * It is stored as BaseViewModel but cast per variant, so its runtime type must match the
     * variant or invoke throws ClassCastException.
     */
    public final BaseViewModel viewModel;
    public final boolean selected;
    /**
     * The changed bits have 1 ORed in before going through updateChangedFlags on each call. For
     * example, 6 becomes 7.
     */
    public final int changedBits;
    /**
     * The default bits are forwarded unchanged as the screen's last argument.
     */
    public final int defaultBits;

    /**
     * The variant is the last parameter, and values 0, 1 and 2 pick the infinity grid, martingale
     * and smart rebalance screens.
     */
    public RankingTabScreenInvoker(boolean z, boolean z2, Function2 function2, BaseViewModel baseViewModel, int i, int i2, int i3) {
        this.variant = i3;
        this.enabled = z;
        this.selected = z2;
        this.content = function2;
        this.viewModel = baseViewModel;
        this.changedBits = i;
        this.defaultBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                InfinityGridRankingTabViewModel viewModel = (InfinityGridRankingTabViewModel) this.viewModel;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                int iA = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                InfinityGridRankingTabScreenKt.InfinityGridRankingTabScreen(this.enabled, this.selected, this.content, viewModel, composer, iA, this.defaultBits);
                return Unit.INSTANCE;
            case 1:
                MartingaleRankingTabViewModel viewModel2 = (MartingaleRankingTabViewModel) this.viewModel;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int iA2 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                MartingaleRankingTabScreenKt.MartingaleRankingTabScreen(this.enabled, this.selected, this.content, viewModel2, composer2, iA2, this.defaultBits);
                return Unit.INSTANCE;
            case 2:
                SmartRebalanceRankingTabViewModel viewModel3 = (SmartRebalanceRankingTabViewModel) this.viewModel;
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                int iA3 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SmartRebalanceRankingTabScreenKt.SmartRebalanceRankingTabScreen(this.enabled, this.selected, this.content, viewModel3, composer3, iA3, this.defaultBits);
                return Unit.INSTANCE;
            // Any variant other than 0 to 2 renders the spot grid screen.
            default:
                SpotGridRankingTabViewModel viewModel4 = (SpotGridRankingTabViewModel) this.viewModel;
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int iA4 = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                SpotGridRankingTabScreenKt.SpotGridRankingTabScreen(this.enabled, this.selected, this.content, viewModel4, composer4, iA4, this.defaultBits);
                return Unit.INSTANCE;
        }
    }
}
