/*
 * Builds the content of one of three bottom sheets on the smart rebalance ranking tab: the coin
 * pair chooser, the ranking type filter, or the profit and active time filter sheet, chosen by the
 * branch field. Each branch reads its current selection from the UI model. It then creates
 * callbacks bound to the view model, coroutine scope and sheet state, handing each new one to
 * composer.r so that later passes can reuse it. It passes everything to a shared sheet composable.
 * The close-style launchers come from SmartRebalanceRankingTabLaunchLambda with branches 2, 3 and
 * 4.
 */
package com.cytario.bot.presentation.ranking.tabs.smart_rebalance;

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

public final class SmartRebalanceRankingTabSheetsLambda implements Function2 {
    /**
     * 0 builds the coin pair chooser, 1 the ranking type filter, and any other value the profit
     * and active time filters.
     */
    public final int branch;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    /**
     * Branch 0 tolerates a null model and passes a null market id. Branch 1 and the default branch
     * dereference it directly, so it must be non-null for them.
     */
    public final SmartRebalanceRankingTabUiModel uiModel;
    public final SmartRebalanceRankingTabViewModel viewModel;

    /**
     * Always selects branch 0. The five-argument constructor below serves the other sheets and
     * takes its arguments in a different order.
     */
    public SmartRebalanceRankingTabSheetsLambda(SmartRebalanceRankingTabUiModel smartRebalanceRankingTabUiModel, SmartRebalanceRankingTabViewModel smartRebalanceRankingTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.branch = 0;
        this.uiModel = smartRebalanceRankingTabUiModel;
        this.viewModel = smartRebalanceRankingTabViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    /**
     * Expects a Composer first and a boxed Integer of flags second, and every branch returns Unit.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str;
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Bit 0 of the flags is the first argument. The second argument is false only when
                // the low two bits equal 2, so flags 2 gives false and 0, 1 or 3 give true. A
                // false result sends control to composer.F and nothing is built.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    SmartRebalanceRankingTabUiModel smartRebalanceRankingTabUiModel = this.uiModel;
                    MarketListItem marketListItem;
                    // A null UI model and a model with no selected market both give a null str,
                    // which becomes the market id passed to CoinsPairChooserBottomSheet.
                    if (smartRebalanceRankingTabUiModel == null || (marketListItem = smartRebalanceRankingTabUiModel.selectedMarket) == null) {
                        str = null;
                    } else {
                        str = marketListItem.id;
                    }
                    CoroutineScope coroutineScope = this.scope;
                    BottomSheetState bottomSheetState = this.sheetState;
                    SmartRebalanceRankingTabViewModel smartRebalanceRankingTabViewModel = this.viewModel;
                    // The non-short-circuiting OR evaluates all three checks on every pass. A new
                    // SmartRebalanceSheetAction is created and given to composer.r only if one
                    // returns true or composer.y returns Composer.Companion.b. Otherwise the
                    // existing object is reused.
                    boolean A = composer.A(smartRebalanceRankingTabViewModel) | composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object y = composer.y();
                    if (A || y == Composer.Companion.b) {
                        y = new SmartRebalanceSheetAction(smartRebalanceRankingTabViewModel, coroutineScope, bottomSheetState);
                        composer.r(y);
                    }
                    Function0 function0 = (Function0) y;
                    SmartRebalanceRankingTabViewModel smartRebalanceRankingTabViewModel2 = this.viewModel;
                    CoroutineScope coroutineScope2 = this.scope;
                    BottomSheetState bottomSheetState2 = this.sheetState;
                    // The Function1 for the chooser follows the same rule with the same three
                    // inputs.
                    boolean A2 = composer.A(smartRebalanceRankingTabViewModel2) | composer.A(coroutineScope2) | composer.M(bottomSheetState2);
                    Object y2 = composer.y();
                    if (A2 || y2 == Composer.Companion.b) {
                        y2 = new SmartRebalanceSheetCallback(smartRebalanceRankingTabViewModel2, coroutineScope2, bottomSheetState2);
                        composer.r(y2);
                    }
                    Function1 function1 = (Function1) y2;
                    CoroutineScope coroutineScope3 = this.scope;
                    BottomSheetState bottomSheetState3 = this.sheetState;
                    // The launcher takes no view model, so only the scope and sheet state are
                    // checked. Branch 2 of SmartRebalanceRankingTabLaunchLambda supplies the
                    // block.
                    boolean A3 = composer.A(coroutineScope3) | composer.M(bottomSheetState3);
                    Object y3 = composer.y();
                    if (A3 || y3 == Composer.Companion.b) {
                        y3 = new SmartRebalanceRankingTabLaunchLambda(coroutineScope3, bottomSheetState3, 2);
                        composer.r(y3);
                    }
                    CoinsPairChooserBottomSheetKt.CoinsPairChooserBottomSheet(null, null, true, false, false, str, function0, function1, (Function0) y3, composer, 3456, 19);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.q(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // SORT_BY_COPY_COUNT stands in whenever selectedRankingTypeFilter is null, so
                    // the sheet always gets a sort type.
                    RatingBotsSortType ratingBotsSortType = RatingBotsSortType.SORT_BY_COPY_COUNT;
                    RatingBotsSortType ratingBotsSortType2 = this.uiModel.selectedRankingTypeFilter;
                    if (ratingBotsSortType2 != null) {
                        ratingBotsSortType = ratingBotsSortType2;
                    }
                    CoroutineScope coroutineScope4 = this.scope;
                    BottomSheetState bottomSheetState4 = this.sheetState;
                    SmartRebalanceRankingTabViewModel smartRebalanceRankingTabViewModel3 = this.viewModel;
                    boolean A4 = composer2.A(coroutineScope4) | composer2.M(bottomSheetState4) | composer2.A(smartRebalanceRankingTabViewModel3);
                    Object y4 = composer2.y();
                    if (A4 || y4 == Composer.Companion.b) {
                        // The scope comes first and the view model last here, whereas branch 0
                        // passes the view model first. The positions of the differing types mean
                        // the two branches use different SmartRebalanceSheetCallback constructors.
                        y4 = new SmartRebalanceSheetCallback(coroutineScope4, bottomSheetState4, smartRebalanceRankingTabViewModel3);
                        composer2.r(y4);
                    }
                    Function1 function12 = (Function1) y4;
                    CoroutineScope coroutineScope5 = this.scope;
                    BottomSheetState bottomSheetState5 = this.sheetState;
                    boolean A5 = composer2.A(coroutineScope5) | composer2.M(bottomSheetState5);
                    Object y5 = composer2.y();
                    if (A5 || y5 == Composer.Companion.b) {
                        // Branch 3 of SmartRebalanceRankingTabLaunchLambda supplies the block for
                        // this sheet.
                        y5 = new SmartRebalanceRankingTabLaunchLambda(coroutineScope5, bottomSheetState5, 3);
                        composer2.r(y5);
                    }
                    BotsRankingTypeFilterSheetContentKt.BotsRankingTypeFilterSheetContent(ratingBotsSortType, function12, (Function0) y5, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            // Handles every branch value except 0 and 1, negative values included.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Neither filter gets a default, so a null selection reaches
                    // filtersBottomSheet unchanged.
                    RatingBotsProfitFilterType ratingBotsProfitFilterType = this.uiModel.selectedRatingBotsProfitFilterType;
                    RatingBotActiveTimeFilterType ratingBotActiveTimeFilterType = this.uiModel.selectedRatingBotsActiveTimeFilterType;
                    CoroutineScope coroutineScope6 = this.scope;
                    BottomSheetState bottomSheetState6 = this.sheetState;
                    SmartRebalanceRankingTabViewModel smartRebalanceRankingTabViewModel4 = this.viewModel;
                    boolean A6 = composer3.A(coroutineScope6) | composer3.M(bottomSheetState6) | composer3.A(smartRebalanceRankingTabViewModel4);
                    Object y6 = composer3.y();
                    if (A6 || y6 == Composer.Companion.b) {
                        y6 = new SmartRebalanceFilterCallback(coroutineScope6, bottomSheetState6, smartRebalanceRankingTabViewModel4);
                        composer3.r(y6);
                    }
                    Function2 function2 = (Function2) y6;
                    CoroutineScope coroutineScope7 = this.scope;
                    BottomSheetState bottomSheetState7 = this.sheetState;
                    SmartRebalanceRankingTabViewModel smartRebalanceRankingTabViewModel5 = this.viewModel;
                    boolean A7 = composer3.A(coroutineScope7) | composer3.M(bottomSheetState7) | composer3.A(smartRebalanceRankingTabViewModel5);
                    Object y7 = composer3.y();
                    if (A7 || y7 == Composer.Companion.b) {
                        // This SmartRebalanceSheetAction takes the scope first and the view model
                        // last, the reverse of branch 0, so a different constructor is used.
                        y7 = new SmartRebalanceSheetAction(coroutineScope7, bottomSheetState7, smartRebalanceRankingTabViewModel5);
                        composer3.r(y7);
                    }
                    Function0 function02 = (Function0) y7;
                    CoroutineScope coroutineScope8 = this.scope;
                    BottomSheetState bottomSheetState8 = this.sheetState;
                    boolean A8 = composer3.A(coroutineScope8) | composer3.M(bottomSheetState8);
                    Object y8 = composer3.y();
                    if (A8 || y8 == Composer.Companion.b) {
                        // Branch 4 of SmartRebalanceRankingTabLaunchLambda supplies the block for
                        // the filter sheet.
                        y8 = new SmartRebalanceRankingTabLaunchLambda(coroutineScope8, bottomSheetState8, 4);
                        composer3.r(y8);
                    }
                    // The active time filter is passed before the profit filter, the opposite of
                    // the order in which they were read.
                    RatingBotsFilterSheetContentKt.filtersBottomSheet(ratingBotActiveTimeFilterType, ratingBotsProfitFilterType, function2, function02, (Function0) y8, composer3, 0);
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The int is stored as branch without validation, so any value other than 0 or 1 selects the
     * filter sheet.
     */
    public SmartRebalanceRankingTabSheetsLambda(SmartRebalanceRankingTabUiModel smartRebalanceRankingTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, SmartRebalanceRankingTabViewModel smartRebalanceRankingTabViewModel, int i) {
        this.branch = i;
        this.uiModel = smartRebalanceRankingTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = smartRebalanceRankingTabViewModel;
    }
}
