/*
 * Turns one of several news-screen actions into a no-argument callback chosen by kind. Kinds 0 and
 * 1 send an action to the view model and return Unit. Kind 2 and every other kind instead return a
 * StickyState.Success built from the current UI model.
 */
package com.cytario.news.presentation.news;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewsActionLambda implements Function0 {
    public final /* synthetic */ int kind;
    public final NewsViewModel viewModel;

    public /* synthetic */ NewsActionLambda(NewsViewModel newsViewModel, int i) {
        this.kind = i;
        this.viewModel = newsViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.onAction(NewsUiAction.Search.INSTANCE);
                break;
            case 1:
                // Kind 1 passes null as the category id.
                NewsUiAction.SetCategoryId setCategoryId = new NewsUiAction.SetCategoryId(null);
                this.viewModel.onAction(setCategoryId);
                break;
            case 2:
                // Copies the current model with the flag set; null when there is no model yet
                NewsUiModel newsUiModel = (NewsUiModel) this.viewModel.getState().getUiModel();
                return new StickyState.Success<>(newsUiModel != null ? NewsUiModel.copy(newsUiModel, true, null, null, null, null, null, null, false, 1022) : null);
            // Works like kind 2 but sets the first flag to false, so kind 2 and any other kind
            // give opposite values for it.
            default:
                NewsUiModel newsUiModel2 = (NewsUiModel) this.viewModel.getState().getUiModel();
                return new StickyState.Success<>(newsUiModel2 != null ? NewsUiModel.copy(newsUiModel2, false, null, null, null, null, null, null, false, 1022) : null);
        }
        return Unit.INSTANCE;
    }
}
