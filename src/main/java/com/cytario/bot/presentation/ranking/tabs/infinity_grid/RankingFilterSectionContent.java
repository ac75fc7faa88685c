/*
 * Builds the ranking filter section for one of four ranking tabs as a three-argument callback
 * taking the tab's UI model, a Composer and change flags. The kind fixed at construction chooses
 * the tab: 0 infinity grid, 1 martingale, 2 smart rebalance, and anything else spot grid. Each
 * branch reads the selected market, sort type and two filter types from the model. It then builds
 * or reuses one callback per bottom sheet (market, sort, filter) and passes them to
 * BotsRankingFilterSection. All branches share the scope and the three sheet states; only the
 * callback class and its kind numbers change.
 */
package com.cytario.bot.presentation.ranking.tabs.infinity_grid;

import androidx.compose.runtime.Composer;

import com.cytario.bot.presentation.ranking.components.BotsRankingFilterSectionKt;
import com.cytario.bot.presentation.ranking.tabs.martingale.MartingaleRankingTabCoroutineLauncher;
import com.cytario.bot.presentation.ranking.tabs.martingale.MartingaleRankingTabUiModel;
import com.cytario.bot.presentation.ranking.tabs.smart_rebalance.SmartRebalanceRankingTabLaunchLambda;
import com.cytario.bot.presentation.ranking.tabs.smart_rebalance.SmartRebalanceRankingTabUiModel;
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridRankingTabUiModel;
import com.cytario.bot.presentation.ranking.tabs.spot_grid.SpotGridSheetAction;
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotActiveTimeFilterType;
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsProfitFilterType;
import com.cytario.services.bot.domain.entity.bots.rating.RatingBotsSortType;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

public final class RankingFilterSectionContent implements Function3 {
    /**
     * Selects which UI model type invoke casts its first argument to; a model of another type
     * makes that cast throw ClassCastException.
     */
    public final int kind;
    public final CoroutineScope scope;
    /**
     * When false, invoke builds no callbacks and does not call BotsRankingFilterSection; only the
     * composer calls around it still run.
     */
    public final boolean showFilters;
    /**
     * Each sheet state feeds exactly one callback per branch. This one feeds the market callback,
     * then sortSheetState the sort callback and filterSheetState the filter callback.
     */
    public final BottomSheetState marketSheetState;
    public final BottomSheetState sortSheetState;
    public final BottomSheetState filterSheetState;

    /**
     * Parameters come in the order showFilters, scope, market, sort and filter sheet states, then
     * kind. Swapping two sheet states rewires which sheet each callback targets without any error.
     */
    public RankingFilterSectionContent(boolean showFilters, CoroutineScope coroutineScope, BottomSheetState bottomSheetState, BottomSheetState bottomSheetState2, BottomSheetState bottomSheetState3, int kind) {
        this.kind = kind;
        this.showFilters = showFilters;
        this.scope = coroutineScope;
        this.marketSheetState = bottomSheetState;
        this.sortSheetState = bottomSheetState2;
        this.filterSheetState = bottomSheetState3;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object uiModel, Object composerArg, Object changedFlags) {
        Object martingaleRankingTabCoroutineLauncher;
        Object spotGridSheetAction;
        Object smartRebalanceRankingTabLaunchLambda;
        Object infinityGridRankingTabSheetCallback;
        // Starts false and is only ever made true, so it ends false exactly when both the
        // active-time and profit filters equal ALL_BOTS.
        boolean hasActiveFilters = false;
        switch (this.kind) {
            case 0:
                InfinityGridRankingTabUiModel infinityGridRankingTabUiModel = (InfinityGridRankingTabUiModel) uiModel;
                Composer composer = (Composer) composerArg;
                ((Number) changedFlags).intValue();
                // Every branch tests showFilters first, and the model is not read at all when it
                // is false.
                if (this.showFilters) {
                    composer.N(353347376);
                    // Both the model and its selected market may be null, and either case gives a
                    // null pair label instead of an exception.
                    String pairSlash = infinityGridRankingTabUiModel != null && infinityGridRankingTabUiModel.selectedMarket != null ? infinityGridRankingTabUiModel.selectedMarket.getPairSlash() : null;
                    RatingBotsSortType ratingBotsSortType = infinityGridRankingTabUiModel != null ? infinityGridRankingTabUiModel.selectedRankingTypeFilter : null;
                    RatingBotActiveTimeFilterType ratingBotActiveTimeFilterType = infinityGridRankingTabUiModel != null ? infinityGridRankingTabUiModel.selectedActiveTimeFilterType : null;
                    // A null model gives a null active-time type, which differs from ALL_BOTS, so
                    // the test is true by short-circuit and the profit field is never read.
                    // Example: a null model gives true; active time ALL_BOTS with profit ALL_BOTS
                    // gives false; any other profit value gives true.
                    if (ratingBotActiveTimeFilterType != RatingBotActiveTimeFilterType.ALL_BOTS || infinityGridRankingTabUiModel.selectedProfitFilterType != RatingBotsProfitFilterType.ALL_BOTS) {
                        hasActiveFilters = true;
                    }
                    // The | operator does not short-circuit, so A and M are both called on every
                    // pass even when the first already returns true.
                    boolean marketChanged = composer.A(this.scope) | composer.M(this.marketSheetState);
                    Object marketRemembered = composer.y();
                    Composer.Companion.getClass();
                    Object empty = Composer.Companion.b;
                    // A new callback is built and passed to r when either check is true or y
                    // returned Companion.b; otherwise the object from y is reused as is.
                    if (marketChanged || marketRemembered == empty) {
                        // Kind 4 makes InfinityGridRankingTabSheetCallback build its $3$1$1$1
                        // block.
                        infinityGridRankingTabSheetCallback = new InfinityGridRankingTabSheetCallback(this.scope, this.marketSheetState, 4);
                        composer.r(infinityGridRankingTabSheetCallback);
                    } else {
                        infinityGridRankingTabSheetCallback = marketRemembered;
                    }
                    Function0 function0 = (Function0) infinityGridRankingTabSheetCallback;
                    // Same reuse check as for the market callback, keyed on the sort sheet state
                    // instead.
                    boolean sortChanged = composer.A(this.scope) | composer.M(this.sortSheetState);
                    Object sortRemembered = composer.y();
                    if (sortChanged || sortRemembered == empty) {
                        // Kind 5 falls to the default branch of
                        // InfinityGridRankingTabSheetCallback, the $3$2$1$1 block.
                        sortRemembered = new InfinityGridRankingTabSheetCallback(this.scope, this.sortSheetState, 5);
                        composer.r(sortRemembered);
                    }
                    Function0 function02 = (Function0) sortRemembered;
                    boolean filterChanged = composer.A(this.scope) | composer.M(this.filterSheetState);
                    Object filterRemembered = composer.y();
                    if (filterChanged || filterRemembered == empty) {
                        // Kind 0 selects the $3$3$1$1 block.
                        filterRemembered = new InfinityGridRankingTabSheetCallback(this.scope, this.filterSheetState, 0);
                        composer.r(filterRemembered);
                    }
                    // The first four and the last arguments are constants in every branch. The
                    // rest are the derived flag, pair label and sort type, then the market, sort
                    // and filter callbacks in that order.
                    BotsRankingFilterSectionKt.BotsRankingFilterSection(null, false, false, false, hasActiveFilters, pairSlash, ratingBotsSortType, function0, function02, (Function0) filterRemembered, composer, 0);
                } else {
                    // The else path calls N with a different constant than the shown path. Both
                    // paths then reach H, so H runs once per invocation whatever showFilters is.
                    composer.N(350473955);
                }
                composer.H();
                return Unit.INSTANCE;
            case 1:
                // The martingale branch follows the same flow as kind 0. Here the model fields are
                // rankingTypeFilter, activeTimeFilter and profitFilter, and the callbacks are
                // MartingaleRankingTabCoroutineLauncher instances.
                MartingaleRankingTabUiModel martingaleRankingTabUiModel = (MartingaleRankingTabUiModel) uiModel;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedFlags).intValue();
                if (this.showFilters) {
                    composer2.N(1574749793);
                    String pairSlash2 = martingaleRankingTabUiModel != null && martingaleRankingTabUiModel.selectedMarket != null ? martingaleRankingTabUiModel.selectedMarket.getPairSlash() : null;
                    RatingBotsSortType ratingBotsSortType2 = martingaleRankingTabUiModel != null ? martingaleRankingTabUiModel.rankingTypeFilter : null;
                    RatingBotActiveTimeFilterType ratingBotActiveTimeFilterType2 = martingaleRankingTabUiModel != null ? martingaleRankingTabUiModel.activeTimeFilter : null;
                    // Written as the negation of both filters being ALL_BOTS. With a null model
                    // the first comparison is false, so the profit field is skipped and the result
                    // is true, as in kind 0.
                    hasActiveFilters = (ratingBotActiveTimeFilterType2 == RatingBotActiveTimeFilterType.ALL_BOTS && martingaleRankingTabUiModel.profitFilter == RatingBotsProfitFilterType.ALL_BOTS) ? false : true;
                    boolean marketChanged2 = composer2.A(this.scope) | composer2.M(this.marketSheetState);
                    Object marketRemembered2 = composer2.y();
                    Composer.Companion.getClass();
                    Object empty2 = Composer.Companion.b;
                    if (marketChanged2 || marketRemembered2 == empty2) {
                        // Uses kinds 4, 5 and 0 for market, sort and filter, the same numbers as
                        // the infinity-grid branch, though MartingaleRankingTabCoroutineLauncher
                        // decides what they select.
                        martingaleRankingTabCoroutineLauncher = new MartingaleRankingTabCoroutineLauncher(this.scope, this.marketSheetState, 4);
                        composer2.r(martingaleRankingTabCoroutineLauncher);
                    } else {
                        martingaleRankingTabCoroutineLauncher = marketRemembered2;
                    }
                    Function0 function03 = (Function0) martingaleRankingTabCoroutineLauncher;
                    boolean sortChanged2 = composer2.A(this.scope) | composer2.M(this.sortSheetState);
                    Object sortRemembered2 = composer2.y();
                    if (sortChanged2 || sortRemembered2 == empty2) {
                        sortRemembered2 = new MartingaleRankingTabCoroutineLauncher(this.scope, this.sortSheetState, 5);
                        composer2.r(sortRemembered2);
                    }
                    Function0 function04 = (Function0) sortRemembered2;
                    boolean filterChanged2 = composer2.A(this.scope) | composer2.M(this.filterSheetState);
                    Object filterRemembered2 = composer2.y();
                    if (filterChanged2 || filterRemembered2 == empty2) {
                        filterRemembered2 = new MartingaleRankingTabCoroutineLauncher(this.scope, this.filterSheetState, 0);
                        composer2.r(filterRemembered2);
                    }
                    BotsRankingFilterSectionKt.BotsRankingFilterSection(null, false, false, false, hasActiveFilters, pairSlash2, ratingBotsSortType2, function03, function04, (Function0) filterRemembered2, composer2, 0);
                } else {
                    composer2.N(1571886292);
                }
                composer2.H();
                return Unit.INSTANCE;
            case 2:
                // The smart-rebalance branch follows the same flow again, reading
                // selectedRatingBotsActiveTimeFilterType and selectedRatingBotsProfitFilterType
                // for the filter flag.
                SmartRebalanceRankingTabUiModel smartRebalanceRankingTabUiModel = (SmartRebalanceRankingTabUiModel) uiModel;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedFlags).intValue();
                if (this.showFilters) {
                    composer3.N(-1430375706);
                    String pairSlash3 = smartRebalanceRankingTabUiModel != null && smartRebalanceRankingTabUiModel.selectedMarket != null ? smartRebalanceRankingTabUiModel.selectedMarket.getPairSlash() : null;
                    RatingBotsSortType ratingBotsSortType3 = smartRebalanceRankingTabUiModel != null ? smartRebalanceRankingTabUiModel.selectedRankingTypeFilter : null;
                    RatingBotActiveTimeFilterType ratingBotActiveTimeFilterType3 = smartRebalanceRankingTabUiModel != null ? smartRebalanceRankingTabUiModel.selectedRatingBotsActiveTimeFilterType : null;
                    hasActiveFilters = (ratingBotActiveTimeFilterType3 == RatingBotActiveTimeFilterType.ALL_BOTS && smartRebalanceRankingTabUiModel.selectedRatingBotsProfitFilterType == RatingBotsProfitFilterType.ALL_BOTS) ? false : true;
                    boolean marketChanged3 = composer3.A(this.scope) | composer3.M(this.marketSheetState);
                    Object marketRemembered3 = composer3.y();
                    Composer.Companion.getClass();
                    Object empty3 = Composer.Companion.b;
                    if (marketChanged3 || marketRemembered3 == empty3) {
                        // This launcher gets kinds 5, 0 and 1 for market, sort and filter, unlike
                        // the 4, 5, 0 of the first two branches. Changing one branch's numbers
                        // does not affect the others.
                        smartRebalanceRankingTabLaunchLambda = new SmartRebalanceRankingTabLaunchLambda(this.scope, this.marketSheetState, 5);
                        composer3.r(smartRebalanceRankingTabLaunchLambda);
                    } else {
                        smartRebalanceRankingTabLaunchLambda = marketRemembered3;
                    }
                    Function0 function05 = (Function0) smartRebalanceRankingTabLaunchLambda;
                    boolean sortChanged3 = composer3.A(this.scope) | composer3.M(this.sortSheetState);
                    Object sortRemembered3 = composer3.y();
                    if (sortChanged3 || sortRemembered3 == empty3) {
                        sortRemembered3 = new SmartRebalanceRankingTabLaunchLambda(this.scope, this.sortSheetState, 0);
                        composer3.r(sortRemembered3);
                    }
                    Function0 function06 = (Function0) sortRemembered3;
                    boolean filterChanged3 = composer3.A(this.scope) | composer3.M(this.filterSheetState);
                    Object filterRemembered3 = composer3.y();
                    if (filterChanged3 || filterRemembered3 == empty3) {
                        filterRemembered3 = new SmartRebalanceRankingTabLaunchLambda(this.scope, this.filterSheetState, 1);
                        composer3.r(filterRemembered3);
                    }
                    BotsRankingFilterSectionKt.BotsRankingFilterSection(null, false, false, false, hasActiveFilters, pairSlash3, ratingBotsSortType3, function05, function06, (Function0) filterRemembered3, composer3, 0);
                } else {
                    composer3.N(-1433257063);
                }
                composer3.H();
                return Unit.INSTANCE;
            default:
                // Every kind other than 0, 1 and 2 lands here and casts the model to
                // SpotGridRankingTabUiModel.
                SpotGridRankingTabUiModel spotGridRankingTabUiModel = (SpotGridRankingTabUiModel) uiModel;
                Composer composer4 = (Composer) composerArg;
                ((Number) changedFlags).intValue();
                if (this.showFilters) {
                    composer4.N(-503510666);
                    String pairSlash4 = spotGridRankingTabUiModel != null && spotGridRankingTabUiModel.selectedMarket != null ? spotGridRankingTabUiModel.selectedMarket.getPairSlash() : null;
                    RatingBotActiveTimeFilterType ratingBotActiveTimeFilterType4 = spotGridRankingTabUiModel != null ? spotGridRankingTabUiModel.selectedRatingBotsActiveTimeFilterType : null;
                    // Here the flag is computed before the sort type, unlike in the other
                    // branches. The order has no effect, since both are plain field reads.
                    if (ratingBotActiveTimeFilterType4 != RatingBotActiveTimeFilterType.ALL_BOTS || spotGridRankingTabUiModel.selectedRatingBotsProfitFilterType != RatingBotsProfitFilterType.ALL_BOTS) {
                        hasActiveFilters = true;
                    }
                    RatingBotsSortType ratingBotsSortType4 = spotGridRankingTabUiModel != null ? spotGridRankingTabUiModel.selectedRankingTypeFilter : null;
                    boolean marketChanged4 = composer4.A(this.scope) | composer4.M(this.marketSheetState);
                    Object marketRemembered4 = composer4.y();
                    Composer.Companion.getClass();
                    Object empty4 = Composer.Companion.b;
                    if (marketChanged4 || marketRemembered4 == empty4) {
                        // SpotGridSheetAction gets kinds 3, 4 and 5 for market, sort and filter.
                        spotGridSheetAction = new SpotGridSheetAction(this.scope, this.marketSheetState, 3);
                        composer4.r(spotGridSheetAction);
                    } else {
                        spotGridSheetAction = marketRemembered4;
                    }
                    Function0 function07 = (Function0) spotGridSheetAction;
                    boolean sortChanged4 = composer4.A(this.scope) | composer4.M(this.sortSheetState);
                    Object sortRemembered4 = composer4.y();
                    if (sortChanged4 || sortRemembered4 == empty4) {
                        sortRemembered4 = new SpotGridSheetAction(this.scope, this.sortSheetState, 4);
                        composer4.r(sortRemembered4);
                    }
                    Function0 function08 = (Function0) sortRemembered4;
                    boolean filterChanged4 = composer4.A(this.scope) | composer4.M(this.filterSheetState);
                    Object filterRemembered4 = composer4.y();
                    if (filterChanged4 || filterRemembered4 == empty4) {
                        filterRemembered4 = new SpotGridSheetAction(this.scope, this.filterSheetState, 5);
                        composer4.r(filterRemembered4);
                    }
                    // Uses the same argument layout as the other three branches, so
                    // BotsRankingFilterSection sees no difference between tabs beyond the values
                    // passed.
                    BotsRankingFilterSectionKt.BotsRankingFilterSection(null, false, false, false, hasActiveFilters, pairSlash4, ratingBotsSortType4, function07, function08, (Function0) filterRemembered4, composer4, 0);
                } else {
                    composer4.N(-506899927);
                }
                // Reached on both paths of this branch, as in the others.
                composer4.H();
                return Unit.INSTANCE;
        }
    }
}
