/*
 * Dims its children with a translucent tint, leaving a rounded square hole: onLayout sizes the
 * hole from the view's width and height, and onDraw paints the tint, then erases the hole.
 */
package com.alpha.livenesssdk

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class Overlay @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private var left = 0f
    private var right = 0f
    private var top = 0f
    private var bottom = 0f

    private val radius = 65f

    val clearPaint = Paint().apply {
        xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    init {
        setWillNotDraw(false)

        // Drawing into its own layer lets the CLEAR paint erase only this view's tint, which
        // exposes what lies beneath.
        setLayerType(View.LAYER_TYPE_HARDWARE, null)
    }

    override fun onDraw(canvas: Canvas) {
        canvas.drawColor(Color.parseColor("#AA0E0F02"))
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, clearPaint)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // For a 1000x2000 view the side is 800, so left is 100, right 900, top 300 and bottom
        // 1100; the hole's height always equals its width.
        val w = (width * 0.8).toFloat()

        this.left = (width - w) / 2
        this.top = (height * 0.15).toFloat()

        this.right = this.left + w
        this.bottom = this.top + w
    }

}
