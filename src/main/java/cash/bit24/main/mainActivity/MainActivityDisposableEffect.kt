/*
 * Disposable effect body that passes the activity to navController.a when the effect starts, then
 * returns a dispose result built from the same controller and activity.
 */
package cash.bit24.main.mainActivity

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavHostController

class MainActivityDisposableEffect(
    val navController: NavHostController,
    val activity: MainActivity,
) : Function1<DisposableEffectScope, DisposableEffectResult> {
    override fun invoke(disposableScope: DisposableEffectScope): DisposableEffectResult {
        navController.a(activity)

        // The result captures the same pair that the start step used, so disposal acts on that
        // controller and activity.
        return `MainActivityKt$MainActivityContent$lambda$3$0$$inlined$onDispose$1`(
            navController, activity,
        )
    }
}
