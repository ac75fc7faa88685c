/*
 * Renders one of three bottom sheet contents for the infinity grid ranking tab, chosen by the
 * variant field: a coin pair chooser, a ranking type filter, or a profit and active time filter.
 * Each call to invoke receives a Composer and an Integer of bits, reads the current selection from
 * the UI model, and builds callbacks from the shared view model, coroutine scope and sheet state.
 * It then hands those callbacks to the matching sheet composable. A callback is rebuilt only when
 * an A or M check on its captured objects returns true, or when the value from y equals
 * Composer.Companion.b. Otherwise the value from y is reused, and any new object is handed to r.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid;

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

public final class InfinityGridRankingFilterSheets implements Function2 {
    /**
     * These four fields are shared by every variant and are captured into each callback that
     * invoke builds.
     */
    public final InfinityGridRankingTabViewModel viewModel;
    public final InfinityGridRankingTabUiModel uiModel;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    // Selects which bottom sheet content is rendered.
    public final int variant;

    /**
     * Always yields variant 0, the coin pair chooser, with the view model passed first.
     */
    public InfinityGridRankingFilterSheets(InfinityGridRankingTabUiModel infinityGridRankingTabUiModel, InfinityGridRankingTabViewModel infinityGridRankingTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.variant = 0;
        this.uiModel = infinityGridRankingTabUiModel;
        this.viewModel = infinityGridRankingTabViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    /**
     * The variant is taken as given, and any value other than 0 or 1 falls to the profit and
     * active time filter branch.
     */
    public InfinityGridRankingFilterSheets(InfinityGridRankingTabUiModel infinityGridRankingTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, InfinityGridRankingTabViewModel infinityGridRankingTabViewModel, int i) {
        this.variant = i;
        this.uiModel = infinityGridRankingTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = infinityGridRankingTabViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and obj2 to Integer, so callers must pass those types
        // or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // The same two bit tests gate every branch. For bits 2, intValue & 1 is 0 and (2 &
                // 3) != 2 is false, while for bits 3 they are 1 and true.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    // The id stays null when the UI model is null or has no selected market, and
                    // the chooser then receives a null id.
                    String id = null;
                    InfinityGridRankingTabUiModel infinityGridRankingTabUiModel = this.uiModel;
                    MarketListItem marketListItem = infinityGridRankingTabUiModel != null ? infinityGridRankingTabUiModel.selectedMarket : null;
                    if (marketListItem != null) {
                        id = marketListItem.id;
                    }
                    CoroutineScope coroutineScope = this.scope;
                    BottomSheetState bottomSheetState = this.sheetState;
                    InfinityGridRankingTabViewModel infinityGridRankingTabViewModel = this.viewModel;
                    // The three checks are joined with a non-short-circuit OR, so all of them run
                    // even after one returns true.
                    boolean zA = composer.A(infinityGridRankingTabViewModel) | composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object objY = composer.y();
                    if (zA || objY == Composer.Companion.b) {
                        objY = new InfinityGridRankingTabFilterCallback(infinityGridRankingTabViewModel, coroutineScope, bottomSheetState);
                        composer.r(objY);
                    }
                    Function0 function0 = (Function0) objY;
                    InfinityGridRankingTabViewModel infinityGridRankingTabViewModel2 = this.viewModel;
                    CoroutineScope coroutineScope2 = this.scope;
                    BottomSheetState bottomSheetState2 = this.sheetState;
                    boolean zA2 = composer.A(infinityGridRankingTabViewModel2) | composer.A(coroutineScope2) | composer.M(bottomSheetState2);
                    Object objY2 = composer.y();
                    if (zA2 || objY2 == Composer.Companion.b) {
                        // The view model, scope and sheet state go into the FilterSelectionHandler
                        // constructor in this order here. Variant 1 uses a different order, which
                        // selects a different overload.
                        objY2 = new FilterSelectionHandler(infinityGridRankingTabViewModel2, coroutineScope2, bottomSheetState2);
                        composer.r(objY2);
                    }
                    Function1 function1 = (Function1) objY2;
                    CoroutineScope coroutineScope3 = this.scope;
                    BottomSheetState bottomSheetState3 = this.sheetState;
                    boolean zA3 = composer.A(coroutineScope3) | composer.M(bottomSheetState3);
                    Object objY3 = composer.y();
                    if (zA3 || objY3 == Composer.Companion.b) {
                        // The trailing 1 is the variant given to
                        // InfinityGridRankingTabSheetCallback. The other branches pass 2 and 3.
                        objY3 = new InfinityGridRankingTabSheetCallback(coroutineScope3, bottomSheetState3, 1);
                        composer.r(objY3);
                    }
                    // The first two arguments are null and the flags are true, false, false. The
                    // selected market id and the three callbacks follow, and the last two ints are
                    // passed through unchanged.
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, id, function0, function1, (Function0) objY3, composer, 3456, 19);
                } else {
                    // When the bit test fails, only F runs and no sheet content is emitted in this
                    // call.
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // The UI model is read here without a null check, so it must be non-null for
                    // this variant. A missing ranking type falls back to SORT_BY_COPY_COUNT.
                    RatingBotsSortType ratingBotsSortType2 = this.uiModel.selectedRankingTypeFilter;
                    if (ratingBotsSortType2 == null) {
                        ratingBotsSortType2 = RatingBotsSortType.SORT_BY_COPY_COUNT;
                    }
                    CoroutineScope coroutineScope4 = this.scope;
                    BottomSheetState bottomSheetState4 = this.sheetState;
                    InfinityGridRankingTabViewModel infinityGridRankingTabViewModel3 = this.viewModel;
                    boolean zA4 = composer2.A(coroutineScope4) | composer2.M(bottomSheetState4) | composer2.A(infinityGridRankingTabViewModel3);
                    Object objY4 = composer2.y();
                    if (zA4 || objY4 == Composer.Companion.b) {
                        // The scope, sheet state and view model are passed in this order, unlike
                        // variant 0, so a different FilterSelectionHandler constructor is used.
                        objY4 = new FilterSelectionHandler(coroutineScope4, bottomSheetState4, infinityGridRankingTabViewModel3);
                        composer2.r(objY4);
                    }
                    Function1 function12 = (Function1) objY4;
                    CoroutineScope coroutineScope5 = this.scope;
                    BottomSheetState bottomSheetState5 = this.sheetState;
                    boolean zA5 = composer2.A(coroutineScope5) | composer2.M(bottomSheetState5);
                    Object objY5 = composer2.y();
                    if (zA5 || objY5 == Composer.Companion.b) {
                        objY5 = new InfinityGridRankingTabSheetCallback(coroutineScope5, bottomSheetState5, 2);
                        composer2.r(objY5);
                    }
                    // The sort type passed here is never null, because of the fallback above.
                    BotsRankingTypeFilterSheetContentKt.BotsRankingTypeFilterSheetContent(ratingBotsSortType2, function12, (Function0) objY5, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Both filter values are passed on as read, even when null. As in variant 1,
                    // the UI model itself must be non-null.
                    RatingBotsProfitFilterType ratingBotsProfitFilterType = this.uiModel.selectedProfitFilterType;
                    RatingBotActiveTimeFilterType ratingBotActiveTimeFilterType = this.uiModel.selectedActiveTimeFilterType;
                    CoroutineScope coroutineScope6 = this.scope;
                    BottomSheetState bottomSheetState6 = this.sheetState;
                    InfinityGridRankingTabViewModel infinityGridRankingTabViewModel4 = this.viewModel;
                    boolean zA6 = composer3.A(coroutineScope6) | composer3.M(bottomSheetState6) | composer3.A(infinityGridRankingTabViewModel4);
                    Object objY6 = composer3.y();
                    if (zA6 || objY6 == Composer.Companion.b) {
                        objY6 = new RatingFiltersHandler(coroutineScope6, bottomSheetState6, infinityGridRankingTabViewModel4);
                        composer3.r(objY6);
                    }
                    Function2 function2 = (Function2) objY6;
                    CoroutineScope coroutineScope7 = this.scope;
                    BottomSheetState bottomSheetState7 = this.sheetState;
                    InfinityGridRankingTabViewModel infinityGridRankingTabViewModel5 = this.viewModel;
                    boolean zA7 = composer3.A(coroutineScope7) | composer3.M(bottomSheetState7) | composer3.A(infinityGridRankingTabViewModel5);
                    Object objY7 = composer3.y();
                    if (zA7 || objY7 == Composer.Companion.b) {
                        // This is the scope, sheet state and view model overload of
                        // InfinityGridRankingTabFilterCallback. Variant 0 uses the view model
                        // first.
                        objY7 = new InfinityGridRankingTabFilterCallback(coroutineScope7, bottomSheetState7, infinityGridRankingTabViewModel5);
                        composer3.r(objY7);
                    }
                    Function0 function02 = (Function0) objY7;
                    CoroutineScope coroutineScope8 = this.scope;
                    BottomSheetState bottomSheetState8 = this.sheetState;
                    boolean zA8 = composer3.A(coroutineScope8) | composer3.M(bottomSheetState8);
                    Object objY8 = composer3.y();
                    if (zA8 || objY8 == Composer.Companion.b) {
                        objY8 = new InfinityGridRankingTabSheetCallback(coroutineScope8, bottomSheetState8, 3);
                        composer3.r(objY8);
                    }
                    // The active time filter comes before the profit filter here, which is the
                    // reverse of the order in which they were read.
                    RatingBotsFilterSheetContentKt.RatingBotsFilterSheetContent(ratingBotActiveTimeFilterType, ratingBotsProfitFilterType, function2, function02, (Function0) objY8, composer3, 0);
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
        }
    }
}
