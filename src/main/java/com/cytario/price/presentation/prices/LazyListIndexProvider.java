/*
 * Exposes a LazyListState query as a Kotlin no-argument function; kind picks the query, either a
 * value read from the state or the indexes of the visible items as a list, so a single class
 * serves two callbacks.
 */
package com.cytario.price.presentation.prices;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class LazyListIndexProvider implements Function0<Object> {
   /**
    * Selects the branch in invoke: 0 reads state.i.a(), any other value returns the visible item
    * indexes.
    */
   public final int kind;
   public final LazyListState state;

   public LazyListIndexProvider(LazyListState state, int kind) {
      super();
      this.kind = kind;
      this.state = state;
   }

   public Object invoke() {
      switch (this.kind) {
         case 0:
            return this.state.i.a();
         default: {
            // indices of the items currently visible in the list
            Iterable<LazyListItemInfo> visibleItems = this.state.getLayoutInfo().getVisibleItemsInfo();
            // collectionSizeOrDefault presizes the list with the item count when visibleItems is a
            // Collection and with 10 otherwise; an empty layout yields an empty list.
            ArrayList<Integer> indices = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(visibleItems, 10));
            for (LazyListItemInfo info : visibleItems) {
               indices.add(Integer.valueOf(info.getIndex()));
            }
            return indices;
         }
      }
   }
}
