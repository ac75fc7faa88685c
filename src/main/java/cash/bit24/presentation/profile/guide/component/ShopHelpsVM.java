/*
 * Loads shop help content for the view model. The constructor calls loadHelps, which checks the
 * inherited helpState and launches LoadShopHelps in the view-model scope unless remote content is
 * already marked as loaded.
 */
package cash.bit24.presentation.profile.guide.component;

import a7.UserUtil;

import d1.CoroutineLaunchKt;

import eu.FlowKt;

import o6.HelpState;
import o6.UserScopedViewModel;

import sc.LoadShopHelps;

import tc.HelpsRepo;

import z6.UserInfoRepo;

public final class ShopHelpsVM extends UserScopedViewModel {
    public final HelpsRepo repo;

    public ShopHelpsVM(HelpsRepo repo, UserInfoRepo userInfoRepo, UserUtil userUtil) {
        super(userInfoRepo, userUtil);
        this.repo = repo;
        loadHelps();
    }

    public final void loadHelps() {
        // Guards against repeat calls: once isRemoteLoaded is true, later calls return without
        // launching anything.
        if (((HelpState) helpState.getValue()).isRemoteLoaded) {
            return;
        }
        CoroutineLaunchKt.launch(FlowKt.getViewModelScope(this), null, 0, new LoadShopHelps(this, null), 3);
    }
}
