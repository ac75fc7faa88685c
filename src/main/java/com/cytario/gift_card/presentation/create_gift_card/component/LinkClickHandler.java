/*
 * Takes an Integer offset and passes it, as both the start and the end, to the stored text's d
 * method along with a fixed tag. The tag is "account" for variant 0 and "faq" for any other
 * variant. onLinkClick runs only when CollectionsKt.A returns a non-null AnnotatedString.Range for
 * that result.
 */
package com.cytario.gift_card.presentation.create_gift_card.component;

import androidx.compose.ui.text.AnnotatedString;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LinkClickHandler implements Function1 {
    public final int variant;
    public final Function0 onLinkClick;
    public final AnnotatedString text;

    public LinkClickHandler(AnnotatedString text, Function0 onLinkClick, int variant) {
        this.variant = variant;
        this.text = text;
        this.onLinkClick = onLinkClick;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object offset) {
        switch (this.variant) {
            case 0:
                int intValue = ((Integer) offset).intValue();
                // A null result leaves the click without effect; the method returns Unit either
                // way.
                if (((AnnotatedString.Range) CollectionsKt.A(this.text.d(intValue, intValue, "account"))) != null) {
                    this.onLinkClick.invoke();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Integer) offset).intValue();
                if (((AnnotatedString.Range) CollectionsKt.A(this.text.d(intValue2, intValue2, "faq"))) != null) {
                    this.onLinkClick.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
