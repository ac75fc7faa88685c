/*
 * Hosts four composable bodies behind one Function2, chosen by selector: 0 renders an image
 * slider, 1 a snackbar, 2 a PercentBox, and any other value a row of tab items. Three Object
 * fields are shared and cast per branch, so the constructor used must match the selector. The tab
 * constructor sets 3, the image constructor sets 0, and the first constructor takes whatever
 * selector it is given. In the tab branch, each item's click handler comes from composer.y() and
 * is rebuilt when a composer check on the index, callback or item returns true.
 */
package com.cytario.core.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.domain.model.ChangeSide;
import com.cytario.core.ui.model.SnackbarData;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class ProComponentLambda implements Function2 {
    public final int selector;
    /**
     * Holds a Modifier for selectors 0 to 2 and a MutableIntState for the tab branch.
     */
    public final Object modifierOrState;
    public final Object content;
    public final Object extra;

    /**
     * Intended for selectors 1 and 2. content must be a SnackbarData or a ChangeSide to match the
     * cast in invoke.
     */
    public ProComponentLambda(Modifier modifier, Object content, String extra, int changed, int selector) {
        this.selector = selector;
        this.modifierOrState = modifier;
        this.content = content;
        this.extra = extra;
    }

    public ProComponentLambda(ArrayList tabs, Function1 onTabSelected, MutableIntState selectedState) {
        this.selector = 3;
        this.content = tabs;
        this.extra = onTabSelected;
        this.modifierOrState = selectedState;
    }

    public ProComponentLambda(PersistentList images, Modifier modifier, Function1 onImageClick, int changed) {
        this.selector = 0;
        this.content = images;
        this.modifierOrState = modifier;
        this.extra = onImageClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Branches 0 to 2 send updateChangedFlags(1), regardless of any changed value given to a
        // constructor.
        switch (this.selector) {
            case 0: {
                PersistentList persistentList = (PersistentList) this.content;
                Modifier modifier = (Modifier) this.modifierOrState;
                Function1 function1 = (Function1) this.extra;
                Bit24ProImageSliderKt.renderImageSlider(persistentList, modifier, function1, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 1: {
                Modifier modifier = (Modifier) this.modifierOrState;
                SnackbarData snackbarData = (SnackbarData) this.content;
                String str = (String) this.extra;
                Bit24ProSnackbarKt.snackbar(modifier, snackbarData, str, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            case 2: {
                Modifier modifier = (Modifier) this.modifierOrState;
                ChangeSide changeSide = (ChangeSide) this.content;
                String str = (String) this.extra;
                PercentBoxKt.PercentBox(modifier, changeSide, str, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
            }
            default: {
                ArrayList tabs = (ArrayList) this.content;
                Function1 onTabSelected = (Function1) this.extra;
                MutableIntState mutableIntState = (MutableIntState) this.modifierOrState;
                // The int argument feeds composer.q as its bit 0 and as a test of whether its low
                // two bits equal 2. For example, 2 gives 0 and false, and 3 gives 1 and true. When
                // q returns false, composer.F() runs and the loop is skipped.
                if (composer.q(((Number) obj2).intValue() & 1, (((Number) obj2).intValue() & 3) != 2)) {
                    int i = 0;
                    for (Object next : tabs) {
                        int nextIndex = i + 1;
                        // i counts up from 0 and goes negative only on int overflow, which
                        // throwIndexOverflow reports.
                        if (i >= 0) {
                            TabItem tabItem = (TabItem) next;
                            // Example: with f() returning 1, only the second tab is marked
                            // selected.
                            boolean selected = i == mutableIntState.f();
                            String label = tabItem.label;
                            boolean indexChanged = composer.d(i);
                            boolean callbackChanged = composer.M(onTabSelected);
                            boolean itemChanged = composer.M(tabItem);
                            Object remembered = composer.y();
                            // A new ThunkTask capturing i, the callback, the item and the state is
                            // built and passed to composer.r when any check is true or the slot
                            // value is Composer.Companion.b. Otherwise the object from
                            // composer.y() is used as the handler.
                            if (indexChanged || callbackChanged || itemChanged || remembered == Composer.Companion.b) {
                                remembered = new ComposeSlotHolder.ThunkTask(i, onTabSelected, tabItem, mutableIntState);
                                composer.r(remembered);
                            }
                            Function0 function0 = (Function0) remembered;
                            // Only selected, label and the handler differ per tab. The other
                            // arguments are the same fixed values for every item.
                            Bit24ProTabRowItemKt.TabRowItem(null, selected, false, label, null, function0, composer, 0, 21);
                            i = nextIndex;
                        } else {
                            CollectionsKt.throwIndexOverflow();
                            throw null;
                        }
                    }
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
        }
        return Unit.INSTANCE;
    }
}
