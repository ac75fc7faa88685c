/*
 * Builds the content of one of three bottom sheets on the martingale ranking tab, and the branch
 * field chooses which one: the coin pair chooser, the ranking type filter, or the profit and
 * active time filter sheet. Each branch reads the current selection from the UI model. It then
 * creates its callbacks from the view model, coroutine scope and sheet state, handing each new one
 * to composer.r so that later passes can take the earlier object back. Finally it passes the
 * values and callbacks to a shared sheet composable. The four-argument constructor always picks
 * the coin pair branch, and the five-argument one takes the branch from its caller.
 */
package com.cytario.bot.presentation.ranking.tabs.martingale;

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

public final class MartingaleRankingTabSheetsLambda implements Function2 {
    /**
     * Selects the sheet that invoke builds: 0 gives the coin pair chooser, 1 gives the ranking
     * type filter, and any other value gives the profit and active time filters.
     */
    public final int branch;
    public final CoroutineScope scope;
    public final BottomSheetState sheetState;
    /**
     * May be null for branch 0, which then passes a null market id. Branch 1 and the default
     * branch read its fields directly, so there it must be non-null.
     */
    public final MartingaleRankingTabUiModel uiModel;
    public final MartingaleRankingTabViewModel viewModel;

    public MartingaleRankingTabSheetsLambda(MartingaleRankingTabUiModel martingaleRankingTabUiModel, MartingaleRankingTabViewModel martingaleRankingTabViewModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState) {
        this.branch = 0;
        this.uiModel = martingaleRankingTabUiModel;
        this.viewModel = martingaleRankingTabViewModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
    }

    /**
     * Takes the Composer as its first argument and a boxed Integer of flags as its second, and
     * returns Unit on every branch.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        String str;
        switch (this.branch) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The flags are tested before anything is built. Bit 0 is the first argument, and
                // the second argument is false only when the low two bits equal 2. So flags 2
                // gives false, while 0, 1 or 3 give true. When the call returns false, the else
                // branch calls composer.F instead.
                if (composer.q(intValue & 1, (intValue & 3) != 2)) {
                    MartingaleRankingTabUiModel martingaleRankingTabUiModel = this.uiModel;
                    MarketListItem marketListItem;
                    // A missing UI model and a UI model with no selected market both leave str
                    // null, and that null goes to CoinsPairChooserBottomSheet as the market id.
                    if (martingaleRankingTabUiModel == null || (marketListItem = martingaleRankingTabUiModel.selectedMarket) == null) {
                        str = null;
                    } else {
                        str = marketListItem.id;
                    }
                    MartingaleRankingTabViewModel martingaleRankingTabViewModel = this.viewModel;
                    CoroutineScope coroutineScope = this.scope;
                    BottomSheetState bottomSheetState = this.sheetState;
                    // The checks are joined with a non-short-circuiting OR, so all three run on
                    // every pass. If any returns true, or the value from composer.y equals
                    // Composer.Companion.b, a new action is built and given to composer.r.
                    // Otherwise the object already returned by composer.y is reused.
                    boolean A = composer.A(martingaleRankingTabViewModel) | composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object y = composer.y();
                    if (A || y == Composer.Companion.b) {
                        y = new MartingaleRankingTabMarketFilterAction(martingaleRankingTabViewModel, coroutineScope, bottomSheetState);
                        composer.r(y);
                    }
                    Function0 function0 = (Function0) y;
                    // The same rebuild rule, with the same three inputs, applies to the Function1
                    // passed to the chooser.
                    boolean A2 = composer.A(martingaleRankingTabViewModel) | composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object y2 = composer.y();
                    if (A2 || y2 == Composer.Companion.b) {
                        y2 = new MartingaleRankingTabSheetCallback(martingaleRankingTabViewModel, coroutineScope, bottomSheetState);
                        composer.r(y2);
                    }
                    Function1 function1 = (Function1) y2;
                    // The launcher takes no view model, so only the scope and sheet state are
                    // checked. The 2 is handed to the MartingaleRankingTabCoroutineLauncher
                    // constructor.
                    boolean A3 = composer.A(coroutineScope) | composer.M(bottomSheetState);
                    Object y3 = composer.y();
                    if (A3 || y3 == Composer.Companion.b) {
                        y3 = new MartingaleRankingTabCoroutineLauncher(coroutineScope, bottomSheetState, 2);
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
                    // SORT_BY_COPY_COUNT is the fallback when the UI model holds no ranking type
                    // filter, so the sheet never receives a null sort type.
                    RatingBotsSortType ratingBotsSortType = RatingBotsSortType.SORT_BY_COPY_COUNT;
                    RatingBotsSortType ratingBotsSortType2 = this.uiModel.rankingTypeFilter;
                    if (ratingBotsSortType2 != null) {
                        ratingBotsSortType = ratingBotsSortType2;
                    }
                    CoroutineScope coroutineScope = this.scope;
                    BottomSheetState bottomSheetState = this.sheetState;
                    MartingaleRankingTabViewModel martingaleRankingTabViewModel = this.viewModel;
                    boolean A = composer2.A(coroutineScope) | composer2.M(bottomSheetState) | composer2.A(martingaleRankingTabViewModel);
                    Object y = composer2.y();
                    if (A || y == Composer.Companion.b) {
                        // Here the callback gets the scope first and the view model last, the
                        // reverse of branch 0. The argument types differ by position, so the two
                        // branches call different constructors of
                        // MartingaleRankingTabSheetCallback.
                        y = new MartingaleRankingTabSheetCallback(coroutineScope, bottomSheetState, martingaleRankingTabViewModel);
                        composer2.r(y);
                    }
                    Function1 function1 = (Function1) y;
                    CoroutineScope coroutineScope2 = this.scope;
                    BottomSheetState bottomSheetState2 = this.sheetState;
                    boolean A2 = composer2.A(coroutineScope2) | composer2.M(bottomSheetState2);
                    Object y2 = composer2.y();
                    if (A2 || y2 == Composer.Companion.b) {
                        y2 = new MartingaleRankingTabCoroutineLauncher(coroutineScope2, bottomSheetState2, 1);
                        composer2.r(y2);
                    }
                    BotsRankingTypeFilterSheetContentKt.BotsRankingTypeFilterSheetContent(ratingBotsSortType, function1, (Function0) y2, composer2, 0);
                } else {
                    composer2.F();
                }
                return Unit.INSTANCE;
            // Reached for every branch value other than 0 and 1, negative values included.
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer3.q(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // Both filter values are passed on as read, with no default, so a null filter
                    // reaches filtersBottomSheet as null.
                    RatingBotsProfitFilterType ratingBotsProfitFilterType = this.uiModel.profitFilter;
                    RatingBotActiveTimeFilterType ratingBotActiveTimeFilterType = this.uiModel.activeTimeFilter;
                    CoroutineScope coroutineScope3 = this.scope;
                    BottomSheetState bottomSheetState3 = this.sheetState;
                    MartingaleRankingTabViewModel martingaleRankingTabViewModel2 = this.viewModel;
                    boolean A3 = composer3.A(coroutineScope3) | composer3.M(bottomSheetState3) | composer3.A(martingaleRankingTabViewModel2);
                    Object y3 = composer3.y();
                    if (A3 || y3 == Composer.Companion.b) {
                        y3 = new MartingaleRankingFilterCallback(coroutineScope3, bottomSheetState3, martingaleRankingTabViewModel2);
                        composer3.r(y3);
                    }
                    Function2 function2 = (Function2) y3;
                    CoroutineScope coroutineScope4 = this.scope;
                    BottomSheetState bottomSheetState4 = this.sheetState;
                    MartingaleRankingTabViewModel martingaleRankingTabViewModel3 = this.viewModel;
                    boolean A4 = composer3.A(coroutineScope4) | composer3.M(bottomSheetState4) | composer3.A(martingaleRankingTabViewModel3);
                    Object y4 = composer3.y();
                    if (A4 || y4 == Composer.Companion.b) {
                        y4 = new MartingaleRankingTabMarketFilterAction(coroutineScope4, bottomSheetState4, martingaleRankingTabViewModel3);
                        composer3.r(y4);
                    }
                    Function0 function0 = (Function0) y4;
                    CoroutineScope coroutineScope5 = this.scope;
                    BottomSheetState bottomSheetState5 = this.sheetState;
                    boolean A5 = composer3.A(coroutineScope5) | composer3.M(bottomSheetState5);
                    Object y5 = composer3.y();
                    if (A5 || y5 == Composer.Companion.b) {
                        y5 = new MartingaleRankingTabCoroutineLauncher(coroutineScope5, bottomSheetState5, 3);
                        composer3.r(y5);
                    }
                    // Active time is passed first and profit second, the reverse of the order in
                    // which they are read above.
                    RatingBotsFilterSheetContentKt.filtersBottomSheet(ratingBotActiveTimeFilterType, ratingBotsProfitFilterType, function2, function0, (Function0) y5, composer3, 0);
                } else {
                    composer3.F();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Used for the branches other than 0. It takes the scope and sheet state before the view
     * model, and it stores the int as branch without a range check.
     */
    public MartingaleRankingTabSheetsLambda(MartingaleRankingTabUiModel martingaleRankingTabUiModel, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, MartingaleRankingTabViewModel martingaleRankingTabViewModel, int i) {
        this.branch = i;
        this.uiModel = martingaleRankingTabUiModel;
        this.scope = coroutineScope;
        this.sheetState = bottomSheetState;
        this.viewModel = martingaleRankingTabViewModel;
    }
}
