/*
 * Forwards each newly picked NumberPicker value to the GotoView's a, ignoring the picker and the
 * old value.
 */
package app.picker

import android.widget.NumberPicker
import com.aminography.primedatepicker.picker.go.GotoView

class GotoViewValueListener(val gotoView: GotoView) : NumberPicker.OnValueChangeListener {
    override fun onValueChange(picker: NumberPicker?, oldVal: Int, newVal: Int) {
        GotoView.a(gotoView, newVal)
    }
}
