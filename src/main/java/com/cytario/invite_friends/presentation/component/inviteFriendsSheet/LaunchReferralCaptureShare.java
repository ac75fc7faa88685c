/*
 * Starts sharing a captured referral item as a no-argument callback. The coroutine scope, capture
 * controller, context and referral item are fixed when the callback is built. Each invoke makes a
 * new share task from the last three and passes it with the scope to BuildersKt, then returns
 * Unit. The task's outcome is not returned to the caller.
 */
package com.cytario.invite_friends.presentation.component.inviteFriendsSheet;

import android.content.Context;

import com.cytario.core.ui.captureUtil.CaptureController;
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchReferralCaptureShare implements Function0<Unit> {
    public final CoroutineScope $scope;
    public final CaptureController $captureController;
    public final Context $context;
    public final ReferralItem $referralItem;

    public LaunchReferralCaptureShare(CoroutineScope coroutineScope, CaptureController captureController, Context context, ReferralItem referralItem) {
        this.$scope = coroutineScope;
        this.$captureController = captureController;
        this.$context = context;
        this.$referralItem = referralItem;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // A fresh task is built on every call, so repeated clicks each produce their own task; the
        // trailing null is its continuation argument.
        InviteFriendsBottomSheetKt$InviteFriendsBottomSheet$3$1$1$1$1$1$1$1$1$1 shareTask = new InviteFriendsBottomSheetKt$InviteFriendsBottomSheet$3$1$1$1$1$1$1$1$1$1(
                this.$captureController, this.$context, this.$referralItem, null);
        BuildersKt.c(this.$scope, null, null, shareTask, 3);
        return Unit.INSTANCE;
    }
}
