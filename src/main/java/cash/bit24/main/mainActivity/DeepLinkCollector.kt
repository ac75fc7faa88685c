package cash.bit24.main.mainActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

// Forwards every deep link event to the activity while the scope is active.
internal inline fun collectDeepLinks(activity: MainActivity, scope: CoroutineScope) {
    // Collection ends when the scope is cancelled, so events emitted afterwards are not handled.
    activity.deepLinkEventObserver.eventFlow
        .onEach { activity.handleIntent(uri = it.uri) }
        .launchIn(scope)
}
