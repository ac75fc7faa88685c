/*
 * Backs the authorization-info form: _formState holds twenty field values including an enabled
 * flag, and _uiState holds three kinds plus nullable slots. Construction reads the isEditing and
 * token arguments and launches AuthInfoInitializer. It also starts a combine that feeds
 * TextCollector with a distinct mapped UI value and two form projections. toggleEditing flips the
 * enabled flag through a compareAndSet retry loop.
 */
package cash.bit24.presentation.authorization.info;

import a7.UserUtil;

import androidx.lifecycle.SavedStateHandle;

import b9.AuthInfoFormState;
import b9.AuthInfoInitializer;
import b9.AuthInfoLoader;
import b9.AuthInfoUiState;
import b9.TextCollector;

import d1.CoroutineLaunchKt;

import d9.AuthInfoRepo;

import eu.FlowExtensions;

import j2.StateFlowHelpers;

import lp.Intrinsics;

import o6.DefaultTradeKind;

import p7.SharedPrefs;

import qu.MutableStateFlow;

import y6.BaseViewModel;

import z0.FlowMapper;

import z6.UserInfoRepo;

public final class AuthInfoViewModel extends BaseViewModel {
    public final AuthInfoRepo repository;
    public final UserUtil userUtil;
    public final SharedPrefs sharedPref;
    public final MutableStateFlow<AuthInfoUiState> _uiState;
    public final MutableStateFlow<AuthInfoFormState> _formState;
    /**
     * Defaults to false when the "isEditing" argument is missing.
     */
    public final boolean isEditing;
    /**
     * Null when the "token" argument is missing; otherwise the sanitized argument.
     */
    public final String token;
    public boolean isDirty;
    public boolean isSubmitting;

    public AuthInfoViewModel(
        AuthInfoRepo authInfoRepo,
        UserUtil userUtil,
        SharedPrefs sharedPrefs,
        UserInfoRepo userInfoRepo,
        SavedStateHandle savedStateHandle
    ) {
        super(userInfoRepo, userUtil);
        Intrinsics.checkNotNullParameter(authInfoRepo, "repo");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPref");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        this.repository = authInfoRepo;
        this.userUtil = userUtil;
        this.sharedPref = sharedPrefs;
        this._formState = StateFlowHelpers.newState(
            new AuthInfoFormState(
                "", "", "", "", "", null, null, null, "", null, null, "", null,
                "", null, false, null, false, "", ""
            )
        );
        this._uiState = StateFlowHelpers.newState(
            new AuthInfoUiState(
                DefaultTradeKind.DEFAULT, DefaultTradeKind.DEFAULT, DefaultTradeKind.DEFAULT,
                null, null, null, null, null, null, null, null, null, null, null, null, null
            )
        );
        Boolean isEditingArg = (Boolean) savedStateHandle.get("isEditing");
        this.isEditing = isEditingArg != null ? isEditingArg.booleanValue() : false;
        String tokenArg = (String) savedStateHandle.get("token");
        this.token = tokenArg != null ? StateFlowHelpers.sanitize(tokenArg) : null;

        CoroutineLaunchKt.launch$default(FlowExtensions.viewModelScope(this), null, 0, new AuthInfoInitializer(this, null), 3);
        // distinctUntilChanged drops repeated results from AuthInfoLoader, so a UI-state update
        // that maps to the same value does not re-trigger the combine. TextCollector serves as the
        // combine transform, and the flow is launched directly with no onEach.
        FlowExtensions.launchIn(
            FlowExtensions.combine(
                FlowExtensions.distinctUntilChanged(FlowExtensions.mapLatest(this._uiState, new AuthInfoLoader(null))),
                new FlowMapper(this._formState, 7),
                new FlowMapper(this._formState, 8),
                new TextCollector(this, null, 0)
            ),
            FlowExtensions.viewModelScope(this)
        );
    }

    public final void toggleEditing() {
        AuthInfoFormState form;
        MutableStateFlow<AuthInfoFormState> flow;
        AuthInfoFormState oldValue;
        boolean newEnabled;
        // Each pass rereads the form and recomputes newEnabled from it, so a retry after a lost
        // race negates the latest value rather than a stale one. Mask 917503 (0xDFFFF) sets bits
        // 0–16, 18 and 19, keeping every field except index 17, which becomes newEnabled. The
        // false passed at index 15 is ignored because bit 15 is set. Example: enabled true becomes
        // false, and the other nineteen fields are unchanged.
        do {
            MutableStateFlow<AuthInfoFormState> outer = this._formState;
            AuthInfoFormState value = outer.getValue();
            oldValue = value;
            newEnabled = !value.enabled;
            form = value;
            flow = outer;
        } while (!flow.compareAndSet(oldValue, AuthInfoFormState.copy$default(form, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, false, null, newEnabled, 917503)));
    }
}
