/*
 * Sets up state for choosing among bank cards. It holds the repository, a chooser state in the
 * default sharing mode with its other fields null, and a screen state that starts at CardsState.
 */
package cash.bit24.presentation.profile.bankCards.cardChooser;

import bc.ChooserState;

import fc.BankCardRepo;

import j2.StateFlowKt;

import ju.SharingMode;

import o6.CardsState;
import o6.ScreenViewModel;

import qu.MutableStateFlow;
import qu.StateFlowAdapter;

/**
 * ViewModel responsible for choosing a bank card.
 */
public final class CardChooserViewModel extends ScreenViewModel {
    public final BankCardRepo repo;

    /** Cards state */
    public final MutableStateFlow cardChooser;

    /** Screen state */
    public final MutableStateFlow screenState;

    /** Read-only view of the screen state. */
    public final StateFlowAdapter screenStateFlow;

    public CardChooserViewModel(BankCardRepo repo) {
        super();
        this.repo = repo;
        cardChooser = StateFlowKt.MutableStateFlow(new ChooserState(SharingMode.DEFAULT, null, null, null));
        screenState = StateFlowKt.MutableStateFlow(CardsState.INSTANCE);
        // Built on the same flow instance, so any value set on screenState is exactly what this
        // adapter reports to observers.
        screenStateFlow = new StateFlowAdapter(screenState);
    }
}
