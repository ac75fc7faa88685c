/*
 * Serves as a recompose lambda for two unrelated composables that share one set of generic fields.
 * The constructor overload fixes the mode: the List and TimeData overload sets 0 and redraws
 * ActiveLotterySection, while the ReferralItem overload sets 1 and redraws MyInviteCodesListItem.
 * Fields typed as Object or Function are cast back in invoke, so each field holds a different kind
 * of value depending on the mode. The two int fields also swap roles between modes.
 */
package com.cytario.club.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cytario.club.presentation.core.TimeData;
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.component.MyInviteCodesListItemKt;
import com.cytario.services.sso.users.domain.entity.referral.ReferralItem;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LotteryOrInviteItemComposable implements Function2 {
    public final int mode;
    public final Object data;
    /**
     * Holds a TimeData in mode 0 and a Function1 callback in mode 1.
     */
    public final Object handler;
    public final Function primaryAction;
    public final Function secondaryAction;
    public final Function tertiaryAction;
    public final Modifier $modifier;
    public final boolean isActive;
    public final boolean isVisible;
    /**
     * In mode 0 these are the $changed flags forced with bit 1. In mode 1 this is a plain int
     * argument passed straight to MyInviteCodesListItem.
     */
    public final int changedFlags;
    /**
     * In mode 0 this is the defaults mask passed unchanged as the last argument. In mode 1 it
     * serves as the $changed flags and is forced with bit 1.
     */
    public final int bitmask;

    /**
     * Sets mode 0. The two ComposableLambdaImpl arguments fill the primary and secondary action
     * slots, and the Function2 fills the tertiary slot.
     */
    public LotteryOrInviteItemComposable(Modifier modifier, List data, TimeData handler, boolean isActive, boolean isVisible, ComposableLambdaImpl primaryAction, Function2 tertiaryAction, ComposableLambdaImpl secondaryAction, int changedFlags, int bitmask) {
        this.mode = 0;
        this.$modifier = modifier;
        this.data = data;
        this.handler = handler;
        this.isActive = isActive;
        this.isVisible = isVisible;
        this.primaryAction = primaryAction;
        this.tertiaryAction = tertiaryAction;
        this.secondaryAction = secondaryAction;
        this.changedFlags = changedFlags;
        this.bitmask = bitmask;
    }

    /**
     * Sets mode 1. The third parameter is stored in changedFlags but is later passed as an
     * ordinary argument, and the last one becomes the $changed value.
     */
    public LotteryOrInviteItemComposable(Modifier modifier, ReferralItem data, int changedFlags, Function1 handler, boolean isActive, boolean isVisible, Function1 primaryAction, Function0 secondaryAction, Function1 tertiaryAction, int bitmask) {
        this.mode = 1;
        this.$modifier = modifier;
        this.data = data;
        this.changedFlags = changedFlags;
        this.handler = handler;
        this.isActive = isActive;
        this.isVisible = isVisible;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.bitmask = bitmask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Argument order here must match the constructor's slots: primaryAction,
                // tertiaryAction, then secondaryAction. Swapping them would fail the
                // ComposableLambdaImpl casts.
                ActiveLotterySectionKt.ActiveLotterySection(this.$modifier, (List) this.data, (TimeData) this.handler, this.isActive, this.isVisible, (ComposableLambdaImpl) this.primaryAction, (Function2) this.tertiaryAction, (ComposableLambdaImpl) this.secondaryAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.bitmask);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Example: bitmask 8 becomes 9 before updateChangedFlags, while changedFlags is
                // passed through as is.
                MyInviteCodesListItemKt.MyInviteCodesListItem(this.$modifier, (ReferralItem) this.data, this.changedFlags, (Function1) this.handler, this.isActive, this.isVisible, (Function1) this.primaryAction, (Function0) this.secondaryAction, (Function1) this.tertiaryAction, composer2, RecomposeScopeImplKt.updateChangedFlags(this.bitmask | 1));
                return Unit.INSTANCE;
        }
    }
}
