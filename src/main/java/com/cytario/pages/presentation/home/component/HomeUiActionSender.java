/*
 * Turns a fixed action id into a no-argument callback that sends one predefined action object to a
 * stored one-argument handler and returns Unit. The actions belong to several screens: home for
 * ids 0 to 11, prices for 12 and 13, reminders for 14 to 19, two-factor verification for 20 and
 * 21, address book for 22, email activation for 23 to 28, and adding an address for everything
 * else. Each id must therefore be used with a handler that accepts that screen's action type.
 */
package com.cytario.pages.presentation.home.component;

import com.cytario.core.navigation.NavRoutes;
import com.cytario.pages.presentation.home.model.HomeUiAction;
import com.cytario.price.presentation.prices.PricesScreenUiActions;
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenKt;
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenUiActions;
import com.cytario.reminder.presentation.component.bottom_sheet.coin_list.CoinListBottomSheetUiActions;
import com.cytario.reminder.presentation.component.bottom_sheet.reminder_list.ReminderListBottomSheetUiActions;
import com.cytario.security.presentation.components.addressBookChooser.AddressBookChooserUiAction;
import com.cytario.security.presentation.pages.activate_email.ActivateEmailAction;
import com.cytario.security.presentation.pages.add_address.AddAddressAction;
import com.cytario.security.presentation.pages.verify_google_two_fa.VerifyGoogleTwoFaAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;

public final class HomeUiActionSender implements Function0 {

    public final int classId;
    public final Function1 onAction;

    /**
     * Any id not matched by a case, including negative ones and ids above 28, reaches the default
     * branch and sends TryGettingNetworksAgain without failing.
     */
    public HomeUiActionSender(int i, Function1 function1) {
        this.classId = i;
        this.onAction = function1;
    }

    @Override
    public final Object invoke() {
        int i = this.classId;
        Function1 onAction = this.onAction;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            // Ids 0 and 2 both send ToggleShowAssets, as do pairs 4 and 8, 5 and 9, 18 and 19, 20
            // and 21, and 23 and 24, so changing one id's action leaves its twin unchanged.
            case 0:
                onAction.invoke(HomeUiAction.ToggleShowAssets.INSTANCE);
                return unit;
            case 1:
                // Asks the handler to load the overall asset data, as opposed to the user asset
                // list sent by id 10.
                onAction.invoke(HomeUiAction.GetOverallAssetData.INSTANCE);
                return unit;
            case 2:
                onAction.invoke(HomeUiAction.ToggleShowAssets.INSTANCE);
                return unit;
            case 3:
                onAction.invoke(HomeUiAction.NavigateToLogin.INSTANCE);
                return unit;
            case 4:
                onAction.invoke(HomeUiAction.OnDismissProfileShowcase.INSTANCE);
                return unit;
            case 5:
                onAction.invoke(HomeUiAction.NavigateToProfileScreen.INSTANCE);
                return unit;
            case 6:
                onAction.invoke(HomeUiAction.ShowSupportSheet.INSTANCE);
                return unit;
            case 7:
                // Unlike the other home ids, this one builds a new NavigateTo action on each call,
                // carrying the notification destination route.
                onAction.invoke(new HomeUiAction.NavigateTo(NavRoutes.NotificationDestination.INSTANCE));
                return unit;
            case 8:
                onAction.invoke(HomeUiAction.OnDismissProfileShowcase.INSTANCE);
                return unit;
            case 9:
                onAction.invoke(HomeUiAction.NavigateToProfileScreen.INSTANCE);
                return unit;
            case 10:
                onAction.invoke(HomeUiAction.GetUserAssetsList.INSTANCE);
                return unit;
            case 11:
                onAction.invoke(HomeUiAction.NavigateToUserWallet.INSTANCE);
                return unit;
            case 12:
                // From here on, the handler must accept actions from screens outside home, because
                // these objects are not HomeUiAction values.
                onAction.invoke(PricesScreenUiActions.SelectFavoriteCategory.INSTANCE);
                return unit;
            case 13:
                onAction.invoke(PricesScreenUiActions.ToggleMarket.INSTANCE);
                return unit;
            case 14:
                // Reads the reminder screen's regex before sending the action
                Regex inputRegex = AddEditReminderScreenKt.inputRegex;
                onAction.invoke(AddEditReminderScreenUiActions.OnButtonClicked.INSTANCE);
                return unit;
            case 15:
                onAction.invoke(CoinListBottomSheetUiActions.SelectAll.INSTANCE);
                return unit;
            case 16:
                // A new GetCoinList action with false as its only argument is created on each
                // call, while the neighbouring branches send shared singletons.
                onAction.invoke(new CoinListBottomSheetUiActions.GetCoinList(false));
                return unit;
            case 17:
                onAction.invoke(ReminderListBottomSheetUiActions.DeleteAllReminder.INSTANCE);
                return unit;
            case 18:
                onAction.invoke(ReminderListBottomSheetUiActions.NavigateToAddReminder.INSTANCE);
                return unit;
            case 19:
                onAction.invoke(ReminderListBottomSheetUiActions.NavigateToAddReminder.INSTANCE);
                return unit;
            case 20:
                onAction.invoke(VerifyGoogleTwoFaAction.OnBackClicked.INSTANCE);
                return unit;
            case 21:
                onAction.invoke(VerifyGoogleTwoFaAction.OnBackClicked.INSTANCE);
                return unit;
            case 22:
                onAction.invoke(AddressBookChooserUiAction.OnRefresh.INSTANCE);
                return unit;
            case 23:
                // Ids 23 and 24 send the same toggle, so both paths open or close the same help
                // dialog.
                onAction.invoke(ActivateEmailAction.OnToggleHelpDialog.INSTANCE);
                return unit;
            case 24:
                onAction.invoke(ActivateEmailAction.OnToggleHelpDialog.INSTANCE);
                return unit;
            case 25:
                onAction.invoke(ActivateEmailAction.OnActionButtonClicked.INSTANCE);
                return unit;
            case 26:
                onAction.invoke(ActivateEmailAction.NavigateBack.INSTANCE);
                return unit;
            case 27:
                onAction.invoke(ActivateEmailAction.OnResetScreenState.INSTANCE);
                return unit;
            case 28:
                onAction.invoke(ActivateEmailAction.OnGetEmailCode.INSTANCE);
                return unit;
            default:
                // The catch-all branch sends an add-address action, so a home screen handler
                // receiving an unknown id gets an action from another screen.
                onAction.invoke(AddAddressAction.TryGettingNetworksAgain.INSTANCE);
                return unit;
        }
    }
}
