/*
 * Field a picks how b is read: 0 means a CharArray of single-character delimiters, and any other
 * value means a List<String> of string delimiters. Matching is always case-sensitive. The result
 * is a Pair of match index and match length, or null when nothing matches, so a caller can resume
 * the search after the match by adding the length to the index.
 */
package kotlin.text

// Finds the next delimiter at or after the start index and yields its index and length.
class a_2(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : Function2<CharSequence, Int, Pair<Int, Int>?> {

    override fun invoke(p1Raw: CharSequence, p2Raw: Int): Pair<Int, Int>? {
        when (a) {
            0 -> {
                val charArray = b as CharArray
                val input = p1Raw
                val startIndex = p2Raw
                // A char match always has length 1; for example, "a,b" searched from 0 with [',']
                // gives (1, 1).
                val index = input.indexOfAny(charArray, startIndex, false)
                return if (index >= 0) Pair(index, 1) else null
            }

            else -> {
                val list = b as List<String>
                val input = p1Raw
                val startIndex = p2Raw
                // With exactly one delimiter the search is a plain indexOf; an empty list takes
                // the general branch, where nothing can match and the result is null.
                if (list.size == 1) {
                    val str = list.single()
                    val index = input.indexOf(str, startIndex, false)
                    return if (index >= 0) Pair(index, str.length) else null
                } else {
                    // A negative start is clamped to 0, and the range runs up to input.length
                    // inclusive, so an empty delimiter can still match at the very end.
                    var currentIndex = startIndex.coerceAtLeast(0)
                    val progression = IntRange(currentIndex, input.length)
                    val step = progression.step
                    val end = progression.last
                    val isStringInput = input is String
                    // IntRange always has step 1, so this test only skips the loop when the start
                    // lies past input.length.
                    if ((step > 0 && currentIndex <= end) || (step < 0 && end <= currentIndex)) {
                        while (true) {
                            val position = currentIndex
                            // At each position the first delimiter in list order wins, not the
                            // longest: ["a", "ab"] on "ab" gives (0, 1).
                            val match = list.firstOrNull { item ->
                                if (isStringInput) {
                                    // A delimiter that would run past the end of input fails
                                    // regionMatches, so it cannot match at that position.
                                    item.regionMatches(0, input as String, position, item.length, false)
                                } else {
                                    item.regionMatchesImpl(0, input, position, item.length, false)
                                }
                            }
                            if (match != null) {
                                return Pair(position, match.length)
                            }
                            if (currentIndex == end) {
                                break
                            }
                            currentIndex += step
                        }
                    }
                }
            }
        }
        return null
    }
}
