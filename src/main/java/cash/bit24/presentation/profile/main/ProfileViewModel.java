/*
 * Holds the profile screen's state: a ProfileState flow seeded with the saved theme's icon, and a
 * sheet state flow that starts at the default trade kind. Construction resets the inherited
 * loadState to idle and starts a ProfileInitAction coroutine. Afterwards navigate and refresh
 * launch coroutines in the view-model scope, while toggleVisibility rewrites profileState in
 * place. refresh reads the shared loadState to decide whether to start at all.
 */
package cash.bit24.presentation.profile.main;

import userutil.UserUtil;

import coroutines.CoroutineLaunchKt;

import flow.FlowKt;

import uikit.ThemeIcon;

import profileactions.NavigateAction;
import profileactions.ProfileInitAction;
import profileactions.ProfileState;
import profileactions.RefreshAction;
import profileactions.SheetStateValue;

import profilerepo.ProfileRepo;

import stateflow.StateFlowKt;

import intrinsics.Intrinsics;

import theme.DarkTheme;
import theme.LightTheme;
import theme.ThemeConfig;

import ticket.TicketRepo;

import common.DefaultTradeKind;
import common.IdleState;

import prefs.PrefsStore;
import prefs.PrefsStoreImpl;

import flows.MutableStateFlow;

import socket.ProSocketManager;

import base.BaseViewModel;

import userinfo.UserInfoRepo;

public final class ProfileViewModel extends BaseViewModel {

    public final PrefsStore sharedPref;
    public final ProfileRepo profileRepo;
    public final TicketRepo ticketRepo;
    public final UserUtil userUtil;
    public final ProSocketManager proSocketManager;
    public final MutableStateFlow profileState;
    public final MutableStateFlow sheetState;

    public ProfileViewModel(
            PrefsStore sharedPref,
            ProfileRepo profileRepo,
            TicketRepo ticketRepo,
            UserUtil userUtil,
            ProSocketManager proSocketManager,
            UserInfoRepo userInfoRepo
    ) {
        super(userInfoRepo, userUtil);
        Intrinsics.checkNotNullParameter(sharedPref, "sharedPref");
        Intrinsics.checkNotNullParameter(profileRepo, "profileRepo");
        Intrinsics.checkNotNullParameter(ticketRepo, "ticketRepo");
        Intrinsics.checkNotNullParameter(userUtil, "userUtil");
        Intrinsics.checkNotNullParameter(proSocketManager, "proSocketManager");
        Intrinsics.checkNotNullParameter(userInfoRepo, "userInfoRepo");

        this.sharedPref = sharedPref;
        this.profileRepo = profileRepo;
        this.ticketRepo = ticketRepo;
        this.userUtil = userUtil;
        this.proSocketManager = proSocketManager;

        // sharedPref must be a PrefsStoreImpl because its prefs are read directly here; any other
        // PrefsStore implementation fails this cast.
        PrefsStoreImpl prefsStoreImpl = (PrefsStoreImpl) sharedPref;
        boolean themeMode = prefsStoreImpl.prefs.getBoolean("themeMode", false);
        // A missing themeMode key reads as false, which picks DarkTheme; the icon in the initial
        // state then follows the chosen theme's isLight flag, so a stored true gives
        // ThemeIcon.LIGHT.
        ThemeConfig themeIcon = themeMode ? LightTheme.INSTANCE : DarkTheme.INSTANCE;

        this.profileState = StateFlowKt.MutableStateFlow(new ProfileState(false, false, false, null, false, false, false, themeIcon.isLight ? ThemeIcon.LIGHT : ThemeIcon.DARK));
        this.sheetState = StateFlowKt.MutableStateFlow(new SheetStateValue(DefaultTradeKind.INSTANCE));

        MutableStateFlow mutableStateFlow = this.loadState;
        Object value;
        // Compare-and-set loop that forces the inherited loadState to IdleState whatever it held,
        // retrying if another writer changes it between the read and the write.
        do {
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, IdleState.INSTANCE));

        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new ProfileInitAction(this, null), 3);
    }

    public final void navigate(String str) {
        Intrinsics.checkNotNullParameter(str, "route");
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new NavigateAction(str, this, null), 3);
    }

    /**
     * With z false a refresh starts whenever canLoad() allows it. With z true it also needs
     * loadState to be idle, so refresh(true) during a non-idle load does nothing. The work runs in
     * RefreshAction on the inherited dispatcher.
     */
    public final void refresh(boolean z) {
        if (canLoad()) {
            if (!z || (loadState.getValue() instanceof IdleState)) {
                CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), dispatcher, 0, new RefreshAction(this, z, null), 2);
            }
        }
    }

    public final void toggleVisibility() {
        MutableStateFlow mutableStateFlow = this.profileState;
        boolean z = ((ProfileState) mutableStateFlow.getValue()).hidden;
        Object value;
        ProfileState profileState;
        // Re-reads the state on each attempt so the flip of hidden is applied to the latest value;
        // a concurrent write makes compareAndSet fail and the loop retry.
        do {
            value = mutableStateFlow.getValue();
            profileState = (ProfileState) value;
        } while (!mutableStateFlow.compareAndSet(value, ProfileState.copy(profileState, false, false, null, !profileState.hidden, false, false, 239)));
    }
}
