/*
 * Backs the mobile-number entry screen. It creates an empty phone state, a UI state carrying a
 * validation RuleGroup, and a loading flag. It then starts MobileInitializer and binds
 * MobileLoadingCollector to the loading flag, both in viewModelScope.
 */
package cash.bit24.presentation.authentication.mobile;

import a7.PhoneNumberRule;
import a7.RuleGroup;
import a7.RuleOperator;
import a7.UserUtil;
import a7.ValidationRule;

import d1.CoroutineLaunchKt;

import eu.FlowExtensions;

import cw.NumberUtil;

import j2.StateFlowHelpers;

import lp.Intrinsics;

import n8.MobileInitializer;
import n8.MobileLoadingCollector;
import n8.MobilePhoneState;
import n8.MobileUiState;

import o6.DefaultErrorKind;
import o6.DefaultTradeKind;
import o6.ScreenViewModel;

import o8.MobileRepo;

import qu.MutableStateFlow;

public final class MobileScreenViewModel extends ScreenViewModel {
    public final MobileRepo repository;
    public final UserUtil userUtil;
    /**
     * Declared without type arguments; the constructor puts a MobilePhoneState, a MobileUiState
     * and a Boolean into them, in that order.
     */
    public final MutableStateFlow _phoneState;
    public final MutableStateFlow _uiState;
    public final MutableStateFlow _loading;

    public MobileScreenViewModel(MobileRepo mobileRepo, UserUtil userUtil) {
        super();
        Intrinsics.checkNotNullParameter(mobileRepo, "repository");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        this.repository = mobileRepo;
        this.userUtil = userUtil;
        this._phoneState = StateFlowHelpers.newState(new MobilePhoneState("", ""));
        this._uiState = StateFlowHelpers.newState(
            new MobileUiState(
                DefaultTradeKind.DEFAULT,
                new RuleGroup(
                    null,
                    CoroutineLaunchKt.listOf(new ValidationRule[]{
                        new ValidationRule(NumberUtil.mobileRule, 11),
                        new ValidationRule(new PhoneNumberRule(), 0),
                        new ValidationRule(NumberUtil.phoneRule, 0)
                    }),
                    RuleOperator.And
                ),
                null,
                DefaultErrorKind.DEFAULT
            )
        );
        this._loading = StateFlowHelpers.newState(Boolean.FALSE);
        // The initializer is launched before the loading collector is attached; mask 3 leaves both
        // its context and start mode at their defaults.
        CoroutineLaunchKt.launch$default(FlowExtensions.viewModelScope(this), null, 0, new MobileInitializer(this, null), 3);
        FlowExtensions.launchIn(
            FlowExtensions.onEach(this._loading, new MobileLoadingCollector(this, null)),
            FlowExtensions.viewModelScope(this)
        );
    }
}
