/*
 * Packs the arguments of one of four composables into a two-argument Compose lambda and forwards
 * them, along with the Composer, when Compose calls it. The nine fields are shared slots that each
 * variant casts to different types. So the argument order of a constructor must match the cast
 * order in invoke for that variant, or the call fails with ClassCastException. Three constructors
 * fill the slots: two fix the variant, and the other takes it as a parameter.
 */
package cash.bit24.main;

import androidx.compose.material.navigation.BottomSheetNavigator;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import com.cytario.club.presentation.tab.award.component.PrizeDetailsDialogKt;
import com.cytario.core.domain.model.MarketSortOption;
import com.cytario.core.navigation.NavRoutes;
import com.cytario.core.presentation.navigation.Actions;
import com.cytario.core.ui.component.InfoType;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.model.SnackbarData;
import com.cytario.price.presentation.component.PricesFilterSheetKt;
import com.cytario.security.presentation.components.SecurityAuthenticationSheetKt;
import com.cytario.services.club.domain.club.entities.Prize;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

public final class MainContentComposable implements Function2 {
    public final Function0 action;
    public final boolean flag;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * A value of 0 selects the app composable that takes the navigation controller and snackbar
     * state, 1 the prize details dialog and 2 the prices filter sheet. Any other value selects the
     * security authentication sheet.
     */
    public final int variant;

    /**
     * This constructor puts the three objects into first, second and third, and the three Function
     * arguments into fourth, fifth and sixth. For example, variant 2 then expects two
     * PersistentLists, a MarketSortOption, a Function0 and two Function1s in that order.
     */
    public MainContentComposable(Object obj, Object obj2, Object obj3, boolean z, Function0 function0, Function function, Function function2, Function function3, int i, int i2) {
        this.variant = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.flag = z;
        this.action = function0;
        this.fourth = function;
        this.fifth = function2;
        this.sixth = function3;
    }

    /**
     * This constructor fixes variant 0 and fills the slots in the order case 0 casts them:
     * NavHostController, SnackbarData, SnackbarHostState, NavRoutes, Actions,
     * BottomSheetNavigator.
     */
    public MainContentComposable(Function0 function0, boolean z, NavHostController navHostController, SnackbarData snackbarData, SnackbarHostState snackbarHostState, NavRoutes navRoutes, Actions actions, BottomSheetNavigator bottomSheetNavigator, int i) {
        this.variant = 0;
        this.action = function0;
        this.flag = z;
        this.first = navHostController;
        this.second = snackbarData;
        this.third = snackbarHostState;
        this.fourth = navRoutes;
        this.fifth = actions;
        this.sixth = bottomSheetNavigator;
    }

    /**
     * This constructor fixes variant 3 and stores the Function1 in fourth and the first Function0
     * in action. That layout matches the default case, which passes fourth before action.
     */
    public MainContentComposable(String str, InfoType infoType, ViewState viewState, boolean z, Function1 function1, Function0 function0, Function0 function02, Function0 function03, int i) {
        this.variant = 3;
        this.first = str;
        this.second = infoType;
        this.third = viewState;
        this.flag = z;
        this.fourth = function1;
        this.action = function0;
        this.fifth = function02;
        this.sixth = function03;
    }

    /**
     * obj is cast to Composer and passed as the second-to-last argument. It is followed by a fixed
     * changed-flags value run through updateChangedFlags.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The variant selects which composable is rendered with the captured arguments.
        switch (this.variant) {
            case 0:
                Bit24ProAppKt.Bit24ProApp(this.action, this.flag, (NavHostController) this.first, (SnackbarData) this.second, (SnackbarHostState) this.third, (NavRoutes) this.fourth, (Actions) this.fifth, (BottomSheetNavigator) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(16777217));
                break;
            case 1:
                PrizeDetailsDialogKt.PrizeDetailsDialog((Modifier) this.first, (Prize) this.second, (ViewState) this.third, this.flag, this.action, (Function1) this.fourth, (Function0) this.fifth, (Function0) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(3073));
                break;
            case 2:
                PricesFilterSheetKt.PricesFilterSheet((PersistentList) this.first, (PersistentList) this.second, (MarketSortOption) this.third, this.flag, this.action, (Function0) this.fourth, (Function1) this.fifth, (Function1) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(196609));
                break;
            // Any variant other than 0, 1 or 2 lands here, so variant 3 from the third constructor
            // renders the security sheet.
            default:
                SecurityAuthenticationSheetKt.SecurityAuthenticationSheet((String) this.first, (InfoType) this.second, (ViewState) this.third, this.flag, (Function1) this.fourth, this.action, (Function0) this.fifth, (Function0) this.sixth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
