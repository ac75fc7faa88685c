/*
 * Bundles a NotificationScreenViewModel with an integer action code into one zero-argument
 * callback. Codes 0 to 3 each send one fixed notification-screen UI action to the view model's
 * handleAction and return Unit. Code 4 and every other code instead read the current state data
 * and return it wrapped in a new StickyState.Success. Those last two cases differ only in one
 * boolean passed to the copy.
 */
package com.cytario.pages.presentation.notification;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationScreenActionHandler implements Function0 {
    public final int actionId;
    public final NotificationScreenViewModel viewModel;
    
    public NotificationScreenActionHandler(NotificationScreenViewModel $viewModel, int $actionId) {
        super();
        actionId = $actionId;
        viewModel = $viewModel;
    }
    
    // actionId selects which UI action this callback sends or which state it builds
    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                {
                    viewModel.handleAction(NotificationScreenUiActions.OnDeleteAllNotificationsDismissed.INSTANCE);
                    break;
                }
            case 1:
                {
                    viewModel.handleAction(NotificationScreenUiActions.OnDeleteAllNotificationsConfirmed.INSTANCE);
                    break;
                }
            case 2:
                {
                    viewModel.handleAction(NotificationScreenUiActions.OnBackClicked.INSTANCE);
                    break;
                }
            case 3:
                {
                    viewModel.handleAction(NotificationScreenUiActions.OnDeleteAllNotificationsClicked.INSTANCE);
                    break;
                }
            case 4:
                {
                    // If getData returns null, the Success wraps null; otherwise the model is
                    // copied with its third argument set to true.
                    NotificationScreenUiModel model;
                    return new StickyState.Success<>((model = (NotificationScreenUiModel) viewModel.getState().getData()) != null
                            ? NotificationScreenUiModel.copy$default(model, null, false, true, null, 27) : null);
                }
            // Any code outside 0 to 4, including a negative one, lands here and builds the same
            // copy with that argument set to false.
            default:
                {
                    NotificationScreenUiModel model;
                    return new StickyState.Success<>((model = (NotificationScreenUiModel) viewModel.getState().getData()) != null
                            ? NotificationScreenUiModel.copy$default(model, null, false, false, null, 27) : null);
                }
        }
        // Only codes 0 to 3 reach this line, because their cases break instead of returning.
        return Unit.INSTANCE;
    }
}
