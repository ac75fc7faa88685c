/*
 * Click handler that calls selectionBar.a with a fixed 300 and a flag, then runs onSelected.
 */
package app.datepicker.selection

import android.view.View
import com.aminography.primedatepicker.picker.selection.range.RangeDaysSelectionBarView

class RangeBarClickListener(
    val selectionBar: RangeDaysSelectionBarView,
    val onSelected: () -> Unit,
    val kind: Int
) : View.OnClickListener {

    companion object {

        private const val duration = 300L
    }

    override fun onClick(v: View?) {
        // kind 0 passes false and every other kind passes true; in both cases a runs before
        // onSelected.
        when(kind) {
            0 -> {
                selectionBar.a(duration, false)
                onSelected.invoke()
            }

            else -> {
                selectionBar.a(duration, true)
                onSelected.invoke()
            }
        }

    }
}
