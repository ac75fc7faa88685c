/*
 * Turns a stored kind number into one no-argument callback for the Martingale details screen.
 * Kinds 0 to 11 send one or two UI actions to a view model through reduceState and return Unit.
 * Kind 12 builds a loading state from the view model's current model, and any other kind builds a
 * success state from a UI model. The receiver is typed Object and cast in each branch, so whoever
 * creates an instance must pair each kind with the matching receiver type.
 */
package com.cytario.bot.presentation.details.martingale;

import com.cytario.core.ui.model.PagingState;
import com.cytario.core.ui.viewmodel.StickyState;
import com.cytario.services.bot.domain.entity.botHistory.BotTabType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MartingaleDetailsActionLambda implements Function0 {
    /**
     * Picks the branch in invoke; it is fixed at construction, so one instance always performs the
     * same action.
     */
    public final int kind;
    /**
     * Must be a MartingaleDetailsViewModel for kinds 0 to 12 and a MartingaleDetailsUiModel for
     * every other kind; a mismatched pair fails with ClassCastException when invoked.
     */
    public final Object receiver;

    public MartingaleDetailsActionLambda(Object obj, int i) {
        this.kind = i;
        this.receiver = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((MartingaleDetailsViewModel) this.receiver).reduceState(MartingaleDetailsUiAction.OnRefresh.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((MartingaleDetailsViewModel) this.receiver).reduceState(MartingaleDetailsUiAction.DismissSpotOrderDetailSheet.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((MartingaleDetailsViewModel) this.receiver).reduceState(MartingaleDetailsUiAction.DismissFilterSheet.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((MartingaleDetailsViewModel) this.receiver).reduceState(MartingaleDetailsUiAction.DismissDateSelectorSheet.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((MartingaleDetailsViewModel) this.receiver).reduceState(MartingaleDetailsUiAction.DismissSpotOrderDetailSheet.INSTANCE);
                return Unit.INSTANCE;
            // The filter sheet is dismissed first, and OnCancelFilters is then sent as a separate
            // reduceState call.
            case 5:
                MartingaleDetailsViewModel martingaleDetailsViewModel = (MartingaleDetailsViewModel) this.receiver;
                martingaleDetailsViewModel.reduceState(MartingaleDetailsUiAction.DismissFilterSheet.INSTANCE);
                martingaleDetailsViewModel.reduceState(MartingaleDetailsUiAction.OnCancelFilters.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                ((MartingaleDetailsViewModel) this.receiver).reduceState(MartingaleDetailsUiAction.DismissFilterSheet.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                ((MartingaleDetailsViewModel) this.receiver).reduceState(new MartingaleDetailsUiAction.DismissEditSheet(false));
                return Unit.INSTANCE;
            // Dismisses the date sheet first, then sends OnDateSelected with a null selection.
            case 8:
                MartingaleDetailsViewModel martingaleDetailsViewModel2 = (MartingaleDetailsViewModel) this.receiver;
                martingaleDetailsViewModel2.reduceState(MartingaleDetailsUiAction.DismissDateSelectorSheet.INSTANCE);
                martingaleDetailsViewModel2.reduceState(new MartingaleDetailsUiAction.OnDateSelected(null));
                return Unit.INSTANCE;
            case 9:
                ((MartingaleDetailsViewModel) this.receiver).reduceState(MartingaleDetailsUiAction.DismissDateSelectorSheet.INSTANCE);
                return Unit.INSTANCE;
            case 10:
                ((MartingaleDetailsViewModel) this.receiver).reduceState(MartingaleDetailsUiAction.OnDismissSuccessfulBotEditedDialog.INSTANCE);
                return Unit.INSTANCE;
            case 11:
                ((MartingaleDetailsViewModel) this.receiver).reduceState(new MartingaleDetailsUiAction.DismissEditSheet(false));
                return Unit.INSTANCE;
            case 12:
                MartingaleDetailsViewModel martingaleDetailsViewModel3 = (MartingaleDetailsViewModel) this.receiver;
                // The model may be null before any has been loaded; the Loading state then carries
                // null, and otherwise it carries a copy made through copy$default with the listed
                // arguments and mask.
                MartingaleDetailsUiModel martingaleDetailsUiModel = (MartingaleDetailsUiModel) martingaleDetailsViewModel3.getState().getUiModel();
                return new StickyState.Loading(martingaleDetailsUiModel != null ? MartingaleDetailsUiModel.copy$default(martingaleDetailsUiModel, null, 0, null, false, false, null, null, null, null, null, 2031) : null);
            default:
                // Fallback for any kind outside 0 to 12: here the receiver is read as the UI model
                // itself, not as a view model.
                MartingaleDetailsUiModel martingaleDetailsUiModel2 = (MartingaleDetailsUiModel) this.receiver;
                BotTabType botTabType = martingaleDetailsUiModel2.selectedListType;
                // Returns Success with the model rebuilt by withSelectedTab for its current
                // selectedListType. It passes a copy of currentOrdersPagingState whose first field
                // is set to true, and 0 as the last argument.
                return new StickyState.Success(martingaleDetailsUiModel2.withSelectedTab(PagingState.copy$default(martingaleDetailsUiModel2.currentOrdersPagingState, true, null, false, false, false, 0, 50), botTabType, 0));
        }
    }
}
