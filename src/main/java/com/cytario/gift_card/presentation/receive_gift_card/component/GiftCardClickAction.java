/*
 * Click callback for a gift card. When invoked, it calls onPresent if the gift has non-null
 * details and onAbsent if details is null, then returns Unit.
 */
package com.cytario.gift_card.presentation.receive_gift_card.component;

import com.cytario.services.club.domain.giftcard.entity.Gift;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GiftCardClickAction implements Function0 {
    public final Gift gift;
    public final Function0 onAbsent;
    public final Function0 onPresent;

    public GiftCardClickAction(Gift gift, Function0 onAbsent, Function0 onPresent) {
        this.gift = gift;
        this.onAbsent = onAbsent;
        this.onPresent = onPresent;
    }

    @Override
    public final Object invoke() {
        // The gift is fixed at construction, so each click tests the same object's details as it
        // is at that moment.
        Gift current = gift;
        if (current.details != null) {
            onPresent.invoke();
        } else {
            onAbsent.invoke();
        }
        // Unit only satisfies Function0's Object return type, so the caller cannot tell which
        // branch ran.
        return Unit.INSTANCE;
    }
}
