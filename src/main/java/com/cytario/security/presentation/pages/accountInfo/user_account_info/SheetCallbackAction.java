/*
 * A no-argument callback whose behaviour depends on $actionId. Ids 0 to 14 treat $target as a
 * Function1 of UI actions, send it one action (mostly ExpandSheet for a profile field), then
 * return Unit. Any other id treats $target as a UserAccountInfoScreenUiModel and returns a Boolean
 * about its authType. The return type is Object so that both kinds of result fit.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info;

import com.cytario.core.domain.model.auth.AuthType;
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.UpdatingField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SheetCallbackAction implements Function0<Object> {
    /**
     * Each id needs a matching $target type: a Function1 for 0 to 14 and a
     * UserAccountInfoScreenUiModel otherwise, or the cast throws ClassCastException.
     */
    public final int $actionId;
    // The action callback for the sheet cases, the UI model for the default check.
    public final Object $target;

    public SheetCallbackAction(Object target, int actionId) {
        this.$actionId = actionId;
        this.$target = target;
    }

    /**
     * Several ids send identical actions: 0 and 7 both expand Address, 3 and 9 expand
     * NameAndLastName, 5 and 11 expand BirthDate, and 6 and 13 expand PhoneNumber.
     */
    @Override
    public Object invoke() {
        switch (this.$actionId) {
            case 0:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.Address.INSTANCE));
                return Unit.INSTANCE;
            // Ids 1 and 2 are the only ones in this range that send something other than
            // ExpandSheet. They request navigation to the auth screen and a fetch of pro user
            // info.
            case 1:
                ((Function1) this.$target).invoke(UserAccountInfoScreenUiActions.OnNavigateToAuthScreen.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((Function1) this.$target).invoke(UserAccountInfoScreenUiActions.GetProUserInfo.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.NameAndLastName.INSTANCE));
                return Unit.INSTANCE;
            case 4:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.ForeignNationalCode.INSTANCE));
                return Unit.INSTANCE;
            case 5:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.BirthDate.INSTANCE));
                return Unit.INSTANCE;
            case 6:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.PhoneNumber.INSTANCE));
                return Unit.INSTANCE;
            case 7:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.Address.INSTANCE));
                return Unit.INSTANCE;
            case 8:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.NationalCode.INSTANCE));
                return Unit.INSTANCE;
            case 9:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.NameAndLastName.INSTANCE));
                return Unit.INSTANCE;
            case 10:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.FatherName.INSTANCE));
                return Unit.INSTANCE;
            case 11:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.BirthDate.INSTANCE));
                return Unit.INSTANCE;
            case 12:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.PostalCode.INSTANCE));
                return Unit.INSTANCE;
            case 13:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.PhoneNumber.INSTANCE));
                return Unit.INSTANCE;
            case 14:
                ((Function1) this.$target).invoke(new UserAccountInfoScreenUiActions.ExpandSheet(UpdatingField.Province.INSTANCE));
                return Unit.INSTANCE;
            // Every id outside 0 to 14, including negative ones, lands here.
            default:
                AuthType authType = ((UserAccountInfoScreenUiModel) this.$target).authType;
                // True for AuthBaseInfo, CompleteAuthBaseInfo, Rejected, SelfieImage or NeedCall.
                // For example, a Rejected authType gives true, Pending gives false, and a null
                // authType fails every instanceof and gives false.
                return Boolean.valueOf((authType instanceof AuthType.AuthBaseInfo) || (authType instanceof AuthType.CompleteAuthBaseInfo) || (authType instanceof AuthType.Rejected) || (authType instanceof AuthType.SelfieImage) || (authType instanceof AuthType.NeedCall));
        }
    }
}
