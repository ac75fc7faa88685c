/*
 * Drives the security settings screen through separate mutable flows: a passcode menu, three
 * two-factor menus (cash withdraw, sell by wallet, login), a combined settings state and a
 * pin/password dialog state. The constructor seeds these from UserUtil's current security info and
 * saved pin flag, then keeps them in step by collecting three of UserUtil's flows in the
 * view-model scope. User actions either rewrite a flow with a compare-and-set loop or launch an
 * action coroutine, and one-off signals go out through uiEvents. onMenuItemClicked routes a menu
 * tap to handleMenuToggle with the stored state for that menu.
 */
package cash.bit24.presentation.profile.securitySettings;

import userutil.UserUtil;

import securitysettings.PinState;
import securitysettings.SecuritySettingsState;
import securitysettings.SetDialogAction;
import securitysettings.SetSecurityStateAction;
import securitysettings.SettingsFlowCollector;
import securitysettings.ShowPasscodeRequiredAction;
import securitysettings.ShowTwoFaAction;
import securitysettings.SubmitPasswordAction;
import securitysettings.MenuToggleCallback;
import securitysettings.PinIncorrectAction;
import securitysettings.TwoFaVerifyAction;
import securitysettings.UpdateSecurityStateAction;
import securitysettings.UserFlowCollector;
import securitysettings.UserStateCollector;
import securitysettings.VerifyPinAction;

import androidx.fragment.app.NoWhenBranchMatchedException;

import collections.ListUtil;

import coroutines.CoroutineLaunchKt;

import flow.FlowKt;

import screen.ScreenContext;

import uikit.ErrorWrapper;

import io.sentry.StatusValue;

import ir.myter.bit24.R;

import stateflow.StateFlowKt;

import menu.MenuType;

import java.util.Collection;
import java.util.Iterator;

import security.CashWithdrawType;
import security.LoginType;
import security.MenuState;
import security.PasscodeMenu;
import security.PasswordDialog;
import security.PasswordSecurityState;
import security.PinDetails;
import security.PinDialog;
import security.PinSecurityState;
import security.ScreenMode;
import security.SecurityDialog;
import security.SecurityState;
import security.SecurityStateNone;
import security.SellByWalletType;
import security.TwoFaAuthenticator;
import security.TwoFaEmail;
import security.TwoFaSms;
import security.TwoFaType;

import securityinfo.SecurityDetails;
import securityinfo.SecurityInfo;

import securityaction.AuthenticatorAction;
import securityaction.EmailAction;
import securityaction.SecurityAction;
import securityaction.SmsAction;

import intrinsics.Intrinsics;

import securityrepo.SecurityRepo;

import dispatchers.DispatchersIO;

import common.DefaultTradeKind;
import common.NoDialog;
import common.Progress;
import common.TextResource;

import prefs.PrefsStoreImpl;

import prefsext.PrefsExtensions;

import flows.MutableStateFlow;
import flows.SharedFlowAdapter;
import flows.SharedFlow;

import securityholder.SecurityInfoHolder;

import base.BaseViewModel;

import userinfo.UserInfoRepo;

public final class SecuritySettingsViewModel extends BaseViewModel {
    public final SecurityRepo settingsRepo;
    public final UserUtil userUtil;
    public final String userIdentifier;
    public final MutableStateFlow passcodeMenuState;
    public final MutableStateFlow cashWithdrawMenuState;
    public final MutableStateFlow sellByWalletMenuState;
    public final MutableStateFlow loginMenuState;
    public final MutableStateFlow settingsState;
    public final MutableStateFlow pinState;
    /**
     * uiEvents is exposed to observers through uiEventFlow, an adapter built over the same shared
     * flow.
     */
    public final SharedFlow uiEvents;
    public final SharedFlowAdapter uiEventFlow;

    public SecuritySettingsViewModel(SecurityRepo repo, UserUtil userUtil, UserInfoRepo userInfoRepo) {
        super(userInfoRepo, userUtil);
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        
        this.settingsRepo = repo;
        this.userUtil = userUtil;
        // The identifier is read once here, so a later change in UserUtil does not update this
        // field.
        this.userIdentifier = userUtil.getUserIdentifier();
        
        // The passcode menu starts with false, an empty password and NoDialog; submitPassword
        // later reads the password field of this state.
        this.passcodeMenuState = StateFlowKt.MutableStateFlow(new PasscodeMenu(
            R.string.requestPasscodeForAllOperations,
            R.string.passwordMenuContentFirstPart,
            R.string.passwordMenuContentSecondPart,
            R.string.passwordMenuContentThirdPart,
            false,
            "",
            NoDialog.INSTANCE
        ));
        
        // Each two-factor menu state is tagged with its MenuType, which onMenuItemClicked uses to
        // pick which of these three flows to read.
        this.cashWithdrawMenuState = StateFlowKt.MutableStateFlow(new MenuState(R.string.cashWithdraw, CashWithdrawType.INSTANCE));
        this.sellByWalletMenuState = StateFlowKt.MutableStateFlow(new MenuState(R.string.sellByWallet, SellByWalletType.INSTANCE));
        this.loginMenuState = StateFlowKt.MutableStateFlow(new MenuState(R.string.login, LoginType.INSTANCE));
        
        // The display value is read through a null check: if there is no security info, or it has
        // no details, the settings state starts with null in that slot.
        SecurityInfo securityInfo = ((SecurityInfoHolder) userUtil.securityInfoState.getValue()).info;
        SecurityDetails securityDetails;
        String valueOf;
        if (securityInfo != null && (securityDetails = securityInfo.details) != null) {
            valueOf = securityDetails.displayValue;
        } else {
            valueOf = null;
        }
        // The saved pinCodeEnabled flag seeds the settings state; verifyPin writes false to this
        // same key when the entered pin matches.
        boolean z = PrefsExtensions.readBoolean(userUtil.prefs, "pinCodeEnabled");
        
        this.settingsState = StateFlowKt.MutableStateFlow(new SecuritySettingsState(
            false,
            new PinSecurityState(false),
            SecurityStateNone.INSTANCE,
            new PinDetails(false, null),
            new PasswordSecurityState(false, ""),
            null,
            valueOf,
            StatusValue.DEFAULT,
            z,
            false,
            ScreenMode.INSTANCE,
            "",
            null,
            null
        ));
        
        this.pinState = StateFlowKt.MutableStateFlow(new PinState(NoDialog.INSTANCE, DefaultTradeKind.INSTANCE, null));
        this.uiEvents = FlowKt.MutableSharedFlow(0, 0, null, 7);
        this.uiEventFlow = new SharedFlowAdapter(this.uiEvents);

        // Handlers for userFlow and securityInfoState are moved to the IO dispatcher by flowOn,
        // while the userState handler below runs on the scope's own context. All three collections
        // stop when the view-model scope ends.
        FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(userUtil.userFlow, new UserFlowCollector(this, null)), DispatchersIO.IO), FlowKt.getViewModelScope(this));
        FlowKt.launchIn(FlowKt.flowOn(FlowKt.onEach(userUtil.securityInfoState, new SettingsFlowCollector(this, null)), DispatchersIO.IO), FlowKt.getViewModelScope(this));
        FlowKt.launchIn(FlowKt.onEach(userUtil.userState, new UserStateCollector(this, null)), FlowKt.getViewModelScope(this));
    }

    public final void verifyPin(ScreenContext screenContext) {
        MutableStateFlow mutableStateFlow = this.settingsState;
        String str = ((SecuritySettingsState) mutableStateFlow.getValue()).enteredPin;
        UserUtil userUtil = this.userUtil;
        Intrinsics.checkNotNullParameter(str, "enteredPin");
        // A missing pinCode key reads as null, which never equals the entered pin, since
        // enteredPin has just been checked non-null; that case goes to PinIncorrectAction.
        String string = ((PrefsStoreImpl) userUtil.prefs).prefs.getString("pinCode", null);
        if (Intrinsics.areEqual(str, string)) {
            // On a match the pin is turned off in preferences and the stored code is blanked
            // before the settings state is rewritten and VerifyPinAction is launched. A mismatch
            // leaves both preferences and state untouched and only launches PinIncorrectAction.
            PrefsStoreImpl prefsStoreImpl = (PrefsStoreImpl) userUtil.prefs;
            prefsStoreImpl.putBoolean("pinCodeEnabled", false);
            prefsStoreImpl.putString("pinCode", "");

            while (true) {
                Object value = mutableStateFlow.getValue();
                SecuritySettingsState securitySettingsState = (SecuritySettingsState) value;
                // Rewrites the settings state by compare-and-set on the latest value, retrying on
                // any concurrent change.
                if (mutableStateFlow.compareAndSet(value, SecuritySettingsState.copy(securitySettingsState, null, null, null, null, null, null, false, false, null, null, null, null, 16127))) {
                    break;
                }
            }

            CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new VerifyPinAction(this, screenContext, null), 3);
        } else {
            CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new PinIncorrectAction(this, null), 3);
        }
    }

    public final void submitPassword(ScreenContext screenContext) {
        // An empty password, with length 0, never reaches the action: pinState gets an
        // enterPassword error and the method returns. Otherwise pinState is set to Progress before
        // SubmitPasswordAction is launched.
        boolean passwordEmpty = ((PasscodeMenu) this.passcodeMenuState.getValue()).password.length() == 0;
        MutableStateFlow mutableStateFlow = this.pinState;

        if (passwordEmpty) {
            while (true) {
                Object value = mutableStateFlow.getValue();
                PinState pinState = (PinState) value;
                if (mutableStateFlow.compareAndSet(value, PinState.copy(pinState, null, null, new ErrorWrapper(new TextResource(R.string.enterPassword, null)), 3))) {
                    return;
                }
            }
        } else {
            while (true) {
                Object value2 = mutableStateFlow.getValue();
                PinState pinState2 = (PinState) value2;
                if (mutableStateFlow.compareAndSet(value2, PinState.copy(pinState2, null, Progress.INSTANCE, null, 5))) {
                    break;
                }
            }

            CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new SubmitPasswordAction(this, screenContext, null), 3);
        }
    }

    public final void onSecurityStateSelected(SecurityState securityState) {
        Intrinsics.checkNotNullParameter(securityState, "securityState");
        
        // PasswordSecurityState is tested first, then the None singleton by equality, then
        // PinSecurityState; any other SecurityState subtype is ignored. Only None skips the dialog
        // and goes straight to SetSecurityStateAction.
        if (securityState instanceof PasswordSecurityState) {
            setDialogState(PasswordDialog.INSTANCE);
        } else {
            if (Intrinsics.areEqual(securityState, SecurityStateNone.INSTANCE)) {
                CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new SetSecurityStateAction(this, null), 3);
            } else if (securityState instanceof PinSecurityState) {
                setDialogState(PinDialog.INSTANCE);
            }
        }
    }

    public final void updateSecurityState(SecurityState securityState) {
        Intrinsics.checkNotNullParameter(securityState, "securityState");
        // Only schedules UpdateSecurityStateAction in the view-model scope; no state flow is
        // touched here.
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new UpdateSecurityStateAction(securityState, this, null), 3);
    }

    public final void handleMenuToggle(MenuState menuState, MenuType menuType, TwoFaType twoFaType, boolean z, MenuToggleCallback menuToggleCallback) {
        // Count how many of the menu's methods are currently enabled
        int enabledCount = 0;
        // The three flags are counted, so the count lies between 0 and 3. For example,
        // authenticator true with sms and email false gives 1.
        Boolean[] boolArr = {menuState.authenticatorEnabled, menuState.smsEnabled, menuState.emailEnabled};

        Iterable<Boolean> boolArrList = (Iterable<Boolean>) ListUtil.listOf(boolArr);
        
        if (boolArrList instanceof Collection && ((Collection<Boolean>) boolArrList).isEmpty()) {
            enabledCount = 0;
        } else {
            Iterator<Boolean> iterator = boolArrList.iterator();

            while (iterator.hasNext()) {
                Boolean next = iterator.next();
                if (next) {
                    ++enabledCount;
                    if (enabledCount < 0) {
                        throw new ArithmeticException("Count overflow has happened.");
                    }
                }
            }
        }

        // With exactly one method enabled and z false, only ShowPasscodeRequiredAction runs and no
        // menu state changes; with z true, or any other count, the toggle goes on.
        if (enabledCount == 1 && !z) {
            CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new ShowPasscodeRequiredAction(this, null), 3);
        } else {
            TwoFaType authenticator = TwoFaAuthenticator.INSTANCE;
            TwoFaType email = TwoFaEmail.INSTANCE;
            TwoFaType sms = TwoFaSms.INSTANCE;
            MenuState newMenuState;

            // With z true, the progress field of the channel named by twoFaType becomes Progress
            // and the other two keep their current progress. The callback receives this copy at
            // once, before TwoFaVerifyAction starts on IO.
            if (z) {
                Progress progress = Progress.INSTANCE;
                newMenuState = MenuState.copy(
                    menuState,
                    false,
                    false,
                    false,
                    Intrinsics.areEqual(twoFaType, email) ? progress : menuState.emailProgress,
                    Intrinsics.areEqual(twoFaType, sms) ? progress : menuState.smsProgress,
                    Intrinsics.areEqual(twoFaType, authenticator) ? progress : menuState.authenticatorProgress,
                    63
                );
                
                menuToggleCallback.invoke(newMenuState);
                // TwoFaVerifyAction receives the menuState from before the progress copy, together
                // with the callback and the menu and channel types.
                CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), DispatchersIO.IO, 0, new TwoFaVerifyAction(menuType, twoFaType, this, menuToggleCallback, menuState, null), 2);
            } else {
                SecurityAction action;
                
                // With z false the channel is mapped to its SecurityAction; a TwoFaType other than
                // sms, email or authenticator throws NoWhenBranchMatchedException.
                if (Intrinsics.areEqual(twoFaType, sms)) {
                    action = SmsAction.INSTANCE;
                } else if (Intrinsics.areEqual(twoFaType, email)) {
                    action = EmailAction.INSTANCE;
                } else {
                    if (Intrinsics.areEqual(twoFaType, authenticator)) {
                        action = AuthenticatorAction.INSTANCE;
                    } else {
                        throw new NoWhenBranchMatchedException(null);
                    }
                }

                CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new ShowTwoFaAction(this, action, menuType, null), 3);
            }
        }
    }

    public final void toggleSetting() {
        MutableStateFlow mutableStateFlow;
        Object value;
        SecuritySettingsState securitySettingsState;

        // Flips settingEnabled on the latest settings state, retrying until no concurrent write
        // comes between the read and compareAndSet.
        do {
            mutableStateFlow = this.settingsState;
            value = mutableStateFlow.getValue();
            securitySettingsState = (SecuritySettingsState) value;

        } while (!mutableStateFlow.compareAndSet(value, SecuritySettingsState.copy(
                securitySettingsState,
                null, null, null, null, null, null,
                false,
                !securitySettingsState.settingEnabled, null, null, null, null, 15871)));
    }

    public final void onMenuItemClicked(MenuState menuState, TwoFaType twoFaType, boolean z) {
        Intrinsics.checkNotNullParameter(menuState, "menuState");
        Intrinsics.checkNotNullParameter(twoFaType, "twoFaType");
        // handleMenuToggle receives the stored state for the tapped menu's type, not the menuState
        // argument. That argument goes only into the callback, tagged 0 for login, 1 for cash
        // withdraw and 2 for sell by wallet. A type outside these three does nothing.
        MenuType menuType = menuState.type;

        if (menuType instanceof LoginType) {
            handleMenuToggle((MenuState) this.loginMenuState.getValue(), menuType, twoFaType, z, new MenuToggleCallback(this, menuState, twoFaType, z, 0));
        } else {
            if (menuType instanceof CashWithdrawType) {
                handleMenuToggle((MenuState) this.cashWithdrawMenuState.getValue(), menuType, twoFaType, z, new MenuToggleCallback(this, menuState, twoFaType, z, 1));
            } else if (menuType instanceof SellByWalletType) {
                handleMenuToggle((MenuState) this.sellByWalletMenuState.getValue(), menuType, twoFaType, z, new MenuToggleCallback(this, menuState, twoFaType, z, 2));
            }
        }
    }

    public final void setDialogState(SecurityDialog securityDialog) {
        // The SetDialogAction coroutine is launched before securityDialog is written into
        // settingsState; both carry the same dialog value.
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new SetDialogAction(this, securityDialog, null), 3);

        while (true) {
            MutableStateFlow mutableStateFlow = this.settingsState;
            Object value = mutableStateFlow.getValue();

            // The new state is a copy of the value just read with securityDialog supplied; the
            // loop retries until compareAndSet succeeds.
            if (mutableStateFlow.compareAndSet(value,
                    SecuritySettingsState.copy(
                            (SecuritySettingsState) value,
                            null,
                            null,
                            null,
                            null,
                            null, null, false, false,
                            securityDialog, null, null, null,
                            15359
                    ))) {
                break;
            }
        }
    }
}
