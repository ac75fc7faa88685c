/*
 * One composable lambda type serves three panels: the coin category list row, the add or edit
 * reminder screen and the available selected coin asset. Each constructor fixes selector and
 * stores its arguments in the same Object slots, which invoke casts back according to selector.
 * The typed boolean fields enabled and selected are passed through by every variant.
 */
package com.cytario.price.presentation.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.navigation.ResultRecipient;
import com.cytario.core.ui.component.ViewState;
import com.cytario.price.presentation.MarketSwitchType;
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenKt;
import com.cytario.reminder.presentation.add_edit_reminder.AddEditReminderScreenViewModel;
import com.cytario.trade.presentation.lite.component.AvailableSelectedCoinAssetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;

/**
 * Recomposes one of three panels, picked by selector.
 */
public final class ComponentPanelRenderer implements Function2<Composer,Integer, Unit>{
    /**
     * 0 for the category row, 1 for the reminder screen and 2 for the coin asset. invoke treats
     * any value other than 0 or 1 as the coin asset.
     */
    public final int selector;
    // Slots shared by the variants; what each one holds depends on selector.
    public final Object target;
    public final boolean enabled;
    /**
     * Holds the MarketSwitchType, the second ResultRecipient or the ViewState for variants 0, 1
     * and 2.
     */
    public final Object state;
    /**
     * Holds the selected index, the third recipient or the title for variants 0, 1 and 2.
     */
    public final Object value;
    /**
     * Holds the item list, the fourth recipient or the subtitle for variants 0, 1 and 2.
     */
    public final Object content;
    public final boolean selected;
    /**
     * Holds action3, the fifth recipient or onFirstAction for variants 0, 1 and 2.
     */
    public final Object firstAction;
    /**
     * Holds action1, the sixth recipient or onSecondAction for variants 0, 1 and 2.
     */
    public final Object secondAction;
    /**
     * Holds the Function1 action2, the AddEditReminderScreenViewModel or onLastAction for variants
     * 0, 1 and 2.
     */
    public final Object lastAction;

    /**
     * Reminder screen variant. The six recipients fill target through secondAction in order, the
     * view model goes to lastAction, and the last int is ignored.
     */
    public ComponentPanelRenderer(boolean enabled, boolean selected, ResultRecipient firstRecipient, ResultRecipient secondRecipient, ResultRecipient thirdRecipient, ResultRecipient fourthRecipient, ResultRecipient fifthRecipient, ResultRecipient sixthRecipient, AddEditReminderScreenViewModel viewModel, int unused) {
        this.selector = 1;
        this.enabled = enabled;
        this.selected = selected;
        this.target = firstRecipient;
        this.state = secondRecipient;
        this.value = thirdRecipient;
        this.content = fourthRecipient;
        this.firstAction = fifthRecipient;
        this.secondAction = sixthRecipient;
        this.lastAction = viewModel;
    }

    /**
     * Category row variant. The callbacks are stored out of parameter order: action3 in
     * firstAction, action1 in secondAction and action2 in lastAction.
     */
    public ComponentPanelRenderer(Modifier modifier, boolean enabled, boolean selected, MarketSwitchType switchType, Integer selectedIndex, PersistentList items, Function0<Unit> action3, Function1 action2, Function0<Unit> action1, int unused) {
        this.selector = 0;
        this.target = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.state = switchType;
        this.value = selectedIndex;
        this.content = items;
        this.firstAction = action3;
        this.lastAction = action2;
        this.secondAction = action1;
    }

    /**
     * Coin asset variant. The arguments fill the slots in their own order, and the last int is
     * ignored.
     */
    public ComponentPanelRenderer(Modifier modifier, boolean enabled, ViewState state, String title, String subtitle, boolean selected, Function0<Unit> onFirstAction, Function0<Unit> onSecondAction, Function0<Unit> onLastAction, int unused) {
        this.selector = 2;
        this.target = modifier;
        this.enabled = enabled;
        this.state = state;
        this.value = title;
        this.content = subtitle;
        this.selected = selected;
        this.firstAction = onFirstAction;
        this.secondAction = onSecondAction;
        this.lastAction = onLastAction;
    }

    @Override
    public Unit invoke(Composer composer,Integer main){
        switch (selector) {
            // Reads the slots as firstAction, lastAction, secondAction, which gives action3,
            // action2, action1 and undoes the constructor's reordering for CoinCategoryListRow.
            case 0 ->{
                int changed = RecomposeScopeImplKt.a(1);
                CoinCategoryListRowKt.CoinCategoryListRow(
                        (Modifier) target,
                        enabled,
                        selected,
                        (MarketSwitchType) state,
                        (Integer) value,
                        (PersistentList) content,
                        (Function0) firstAction,
                        (Function1) lastAction,
                        (Function0) secondAction,
                        composer,
                        changed
                );
            }
            // Each cast to ResultRecipient depends on the reminder constructor having built this
            // instance, because the other constructors leave other types in these slots.
            case 1 ->{
                int changed = RecomposeScopeImplKt.a(1);
                AddEditReminderScreenKt.AddEditReminderScreen(
                        enabled,
                        selected,
                        (ResultRecipient) target,
                        (ResultRecipient) state,
                        (ResultRecipient) value,
                        (ResultRecipient) content,
                        (ResultRecipient) firstAction,
                        (ResultRecipient) secondAction,
                        (AddEditReminderScreenViewModel) lastAction,
                        composer,
                        changed
                );
            }
            // Reached for selector 2 and for any other value the switch does not list.
            default ->{
                int changed = RecomposeScopeImplKt.a(1);
                AvailableSelectedCoinAssetKt.AvailableSelectedCoinAsset(
                        (Modifier) target,
                        enabled,
                        (ViewState) state,
                        (String) value,
                        (String) content,
                        selected,
                        (Function0) firstAction,
                        (Function0) secondAction,
                        (Function0) lastAction,
                        composer,
                        changed
                );
            }
        }
        return Unit.INSTANCE;
    }
}
