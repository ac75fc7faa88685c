/*
 * Backs the sign-up password screen: the typed fields live in _formState, while _passwordState
 * holds further slots, kinds and flags. Three pipelines on viewModelScope read _passwordState. One
 * is a mapLatest through SignUpPasswordCheck into SignUpFormCollector, one combines three
 * projections into SignUpStateCollector, and one is a single projection into
 * SignUpLoadingCollector. passwordsMatch compares values taken from both state flows.
 */
package cash.bit24.presentation.authentication.signupPassword;

import a0.StringUtil;

import a7.UserUtil;

import androidx.lifecycle.SavedStateHandle;

import eu.FlowExtensions;

import j2.StateFlowHelpers;

import lp.Intrinsics;

import o6.DefaultTradeKind;

import qu.MutableStateFlow;

import t8.SignUpCombineTransform;
import t8.SignUpFormCollector;
import t8.SignUpFormState;
import t8.SignUpLoadingCollector;
import t8.SignUpPasswordCheck;
import t8.SignUpPasswordState;
import t8.SignUpStateCollector;

import u8.SignUpPasswordRepo;

import y6.BaseViewModel;

import y7.PasswordRequirements;

import z0.FlowMapper;

import z6.UserInfoRepo;

public final class SignUpPasswordScreenViewModel extends BaseViewModel {
    public final SignUpPasswordRepo repository;
    public final MutableStateFlow<SignUpFormState> _formState;
    public final MutableStateFlow<SignUpPasswordState> _passwordState;
    /**
     * Value of the "dataTokenArg" navigation argument; null when the argument is absent.
     */
    public final String dataToken;

    public SignUpPasswordScreenViewModel(SignUpPasswordRepo signUpPasswordRepo, UserInfoRepo userInfoRepo, UserUtil userUtil, SavedStateHandle savedStateHandle) {
        super(userInfoRepo, userUtil);
        Intrinsics.checkNotNullParameter(signUpPasswordRepo, "repo");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = signUpPasswordRepo;
        this._formState = StateFlowHelpers.newState(new SignUpFormState("", "", ""));
        // Initial state: three null slots, DEFAULT kinds, both boolean flags false, and
        // PasswordRequirements.DEFAULT.
        this._passwordState = StateFlowHelpers.newState(
            new SignUpPasswordState(
                null, null, null,
                DefaultTradeKind.DEFAULT,
                DefaultTradeKind.DEFAULT,
                DefaultTradeKind.DEFAULT,
                false,
                DefaultTradeKind.DEFAULT,
                false,
                PasswordRequirements.DEFAULT
            )
        );
        this.dataToken = (String) savedStateHandle.get("dataTokenArg");

        // mapLatest cancels an unfinished SignUpPasswordCheck when a newer state arrives, so the
        // collector receives only the result for the latest value.
        FlowExtensions.launchIn(
            FlowExtensions.onEach(
                FlowExtensions.mapLatest(this._passwordState, new SignUpPasswordCheck(null)),
                new SignUpFormCollector(this, null)
            ),
            FlowExtensions.viewModelScope(this)
        );
        // combine waits until every projection has a value, then emits again whenever any of them
        // changes, handing the latest three to SignUpCombineTransform.
        FlowExtensions.launchIn(
            FlowExtensions.onEach(
                FlowExtensions.combine(
                    new FlowMapper(this._passwordState, 4),
                    new FlowMapper(this._passwordState, 5),
                    new FlowMapper(this._passwordState, 6),
                    new SignUpCombineTransform(null)
                ),
                new SignUpStateCollector(this, null)
            ),
            FlowExtensions.viewModelScope(this)
        );
        // Projection 3 alone drives SignUpLoadingCollector.
        FlowExtensions.launchIn(
            FlowExtensions.onEach(
                new FlowMapper(this._passwordState, 3),
                new SignUpLoadingCollector(this, null)
            ),
            FlowExtensions.viewModelScope(this)
        );
    }

    public final boolean passwordsMatch() {
        // Reads each flow's current value at call time: password comes from the form state, but
        // confirmPassword comes from the password state.
        return StringUtil.matches(this._formState.getValue().password, this._passwordState.getValue().confirmPassword);
    }
}
