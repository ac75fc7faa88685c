/*
 * Adapts MainViewModel into a Kotlin no-argument function whose result depends on kind. Kinds 0
 * and 1 send the CheckPinCode action and return Unit; any other value returns a
 * StickyState.Loading built from the view model's current UI model without sending anything.
 */
package cash.bit24.main.mainActivity.action_handlers;

import cash.bit24.main.mainActivity.MainActivityUiAction;
import cash.bit24.main.mainActivity.MainViewModel;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShowErrorHandler implements Function0 {

    public final MainViewModel viewModel;
    public final int kind;

    public ShowErrorHandler(MainViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                viewModel.sendAction(MainActivityUiAction.CheckPinCode.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                viewModel.sendAction(MainActivityUiAction.CheckPinCode.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                // Carries the current UI model, which may be null, into a Loading state and
                // returns it without changing the view model.
                return new StickyState.Loading<>(viewModel.getState().getUiModel());
            }
            default: {
                return new StickyState.Loading<>(viewModel.getState().getUiModel());
            }
        }
    }
}
