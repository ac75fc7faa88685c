/*
 * Zero-argument callback that passes only the held BottomSheetState, with no view model, to one of
 * six SpotGridRankingTabScreenKt objects. That object is given to BuildersKt.c with the held
 * scope. actionId comes from the constructor's last argument and picks the object. invoke returns
 * Unit.INSTANCE in every case.
 */
package com.cytario.bot.presentation.ranking.tabs.spot_grid;

import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class SpotGridSheetAction implements Function0 {
    public final int actionId;
    public final CoroutineScope coroutineScope;
    public final BottomSheetState bottomSheetState;

    public SpotGridSheetAction(CoroutineScope coroutineScope, BottomSheetState bottomSheetState, int i) {
        this.actionId = i;
        this.coroutineScope = coroutineScope;
        this.bottomSheetState = bottomSheetState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.coroutineScope;
        BottomSheetState bottomSheetState = this.bottomSheetState;
        // Within SpotGridRankingTabFilterSheets, id 2 serves the market chooser, 0 the ranking
        // type sheet and 1 the rating filter sheet. Ids 3 and 4 pick the $3$1 and $3$2 objects.
        // Any other value, such as 5 or -1, falls to default and picks the $3$3 object.
        switch (this.actionId) {
            case 0:
                BuildersKt.c(coroutineScope, null, null, new SpotGridRankingTabScreenKt$SpotGridRankingTabScreen$5$2$1$2$1$1(bottomSheetState, null), 3);
                break;
            case 1:
                BuildersKt.c(coroutineScope, null, null, new SpotGridRankingTabScreenKt$SpotGridRankingTabScreen$5$2$2$3$1$1(bottomSheetState, null), 3);
                break;
            case 2:
                BuildersKt.c(coroutineScope, null, null, new SpotGridRankingTabScreenKt$SpotGridRankingTabScreen$5$1$3$1$1(bottomSheetState, null), 3);
                break;
            case 3:
                BuildersKt.c(coroutineScope, null, null, new SpotGridRankingTabScreenKt$SpotGridRankingTabScreen$3$1$1$1(bottomSheetState, null), 3);
                break;
            case 4:
                BuildersKt.c(coroutineScope, null, null, new SpotGridRankingTabScreenKt$SpotGridRankingTabScreen$3$2$1$1(bottomSheetState, null), 3);
                break;
            default:
                BuildersKt.c(coroutineScope, null, null, new SpotGridRankingTabScreenKt$SpotGridRankingTabScreen$3$3$1$1(bottomSheetState, null), 3);
                break;
        }
        return Unit.INSTANCE;
    }
}
