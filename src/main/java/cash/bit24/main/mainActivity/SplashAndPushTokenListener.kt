package cash.bit24.main.mainActivity

import androidx.core.splashscreen.SplashScreen
import com.cytario.analytics.data.repository.AnalyticsRepositoryImpl
import com.cytario.analytics.domain.model.MetrixAction
import com.cytario.core.ui.viewmodel.StickyState
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/**
 * Serves as the splash screen keep-on-screen condition when holding a [MainActivity],
 * and as the push token completion listener when holding a [MainViewModel].
 */
class SplashAndPushTokenListener(private val owner: Any) :
    SplashScreen.KeepOnScreenCondition,
    OnCompleteListener<String> {

    /**
     * Only valid when owner is a MainActivity; any other owner throws ClassCastException.
     */
    override fun shouldKeepOnScreen(): Boolean {
        val activity = owner as MainActivity
        // The splash stays up while the sticky state is Loading.
        return activity.viewModel.uiState.value is StickyState.Loading<*>
    }

    override fun onComplete(task: Task<String>) {
        // Cast runs before the success check, so a non-MainViewModel owner throws even on a failed
        // task.
        val viewModel = owner as MainViewModel
        if (!task.isSuccessful) return

        val token = task.result
        val analyticsRepository: AnalyticsRepositoryImpl = viewModel.analyticsRepository
        // Failed tasks return early; a successful task with a null result throws here.
        analyticsRepository.logEvent(MetrixAction.SetPushToken(token!!))
    }
}
