/*
 * Compose content function for three spot grid filter sheets, taking a Composer and an int, with
 * sheetId choosing which sheet to draw. Each branch reads the current selection from the held ui
 * model. It then builds or reuses callback objects through the composer with the same
 * check-then-store steps. Finally it passes those callbacks and the selection to
 * CoinsPairChooserBottomSheet, BotsRankingTypeFilterSheetContent or filtersBottomSheet. Every
 * callback is built from the same view model, coroutine scope and sheet state this object holds.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid;

import androidx.compose.runtime.Composer;

import com.cytario.bot.presentation.ranking.components.BotsRankingTypeFilterSheetContentKt;
import com.cytario.bot.presentation.ranking.components.RatingBotsFilterSheetContentKt;
import com.cytario.core.presentation.coins_pair_chooser.CoinsPairChooserBottomSheetKt;
import com.cytario.pro.markets.domain.entity.MarketListItem;
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType;
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType;
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

// Content of the market chooser (0), ranking type (1) and rating filter (other) bottom sheets
public final class SpotGridRankingTabFilterSheets implements Function2 {
    public final int sheetId;
    public final SpotGridRankingTabUiModel uiModel;
    public final SpotGridRankingTabViewModel viewModel;
    public final CoroutineScope coroutineScope;
    public final BottomSheetState bottomSheetState;

    /**
     * This constructor always sets sheetId to 0, which selects the market chooser branch.
     */
    public SpotGridRankingTabFilterSheets(SpotGridRankingTabUiModel spotGridRankingTabUiModel, SpotGridRankingTabViewModel spotGridRankingTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.sheetId = 0;
        this.uiModel = spotGridRankingTabUiModel;
        this.viewModel = spotGridRankingTabViewModel;
        this.coroutineScope = coroutineScope;
        this.bottomSheetState = bottomSheetState;
    }

    /**
     * Here sheetId comes from the last parameter. Any value other than 0 or 1 falls to the rating
     * filter branch.
     */
    public SpotGridRankingTabFilterSheets(SpotGridRankingTabUiModel spotGridRankingTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, SpotGridRankingTabViewModel spotGridRankingTabViewModel, int i) {
        this.sheetId = i;
        this.uiModel = spotGridRankingTabUiModel;
        this.coroutineScope = coroutineScope;
        this.bottomSheetState = bottomSheetState;
        this.viewModel = spotGridRankingTabViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj and obj2 are cast without checks, so callers must pass a Composer and an Integer;
        // any other type throws ClassCastException.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        SpotGridRankingTabViewModel vm = this.viewModel;
        CoroutineScope coroutineScope = this.coroutineScope;
        SpotGridRankingTabUiModel uiModel = this.uiModel;
        BottomSheetState bottomSheetState = this.bottomSheetState;
        switch (this.sheetId) {
            case 0:
                // The two values given to composer.q come from intValue: its lowest bit, and
                // whether its low two bits differ from 2. For example, 2 gives 0 and false, while
                // 3 gives 1 and true. When q returns false the whole branch is replaced by
                // composer.F. The same test opens the other two branches.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // str is null when either uiModel or its selectedMarket is null. Otherwise it
                    // is that market's id.
                    MarketListItem marketListItem = uiModel != null ? uiModel.selectedMarket : null;
                    String str = marketListItem != null ? marketListItem.id : null;
                    // The object read from composer.y is replaced and stored with composer.r only
                    // when the combined check is true or the object equals Composer.Companion.b.
                    // The | operator evaluates all three checks. The view-model-first constructor
                    // gives actionId 1, so this callback sends SetMarketFilter(null) before its
                    // launch.
                    boolean changed = composer.A(vm) | composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object f = composer.y();
                    if (changed || f == Composer.Companion.b) {
                        f = new SpotGridMarketFilterAction(vm, coroutineScope, bottomSheetState);
                        composer.r(f);
                    }
                    Function0 function0 = (Function0) f;
                    boolean changed2 = composer.A(vm) | composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object f2 = composer.y();
                    if (changed2 || f2 == Composer.Companion.b) {
                        // This handler is built with the view model first. The ranking type branch
                        // builds the same class with the scope first.
                        f2 = new SpotGridRankingTabActionHandler(vm, coroutineScope, bottomSheetState);
                        composer.r(f2);
                    }
                    Function1 function1 = (Function1) f2;
                    // This callback uses only the scope and the sheet state, so the view model is
                    // left out of its check. Id 2 selects the $5$1$3$1$1 object in
                    // SpotGridSheetAction.
                    boolean changed3 = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object f3 = composer.y();
                    if (changed3 || f3 == Composer.Companion.b) {
                        f3 = new SpotGridSheetAction(coroutineScope, bottomSheetState, 2);
                        composer.r(f3);
                    }
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, str, function0, function1, (Function0) f3, composer, 3456, 19);
                } else {
                    composer.F();
                }
                break;
            case 1:
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // Unlike branch 0, this branch reads uiModel without a null check, so it needs
                    // a non-null ui model.
                    RatingBotsSortType ratingBotsSortType = uiModel.selectedRankingTypeFilter;
                    // A null ranking type falls back to SORT_BY_COPY_COUNT, so the sheet is always
                    // given a non-null sort type.
                    if (ratingBotsSortType == null) {
                        ratingBotsSortType = RatingBotsSortType.SORT_BY_COPY_COUNT;
                    }
                    boolean changed = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(vm);
                    Object f4 = composer.y();
                    if (changed || f4 == Composer.Companion.b) {
                        f4 = new SpotGridRankingTabActionHandler(coroutineScope, bottomSheetState, vm);
                        composer.r(f4);
                    }
                    Function1 function12 = (Function1) f4;
                    boolean changed2 = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object f5 = composer.y();
                    if (changed2 || f5 == Composer.Companion.b) {
                        // Id 0 selects the $5$2$1$2$1$1 object in SpotGridSheetAction.
                        f5 = new SpotGridSheetAction(coroutineScope, bottomSheetState, 0);
                        composer.r(f5);
                    }
                    BotsRankingTypeFilterSheetContentKt.BotsRankingTypeFilterSheetContent(ratingBotsSortType, function12, (Function0) f5, composer, 0);
                } else {
                    composer.F();
                }
                break;
            default:
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // Both filter values are passed through unchanged, null included. Active time
                    // comes before profit in the filtersBottomSheet call.
                    RatingBotsProfitFilterType ratingBotsProfitFilterType = uiModel.selectedRatingBotsProfitFilterType;
                    RatingBotActiveTimeFilterType ratingBotActiveTimeFilterType = uiModel.selectedRatingBotsActiveTimeFilterType;
                    boolean changed = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(vm);
                    Object f6 = composer.y();
                    if (changed || f6 == Composer.Companion.b) {
                        f6 = new SpotGridRankingFilterHandler(coroutineScope, bottomSheetState, vm);
                        composer.r(f6);
                    }
                    Function2 function2 = (Function2) f6;
                    boolean changed2 = composer.A(coroutineScope) | composer.M(bottomSheetState) | composer.A(vm);
                    Object f7 = composer.y();
                    if (changed2 || f7 == Composer.Companion.b) {
                        // The scope-first constructor gives actionId 0. This callback therefore
                        // passes both the sheet state and the view model to the $5$2$2$2$1$1
                        // object, rather than clearing the market filter.
                        f7 = new SpotGridMarketFilterAction(coroutineScope, bottomSheetState, vm);
                        composer.r(f7);
                    }
                    Function0 function02 = (Function0) f7;
                    boolean changed3 = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object f8 = composer.y();
                    if (changed3 || f8 == Composer.Companion.b) {
                        // Id 1 selects the $5$2$2$3$1$1 object in SpotGridSheetAction.
                        f8 = new SpotGridSheetAction(coroutineScope, bottomSheetState, 1);
                        composer.r(f8);
                    }
                    RatingBotsFilterSheetContentKt.filtersBottomSheet(ratingBotActiveTimeFilterType, ratingBotsProfitFilterType, function2, function02, (Function0) f8, composer, 0);
                } else {
                    composer.F();
                }
                break;
        }
        // Every branch returns Unit.INSTANCE, including the paths that only call composer.F.
        return Unit.INSTANCE;
    }
}
