/*
 * Click callback for one margin tab, built with the tab, its index, a scroll state and a coroutine
 * scope. invoke() first passes the tab to onTabClick. It then gives the scope and a
 * MarginTradeTabsSection block holding the index and scroll state to BuildersKt.c, and returns
 * Unit.
 */
package com.garlania.bit24.presentation.marginTab.component;

import androidx.compose.foundation.ScrollState;

import com.garlania.bit24.presentation.marginTab.model.MarginTab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class TabClickHandler implements Function0 {
    public final Function1 onTabClick;
    public final MarginTab tab;
    public final CoroutineScope scope;
    /**
     * Index of this tab in the row; it reaches only the scroll block, never onTabClick.
     */
    public final int tabIndex;
    public final ScrollState scrollState;

    public TabClickHandler(Function1 function1, MarginTab tab, CoroutineScope scope, int i, ScrollState scrollState) {
        this.onTabClick = function1;
        this.tab = tab;
        this.scope = scope;
        this.tabIndex = i;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke() {
        this.onTabClick.invoke(this.tab);
        // Scroll the tab row to the selected tab
        BuildersKt.c(this.scope, null, null, new MarginTradeTabsSectionKt$MarginTradeTabsSection$1$1$1$1$1(this.tabIndex, this.scrollState, null), 3);
        return Unit.INSTANCE;
    }
}
