/*
 * Holds the starting state for the add-bank-card screen. It keeps the card repository and builds
 * two flows once in the constructor: a form state and a screen state that starts at the default
 * kind.
 */
package cash.bit24.presentation.profile.bankCards.addBankCard;

import fc.BankCardRepo;

import j2.StateFlowKt;

import o6.DefaultTradeKind;
import o6.ScreenViewModel;

import qu.MutableStateFlow;

import zb.AddBankCardFormState;
import zb.AddBankCardScreenState;

/**
 * ViewModel responsible for creating a new bank card.
 */
public final class AddBankCardViewModel extends ScreenViewModel {
    public final BankCardRepo repo;

    /** Form state */
    public final MutableStateFlow addForm;

    /** Screen state */
    public final MutableStateFlow screenState;

    public AddBankCardViewModel(BankCardRepo repo) {
        super();
        this.repo = repo;
        // The form starts with an empty string as its first field and every other field null or
        // false.
        addForm = StateFlowKt.MutableStateFlow(new AddBankCardFormState("", null, false, false, null, null));
        screenState = StateFlowKt.MutableStateFlow(new AddBankCardScreenState(DefaultTradeKind.INSTANCE, null));
    }
}
