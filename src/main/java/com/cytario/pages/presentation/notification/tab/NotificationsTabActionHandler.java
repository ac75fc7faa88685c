/*
 * Pairs a NotificationsTabViewModel with an integer code to make a zero-argument callback. The
 * callback forwards one fixed NotificationsTabUiActions instance to the view model's onAction and
 * returns Unit. Code 0 requests a refresh, code 1 dismisses the description dialog, and every
 * other code loads notifications.
 */
package com.cytario.pages.presentation.notification.tab;

import com.cytario.pages.presentation.notification.tab.base.NotificationsTabUiActions;
import com.cytario.pages.presentation.notification.tab.base.NotificationsTabViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NotificationsTabActionHandler implements Function0 {
    public final int actionId;
    public final NotificationsTabViewModel viewModel;
    
    public NotificationsTabActionHandler(NotificationsTabViewModel $viewModel, int $actionId) {
        super();
        actionId = $actionId;
        viewModel = $viewModel;
    }
    
    // actionId selects which tab action this callback sends
    @Override
    public final Object invoke() {
        switch (actionId) {
            case 0:
                {
                    viewModel.onAction(NotificationsTabUiActions.OnRefresh.INSTANCE);
                    break;
                }
            case 1:
                {
                    viewModel.onAction(NotificationsTabUiActions.OnDismissDescriptionDialog.INSTANCE);
                    break;
                }
            // Any code other than 0 or 1, including a negative one, falls through to
            // LoadNotifications, so an unknown code still starts a load.
            default:
                {
                    viewModel.onAction(NotificationsTabUiActions.LoadNotifications.INSTANCE);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
