/*
 * With a equal to 0, slices the CharSequence b by an IntRange; otherwise fetches a group by index
 * from the MatchGroupCollection b.
 */
package kotlin.text

import kotlin.ranges.IntRange

class b_2(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : Function1<Any, Any?> {

    override fun invoke(p1Raw: Any): Any? {
        return when (a) {
            0 -> (b as CharSequence).substring(p1Raw as IntRange)
            else -> (b as MatchGroupCollection)[p1Raw as Int]
        }
    }
}
