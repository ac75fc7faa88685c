/*
 * Kotlin three-argument function object that supplies toolbar content for the invite-friends
 * screen. It reads the toolbar title style from the current typography, remembers a back callback
 * and draws the toolbar with the inviteFriends string as title. Only the second argument, cast to
 * Composer, is used.
 */
package com.cytario.invite_friends.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import com.cytario.core.ui.component.Bit24ProToolbarKt;
import com.cytario.core.ui.theme.Bit24ThemeKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class InviteFriendsToolbarContent implements Function3 {
    public final InviteFriendsViewModel viewModel;

    public InviteFriendsToolbarContent(InviteFriendsViewModel inviteFriendsViewModel) {
        this.viewModel = inviteFriendsViewModel;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Composer composer = (Composer) obj2;
        Integer titleRes = ir.myter.bit24.R.string.inviteFriends;
        TextStyle titleStyle = Bit24ThemeKt.currentTypography(composer).toolbarTitle;
        InviteFriendsViewModel inviteFriendsViewModel = this.viewModel;
        boolean changed = composer.A(inviteFriendsViewModel);
        // The InviteFriendsActionFunction with id 5, which sends GoBack, is rebuilt and passed to
        // r only when A returns true or the slot value equals Composer.Companion.b; otherwise the
        // stored one is reused.
        Object remembered = composer.y();
        if (changed || remembered == Composer.Companion.b) {
            remembered = new InviteFriendsActionFunction(inviteFriendsViewModel, 5);
            composer.r(remembered);
        }
        // Besides the title id, title style and remembered back callback, every argument is null,
        // zero or false. The trailing integers are passed as they stand.
        Bit24ProToolbarKt.Bit24ProToolbar(null, titleRes, null, titleStyle, 0L, null, null, null, null, false, 0, false, 0L, 0L, 0L, 0.0f, 0L, 0L, null, null, null, null, null, null, null, (Function0) remembered, composer, 0, 0, 0, 33554421);
        return Unit.INSTANCE;
    }
}
