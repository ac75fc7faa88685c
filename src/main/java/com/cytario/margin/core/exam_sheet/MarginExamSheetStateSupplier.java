/*
 * A Function0 whose kind picks what it reads from the shared MarginExamSheetViewModel. Kind 0
 * returns the question count as an Integer. Other kinds return a StickyState.Success wrapping a
 * copy of the current model with a new ViewState.
 */
package com.cytario.margin.core.exam_sheet;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class MarginExamSheetStateSupplier implements Function0 {
    // 0: question count, 1: loading state, otherwise: content state
    public final int kind;
    public final MarginExamSheetViewModel viewModel;

    public MarginExamSheetStateSupplier(MarginExamSheetViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // currentState() may hold no data; then, as when questions is null, the count
                // falls back to 0, so a missing model and an empty question list both give 0.
                MarginExamSheetUiModel marginExamSheetUiModel = (MarginExamSheetUiModel) viewModel.currentState().getDataOrNull();
                SnapshotStateList questions;
                int size;
                if (marginExamSheetUiModel != null && (questions = marginExamSheetUiModel.questions) != null) {
                    size = questions.size();
                } else {
                    size = 0;
                }
                return size;
            }
            case 1:
                // Kind 1 and the default differ only in passing Loading or Content; kind 0 reads
                // currentState() while these read currentModel().
                return new StickyState.Success(MarginExamSheetUiModel.copy$default(viewModel.currentModel(), null, ViewState.Loading.INSTANCE, null, 11));
            default:
                return new StickyState.Success(MarginExamSheetUiModel.copy$default(viewModel.currentModel(), null, ViewState.Content.INSTANCE, null, 11));
        }
    }
}
