/*
 * Drives the tickets screen by mapping each TicketsUiAction to either a copy of the TicketsUiModel
 * with changed fields or a one-off navigation or message. The rating flow runs in order. A closed
 * ticket opens the dialog, rate and description edits fill it, and SendRate submits them through
 * RateTicketUseCase, after which the dialog is hidden.
 */
package com.cytario.ticket.presentation.main

import com.cytario.core.navigation.NavRoutes
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.BaseViewModel
import com.cytario.core.ui.viewmodel.LooseState
import com.cytario.core.ui.viewmodel.StickyState
import com.cytario.core.ui.viewmodel.UiState
import com.cytario.services.lite.ticket.domain.requests.TicketRateRequest
import com.cytario.services.lite.ticket.domain.usecase.main.RateTicketUseCase
import com.cytario.ticket.presentation.main.models.TicketsTab
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.persistentListOf
import javax.inject.Inject

/**
 * Starts in a success state with four tabs and AllMessages selected. The dialog is hidden, with an
 * empty form and a disabled send button.
 */
@HiltViewModel
class TicketsViewModel @Inject constructor(
    private val rateTicketUseCase: RateTicketUseCase,
) : BaseViewModel<TicketsUiModel, UiState<TicketsUiModel>, TicketsUiAction>(
    StickyState.Success(
        TicketsUiModel(
            tabs = persistentListOf(
                TicketsTab.AllMessages,
                TicketsTab.Answered,
                TicketsTab.WaitingForAnswer,
                TicketsTab.Closed
            ),
            selectedTab = TicketsTab.AllMessages,
            closedTicket = null,
            rate = null,
            setRateButtonViewState = ViewState.Disabled,
            showTicketRateDialog = false,
            description = ""
        )
    )
) {
    override fun handleAction(action: TicketsUiAction) {
        when (action) {
            is TicketsUiAction.SelectTab -> {
                updateUiModel {
                    it.copy(selectedTab = action.tab)
                }
            }
            is TicketsUiAction.OnTicketClosed -> {
                // A second closed-ticket event is ignored while the dialog is open, so the ticket
                // being rated is not swapped out during entry.
                if(currentState().uiModel?.showTicketRateDialog == true) return
                updateUiModel {
                    it.copy(
                        closedTicket = action.ticket,
                        showTicketRateDialog = true
                    )
                }
            }
            TicketsUiAction.NavigateToAddNewTicket -> {
                // Emitted as a one-off state rather than written into the model, so the screen
                // state keeps no record of the navigation.
                emitLooseState(LooseState.Navigation(NavRoutes.Profile.AddTicketNavigationRoute(isCreatedFromTicket = true)))
            }
            TicketsUiAction.DismissRateDialog -> {
                // Hiding the dialog also resets the whole form, so the next closed ticket opens
                // with no rate, empty text and a disabled send button.
                updateUiModel {
                    it.copy(
                        showTicketRateDialog = false,
                        setRateButtonViewState = ViewState.Disabled,
                        rate =  null,
                        description = ""
                    )
                }
            }
            is TicketsUiAction.EnteredRate -> {
                updateUiModel {
                    // Choosing any rate enables sending. Only a dismiss or a successful send
                    // disables the button again.
                    it.copy(rate = action.rate, setRateButtonViewState = ViewState.Content)
                }
            }
            is TicketsUiAction.EnteredRateDescription -> {
                // Editing the description leaves the send button as it is, so text alone does not
                // enable it.
                updateUiModel { it.copy(description = action.description) }
            }
            TicketsUiAction.SendRate -> {
                // With no closed ticket, the id falls back to an empty string and the request is
                // still made.
                val ticketId = currentState().uiModel?.closedTicket?.id ?: ""
                // A null rate is sent as an empty string, and the description may be null.
                val body = TicketRateRequest(currentState().uiModel?.rate?.toString().orEmpty(), currentState().uiModel?.description)
                // The dialog closes on both success and failure; the screen content is not replaced.
                launchRequest(
                    request = rateTicketUseCase(body, ticketId),
                    onSuccess = {
                        updateUiModel {
                            // A successful send clears the form in the same way as a dismiss.
                            it.copy(
                                showTicketRateDialog = false,
                                setRateButtonViewState = ViewState.Disabled,
                                rate = null,
                                description = ""
                            )
                        }
                    },
                    action = action,
                    showLoading = false,
                    // A failure also closes the dialog and shows the message; the rate is kept.
                    onError = { error ->
                        updateUiModel {
                            // Only visibility changes here, so the rate, description and enabled
                            // button remain in the model.
                            it.copy(showTicketRateDialog = false)
                        }
                        emitLooseState(LooseState.ShowMessage(isError = true, message = error.message.orEmpty(), action = action))
                    },
                )
            }
        }
    }
}
