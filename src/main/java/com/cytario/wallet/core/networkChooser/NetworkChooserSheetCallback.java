/*
 * Turns one of six view model operations into a no-argument callback, chosen by the variant given
 * to the constructor. Variants 0 to 2 send a fixed NetworkChooserSheetUiAction to onAction.
 * Variants 3 and 4 switch the current model's view state to Loading or Content, and any other
 * value posts an error toast with the no-internet text. Each call reads the view model's state at
 * the moment it runs and returns Unit.
 */
package com.cytario.wallet.core.networkChooser;

import com.cytario.core.domain.UiText;
import com.cytario.core.ui.component.ToastType;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.LooseState;
import com.cytario.core.ui.viewmodel.UiModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NetworkChooserSheetCallback implements Function0 {
    // Selects which view model action this callback performs
    public final int variant;
    public final NetworkChooserSheetViewModel viewModel;

    public NetworkChooserSheetCallback(NetworkChooserSheetViewModel networkChooserSheetViewModel, int i) {
        this.variant = i;
        this.viewModel = networkChooserSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        NetworkChooserSheetViewModel networkChooserSheetViewModel2 = this.viewModel;
        switch (i) {
            case 0:
                networkChooserSheetViewModel2.onAction(NetworkChooserSheetUiAction.NavigateBack.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                networkChooserSheetViewModel2.onAction(NetworkChooserSheetUiAction.OnDismissInternalTransferLimitDialog.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                networkChooserSheetViewModel2.onAction(NetworkChooserSheetUiAction.OnDismissAuthWarningDialogs.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Does nothing when no model is present yet. The mask 1791 is 2047 minus 256, so
                // every field except the ninth keeps its current value and only the view state
                // becomes Loading.
                NetworkChooserSheetModel networkChooserSheetModel = (NetworkChooserSheetModel) networkChooserSheetViewModel2.getState().getUiModel();
                if (networkChooserSheetModel != null) {
                    networkChooserSheetViewModel2.updateUiModel(NetworkChooserSheetModel.copy$default(networkChooserSheetModel, null, null, null, null, null, false, null, false, ViewState.Loading.INSTANCE, null, null, 1791));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 4:
                // Same as variant 3, but sets the view state to Content.
                NetworkChooserSheetModel networkChooserSheetModel2 = (NetworkChooserSheetModel) networkChooserSheetViewModel2.getState().getUiModel();
                if (networkChooserSheetModel2 != null) {
                    networkChooserSheetViewModel2.updateUiModel(NetworkChooserSheetModel.copy$default(networkChooserSheetModel2, null, null, null, null, null, false, null, false, ViewState.Content.INSTANCE, null, null, 1791));
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            default:
                // Resolves the noInternetError resource to text via toString, then sends it
                // through sendLooseState as a ShowMessage carrying an Error toast type and the
                // current model.
                String uiText = new UiText.StringResource(ir.myter.bit24.R.string.noInternetError, null, 6).toString();
                ToastType.Error error = new ToastType.Error();
                UiModel uiModel = networkChooserSheetViewModel2.getState().getUiModel();
                networkChooserSheetViewModel2.sendLooseState(new LooseState.ShowMessage<>(true, null, uiText, null, null, error, uiModel, 90));
                return Unit.INSTANCE;
        }
    }
}
