/*
 * Prepares manual verification of one bank card. The card id and card number are read from
 * navigation arguments in the SavedStateHandle, and the number is formatted once for display. The
 * card form starts with an empty string and the UI state with a fresh ManualVerificationState.
 */
package cash.bit24.presentation.profile.bankCards.manualVerification;

import androidx.lifecycle.SavedStateHandle;

import ec.CardFormState;

import fc.BankCardRepo;

import gu.StringsKt;

import j2.StateFlowKt;

import lt.CollectionsKt;

import o6.ScreenViewModel;

import qu.MutableStateFlow;

import yb.ManualVerificationState;

public final class ManualCardVerificationViewModel extends ScreenViewModel {
    public final BankCardRepo repo;
    public final MutableStateFlow cardForm;
    public final MutableStateFlow uiState;
    public final String cardId;
    public final String maskedCardNumber;

    public ManualCardVerificationViewModel(BankCardRepo repo, SavedStateHandle savedStateHandle) {
        super();
        this.repo = repo;
        cardForm = StateFlowKt.MutableStateFlow(new CardFormState(""));
        uiState = StateFlowKt.MutableStateFlow(new ManualVerificationState());
        // Either argument may be absent, in which case get returns null. A missing number leaves
        // maskedCardNumber null. Otherwise "12345678" becomes "1234 5678", and a length not
        // divisible by four leaves a short last block, so "123456" becomes "1234 56".
        String cardNumber = (String) savedStateHandle.get("cardNumberArg");

        cardId = (String) savedStateHandle.get("cardIdArg");

        // Card number in blocks of four, joined with spaces
        maskedCardNumber = cardNumber != null
                ? CollectionsKt.joinToString(StringsKt.chunked(4, cardNumber), " ", null, null, null, 62)
                : null;
    }
}
