/*
 * Makes one of three composable calls with captured arguments, picked by $kind: 0 calls Image, 1
 * calls Bit24ProImage, and any other value calls MarketChooserFilterItem. The three Object fields
 * are reused with different meanings in each branch. Whoever constructs the lambda must therefore
 * store objects of the types the chosen branch casts to.
 */
package com.cytario.core.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorFilter;
import androidx.compose.ui.layout.ContentScale;

import com.cytario.core.domain.model.market_sort.SortDirection;
import com.cytario.core.ui.component.Bit24ProImageKt;
import com.cytario.price.presentation.proMarketChooser.component.MarketChooserFilterItemKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ImageFilterLambda implements Function2 {
    public final int $changed;
    public final int $changedDefault;
    /**
     * Holds the String description for kinds 0 and 1, and an Alignment otherwise.
     */
    public final Object $style;
    /**
     * Holds a ContentScale for kinds 0 and 1, and a SortDirection otherwise, whatever its name
     * suggests.
     */
    public final Object $color;
    /**
     * Holds a ColorFilter for kinds 0 and 1, and the Function1 click handler otherwise.
     */
    public final Object $alignment;
    public final Modifier $modifier;
    public final int $flag;
    public final int $kind;

    public ImageFilterLambda(Modifier modifier, int flag, Object color, Object style, Object alignment,
                             int changed, int changedDefault, int kind) {
        this.$kind = kind;
        this.$modifier = modifier;
        this.$flag = flag;
        this.$color = color;
        this.$style = style;
        this.$alignment = alignment;
        this.$changed = changed;
        this.$changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.$kind) {
            case 0: {
                ContentScale contentScale = (ContentScale) this.$color;
                String description = (String) this.$style;
                ColorFilter colorFilter = (ColorFilter) this.$alignment;
                Composer composer = (Composer) composerArg;
                // Kinds 0 and 1 differ only in the callee. Both OR bit 0 into the saved mask, for
                // example turning 2 into 3, and pass $changedDefault unchanged.
                ImageKt.Image(this.$modifier, this.$flag, contentScale, description, colorFilter,
                        composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changedDefault);
                break;
            }
            case 1: {
                ContentScale contentScale = (ContentScale) this.$color;
                String description = (String) this.$style;
                ColorFilter colorFilter = (ColorFilter) this.$alignment;
                Composer composer = (Composer) composerArg;
                Bit24ProImageKt.Bit24ProImage(this.$modifier, this.$flag, contentScale, description, colorFilter,
                        composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changedDefault);
                break;
            }
            default: {
                // Any kind other than 0 or 1 lands here, so a kind paired with image arguments
                // surfaces as a ClassCastException on these casts.
                SortDirection sortDirection = (SortDirection) this.$color;
                Alignment alignment = (Alignment) this.$style;
                Function1 onClick = (Function1) this.$alignment;
                Composer composer = (Composer) composerArg;
                MarketChooserFilterItemKt.MarketChooserFilterItem(this.$modifier, this.$flag, sortDirection, alignment,
                        onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1),
                        this.$changedDefault);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
