/*
 * Zero-argument callback that adds one string to a SnapshotStateList (kind 0) or removes it (any
 * other kind). It returns a StickyState.Success carrying a copy of the view model's current
 * MarketsUiModel that is given the same list. The list is changed in place before the model is
 * read, so the change happens even when the current model is null and the result wraps null.
 */
package com.cytario.price.presentation.markets;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import com.cytario.core.ui.viewmodel.StickyState;

import kotlin.jvm.functions.Function0;

public final class MarketsSelectionToggle implements Function0 {
  public final SnapshotStateList items;
  public final String item;
  public final MarketsViewModel viewModel;
  public final int kind;

  public MarketsSelectionToggle(SnapshotStateList snapshotStateList, String str, MarketsViewModel marketsViewModel, int i) {
    this.kind = i;
    this.items = snapshotStateList;
    this.item = str;
    this.viewModel = marketsViewModel;
  }

  @Override
  public final Object invoke() {
    int i = this.kind;
    SnapshotStateList snapshotStateList;
    MarketsViewModel marketsViewModel;
    if (i == 0) {
      snapshotStateList = this.items;
      // Adding does not check for duplicates, so calling kind 0 twice stores the string twice.
      snapshotStateList.add(item);
      marketsViewModel = this.viewModel;
    } else {
      snapshotStateList = this.items;
      // Removes only the first equal entry; a string not in the list leaves it unchanged.
      snapshotStateList.remove(item);
      marketsViewModel = this.viewModel;
    }
    MarketsUiModel marketsUiModel = (MarketsUiModel) marketsViewModel.getState().getUiModel();
    MarketsUiModel marketsUiModel2 = marketsUiModel != null ? MarketsUiModel.copy$default(marketsUiModel, false, null, null, false, null, false, snapshotStateList, null, false, null, null, null, 32255) : null;
    StickyState.Success success = new StickyState.Success(marketsUiModel2);
    return success;
  }
}
