/*
 * Wraps a category selection as a no-argument Kotlin function: invoke passes the stored
 * SpotTradeCategoryType to onCategorySelected and returns Unit, so a click handler with no
 * arguments can still report which category it belongs to.
 */
package com.cytario.spot_trade.presentation.component;

import com.cytario.services.pro.trade.domain.entity.SpotTradeCategoryType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CategorySelectAction implements Function0 {
    public final Function1 onCategorySelected;
    public final SpotTradeCategoryType category;

    public CategorySelectAction(
            Function1 onCategorySelected,
            SpotTradeCategoryType category
    ) {
        this.onCategorySelected = onCategorySelected;
        this.category = category;
    }

    @Override
    public final Object invoke() {
        onCategorySelected.invoke(category);
        return Unit.INSTANCE;
    }
}
