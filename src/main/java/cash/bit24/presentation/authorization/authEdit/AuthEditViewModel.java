/*
 * Backs an authorization-edit screen. It captures the normalized user token once and exposes two
 * nullable states through read-only wrappers. It launches AuthEditDraftLoader in viewModelScope at
 * construction.
 */
package cash.bit24.presentation.authorization.authEdit;

import a7.UserUtil;

import d1.CoroutineLaunchKt;

import eu.FlowExtensions;

import j2.StateFlowHelpers;

import lp.Intrinsics;

import qu.MutableStateFlow;
import qu.ReadonlyStateFlow;

import y6.BaseViewModel;

import y8.AuthEditDraftLoader;

import z6.UserInfoRepo;

public final class AuthEditViewModel extends BaseViewModel {
    public final UserInfoRepo userInfoRepository;
    public final String token;
    public final MutableStateFlow _draftState;
    public final ReadonlyStateFlow draftFlow;
    public final MutableStateFlow _editState;
    public final ReadonlyStateFlow editFlow;

    public AuthEditViewModel(UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");
        this.userInfoRepository = userInfoRepo;
        // Computed once; this final field is not refreshed if userUtil later returns a different
        // token.
        this.token = CoroutineLaunchKt.normalize(userUtil.getToken());
        this._draftState = StateFlowHelpers.newState(null);
        // Both states start null; readers get draftFlow and editFlow, which wrap the mutable flows
        // so outside code cannot set them.
        this.draftFlow = new ReadonlyStateFlow(this._draftState);
        this._editState = StateFlowHelpers.newState(null);
        this.editFlow = new ReadonlyStateFlow(this._editState);

        CoroutineLaunchKt.launch$default(FlowExtensions.viewModelScope(this), null, 0, new AuthEditDraftLoader(this, null), 3);
    }
}
