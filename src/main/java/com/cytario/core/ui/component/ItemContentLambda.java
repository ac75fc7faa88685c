/*
 * Packs the arguments for one of three list item composables into shared fields and replays the
 * chosen one when invoked with a Composer. Each constructor fixes variant, and their parameter
 * types tell them apart: two Strings select IdentityFieldItem, a MarginAssetDetails with a second
 * Function0 selects MarginAssetCard, and a String with an Integer selects TabRowItem. invoke
 * switches on variant and casts primary and secondary back to the stored types. Every branch sets
 * bit 0 of changed before updateChangedFlags.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.multi_wallet.presentation.tabs.margin.component.MarginAssetItemKt;
import com.cytario.security.presentation.pages.accountInfo.user_account_info.component.IdentityFieldItemKt;
import com.cytario.services.pro.assets.domain.entity.margin.MarginAssetDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemContentLambda implements Function2 {
    /**
     * Always 0, 1 or 2, fixed by the constructor used and read only by the switch in invoke.
     */
    public final int variant;
    public final Modifier modifier;
    /**
     * Typed as Object because its type depends on variant: String for 0 and 2, MarginAssetDetails
     * for 1.
     */
    public final Object primary;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 onClick;
    /**
     * This holds a String for variant 2, a Function0 for variant 1 and a possibly null Integer for
     * variant 0. The casts in invoke rely on this pairing.
     */
    public final Object secondary;
    public final int changed;
    public final int defaultFlags;

    /**
     * Variant 2, which falls to the default branch of invoke.
     */
    public ItemContentLambda(Modifier modifier, String primary, String secondary, boolean firstFlag, boolean secondFlag, Function0 onClick, int changed, int defaultFlags) {
        this.variant = 2;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 1, where secondary holds a second callback that is passed after onClick.
     */
    public ItemContentLambda(Modifier modifier, MarginAssetDetails primary, boolean firstFlag, boolean secondFlag, Function0 onClick, Function0 secondary, int changed, int defaultFlags) {
        this.variant = 1;
        this.modifier = modifier;
        this.primary = primary;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.onClick = onClick;
        this.secondary = secondary;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Variant 0, where secondary is a boxed Integer; a null value passes the cast in invoke
     * unchanged.
     */
    public ItemContentLambda(Modifier modifier, boolean firstFlag, boolean secondFlag, String primary, Integer secondary, Function0 onClick, int changed, int defaultFlags) {
        this.variant = 0;
        this.modifier = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.primary = primary;
        this.secondary = secondary;
        this.onClick = onClick;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only these constructors set variant, so each cast below matches the type that
        // constructor stored.
        switch (this.variant) {
            case 0:
                Bit24ProTabRowItemKt.TabRowItem(this.modifier, this.firstFlag, this.secondFlag, (String) this.primary, (Integer) this.secondary, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
            case 1:
                MarginAssetItemKt.MarginAssetCard(this.modifier, (MarginAssetDetails) this.primary, this.firstFlag, this.secondFlag, this.onClick, (Function0) this.secondary, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
            default:
                IdentityFieldItemKt.IdentityFieldItem(this.modifier, (String) this.primary, (String) this.secondary, this.firstFlag, this.secondFlag, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
