/*
 * Zero-argument callback that turns a numbered UI event into one or two ProfileScreenUiActions
 * passed to the held onAction function, then returns Unit. Most cases send one action or a
 * NavigateTo with a fixed route. Cases 21, 24 and 25 first hide the open sheet and then send the
 * follow-up action. Several indices share an action, such as 14 and 17 for BackClicked or 18 and
 * 19 for HideLogOutSheet, so instances built with either index behave alike.
 */
package com.cytario.user.presentation.profile;

import com.cytario.core.navigation.NavRoutes;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProfileScreenNavigationLambda implements Function0 {
    /**
     * Chosen by the creator. ProfileSheetsContent, for example, builds instances with 23 to 26 for
     * its order-type and gift sheets.
     */
    public final int caseIndex;
    /**
     * Receives every action. In the two-action cases it is invoked twice in a row, with the hide
     * action first.
     */
    public final Function1 onAction;

    public ProfileScreenNavigationLambda(int i, Function1 function1) {
        this.caseIndex = i;
        this.onAction = function1;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                this.onAction.invoke(new ProfileScreenUiActions.NavigateTo(NavRoutes.Reminders.ReminderListScreenDestination.INSTANCE));
                break;
            case 1:
                this.onAction.invoke(ProfileScreenUiActions.LogoutClicked.INSTANCE);
                break;
            case 2:
                this.onAction.invoke(ProfileScreenUiActions.SendTicketClicked.INSTANCE);
                break;
            case 3:
                this.onAction.invoke(ProfileScreenUiActions.SupportClicked.INSTANCE);
                break;
            case 4:
                // Route changes go out as NavigateTo actions carrying a fixed NavRoutes object;
                // they are not direct navigation calls.
                this.onAction.invoke(new ProfileScreenUiActions.NavigateTo(NavRoutes.Profile.AccountInfoRoute.INSTANCE));
                break;
            case 5:
                this.onAction.invoke(ProfileScreenUiActions.GetClubInfo.INSTANCE);
                break;
            case 6:
                this.onAction.invoke(new ProfileScreenUiActions.NavigateTo(NavRoutes.InviteFriends.InviteFriendsDestination.INSTANCE));
                break;
            case 7:
                this.onAction.invoke(ProfileScreenUiActions.ShowOrderTypeSheet.INSTANCE);
                break;
            case 8:
                this.onAction.invoke(new ProfileScreenUiActions.NavigateTo(NavRoutes.SecuritySettings.SecuritySettingsDestination.INSTANCE));
                break;
            case 9:
                this.onAction.invoke(new ProfileScreenUiActions.NavigateTo(NavRoutes.BankCardsDestination.BankCardsRoute.INSTANCE));
                break;
            case 10:
                this.onAction.invoke(ProfileScreenUiActions.ShowGiftScreenChooserSheet.INSTANCE);
                break;
            case 11:
                // Cases 11 and 23 send the same action, as do 12 and 26, and 13 and 22.
                this.onAction.invoke(ProfileScreenUiActions.HideOrderTypeSheet.INSTANCE);
                break;
            case 12:
                this.onAction.invoke(ProfileScreenUiActions.HideGiftScreenChooserSheet.INSTANCE);
                break;
            case 13:
                this.onAction.invoke(ProfileScreenUiActions.HideSupportSheet.INSTANCE);
                break;
            case 14:
                this.onAction.invoke(ProfileScreenUiActions.BackClicked.INSTANCE);
                break;
            case 15:
                this.onAction.invoke(ProfileScreenUiActions.ShowSupportSheet.INSTANCE);
                break;
            case 16:
                this.onAction.invoke(ProfileScreenUiActions.NotificationClicked.INSTANCE);
                break;
            case 17:
                this.onAction.invoke(ProfileScreenUiActions.BackClicked.INSTANCE);
                break;
            case 18:
                this.onAction.invoke(ProfileScreenUiActions.HideLogOutSheet.INSTANCE);
                break;
            case 19:
                this.onAction.invoke(ProfileScreenUiActions.HideLogOutSheet.INSTANCE);
                break;
            case 20:
                this.onAction.invoke(ProfileScreenUiActions.OnLogoutClicked.INSTANCE);
                break;
            // Hides the support sheet, then sends OnSendTicketClicked. Case 2 sends
            // SendTicketClicked, a different action, with no hide step.
            case 21:
                this.onAction.invoke(ProfileScreenUiActions.HideSupportSheet.INSTANCE);
                this.onAction.invoke(ProfileScreenUiActions.OnSendTicketClicked.INSTANCE);
                break;
            case 22:
                this.onAction.invoke(ProfileScreenUiActions.HideSupportSheet.INSTANCE);
                break;
            case 23:
                this.onAction.invoke(ProfileScreenUiActions.HideOrderTypeSheet.INSTANCE);
                break;
            case 24:
                this.onAction.invoke(ProfileScreenUiActions.HideGiftScreenChooserSheet.INSTANCE);
                // Case 24 leads to the gift screen and case 25 to the gift-card screen, each after
                // hiding the chooser. Case 26 only hides it.
                this.onAction.invoke(ProfileScreenUiActions.NavigateToGiftScreen.INSTANCE);
                break;
            case 25:
                this.onAction.invoke(ProfileScreenUiActions.HideGiftScreenChooserSheet.INSTANCE);
                this.onAction.invoke(ProfileScreenUiActions.NavigateToGiftCardScreen.INSTANCE);
                break;
            case 26:
                this.onAction.invoke(ProfileScreenUiActions.HideGiftScreenChooserSheet.INSTANCE);
                break;
            default:
                // Any index outside 0 to 26, negatives included, navigates to the mobile
                // authentication route.
                this.onAction.invoke(new ProfileScreenUiActions.NavigateTo(NavRoutes.AuthenticationNav.Mobile.INSTANCE));
                break;
        }
        return Unit.INSTANCE;
    }
}
