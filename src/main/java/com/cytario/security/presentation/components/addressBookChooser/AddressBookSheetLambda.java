/*
 * Compose restart lambda that redraws one of two composables from captured arguments. The
 * constructor that takes the string before the flag sets kind 1, and invoke then calls
 * PriceInfoBox. The one that takes the flag before the string sets kind 0, and invoke then calls
 * FilterRow. Both branches pass number, modifier, text and flag in the same argument positions.
 */
package com.cytario.security.presentation.components.addressBookChooser;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.price.presentation.coin.component.PriceInfoBoxKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressBookSheetLambda implements Function2 {
    // Selects which composable this restart lambda calls
    public final int kind;
    public final Modifier modifier;
    public final int number;
    public final String text;
    public final boolean flag;

    public AddressBookSheetLambda(Modifier modifier, int number, String text, boolean flag, int marker) {
        this.kind = 1;
        this.modifier = modifier;
        this.number = number;
        this.text = text;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                AddressBookChooserSheetKt.FilterRow(this.number, changedFlags, composer, this.modifier, this.text, this.flag);
                break;
            }
            default: {
                Composer composer = (Composer) composerObject;
                ((Integer) flagsObject).getClass();
                // Kind 1 passes 3073 where kind 0 passes 1, so the two composables receive
                // different changed masks.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
                PriceInfoBoxKt.PriceInfoBox(this.number, changedFlags, composer, this.modifier, this.text, this.flag);
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public AddressBookSheetLambda(Modifier modifier, int number, boolean flag, String text, int marker) {
        this.kind = 0;
        this.modifier = modifier;
        this.number = number;
        this.flag = flag;
        this.text = text;
    }
}
