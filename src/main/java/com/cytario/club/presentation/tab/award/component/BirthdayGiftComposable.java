/*
 * Acts as a two-argument composable callback whose id, fixed by whichever constructor runs,
 * chooses what it draws. Id 0 tests bits of its int argument through composer.q and then either
 * passes BirthdayGiftContent to BoxWithConstraintsKt.a or calls composer.F. Id 1 forwards its
 * captured modifier, mission and callbacks straight to BirthdayGiftWithBalloon. The first argument
 * must be a Composer and the second a Number, or the casts fail.
 */
package com.cytario.club.presentation.tab.award.component;

import androidx.compose.foundation.layout.BoxWithConstraintsKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import com.cytario.services.club.domain.club.entities.BirthdayMission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BirthdayGiftComposable implements Function2 {
    public final int id;
    public final Function0 onClaim;
    public final Function0 onDismiss;
    public final Modifier modifier;
    public final BirthdayMission mission;

    /**
     * The trailing int is ignored and id is fixed to 1; this constructor takes the mission before
     * onClaim, while the other constructor takes onClaim first.
     */
    public BirthdayGiftComposable(Modifier modifier, BirthdayMission birthdayMission, Function0 function0, Function0 function02, int n) {
        this.id = 1;
        this.modifier = modifier;
        this.mission = birthdayMission;
        this.onClaim = function0;
        this.onDismiss = function02;
    }

    public BirthdayGiftComposable(Modifier modifier, Function0 function0, BirthdayMission birthdayMission, Function0 function02) {
        this.id = 0;
        this.modifier = modifier;
        this.onClaim = function0;
        this.mission = birthdayMission;
        this.onDismiss = function02;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object object3;
        int n;
        Composer composer;
        int n2 = this.id;
        switch (n2) {
            // Only id 1 reaches this branch; it reads the int argument but discards it, passing
            // RecomposeScopeImplKt.a(1) as the last argument instead.
            default: {
                composer = (Composer)object;
                ((Number)object2).intValue();
                object3 = this.modifier;
                BirthdayMission birthdayMission = this.mission;
                Function0 function0 = this.onClaim;
                Function0 function02 = this.onDismiss;
                n = RecomposeScopeImplKt.a(1);
                BirthdayGiftWithBalloonKt.BirthdayGiftWithBalloon((Modifier)object3, birthdayMission, function0, function02, composer, n);
                return Unit.INSTANCE;
            }
            // Case 0 has no body, so control leaves the switch and runs the code below.
            case 0: 
        }
        composer = (Composer)object;
        n = ((Number)object2).intValue();
        // For example, an argument of 6 gives n2 = 2 and n = 0, so q receives 0 and false; an
        // argument of 7 gives n2 = 3 and n = 1, so q receives 1 and true.
        n2 = n & 3;
        n = n & 1;
        if (composer.q(n, n2 != 2)) {
            object3 = SizeKt.c;
            object3 = this.modifier.d1((Modifier)object3);
            // The content object captures onClaim, mission and onDismiss in that order, which
            // differs from both constructor orders.
            BirthdayGiftContent birthdayGiftContent = new BirthdayGiftContent(this.onClaim, this.mission, this.onDismiss);
            BoxWithConstraintsKt.a((Modifier)object3, null, false, ComposableLambdaKt.c(1998505478, composer, birthdayGiftContent), composer, 3072, 6);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
