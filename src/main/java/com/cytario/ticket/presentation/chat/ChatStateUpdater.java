/*
 * Builds chat UI model updates for one view model, picked by the index given at construction. Each
 * branch reads the current ChatUiModel from the view model's UI state and copies it with one of
 * three view-state slots set to Loading or Content. Index 0 writes the copy straight back through
 * setUiModel and returns Unit. Every other index only builds the copy and returns it wrapped in
 * StickyState.Success, so the caller must apply it. When no model is present, the copy is skipped
 * and null is set or wrapped instead.
 */
package com.cytario.ticket.presentation.chat;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.BaseViewModel;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Copies the current chat model with one view state replaced; the last argument of each copy
// is the mask of fields that keep their current values.
public final class ChatStateUpdater implements Function0<Object> {
    public final int index;
    public final ChatViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            // Index 0 is the only branch with a side effect: it puts the last slot into Loading on
            // the view model itself.
            case 0: {
                BaseViewModel baseViewModel = this.viewModel;
                ChatUiModel uiModel = (ChatUiModel) baseViewModel.getUiState().getUiModel();
                // Each slot goes with its own mask: the last slot uses 6291455 here and in the
                // default branch, the slot before it uses 7340031 in cases 1 and 2, and the one
                // before that uses 8126463 in cases 3 and 4. Moving a value to another slot needs
                // the matching mask.
                baseViewModel.setUiModel(uiModel != null
                        ? ChatUiModel.copy(uiModel, false, null, null, null, null, null, false, false, null, null, false,
                        null, null, null, null, false, null, null, ViewState.Loading.INSTANCE, 6291455) : null);
                return Unit.INSTANCE;
            }
            case 1: {
                ChatUiModel uiModel = (ChatUiModel) this.viewModel.getUiState().getUiModel();
                return new StickyState.Success<>(uiModel != null
                        ? ChatUiModel.copy(uiModel, false, null, null, null, null, null, false, false, null, null, false,
                        null, null, null, null, false, null, ViewState.Loading.INSTANCE, null, 7340031) : null);
            }
            case 2: {
                ChatUiModel uiModel = (ChatUiModel) this.viewModel.getUiState().getUiModel();
                return new StickyState.Success<>(uiModel != null
                        ? ChatUiModel.copy(uiModel, false, null, null, null, null, null, false, false, null, null, false,
                        null, null, null, null, false, null, ViewState.Content.INSTANCE, null, 7340031) : null);
            }
            case 3: {
                ChatUiModel uiModel = (ChatUiModel) this.viewModel.getUiState().getUiModel();
                return new StickyState.Success<>(uiModel != null
                        ? ChatUiModel.copy(uiModel, false, null, null, null, null, null, false, false, null, null, false,
                        null, null, null, null, false, ViewState.Loading.INSTANCE, null, null, 8126463) : null);
            }
            case 4: {
                ChatUiModel uiModel = (ChatUiModel) this.viewModel.getUiState().getUiModel();
                return new StickyState.Success<>(uiModel != null
                        ? ChatUiModel.copy(uiModel, false, null, null, null, null, null, false, false, null, null, false,
                        null, null, null, null, false, ViewState.Content.INSTANCE, null, null, 8126463) : null);
            }
            default: {
                ChatUiModel uiModel = (ChatUiModel) this.viewModel.getUiState().getUiModel();
                return new StickyState.Success<>(uiModel != null
                        ? ChatUiModel.copy(uiModel, false, null, null, null, null, null, false, false, null, null, false,
                        null, null, null, null, false, null, null, ViewState.Content.INSTANCE, 6291455) : null);
            }
        }
    }

    public ChatStateUpdater(ChatViewModel chatViewModel, int i) {
        this.index = i;
        this.viewModel = chatViewModel;
    }
}
