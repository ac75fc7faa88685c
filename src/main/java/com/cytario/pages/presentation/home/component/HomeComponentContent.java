/*
 * Packs two captured values into composable content that renders one home-screen child chosen by
 * id: a mission item, a news item, an auth description, a menu flow row, the middle menu items or
 * the profile showcase. The first constructor takes the values in order along with an id, and the
 * second fixes id 5 and stores the showcase callback and balloon state. For ids 0 to 4, invoke
 * only casts its fields and delegates, so each id must be paired with values of matching types or
 * a ClassCastException follows.
 */
package com.cytario.pages.presentation.home.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import com.cytario.core.domain.model.HomeNews;
import com.cytario.services.club.domain.club.entities.Mission;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeComponentContent implements Function2 {

    public final int classId;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * The first int parameter is not stored, and only the second one selects the branch.
     */
    public HomeComponentContent(Object first, int ignored, int i, Object second) {
        this.classId = i;
        this.firstArg = first;
        this.secondArg = second;
    }

    /**
     * Fields are assigned crosswise here: the callback goes to secondArg and the state to
     * firstArg, which is the layout the default branch reads.
     */
    public HomeComponentContent(Function0 function0, MutableState mutableState) {
        this.classId = 5;
        this.secondArg = function0;
        this.firstArg = mutableState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.classId;
        Object second = this.secondArg;
        Object first = this.firstArg;
        switch (i) {
            case 0:
                Mission mission = (Mission) first;
                Function0 function0 = (Function0) second;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();

                ClubSliderViewKt.MissionItem(mission, function0, composer, RecomposeScopeImplKt.a(1));

                return Unit.INSTANCE;
            case 1:
                HomeNews news = (HomeNews) first;
                Function1 function1 = (Function1) second;
                Composer newsComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                HomeNewsItemKt.HomeNewsItem(news, function1, newsComposer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 2:
                Modifier modifier = (Modifier) first;
                AuthDescription authDescription = (AuthDescription) second;
                Composer toolbarComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();

                HomeToolbarWithInfoKt.AuthDescriptionContent(modifier, authDescription, toolbarComposer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            case 3:
                Modifier menuModifier = (Modifier) first;
                ComposableLambdaImpl composableLambdaImpl = (ComposableLambdaImpl) second;
                Composer menuComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();

                // Unlike the other branches, the menu row receives RecomposeScopeImplKt.a(49)
                // instead of a(1).
                MenuFlowRowKt.MenuFlowRow(menuModifier, composableLambdaImpl, menuComposer, RecomposeScopeImplKt.a(49));
                return Unit.INSTANCE;
            case 4:
                Function1 menuAction = (Function1) first;
                Function0 menuCallback = (Function0) second;
                Composer middleMenuComposer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                MiddleMenuItemsKt.MiddleMenuItems(menuAction, menuCallback, middleMenuComposer, RecomposeScopeImplKt.a(1));
                return Unit.INSTANCE;
            default:
                Function0 showcaseCallback = (Function0) second;
                MutableState mutableState = (MutableState) first;
                Composer showcaseComposer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Only this branch reads the change flags, passing the low bit and whether the two
                // lowest bits equal 2 to the composer's q, and otherwise it calls F instead of
                // rendering.
                if (showcaseComposer.q(intValue & 1, (intValue & 3) != 2)) {
                    boolean changed = showcaseComposer.M(showcaseCallback);
                    Object remembered = showcaseComposer.y();
                    boolean reuse = false;
                    if (!changed) {
                        // The stored object is reused only when the callback is unchanged and the
                        // stored value differs from Composer.Companion.b.
                        Composer.Companion_2.getClass();
                        reuse = remembered != Composer.Companion.b;
                    }
                    // Remember a new dismiss action when the callback changed or nothing is stored yet
                    if (!reuse) {
                        // Id 3 makes the action run showcaseCallback and then dismiss any balloon
                        // in mutableState, as HomeCallbackAction's default branch does.
                        HomeCallbackAction homeCallbackAction = new HomeCallbackAction(3, mutableState, showcaseCallback);
                        showcaseComposer.r(homeCallbackAction);
                        remembered = homeCallbackAction;
                    }
                    HomeProfileShowCaseKt.HomeProfileShowCase((Function0) remembered, showcaseComposer, 0);
                } else {
                    showcaseComposer.F();
                }
                return Unit.INSTANCE;
        }
    }

}
