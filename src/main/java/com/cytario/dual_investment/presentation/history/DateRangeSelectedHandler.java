/*
 * Turns a date-range selection into a coroutine launch: each call builds a block from the stored
 * onRangeSelected and the chosen range, then passes it with the stored coroutineScope to
 * BuildersKt.c.
 */
package com.cytario.dual_investment.presentation.history;

import com.cytario.core.presentation.newDatePicker.SelectedRange;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class DateRangeSelectedHandler implements Function1 {
  public final Function1 onRangeSelected;

  public final CoroutineScope coroutineScope;

  /**
   * HistoryScreenLambda builds this handler in its date selection branch from its own onAction and
   * scope.
   */
  public DateRangeSelectedHandler(Function1 initializer, CoroutineScope coroutineScope) {
    this.coroutineScope = coroutineScope;
    this.onRangeSelected = initializer;
  }

  @Override
  public final Object invoke(Object p0) {
    // The cast is unchecked, so an argument of another type fails here with ClassCastException
    // before any block is built.
    SelectedRange range = (SelectedRange) p0;
    HistoryScreenKt$HistoryScreenContent$4$1$15$1$1$1 block = new HistoryScreenKt$HistoryScreenContent$4$1$15$1$1$1(
        this.onRangeSelected, range, null);
    // Handles the selected range in a coroutine on the given scope
    BuildersKt.c(this.coroutineScope, null, null, block, 3);
    return Unit.INSTANCE;
  }
}
