/*
 * Function0 that rewrites one ViewState slot of the view model's current AddNewTicketUiModel, with
 * the slot and value chosen by kind. Kinds 0 and 1 return a StickyState.Success wrapping a copy
 * with Loading or Content in one slot. Kind 2 and any higher kind instead push a copy with Loading
 * or Failed in a different slot through updateUiModel and return Unit. A null ui model yields a
 * null copy in every branch.
 */
package com.cytario.ticket.presentation.add_new_ticket;

import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewStateUpdater implements Function0 {
    /**
     * 0 returns Success with Loading, 1 returns Success with Content, 2 pushes Loading, and any
     * other value pushes Failed.
     */
    public final int kind;
    public final AddNewTicketViewModel viewModel;

    public ViewStateUpdater(AddNewTicketViewModel viewModel, int i2) {
        this.kind = i2;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The ui model is read at each invoke, so repeated calls act on the latest state
                // rather than on one captured at construction.
                AddNewTicketUiModel uiModel = (AddNewTicketUiModel) this.viewModel.currentState().getUiModel();
                // In copy$default each set mask bit keeps the original value of that parameter;
                // 491519 is 2^19 - 1 with only bit 15 cleared, so only the sixteenth argument,
                // ViewState.Loading, is applied and the other nulls and the false are ignored.
                return new StickyState.Success<>(uiModel != null
                        ? AddNewTicketUiModel.copy$default(
                                uiModel,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ViewState.Loading.INSTANCE,
                                null,
                                null,
                                null,
                                491519
                        )
                        : null
                );
            }
            case 1: {
                AddNewTicketUiModel uiModel = (AddNewTicketUiModel) this.viewModel.currentState().getUiModel();
                // Uses the same mask as kind 0, so only the sixteenth parameter changes, here to
                // ViewState.Content, and the caller gets this Success value rather than Unit.
                return new StickyState.Success<>(uiModel != null
                        ? AddNewTicketUiModel.copy$default(
                                uiModel,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ViewState.Content.INSTANCE,
                                null,
                                null,
                                null,
                                491519
                        )
                        : null
                );
            }
            case 2: {
                AddNewTicketUiModel uiModel = (AddNewTicketUiModel) this.viewModel.currentState().getUiModel();
                // 516095 is 2^19 - 1 with only bit 13 cleared, so only the fourteenth argument,
                // ViewState.Loading, replaces the original value; this is a different slot from
                // the one kinds 0 and 1 set.
                this.viewModel.updateUiModel(uiModel != null
                        ? AddNewTicketUiModel.copy$default(
                                uiModel,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ViewState.Loading.INSTANCE,
                                null,
                                null,
                                null,
                                null,
                                null,
                                516095
                        )
                        : null
                );
                // Leaves the switch for the shared return, so kinds 2 and above return Unit.
                break;
            }
            default: {
                AddNewTicketUiModel uiModel = (AddNewTicketUiModel) this.viewModel.currentState().getUiModel();
                // Uses the same 516095 mask as kind 2 to write ViewState.Failed into the
                // fourteenth slot; when the ui model is null, updateUiModel receives null.
                this.viewModel.updateUiModel(uiModel != null
                        ? AddNewTicketUiModel.copy$default(
                                uiModel,
                                null,
                                null,
                                null,
                                false,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                ViewState.Failed.INSTANCE,
                                null,
                                null,
                                null,
                                null,
                                null,
                                516095
                        )
                        : null
                );
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
