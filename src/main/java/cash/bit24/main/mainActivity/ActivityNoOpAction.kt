package cash.bit24.main.mainActivity

import android.app.Activity

// Action bound to an activity that does nothing when invoked.
internal class ActivityNoOpAction(private val activity: Activity) : () -> Unit {
    /**
     * Invoking this leaves the activity unchanged.
     */
    override fun invoke() {
    }
}
