/*
 * Wraps six composable calls, each taking a Modifier, two strings, a click callback and an int,
 * and picks one by kind. Kinds 0 to 4 each have their own branch, and every other value falls to
 * BitCardAdvertisement. The first constructor fixes kind 0, the second fixes kind 2, and the third
 * takes kind from the caller. Every branch passes updateChangedFlags(1) except kind 2, which ORs 1
 * into the stored flags.
 */
package com.cytario.club.presentation.tab.mission.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.gift_card.presentation.create_gift_card.component.DepositMethodItemKt;
import com.cytario.gift_card.presentation.gift_card_landing.component.BitCardAdvertisementKt;
import com.cytario.multi_wallet.core.component.TradeMethodItemKt;
import com.cytario.security.presentation.components.AddressBookItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MissionComponentLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * For kind 2 these are changed bits that get ORed with 1. For the other kinds they go in as a
     * separate int argument beside the computed changed value.
     */
    public final int flags;
    public final String text;
    public final String subtext;
    public final Function0 onClick;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // Kind 0 passes the composer third, after the two ints, and does not unbox the
                // changed value.
                SuccessfullyScoreAddedDialogKt.SuccessfullyScoreAddedDialog(RecomposeScopeImplKt.updateChangedFlags(1), this.flags, (Composer) composerArg, this.modifier, this.text, this.subtext, this.onClick);
                break;
            case 1:
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                DepositMethodItemKt.DepositMethodItem(this.flags, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier, this.text, this.subtext, this.onClick);
                break;
            case 2:
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This is the only call that derives its changed value from the stored flags; for
                // example, stored 4 becomes 5 before updateChangedFlags.
                AddressBookItemKt.AddressHeaderRow(this.modifier, this.text, this.subtext, this.onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                break;
            case 3:
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                TradeMethodItemKt.TradeMethodItem(this.flags, RecomposeScopeImplKt.updateChangedFlags(1), composer3, this.modifier, this.text, this.subtext, this.onClick);
                break;
            case 4:
                Composer composer4 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Same simple name as the kind 1 call, but it comes from the dual-investment
                // deposit-method chooser package.
                com.cytario.dual_investment.presentation.sheets.depositMethodChooser.DepositMethodItemKt.DepositMethodItem(this.flags, RecomposeScopeImplKt.updateChangedFlags(1), composer4, this.modifier, this.text, this.subtext, this.onClick);
                break;
            default:
                Composer composer5 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                BitCardAdvertisementKt.BitCardAdvertisement(this.flags, RecomposeScopeImplKt.updateChangedFlags(1), composer5, this.modifier, this.text, this.subtext, this.onClick);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Fixes kind 0, the score-added dialog.
     */
    public MissionComponentLambda(Modifier modifier, String text, String subtext, Function0 onClick, int changed, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.text = text;
        this.subtext = subtext;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * Fixes kind 2, so flags here feed the OR with 1 in invoke.
     */
    public MissionComponentLambda(Modifier modifier, String text, String subtext, Function0 onClick, int flags) {
        this.kind = 2;
        this.modifier = modifier;
        this.text = text;
        this.subtext = subtext;
        this.onClick = onClick;
        this.flags = flags;
    }

    /**
     * The kind comes from the caller: 1, 3 and 4 select the deposit, trade and dual-investment
     * deposit items, and any value outside 0 to 4 selects BitCardAdvertisement.
     */
    public MissionComponentLambda(Modifier modifier, int flags, String text, String subtext, Function0 onClick, int changed, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.flags = flags;
        this.text = text;
        this.subtext = subtext;
        this.onClick = onClick;
    }
}
