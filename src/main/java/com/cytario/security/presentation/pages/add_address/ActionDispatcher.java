/*
 * A Kotlin no-argument callback that, on each invoke, passes one fixed screen action to the
 * onAction function and returns Unit. The integer mode given at construction picks which action is
 * sent. Modes 0–6 send AddAddressAction values, 7–17 AddressListAction, 18–24
 * AdvancedSecuritySettingsAction and 25–26 ChangePasswordAction. Modes 27 and 28, and every other
 * value, send DisableSmsAndEmailForLoginAction, so one class can back click handlers on several
 * screens.
 */
package com.cytario.security.presentation.pages.add_address;

import com.cytario.security.presentation.pages.address_list.AddressListAction;
import com.cytario.security.presentation.pages.advanced_security_settings.AdvancedSecuritySettingsAction;
import com.cytario.security.presentation.pages.change_password.ChangePasswordAction;
import com.cytario.security.presentation.pages.disable_sms_and_email_for_login.DisableSmsAndEmailForLoginAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionDispatcher implements Function0 {
	/**
	 * Fixed at construction, so an instance always sends the same action and a different handler
	 * needs a new dispatcher.
	 */
	public final int mode;
	/**
	 * Receives the chosen action; whatever it returns is ignored, and invoke returns Unit
	 * regardless.
	 */
	public final Function1 onAction;

	public ActionDispatcher(int i, Function1 function1) {
		this.mode = i;
		this.onAction = function1;
	}

	@Override
	public final Object invoke() {
		// Several modes send the same action: 0 and 3 send AddAddressClicked, 1 and 4
		// NetworkDropDownClicked, 2 and 5 ToggleAddAddressAsWhitelist, 8 and 10
		// AddNewAddressClicked, 11 and 15 OnClearFilters, and 21 and 24 OnDismissPasswordSheet.
		switch (this.mode) {
			case 0:
				this.onAction.invoke(AddAddressAction.AddAddressClicked.INSTANCE);
				break;
			case 1:
				this.onAction.invoke(AddAddressAction.NetworkDropDownClicked.INSTANCE);
				break;
			case 2:
				this.onAction.invoke(AddAddressAction.ToggleAddAddressAsWhitelist.INSTANCE);
				break;
			case 3:
				this.onAction.invoke(AddAddressAction.AddAddressClicked.INSTANCE);
				break;
			case 4:
				this.onAction.invoke(AddAddressAction.NetworkDropDownClicked.INSTANCE);
				break;
			case 5:
				this.onAction.invoke(AddAddressAction.ToggleAddAddressAsWhitelist.INSTANCE);
				break;
			case 6:
				this.onAction.invoke(AddAddressAction.NavigateBack.INSTANCE);
				break;
			case 7:
				this.onAction.invoke(AddressListAction.NavigateBack.INSTANCE);
				break;
			case 8:
				this.onAction.invoke(AddressListAction.AddNewAddressClicked.INSTANCE);
				break;
			case 9:
				// The other cases reuse a singleton INSTANCE, but this one builds a new
				// GetAddressList with false on every call.
				this.onAction.invoke(new AddressListAction.GetAddressList(false));
				break;
			case 10:
				this.onAction.invoke(AddressListAction.AddNewAddressClicked.INSTANCE);
				break;
			case 11:
				this.onAction.invoke(AddressListAction.OnClearFilters.INSTANCE);
				break;
			case 12:
				this.onAction.invoke(AddressListAction.OnToggleMainWhitelistStatus.INSTANCE);
				break;
			case 13:
				this.onAction.invoke(AddressListAction.OnRefresh.INSTANCE);
				break;
			case 14:
				this.onAction.invoke(AddressListAction.OnFilterClicked.INSTANCE);
				break;
			case 15:
				this.onAction.invoke(AddressListAction.OnClearFilters.INSTANCE);
				break;
			case 16:
				this.onAction.invoke(AddressListAction.OnDialogActionButtonClicked.INSTANCE);
				break;
			case 17:
				this.onAction.invoke(AddressListAction.DismissDialog.INSTANCE);
				break;
			case 18:
				this.onAction.invoke(AdvancedSecuritySettingsAction.OnDialogActionButtonClicked.INSTANCE);
				break;
			case 19:
				this.onAction.invoke(AdvancedSecuritySettingsAction.OnDismissDialog.INSTANCE);
				break;
			case 20:
				this.onAction.invoke(AdvancedSecuritySettingsAction.OnDisablePassword.INSTANCE);
				break;
			case 21:
				this.onAction.invoke(AdvancedSecuritySettingsAction.OnDismissPasswordSheet.INSTANCE);
				break;
			case 22:
				this.onAction.invoke(AdvancedSecuritySettingsAction.OnRefresh.INSTANCE);
				break;
			case 23:
				this.onAction.invoke(AdvancedSecuritySettingsAction.NavigateBack.INSTANCE);
				break;
			case 24:
				this.onAction.invoke(AdvancedSecuritySettingsAction.OnDismissPasswordSheet.INSTANCE);
				break;
			case 25:
				this.onAction.invoke(ChangePasswordAction.OnChangePassword.INSTANCE);
				break;
			case 26:
				this.onAction.invoke(ChangePasswordAction.NavigateBack.INSTANCE);
				break;
			case 27:
				this.onAction.invoke(DisableSmsAndEmailForLoginAction.DeactivateTwoFa.INSTANCE);
				break;
			case 28:
				this.onAction.invoke(DisableSmsAndEmailForLoginAction.OnSendCode.INSTANCE);
				break;
			// Any mode outside 0–28, such as -1 or 29, lands here and sends DeactivateTwoFa, the
			// same as mode 27, rather than failing.
			default:
				this.onAction.invoke(DisableSmsAndEmailForLoginAction.DeactivateTwoFa.INSTANCE);
				break;
		}
		return Unit.INSTANCE;
	}
}
