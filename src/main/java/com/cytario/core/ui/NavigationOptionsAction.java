/*
 * Configures navigation options for a LooseState, with $kind choosing the argument's type and the
 * fields to set. Kind 0 applies a LooseState.Navigation to a NavOptionsBuilder and, when popUpTo
 * is set, nests a kind-3 instance of this class. Kinds 1 and 2 apply a
 * LooseState.NavigateToTopLevel relative to the home route. Any other kind fills a PopUpToBuilder.
 * The state's subtype must match the kind or the casts throw.
 */
package com.cytario.core.ui;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import com.cytario.club.presentation.component.ClubUiCallback;
import com.cytario.core.navigation.NavRoutes;
import com.cytario.core.navigation.TopLevelDestination;
import com.cytario.core.ui.viewmodel.LooseState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NavigationOptionsAction implements Function1 {
    public final int $kind;
    public final LooseState $state;

    public NavigationOptionsAction(LooseState looseState, int kind) {
        this.$kind = kind;
        this.$state = looseState;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.$kind) {
            case 0: {
                NavOptionsBuilder builder = (NavOptionsBuilder) arg;
                LooseState.Navigation navigation = (LooseState.Navigation) this.$state;
                NavRoutes navRoutes = navigation.popUpTo;
                // Without a popUpTo route the builder's a method is not called at all, and only b
                // and c are set.
                if (navRoutes != null) {
                    // kind 3 configures the pop-up-to step
                    builder.a(navRoutes, new NavigationOptionsAction(this.$state, 3));
                }
                builder.b = navigation.singleTop;
                builder.c = false;
                break;
            }
            case 1: {
                NavOptionsBuilder builder = (NavOptionsBuilder) arg;
                // Kinds 1 and 2 are identical except for the ClubUiCallback argument, which is 5
                // here and 4 below.
                builder.a(NavRoutes.HomeNav.INSTANCE, new ClubUiCallback(5));
                builder.b = true;
                // SpotTrade and MarginTrade count as trade destinations here. Either one leaves c
                // false, and any other destination sets c to true.
                boolean isSpotTrade = ((LooseState.NavigateToTopLevel) this.$state).topLevelDestination instanceof TopLevelDestination.SpotTrade;
                boolean isTradeDestination = true;
                if (!isSpotTrade) {
                    boolean isMarginTrade = ((LooseState.NavigateToTopLevel) this.$state).topLevelDestination instanceof TopLevelDestination.MarginTrade;
                    isTradeDestination = true;
                    if (!isMarginTrade) {
                        isTradeDestination = false;
                    }
                }
                builder.c = !isTradeDestination;
                break;
            }
            case 2: {
                NavOptionsBuilder builder = (NavOptionsBuilder) arg;
                builder.a(NavRoutes.HomeNav.INSTANCE, new ClubUiCallback(4));
                builder.b = true;
                boolean isSpotTrade = ((LooseState.NavigateToTopLevel) this.$state).topLevelDestination instanceof TopLevelDestination.SpotTrade;
                boolean isTradeDestination = true;
                if (!isSpotTrade) {
                    boolean isMarginTrade = ((LooseState.NavigateToTopLevel) this.$state).topLevelDestination instanceof TopLevelDestination.MarginTrade;
                    isTradeDestination = true;
                    if (!isMarginTrade) {
                        isTradeDestination = false;
                    }
                }
                builder.c = !isTradeDestination;
                break;
            }
            default: {
                // Reached for kind 3 from the nested instance created in kind 0. That instance
                // holds the same Navigation state, so inclusive comes from it.
                PopUpToBuilder popUpToBuilder = (PopUpToBuilder) arg;
                popUpToBuilder.a = ((LooseState.Navigation) this.$state).inclusive;
                popUpToBuilder.b = false;
            }
        }
        return Unit.INSTANCE;
    }
}
