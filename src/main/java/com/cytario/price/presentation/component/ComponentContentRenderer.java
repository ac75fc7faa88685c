/*
 * One composable lambda type serves three unrelated contents: a lazy row of coin sheet items, a
 * chat title row and a reminder child item. Each constructor fixes selector and packs its
 * arguments into the same generic Object slots. invoke casts them back by selector, so a slot's
 * meaning changes with the variant. The lazy-row variant keeps a LiteCoinsSheetLazyContent in the
 * composer and rebuilds it only when its inputs change. The other two pass their arguments
 * straight to the target composable.
 */
package com.cytario.price.presentation.component;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.cytario.core.presentation.coins.LiteCoinsSheetLazyContent;
import com.cytario.core.ui.component.ViewState;
import com.cytario.core.ui.theme.Bit24ThemeKt;
import com.cytario.reminder.presentation.reminders.component.ReminderChildItemKt;
import com.cytario.services.reminder.domain.entity.reminder.ReminderItem;
import com.cytario.ticket.presentation.chat.component.ChatTitleRowKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.collections.immutable.PersistentList;
import kotlinx.coroutines.CoroutineScope;

/**
 * Recomposes one of three contents, picked by selector.
 */
public final class ComponentContentRenderer implements Function2<Composer,Integer, Unit>{
    /**
     * Set only by the constructors: 0 for the lazy row, 1 for the chat title row and 2 for the
     * reminder item. invoke treats any value other than 0 and 1 as the reminder item.
     */
    public final int selector;
    // Slots shared by the variants; what each one holds depends on selector.
    public final Object target;
    public final boolean enabled;
    /**
     * The only callback held in a typed field, and every variant passes it on.
     */
    public final Function0<Unit> onToggle;
    /**
     * Holds the CoroutineScope in variant 0, the title in variant 1 and the ReminderItem in
     * variant 2.
     */
    public final Object source;
    public final boolean selected;
    /**
     * Holds the item-selection Function1 in variant 0, the ViewState in variant 1 and the reminder
     * text in variant 2.
     */
    public final Object detail;
    /**
     * Holds the PersistentList of items in variant 0, the subtitle in variant 1 and the click
     * callback in variant 2.
     */
    public final Object extra;
    /**
     * Holds the selected index in variant 0, the click callback in variant 1 and the remove
     * callback in variant 2.
     */
    public final Object trailing;

    /**
     * Builds the chat title row variant, and the last int is ignored.
     */
    public ComponentContentRenderer(Modifier modifier, String title, boolean enabled, ViewState state, String subtitle, boolean selected, Function0<Unit> onToggle, Function0<Unit> onClick, int unused) {
        this.selector = 1;
        this.target = modifier;
        this.source = title;
        this.enabled = enabled;
        this.detail = state;
        this.extra = subtitle;
        this.selected = selected;
        this.onToggle = onToggle;
        this.trailing = onClick;
    }

    /**
     * Builds the reminder item variant, and the last int is ignored.
     */
    public ComponentContentRenderer(Modifier modifier,ReminderItem reminder, String text, boolean enabled, boolean selected, Function0<Unit> onToggle, Function0<Unit> onClick,Function0<Unit> onRemove, int unused) {
        this.selector = 2;
        this.target = modifier;
        this.source = reminder;
        this.detail = text;
        this.enabled = enabled;
        this.selected = selected;
        this.onToggle = onToggle;
        this.extra = onClick;
        this.trailing = onRemove;
    }

    /**
     * Builds the lazy row variant. Unlike the other two it takes no modifier and no ignored int.
     * Its argument order matches the LiteCoinsSheetLazyContent constructor used in invoke.
     */
    public ComponentContentRenderer(LazyListState listState, Integer selectedIndex, Function0<Unit> onToggle, Function1 onItemSelected, PersistentList items, CoroutineScope scope, boolean enabled,boolean selected) {
        this.selector = 0;
        this.target = listState;
        this.enabled = enabled;
        this.onToggle = onToggle;
        this.source = scope;
        this.selected = selected;
        this.detail = onItemSelected;
        this.extra = items;
        this.trailing = selectedIndex;
    }

    @Override
    public Unit invoke(Composer composer,Integer main){
        switch (selector) {
            case 0 -> {
                LazyListState listState = (LazyListState) target;
                CoroutineScope scope = (CoroutineScope) source;
                Function1 onItemSelected = (Function1) detail;
                PersistentList items = (PersistentList) extra;
                Integer selectedIndex = (Integer) trailing;
                // Only this variant uses the main value passed in by the caller. The other two
                // ignore it.
                int changedFlags = main;
                // Example: main of 2 makes the second argument false, while 0, 1 or 3 make it
                // true. The first argument is just the lowest bit of main.
                if (composer.q(changedFlags & 1, (changedFlags & 3) != 2)) {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier rowModifier = RowScopeInstance.INSTANCE.c(companion, 1.0f);
                    // Of the four padding values given, only the third, the theme's rowEndPadding,
                    // is non-zero.
                    PaddingValuesImpl padding = PaddingKt.b(
                            0.0f,
                            0.0f,
                            Bit24ThemeKt.getDimensions(composer).rowEndPadding,
                            0.0f,
                            11
                    );
                    Arrangement.Horizontal horizontal = Arrangement.a;
                    Arrangement.SpacedAligned spacing = Arrangement.h(Bit24ThemeKt.getDimensions(composer).rowItemSpacing);
                    // Each of the eight values captured by LiteCoinsSheetLazyContent goes through
                    // the composer here and on the next line. They are combined with the
                    // non-short-circuit |, so every call runs even once invalid is already true.
                    boolean invalid = composer.b(enabled) | composer.M(onToggle) | composer.A(scope) | composer.M(listState);
                    invalid = invalid | composer.b(selected) | composer.M(onItemSelected) | composer.A(items) | composer.M(selectedIndex);
                    Object content = composer.y();
                    // Rebuild the remembered list content when an input changed or nothing is remembered yet.
                    if (invalid || content == Composer.Companion.b) {
                        LiteCoinsSheetLazyContent sheetContent = new LiteCoinsSheetLazyContent(
                                listState,
                                selectedIndex,
                                onToggle,
                                onItemSelected,
                                items,
                                scope,
                                enabled,
                                selected
                        );
                        // The new object is both handed to the composer and used as the content
                        // for this pass.
                        composer.r(sheetContent);
                        content = sheetContent;
                    }
                    // The kept content object is passed as the list's Function1 content, along
                    // with the weighted row modifier, listState, the end padding and the theme
                    // spacing built above.
                    LazyDslKt.b(
                            rowModifier,
                            listState,
                            padding,
                            false,
                            spacing,
                            null,
                            null,
                            false,
                            null,
                            (Function1) content,
                            composer,
                            0,
                            488
                    );
                } else {
                    composer.F();
                }
            }
            // Unpacks the chat title row slots and passes them in ChatTitleRow's parameter order:
            // modifier, title, enabled, state, subtitle, selected, onToggle, onClick.
            case 1 -> {
                Modifier modifier = (Modifier) target;
                String title = (String) source;
                ViewState state = (ViewState) detail;
                String subtitle = (String) extra;
                Function0 onClick = (Function0) trailing;
                int changed = RecomposeScopeImplKt.a(1);
                ChatTitleRowKt.ChatTitleRow(modifier,title,enabled,state,subtitle,selected,onToggle,onClick,composer,changed);
            }
            // Reached for selector 2. It unpacks the reminder slots in ReminderChildItem's order
            // and passes a different fixed argument for the flag than case 1 does.
            default -> {
                Modifier modifier = (Modifier) target;
                ReminderItem reminder = (ReminderItem) source;
                String text = (String) detail;
                Function0 onClick = (Function0) extra;
                Function0 onRemove = (Function0) trailing;
                int changed = RecomposeScopeImplKt.a(100663297);
                ReminderChildItemKt.ReminderChildItem(modifier,reminder,text,enabled,selected,onToggle,onClick,onRemove,composer,changed);
            }
        }
        return Unit.INSTANCE;
    }
}
