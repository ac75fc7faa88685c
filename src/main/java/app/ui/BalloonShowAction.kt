package app.ui

import com.skydoves.balloon.compose.BalloonWindow

/**
 * Implements () -> Unit, so an instance can be passed directly wherever a plain callback is
 * expected.
 */
class BalloonShowAction(
    val window: BalloonWindow,
    val mode: Int,
) : () -> Unit {
    override fun invoke() {
        // Modes 0 and 1 both show the balloon above its anchor.
        when (mode) {
            0 -> window.showAlignTop()
            1 -> window.showAlignTop()
            else -> window.showAlignBottom()
        }
    }
}
