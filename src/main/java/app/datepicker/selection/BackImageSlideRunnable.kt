/*
 * Slides the selection bar's back image sideways with an overshoot animation, either back to its
 * resting place or out by its own width. As a Runnable it does its work only when run() executes,
 * and the width is read at that moment. If it runs before the image has been laid out, the width
 * is 0 and the image does not move.
 */
package app.datepicker.selection

import android.animation.ObjectAnimator
import android.view.animation.OvershootInterpolator
import androidx.appcompat.widget.AppCompatImageView
import com.aminography.primedatepicker.common.Direction
import com.aminography.primedatepicker.picker.selection.range.RangeDaysSelectionBarView
import ir.myter.bit24.R

class BackImageSlideRunnable(
    val selectionBar: RangeDaysSelectionBarView,
    val atStart: Boolean,
    val duration: Long
) : Runnable {

    override fun run() {

        val backView = selectionBar.a.findViewById<AppCompatImageView>(R.id.backImageView)

            // Away from the start the image is shifted by its own width, to the right in LTR and to the left otherwise
            val translationX = if (atStart) 0f else {
                val width = selectionBar.a.findViewById<AppCompatImageView>(
                    R.id.backImageView
                ).width.toFloat()
                if (selectionBar.b != Direction.LTR) -width else width
            }

            ObjectAnimator.ofFloat(
                backView, "translationX", translationX
            ).apply {
                interpolator = OvershootInterpolator()
                // The label is needed because inside apply, duration alone names the animator's
                // own property; the value is in milliseconds.
                duration = this@BackImageSlideRunnable.duration
                start()
            }

    }

}
