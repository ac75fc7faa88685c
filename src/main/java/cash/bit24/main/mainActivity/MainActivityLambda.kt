/*
 * Packs three unrelated two-argument callbacks into one class, and arity picks which one runs.
 * With arity 0 it is the composable body of the activity content, with arity 1 it works on a
 * NavHostController and a route, and with any other value it sends a Navigate action to a
 * MainViewModel. The captured value and both arguments change meaning with arity, so each branch
 * casts them to its own types. If the constructor arity does not match how the callback is called,
 * it throws ClassCastException.
 */
package cash.bit24.main.mainActivity

import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.navigation.NavHostController
import cash.bit24.showFeedbackDialog
import com.cytario.analytics.domain.model.MetrixEvents
import com.cytario.core.navigation.NavRoutes
import com.cytario.core.navigation.isCurrentEntryResumed

class MainActivityLambda(
    val activity: Any?,
    val arity: Int,
) : Function2<Any?, Any?, Any?> {

    override fun invoke(
        navController: Any?,
        destination: Any?,
    ): Any? {
        when (arity) {
            0 -> {
                val activity = activity as MainActivity
                val composer = navController as Composer
                val changed = destination as Int
                // composer.q receives whether bit 0 of changed is set and whether its low two bits
                // differ from 2. For changed = 2 these are 0 and false. When q returns false, the
                // whole body is skipped through skipToGroupEnd.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val effectInvalid = composer.A(activity)
                    var effect = composer.rememberedValue()
                    if (effectInvalid || effect === Composer.Empty) {
                        effect = `MainActivity$onCreate$3$1$1`(activity, null)
                        composer.updateRememberedValue(effect)
                    }
                    EffectsKt.e(composer, Unit, effect as Function2<*, *, *>)

                    // The view model and sheet controller are read from the activity on every
                    // pass; they are not remembered.
                    val coreViewModel = activity.viewModel
                    val sheetController = activity.sheetController

                    // The bound showFeedbackDialog reference follows the same rebuild rule as the
                    // effect, so MainActivityContent receives the same instance across passes
                    // until the check on activity returns true.
                    val feedbackInvalid = composer.A(activity)
                    var onFeedback = composer.rememberedValue()
                    if (feedbackInvalid || onFeedback === Composer.Empty) {
                        onFeedback = activity::showFeedbackDialog
                        composer.updateRememberedValue(onFeedback)
                    }

                    // The final 512 is passed as a constant and does not depend on changed.
                    MainActivityContent(
                        coreViewModel,
                        activity,
                        sheetController,
                        onFeedback as () -> Unit,
                        composer,
                        512
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            1 -> {
                val controller = activity as NavHostController
                // Here the captured value must be a NavHostController, the first argument a
                // NavRoutes and the second a Boolean.
                val route = navController as NavRoutes
                val deleteCurrent = destination as Boolean
                // Calls made while isCurrentEntryResumed is false are dropped without any effect.
                if (controller.isCurrentEntryResumed) {
                    // pops the back stack up to the route, then notifies destination listeners
                    val impl = controller.b
                    if (impl.q(impl.f(route), deleteCurrent, false)) {
                        impl.b()
                    }
                }
                return Unit
            }
            else -> {
                // In this branch the captured value must be a MainViewModel, the first argument a
                // NavRoutes and the second a MetrixEvents; both arguments go into one Navigate
                // action.
                val topLevelNavController = activity as MainViewModel
                val route = navController as NavRoutes
                val source = destination as MetrixEvents
                topLevelNavController.handleAction(
                    MainActivityUiAction.Navigate(
                        route,
                        source
                    )
                )
                return Unit
            }
        }
    }
}
