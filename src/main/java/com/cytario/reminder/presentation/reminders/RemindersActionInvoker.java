/*
 * Zero-argument callbacks for the reminders screen, chosen by an integer variant. Variants 0 to 4
 * forward a fixed UiAction to a RemindersViewModel. Variant 5 computes a new sticky UI state from
 * the view model's current pagination. Any other variant passes GetRemindersList to a Function1.
 * Each branch casts the target, so its kind must match the variant.
 */
package com.cytario.reminder.presentation.reminders;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RemindersActionInvoker implements Function0 {
    // Selects which action invoke() performs on the target.
    public final int variant;
    /**
     * A RemindersViewModel for variants 0 through 5 and a Function1 for every other variant; a
     * mismatch throws ClassCastException when invoke() runs.
     */
    public final Object target;

    public RemindersActionInvoker(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                RemindersViewModel viewModel = (RemindersViewModel) this.target;
                viewModel.onAction(RemindersUiAction.NavigateToAddAlertScreen.INSTANCE);
                return Unit.INSTANCE;
            }
            case 1: {
                RemindersViewModel viewModel = (RemindersViewModel) this.target;
                viewModel.onAction(RemindersUiAction.ShowFilterSheet.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2: {
                RemindersViewModel viewModel = (RemindersViewModel) this.target;
                viewModel.onAction(RemindersUiAction.GoBack.INSTANCE);
                return Unit.INSTANCE;
            }
            case 3: {
                RemindersViewModel viewModel = (RemindersViewModel) this.target;
                viewModel.onAction(RemindersUiAction.RefreshPage.INSTANCE);
                return Unit.INSTANCE;
            }
            // Sends the same action as variant 0, so both variants reach the add-alert screen.
            case 4: {
                RemindersViewModel viewModel = (RemindersViewModel) this.target;
                viewModel.onAction(RemindersUiAction.NavigateToAddAlertScreen.INSTANCE);
                return Unit.INSTANCE;
            }
            case 5: {
                RemindersViewModel viewModel = (RemindersViewModel) this.target;
                RemindersUiModel model = (RemindersUiModel) viewModel.currentState().getUiModel();
                PagingState pagingState;
                // When the current UI model exists and its pagination's nextKey equals 1, returns
                // null instead of a new state.
                if (model != null && (pagingState = model.remindersPagination) != null && pagingState.nextKey == 1) {
                    return null;
                }
                RemindersUiModel model2 = (RemindersUiModel) viewModel.currentState().getUiModel();
                RemindersUiModel uiModel = null;
                if (model2 != null) {
                    PagingState currentRemindersPagination = viewModel.currentModel().remindersPagination;
                    // The pagination comes from currentModel(), not from model2. Mask 62 (bits 1
                    // to 5) keeps five pagination fields, so only the first becomes true. Mask
                    // 8190 (bits 1 to 12) keeps the model fields except the first, which takes the
                    // new pagination.
                    uiModel = RemindersUiModel.copy$default(model2, PagingState.copy$default(currentRemindersPagination, true, null, false, false, false, 0, 62), null, null, null, null, 8190);
                }
                // uiModel stays null when the state held no UI model, so the result is then
                // Success(null).
                return new StickyState.Success(uiModel);
            }
            default:
                ((Function1) this.target).invoke(RemindersUiAction.GetRemindersList.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
