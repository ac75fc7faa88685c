/*
 * Zero-argument callback over the view model whose effect depends on actionId. Ids 0 to 3 pass a
 * fixed MarginWalletUiAction to handleAction and return Unit. Ids 4, 5, 6 and any other id instead
 * read currentModel, copy it with one or two fields replaced, and return that copy wrapped in
 * StickyState.Success without giving it to the view model.
 */
package com.cytario.multi_wallet.presentation.tabs.margin;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class ViewModelStateAction implements Function0 {

	public final int actionId;
	public final MarginWalletTabViewModel viewModel;

	public ViewModelStateAction(MarginWalletTabViewModel marginWalletTabViewModel, int i) {
		this.actionId = i;
		this.viewModel = marginWalletTabViewModel;
	}

	@Override
	public final Object invoke() {
		switch (this.actionId) {
			case 0:
				this.viewModel.handleAction(MarginWalletUiAction.OnBackInvoked.INSTANCE);
				return Unit.INSTANCE;
			case 1:
				this.viewModel.handleAction(MarginWalletUiAction.OnRefresh.INSTANCE);
				return Unit.INSTANCE;
			case 2:
				this.viewModel.handleAction(MarginWalletUiAction.OnConfirmClosePositionClicked.INSTANCE);
				return Unit.INSTANCE;
			case 3:
				this.viewModel.handleAction(MarginWalletUiAction.OnDismissClosePositionDialog.INSTANCE);
				return Unit.INSTANCE;
			// Id 4 places ViewState.Loading in the 14th argument after the model, with false kept
			// as the first.
			case 4:
				return new StickyState.Success<>(MarginWalletUiModel.copy$default(this.viewModel.currentModel(), false, null, null, null, null, null, null,
						null, null, null, null, null, null, ViewState.Loading.INSTANCE, null, 229375));
			case 5:
				return new StickyState.Success<>(MarginWalletUiModel.copy$default(this.viewModel.currentModel(), false, null, null, null, null,
						ViewState.Loading.INSTANCE, null, null, null, null, null, null, null, null, null, 262015));
			// Ids 5 and 6 write the same sixth slot: Loading for id 5 and Content for id 6.
			case 6:
				return new StickyState.Success<>(MarginWalletUiModel.copy$default(this.viewModel.currentModel(), false, null, null, null, null,
						ViewState.Content.INSTANCE, null, null, null, null, null, null, null, null, null, 262015));
			// Every other id puts an empty list in the fourth slot and Loading in the fifth.
			default:
				return new StickyState.Success<>(MarginWalletUiModel.copy$default(this.viewModel.currentModel(), false, null, null, EmptyList.INSTANCE,
						ViewState.Loading.INSTANCE, null, null, null, null, null, null, null, null, null, null, 262047));
		}
	}
}
