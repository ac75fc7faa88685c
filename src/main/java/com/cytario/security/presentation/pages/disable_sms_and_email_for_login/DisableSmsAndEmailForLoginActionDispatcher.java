/*
 * Acts as a no-argument callback that forwards one preset UI action: invoke switches on
 * actionIndex and passes onAction a single action object, in nearly every case a shared INSTANCE
 * singleton. Cases 0 to 20 send security page actions, 21 to 25 send ticket actions, and 26 to 28
 * plus the default send trade bottom sheet actions. Both fields are final and set once, so a given
 * instance fires the same action on every call. invoke returns Unit.INSTANCE, the value a Kotlin
 * Function0 with a Unit result must give back.
 */
package com.cytario.security.presentation.pages.disable_sms_and_email_for_login;

import com.cytario.security.presentation.pages.download_google_auth.DownloadGoogleAuthAction;
import com.cytario.security.presentation.pages.filter_address.FilterAddressAction;
import com.cytario.security.presentation.pages.google_support_code.GoogleSupportCodeAction;
import com.cytario.security.presentation.pages.pin_code_settings.PinCodeSettingsAction;
import com.cytario.security.presentation.pages.update_email.UpdateEmailAction;
import com.cytario.ticket.presentation.add_new_ticket.AddNewTicketUiAction;
import com.cytario.trade.presentation.lite.component.buttom_sheet.help.HelpBottomSheetUiActions;
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_base_coin.SelectBaseCoinBottomSheetUiActions;
import com.cytario.trade.presentation.lite.component.buttom_sheet.select_coin.SelectCoinBottomSheetUiActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Sends a fixed action, chosen by index, to the given action handler.
public final class DisableSmsAndEmailForLoginActionDispatcher implements Function0 {
    /**
     * Chooses the switch branch. No range check is made, so any value other than 0 to 28,
     * negatives included, lands in the default branch.
     */
    public final int actionIndex;
    /**
     * Called once per invoke with no null check, so a null handler throws NullPointerException on
     * the first invoke rather than at construction.
     */
    public final Function1 onAction;

    /**
     * Stores both arguments without validation; nothing is sent until invoke is called.
     */
    public DisableSmsAndEmailForLoginActionDispatcher(int actionIndex, Function1 onAction) {
        this.actionIndex = actionIndex;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke() {
        // Each case makes exactly one onAction call and then breaks, so no case falls through and
        // one invoke sends one action.
        switch (actionIndex) {
            case 0:
                onAction.invoke(DisableSmsAndEmailForLoginAction.NavigateBack.INSTANCE);
                break;
            case 1:
                onAction.invoke(DownloadGoogleAuthAction.NavigateBack.INSTANCE);
                break;
            case 2:
                onAction.invoke(DownloadGoogleAuthAction.NavigateToGoogleSupportCodeScreen.INSTANCE);
                break;
            case 3:
                onAction.invoke(FilterAddressAction.ApplyFilters.INSTANCE);
                break;
            case 4:
                onAction.invoke(FilterAddressAction.NavigateBack.INSTANCE);
                break;
            case 5:
                onAction.invoke(FilterAddressAction.ResetFilters.INSTANCE);
                break;
            case 6:
                onAction.invoke(GoogleSupportCodeAction.OnNextStep.INSTANCE);
                break;
            case 7:
                onAction.invoke(GoogleSupportCodeAction.OnPreviousStep.INSTANCE);
                break;
            case 8:
                onAction.invoke(GoogleSupportCodeAction.NavigateBack.INSTANCE);
                break;
            case 9:
                onAction.invoke(PinCodeSettingsAction.ToggleBiometricSwitch.INSTANCE);
                break;
            case 10:
                onAction.invoke(PinCodeSettingsAction.ChangePinCode.INSTANCE);
                break;
            case 11:
                onAction.invoke(PinCodeSettingsAction.NavigateBack.INSTANCE);
                break;
            case 12:
                onAction.invoke(PinCodeSettingsAction.PinCodeProcessSuccess.INSTANCE);
                break;
            // Indices 13 and 15 both send DismissPinCodeDialog.INSTANCE, so either index produces
            // the same action object.
            case 13:
                onAction.invoke(PinCodeSettingsAction.DismissPinCodeDialog.INSTANCE);
                break;
            case 14:
                onAction.invoke(PinCodeSettingsAction.LogoutClicked.INSTANCE);
                break;
            case 15:
                onAction.invoke(PinCodeSettingsAction.DismissPinCodeDialog.INSTANCE);
                break;
            case 16:
                onAction.invoke(PinCodeSettingsAction.TogglePinCodeSwitch.INSTANCE);
                break;
            case 17:
                onAction.invoke(UpdateEmailAction.NavigateBack.INSTANCE);
                break;
            case 18:
                onAction.invoke(UpdateEmailAction.OnConfirm.INSTANCE);
                break;
            case 19:
                onAction.invoke(UpdateEmailAction.OnSendCode.INSTANCE);
                break;
            // Index 20 sends UpdateEmailAction.OnConfirm, the same object that index 18 sends.
            case 20:
                onAction.invoke(UpdateEmailAction.OnConfirm.INSTANCE);
                break;
            case 21:
                onAction.invoke(AddNewTicketUiAction.NavigateToFAQ.INSTANCE);
                break;
            case 22:
                onAction.invoke(AddNewTicketUiAction.OnClearImageClicked.INSTANCE);
                break;
            case 23:
                onAction.invoke(AddNewTicketUiAction.StoreTicket.INSTANCE);
                break;
            case 24:
                onAction.invoke(AddNewTicketUiAction.NavigateToTickets.INSTANCE);
                break;
            case 25:
                onAction.invoke(AddNewTicketUiAction.GetDepartments.INSTANCE);
                break;
            case 26:
                onAction.invoke(HelpBottomSheetUiActions.ShowTutorial.INSTANCE);
                break;
            case 27:
                {
                    // Unlike the other cases, this builds a new GetBaseCoinList with false on
                    // every invoke instead of reusing a singleton, so two calls pass two distinct
                    // objects.
                    SelectBaseCoinBottomSheetUiActions.GetBaseCoinList list = new SelectBaseCoinBottomSheetUiActions.GetBaseCoinList(false);
                    onAction.invoke(list);
                    break;
                }
            case 28:
                onAction.invoke(SelectBaseCoinBottomSheetUiActions.RemoveAllRecentlySearchedCoinBaseCoin.INSTANCE);
                break;
            // Covers every index not listed above, for example 29 or -1, and sends SelectAll.
            default:
                onAction.invoke(SelectCoinBottomSheetUiActions.SelectAll.INSTANCE);
                break;
        }
        return Unit.INSTANCE;
    }
}
