/*
 * Builds fixed tab state for the invite details screen. There are three tabs in the order first,
 * second, default, and the default tab is also the starting selection.
 */
package cash.bit24.presentation.profile.inviteFriends.inviteDetails;

import java.util.List;

import j2.StateFlowKt;

import o6.ScreenViewModel;

import qu.MutableStateFlow;

import xc.DefaultInviteDetailsTab;
import xc.FirstInviteDetailsTab;
import xc.InviteDetailsState;
import xc.InviteDetailsTab;
import xc.SecondInviteDetailsTab;

import zn.ListsKt;

public final class InviteDetailsViewModel extends ScreenViewModel {
    public final MutableStateFlow inviteDetailsState;

    public InviteDetailsViewModel() {
        DefaultInviteDetailsTab defaultTab = DefaultInviteDetailsTab.INSTANCE;
        // defaultTab is listed last yet is the initial selection, so the selected tab sits at
        // index 2 of this list, not index 0.
        List tabs = ListsKt.listOf(new InviteDetailsTab[]{
                FirstInviteDetailsTab.INSTANCE, SecondInviteDetailsTab.INSTANCE, defaultTab});
        inviteDetailsState = StateFlowKt.MutableStateFlow(new InviteDetailsState(tabs, defaultTab));
    }
}
