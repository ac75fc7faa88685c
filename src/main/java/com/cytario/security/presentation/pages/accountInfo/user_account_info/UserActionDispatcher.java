/*
 * Turns a stored action id into one UserAccountInfoScreenUiActions value and dispatches it to the
 * captured view model, as a no-argument callback returning Unit. Ids 0 and 1 request the user
 * profile and go back. The remaining ids either collapse or submit the sheet for one
 * UpdatingField. Each instance is fixed to one id; AccountInfoToolbar builds one with id 1 for its
 * back action.
 */
package com.cytario.security.presentation.pages.accountInfo.user_account_info;

import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.UpdatingField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UserActionDispatcher implements Function0<Unit> {
    // Selects which UI action this callback sends to the view model.
    public final int $actionId;
    /**
     * The view model receives every dispatch, and its dispatch method is called once per invoke.
     */
    public final UserAccountInfoScreenViewModel $viewModel;

    /**
     * Exactly one dispatch happens per call and the result is always Unit.INSTANCE. The switch has
     * no fall-through, since each case returns.
     */
    @Override
    public final Unit invoke() {
        switch (this.$actionId) {
            // Id 0 fetches the user profile rather than acting on a sheet.
            case 0:
                this.$viewModel.dispatch(UserAccountInfoScreenUiActions.GetUserProfile.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.$viewModel.dispatch(UserAccountInfoScreenUiActions.OnBackClicked.INSTANCE);
                return Unit.INSTANCE;
            // Ids 2 to 14 only collapse a sheet, and every field has more than one collapse id.
            // For example, Province is at 2 and 10, City at 11 and 12, PhoneNumber at 4 and 14,
            // and ForeignNationalCode at 13 and 25.
            case 2:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.Province.INSTANCE));
                return Unit.INSTANCE;
            case 3:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.Address.INSTANCE));
                return Unit.INSTANCE;
            case 4:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.PhoneNumber.INSTANCE));
                return Unit.INSTANCE;
            case 5:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.PostalCode.INSTANCE));
                return Unit.INSTANCE;
            case 6:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.NameAndLastName.INSTANCE));
                return Unit.INSTANCE;
            case 7:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.FatherName.INSTANCE));
                return Unit.INSTANCE;
            case 8:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.NationalCode.INSTANCE));
                return Unit.INSTANCE;
            case 9:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.BirthDate.INSTANCE));
                return Unit.INSTANCE;
            case 10:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.Province.INSTANCE));
                return Unit.INSTANCE;
            case 11:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.City.INSTANCE));
                return Unit.INSTANCE;
            case 12:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.City.INSTANCE));
                return Unit.INSTANCE;
            case 13:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.ForeignNationalCode.INSTANCE));
                return Unit.INSTANCE;
            case 14:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.PhoneNumber.INSTANCE));
                return Unit.INSTANCE;
            // From 14 on, each UpdateProfile id sits beside a CollapseSheet id for the same field:
            // PhoneNumber 14/15, PostalCode 16/17, NationalCode 19/20, NameAndLastName 21/22,
            // Address 23/24, ForeignNationalCode 25/26, and FatherName 27 with the default.
            case 15:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.UpdateProfile(UpdatingField.PhoneNumber.INSTANCE));
                return Unit.INSTANCE;
            case 16:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.PostalCode.INSTANCE));
                return Unit.INSTANCE;
            case 17:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.UpdateProfile(UpdatingField.PostalCode.INSTANCE));
                return Unit.INSTANCE;
            // BirthDate at 18 is only collapsed. No id sends UpdateProfile for BirthDate, Province
            // or City.
            case 18:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.BirthDate.INSTANCE));
                return Unit.INSTANCE;
            case 19:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.UpdateProfile(UpdatingField.NationalCode.INSTANCE));
                return Unit.INSTANCE;
            case 20:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.NationalCode.INSTANCE));
                return Unit.INSTANCE;
            case 21:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.UpdateProfile(UpdatingField.NameAndLastName.INSTANCE));
                return Unit.INSTANCE;
            case 22:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.NameAndLastName.INSTANCE));
                return Unit.INSTANCE;
            case 23:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.Address.INSTANCE));
                return Unit.INSTANCE;
            case 24:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.UpdateProfile(UpdatingField.Address.INSTANCE));
                return Unit.INSTANCE;
            case 25:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.ForeignNationalCode.INSTANCE));
                return Unit.INSTANCE;
            case 26:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.UpdateProfile(UpdatingField.ForeignNationalCode.INSTANCE));
                return Unit.INSTANCE;
            case 27:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.UpdateProfile(UpdatingField.FatherName.INSTANCE));
                return Unit.INSTANCE;
            // Any id above 27 or below 0 ends here and collapses the FatherName sheet, so an
            // out-of-range id still dispatches an action rather than failing. For example, id 28
            // and id -1 both send CollapseSheet(FatherName).
            default:
                this.$viewModel.dispatch(new UserAccountInfoScreenUiActions.CollapseSheet(UpdatingField.FatherName.INSTANCE));
                return Unit.INSTANCE;
        }
    }

    /**
     * Stores the id and the view model without checks, so a null view model fails with
     * NullPointerException only when invoke runs.
     */
    public UserActionDispatcher(UserAccountInfoScreenViewModel viewModel, int actionId) {
        this.$actionId = actionId;
        this.$viewModel = viewModel;
    }
}
