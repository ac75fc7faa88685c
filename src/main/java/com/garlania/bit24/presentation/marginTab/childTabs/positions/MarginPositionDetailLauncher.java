/*
 * Holds a view model, a margin position and a sheet state so that one no-argument call can pass
 * them, with the coroutine scope, to BuildersKt.c. Nothing is computed here; invoke only forwards
 * the captured values in a new block object and returns Unit.INSTANCE.
 */
package com.garlania.bit24.presentation.marginTab.childTabs.positions;

import com.cytario.services.pro.margin.domain.entity.positions.MarginPosition;
import com.dokar.sheets.BottomSheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class MarginPositionDetailLauncher implements Function0<Unit> {

    public final CoroutineScope scope;
    public final MarginPositionsViewModel viewModel;
    public final MarginPosition position;
    public final BottomSheetState sheetState;

    public MarginPositionDetailLauncher(CoroutineScope coroutineScope, MarginPositionsViewModel viewModel, MarginPosition marginPosition, BottomSheetState bottomSheetState) {
        this.scope = coroutineScope;
        this.viewModel = viewModel;
        this.position = marginPosition;
        this.sheetState = bottomSheetState;
    }

    @Override
    public final Unit invoke() {
        final CoroutineScope coroutineScope = this.scope;
        final MarginPositionsViewModel viewModel = this.viewModel;
        final MarginPosition position = this.position;
        final BottomSheetState sheetState = this.sheetState;
        // The block gets the view model, position and sheet state in that order, while the scope
        // goes to BuildersKt.c itself and not to the block.
        BuildersKt.c(coroutineScope, null, null, new MarginPositionsTabScreenKt$MarginPositionsTabScreen$7$1$1$2$1$1$1(viewModel, position, sheetState, null), 3);
        return Unit.INSTANCE;
    }
}
