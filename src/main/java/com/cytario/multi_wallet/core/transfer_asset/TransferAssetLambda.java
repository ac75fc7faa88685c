/*
 * Function0 that dispatches on caseIndex against one captured TransferAssetViewModel. Cases 0 and
 * 1 send a fixed TransferAssetUiAction to onAction and return Unit. Every other index returns a
 * StickyState.Success wrapping a copy of vm.currentModel() with one ViewState slot set to Loading
 * or Content.
 */
package com.cytario.multi_wallet.core.transfer_asset;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TransferAssetLambda implements Function0 {
    /**
     * Selects the branch in invoke; any value outside 0 to 6 takes the default branch.
     */
    public final int caseIndex;
    public final TransferAssetViewModel viewModel;

    public TransferAssetLambda(TransferAssetViewModel transferAssetViewModel, int i) {
        this.caseIndex = i;
        this.viewModel = transferAssetViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                TransferAssetViewModel vm = this.viewModel;
                vm.onAction(TransferAssetUiAction.OnTransferClicked.INSTANCE);
                return Unit.INSTANCE;

            case 1:
                TransferAssetViewModel vm2 = this.viewModel;
                vm2.onAction(TransferAssetUiAction.ChangeFromAndMain.INSTANCE);
                return Unit.INSTANCE;

            case 2:
                TransferAssetViewModel vm3 = this.viewModel;
                // Loading goes in the fifth argument of copy$default, and the copy starts from
                // currentModel() at call time; case 3 passes Content in the same slot.
                return new StickyState.Success<>(TransferAssetUiModel.copy$default(vm3.currentModel(), null, null, null, null, ViewState.Loading.INSTANCE, null, null, null, 0.0f, null, null, 2031));

            case 3:
                TransferAssetViewModel vm4 = this.viewModel;
                return new StickyState.Success<>(TransferAssetUiModel.copy$default(vm4.currentModel(), null, null, null, null, ViewState.Content.INSTANCE, null, null, null, 0.0f, null, null, 2031));

            case 4:
                TransferAssetViewModel vm5 = this.viewModel;
                // Cases 4 and 5 differ from 2 and 3 only in placing the ViewState in the sixth
                // argument, with a different trailing mask.
                return new StickyState.Success<>(TransferAssetUiModel.copy$default(vm5.currentModel(), null, null, null, null, null, ViewState.Loading.INSTANCE, null, null, 0.0f, null, null, 2015));

            case 5:
                TransferAssetViewModel vm6 = this.viewModel;
                return new StickyState.Success<>(TransferAssetUiModel.copy$default(vm6.currentModel(), null, null, null, null, null, ViewState.Content.INSTANCE, null, null, 0.0f, null, null, 2015));

            case 6:
                TransferAssetViewModel vm7 = this.viewModel;
                // Case 6 and the default branch build the same copies as cases 2 and 3.
                return new StickyState.Success<>(TransferAssetUiModel.copy$default(vm7.currentModel(), null, null, null, null, ViewState.Loading.INSTANCE, null, null, null, 0.0f, null, null, 2031));

            default:
                TransferAssetViewModel vm8 = this.viewModel;
                return new StickyState.Success<>(TransferAssetUiModel.copy$default(vm8.currentModel(), null, null, null, null, ViewState.Content.INSTANCE, null, null, null, 0.0f, null, null, 2031));
        }
    }
}
