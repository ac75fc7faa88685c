/*
 * Packs the arguments of three list-item composables into one Function2, chosen by variant: 0 is a
 * single-select sheet item, 1 an investment coin item, and any other value a friend item. Items
 * and the selection callback are stored as Object and Function. invoke casts them back to the
 * types its branch needs, so a wrong pairing of variant and values fails with ClassCastException
 * only when invoke runs.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.dual_investment.core.bottomSheet.InvestmentCoinsListItemKt;
import com.cytario.invite_friends.presentation.inviteDetails.tabsContent.component.FriendListItemKt;
import com.cytario.services.dual_investment.domain.entity.Coin;
import com.cytario.services.sso.users.domain.entity.referral.ReferralFriendItem;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Variants:
 *   0 -> {@link SingleSelectSheetItemKt#SingleSelectSheetItem}
 *   1 -> {@link InvestmentCoinsListItemKt#InvestmentCoinsListItem}
 *   2 -> {@link FriendListItemKt#FriendListItem}
 */
public final class SheetListItemLambda implements Function2 {
    public final int variant;
    /**
     * primaryItem and secondaryItem change type by variant: Integer and String for 0, Coin and
     * Modifier for 1, and Modifier and ReferralFriendItem otherwise.
     */
    public final Object primaryItem;
    public final Object secondaryItem;
    public final int changedFlags;
    /**
     * This is a Function0 for variant 0 and a Function1 for the other variants.
     */
    public final Function onSelect;
    public final boolean selected;
    public final int defaultFlags;

    /**
     * This constructor always builds variant 2, with the friend item's types checked at compile
     * time.
     */
    public SheetListItemLambda(Modifier primaryItem, ReferralFriendItem secondaryItem, int changedFlags, Function1 onSelect, boolean selected, int defaultFlags) {
        this.variant = 2;
        this.primaryItem = primaryItem;
        this.secondaryItem = secondaryItem;
        this.changedFlags = changedFlags;
        this.onSelect = onSelect;
        this.selected = selected;
        this.defaultFlags = defaultFlags;
    }

    /**
     * In this general form, the caller supplies the variant and must match the item and callback
     * types to it.
     */
    public SheetListItemLambda(Object primaryItem, Object secondaryItem, boolean selected, Function onSelect, int changedFlags, int defaultFlags, int variant) {
        this.variant = variant;
        this.primaryItem = primaryItem;
        this.secondaryItem = secondaryItem;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object intObj) {
        // Cases 0 and 1 are matched exactly; 2 and every unlisted value take the friend branch.
        switch (this.variant) {
            case 0: {
                Integer primaryItem = (Integer) this.primaryItem;
                String secondaryItem = (String) this.secondaryItem;
                Function0 onSelect = (Function0) this.onSelect;
                Composer composer = (Composer) composerObj;
                ((Integer) intObj).getClass();
                // Variants 0 and 1 set the force bit on changedFlags and pass defaultFlags last.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SingleSelectSheetItemKt.SingleSelectSheetItem(primaryItem, secondaryItem, selected, onSelect, composer, changed, defaultFlags);
                break;
            }
            case 1: {
                Coin primaryItem = (Coin) this.primaryItem;
                Modifier secondaryItem = (Modifier) this.secondaryItem;
                Function1 onSelect = (Function1) this.onSelect;
                Composer composer = (Composer) composerObj;
                ((Integer) intObj).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                InvestmentCoinsListItemKt.InvestmentCoinsListItem(primaryItem, secondaryItem, selected, onSelect, composer, changed, defaultFlags);
                break;
            }
            default: {
                Modifier primaryItem = (Modifier) this.primaryItem;
                ReferralFriendItem secondaryItem = (ReferralFriendItem) this.secondaryItem;
                Function1 onSelect = (Function1) this.onSelect;
                Composer composer = (Composer) composerObj;
                ((Integer) intObj).getClass();
                // In this branch, defaultFlags is the word converted with the force bit and passed
                // last, while changedFlags goes through unchanged as the third argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(defaultFlags | 1);
                FriendListItemKt.FriendListItem(primaryItem, secondaryItem, this.changedFlags, onSelect, selected, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
