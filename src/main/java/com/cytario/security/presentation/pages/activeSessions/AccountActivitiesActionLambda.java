/*
 * Runs one of four no-argument actions for the account activities screen, chosen by an index fixed
 * at construction. Indexes 0 to 2 send a fixed UI action through a captured Function1, and any
 * other index reads a captured view model and returns a new StickyState.Success built from its UI
 * model.
 */
package com.cytario.security.presentation.pages.activeSessions;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class AccountActivitiesActionLambda implements Function0 {
    public final int index;
    public final Object captured;

    public AccountActivitiesActionLambda(Object obj, int index) {
        this.index = index;
        this.captured = obj;
    }

    @Override
    public final Object invoke() {
        Object result;
        // The captured object's type must match the index: passing a view model with index 0 to 2,
        // or a Function1 with any other index, throws ClassCastException at the cast.
        switch(this.index) {
            case 0:
                ((Function1)this.captured).invoke(AccountActivitiesScreenUiActions.OnBackClicked.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 1:
                ((Function1)this.captured).invoke(AccountActivitiesScreenUiActions.OnDeactivateAccountClicked.INSTANCE);
                result = Unit.INSTANCE;
                break;
            case 2:
                ((Function1)this.captured).invoke(AccountActivitiesScreenUiActions.GetAccountActivities.INSTANCE);
                result = Unit.INSTANCE;
                break;
            default:
                AccountActivitiesScreenViewModel viewModel = (AccountActivitiesScreenViewModel)this.captured;
                AccountActivitiesScreenUiModel uiModel = viewModel.getUiModel();
                PagingState pagingState = viewModel.getUiModel().pagingState;
                // Kotlin copy$default masks mark arguments to keep: 54 is binary 110110, so only
                // the first paging argument (true) and the fourth (false) change, and mask 2 keeps
                // the UI model's second field, replacing only its paging state.
                result = AccountActivitiesScreenUiModel.copy$default(uiModel, PagingState.copy$default(pagingState, true, null, false, false, false, 0, 54), false, 2);
                result = new StickyState.Success(result);
        }

        return result;
    }
}
