/*
 * Two-argument composable callback that, by id, passes its captured subject and onAction to one of
 * two BirthdayGiftWithBalloonKt functions, discarding the int argument and supplying
 * RecomposeScopeImplKt.a(1) in its place.
 */
package com.cytario.club.presentation.tab.award.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.cytario.core.ui.theme.Bit24ColorSystem;
import com.cytario.services.club.domain.club.entities.BirthdayMission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BirthdayGiftContentLambda implements Function2 {
    public final int id;
    public final Function0 onAction;
    /**
     * Typed Object because its real type depends on id: a Bit24ColorSystem for id 0 and a
     * BirthdayMission for any other id; a mismatch fails the cast in invoke.
     */
    public final Object subject;

    /**
     * The third parameter is unused; id comes from the fourth.
     */
    public BirthdayGiftContentLambda(Object object, Function0 function0, int n, int n2) {
        this.id = n2;
        this.subject = object;
        this.onAction = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Object object3;
        Composer composer;
        int n2 = this.id;
        switch (n2) {
            default: {
                composer = (Composer)object;
                ((Number)object2).intValue();
                object3 = this.subject;
                object2 = this.onAction;
                object = RecomposeScopeImplKt.a(1);
                BirthdayGiftWithBalloonKt.BirthdayMissionInfo((BirthdayMission)object3, (Function0)object2, composer, (int)object);
                return Unit.INSTANCE;
            }
            // Id 0 falls out of this empty case to the BirthdayGiftAction call below the switch.
            case 0: 
        }
        composer = (Composer)object;
        ((Number)object2).intValue();
        object3 = (Bit24ColorSystem)this.subject;
        object2 = this.onAction;
        object = RecomposeScopeImplKt.a(1);
        BirthdayGiftWithBalloonKt.BirthdayGiftAction((Bit24ColorSystem)object3, (Function0)object2, composer, (int)object);
        return Unit.INSTANCE;
    }
}
