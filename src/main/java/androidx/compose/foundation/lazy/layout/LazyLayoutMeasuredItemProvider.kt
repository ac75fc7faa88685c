/*
 * Measures a lazy layout item's content once per index and then reuses it. On a cache miss,
 * measureItems composes that index through the measure scope, measures every returned measurable
 * with the same constraints, and stores and returns the list. No member here removes cache
 * entries.
 */
package androidx.compose.foundation.lazy.layout

import androidx.collection.MutableIntObjectMap
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

abstract class LazyLayoutMeasuredItemProvider<T : LazyLayoutMeasuredItem> {
    // Placeables already measured, keyed by item index.
    @JvmField
    val cache: MutableIntObjectMap<List<Placeable>> = MutableIntObjectMap()

    abstract fun createItem(index: Int, start: Int, count: Int, constraints: Long): LazyLayoutMeasuredItem

    fun measureItems(lazyLayoutMeasureScopeImpl: LazyLayoutMeasureScopeImpl, index: Int, constraints: Long): List<Placeable> {
        val mutableIntObjectMap = this.cache
        // A hit returns the earlier list even when constraints differ from the first call for this
        // index, and nothing is recomposed.
        val list = mutableIntObjectMap.get(index)
        if (list != null) {
            return list
        }
        val measurables = lazyLayoutMeasureScopeImpl.compose(index)
        val size = measurables.size
        val arrayList = ArrayList<Placeable>(size)
        for (i in 0 until size) {
            arrayList.add((measurables[i] as Measurable).measure(Constraints(constraints)))
        }
        mutableIntObjectMap.set(index, arrayList)
        return arrayList
    }
}
