/*
 * Tracks a user session as a stored, ordered list of activity visits, driven by the activity
 * resume and pause streams of the lifecycle listener once initializeSessionFlow subscribes to
 * them. A resume adds or restarts an entry and opens a new session when the list is empty. A pause
 * adds elapsed time to the last entry. Every resume or pause stamps the current time and pushes a
 * flag into a relay: false schedules delayed session end detection work, and true cancels it.
 * endSession reports the flow, then clears it, so the next resume starts a new session.
 */
package ir.dorravo.session

import android.content.Context
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.ServerConfig
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.utils.common.Time
import ir.dorravo.internal.utils.common.now
import ir.dorravo.internal.utils.common.rx.BehaviorRelay
import ir.dorravo.internal.utils.common.rx.justDo
import ir.dorravo.messaging.EventCourier
import java.util.concurrent.TimeUnit

class SessionProvider(
    private val eventCourier: EventCourier,
    private val serverConfig: ServerConfig,
    private val appLifecycleListener: MetrixAppLifecycleListener,
    private val sessionIdProvider: SessionIdProvider,
    private val context: Context,
    private val lastSessionHolder: LastSessionHolder,
    metrixStorage: MetrixStorage
) {
    /**
     * Entries are appended in resume order, and the last entry is always the one that resume and
     * pause updates act on.
     */
    private val sessionFlow =
        metrixStorage.createStoredList("user_session_flow", SessionActivity::class.java)
    /**
     * Defaults to true. onNewSession passes it to newSession and then sets it to false, so only
     * the first session started while it holds true is flagged.
     */
    private var firstSession: Boolean by metrixStorage.storedBoolean("is_first_session", true)

    /**
     * Carries true on each resume and false on each pause. registerEndSessionListener splits these
     * values into schedule and cancel actions.
     */
    private val sessionStateDebounce = BehaviorRelay<Boolean>()

    // Time of the last activity pause or resume, used as the session end time
    private var activityPauseTime: Time by metrixStorage.storedObject(
        "activity_pause_time",
        Time(0, TimeUnit.MILLISECONDS),
        Time::class.java
    )

    /**
     * The time is stamped before emitting false, so the stop event reported later uses this latest
     * pause time as the session end.
     */
    private fun activityPaused() {
        activityPauseTime = now()
        sessionStateDebounce.accept(false)
    }

    /**
     * Resume stamps the time too, so activityPauseTime holds the most recent transition of either
     * kind.
     */
    private fun activityResumed() {
        activityPauseTime = now()
        sessionStateDebounce.accept(true)
    }

    /**
     * Duration starts at 0 and grows only through updateActivityDuration on later pauses.
     */
    private fun addNewSessionActivity(activityName: String) {
        val sessionActivity = SessionActivity(
            name = activityName,
            startTime = now(),
            lastResumedTime = now(),
            duration = 0
        )
        sessionFlow.add(sessionActivity)
        Mlog.trace("Session", "Added a new activity to session", "Session" to sessionFlow)
    }

    /**
     * The session info is renewed before the newSession event is sent, and the first-session flag
     * is cleared only after it has been reported.
     */
    private fun onNewSession() {
        sessionIdProvider.renewSessionInfo()
        eventCourier.newSession(firstSession)
        firstSession = false
    }

    /**
     * If a resume arrives within the threshold, the pending detector is cancelled. For example,
     * with a 30s threshold, a pause at 0s followed by a resume at 10s cancels the work before it
     * runs.
     */
    private fun registerEndSessionListener() {
        sessionStateDebounce
            .filter { !it }
            .justDo {
                scheduleSessionEndDetectionTask()
            }

        sessionStateDebounce
            .filter { it }
            .justDo {
                WorkManager.getInstance(context).cancelAllWorkByTag("metrix_session_end_detector")
            }
    }

    /**
     * The request uses a unique name with APPEND_OR_REPLACE. A new request is appended to an
     * unfinished chain of that name, or starts a fresh chain if the previous one failed or was
     * cancelled. The delay equals the server's sessionEndThreshold.
     */
    private fun scheduleSessionEndDetectionTask() {
        OneTimeWorkRequest.Builder(SessionEndDetectorTask::class.java)
            .addTag("metrix_session_end_detector")
            .addTag("metrix")
            .addTag("SessionNumber: ${sessionIdProvider.sessionNumber}")
            .setInitialDelay(
                serverConfig.config.sessionEndThreshold.toMillis(),
                TimeUnit.MILLISECONDS
            )
            .build()
            .also { request ->
                WorkManager.getInstance(context).enqueueUniqueWork(
                    "metrix_session_end_detector",
                    ExistingWorkPolicy.APPEND_OR_REPLACE,
                    request
                )
            }
    }

    private fun sendSessionStopEvent() {
        eventCourier.sessionStopped(sessionFlow, activityPauseTime)
    }

    /**
     * Adds now minus startTime to the last entry, for example startTime 1000ms and a pause at
     * 4000ms adds 3000ms. It throws SessionException if the flow is empty or the last entry has
     * another name; the pause onError logs that exception's data.
     */
    private fun updateActivityDuration(activityName: String) {
        if (sessionFlow.isEmpty()) {
            throw SessionException("SessionFlow is empty", "Activity Name" to activityName)
        }
        if (sessionFlow.last().name == activityName) {
            sessionFlow.last().apply {
                duration += now().minus(sessionFlow.last().startTime).toMillis()
            }
            sessionFlow.save()
        } else {
            throw SessionException(
                message = "Wrong value as last seen activity in sessionFlow",
                "Expected Last Seen Activity" to activityName,
                "Last Activity In Session" to sessionFlow.last().name
            )
        }
    }

    /**
     * Resuming the same activity only resets startTime and keeps the accumulated duration, so
     * repeated resume and pause cycles sum only the resumed spans.
     */
    private fun updateSessionFlow(activityName: String) {
        if (sessionFlow.isEmpty()) {
            addNewSessionActivity(activityName)
            onNewSession()
        } else {
            if (sessionFlow.last().name != activityName) {
                addNewSessionActivity(activityName)
            } else if (sessionFlow.last().name == activityName) {
                sessionFlow.last().apply {
                    startTime = now()
                }
                sessionFlow.save()
            }
        }
    }

    /**
     * The stop event is sent before the flow is cleared, because it receives sessionFlow itself
     * along with the last pause or resume time.
     */
    fun endSession() {
        Mlog.info(
            "Session", "User session ended",
            "Id" to sessionIdProvider.sessionId,
            "Session Number" to sessionIdProvider.sessionNumber,
            "Flow" to sessionFlow
        )
        sendSessionStopEvent()
        sessionFlow.clear()
        appLifecycleListener.activityFunnel.clear()
        sessionIdProvider.setDirtySessionInfo(true)
        lastSessionHolder.lastSession = activityPauseTime
    }

    /**
     * The end listener is registered before the lifecycle streams are subscribed. Both onError
     * handlers still call activityResumed or activityPaused, so detection is scheduled or
     * cancelled even when a flow update fails.
     */
    fun initializeSessionFlow() {
        registerEndSessionListener()
        appLifecycleListener.onActivityResumed().subscribe(
            onError = { error ->
                Mlog.error(
                    "Session",
                    "Error trying to update session flow on activity resume",
                    error,
                    "Session Id" to sessionIdProvider.sessionId,
                    "Session Number" to sessionIdProvider.sessionNumber
                )
                activityResumed()
            },
            onNext = { activity ->
                updateSessionFlow(activity)
                Mlog.info(
                    "Session",
                    "SessionFlow was updated due to activity resume",
                    "Session Id" to sessionIdProvider.sessionId,
                    "Session Number" to sessionIdProvider.sessionNumber,
                    "Last Activity" to sessionFlow.last()
                )
                activityResumed()
            })

        // On failure, any key-value data carried by a SessionException is spread into the log call
        // as extra fields.
        appLifecycleListener.onActivityPaused().subscribe(
            onError = { error ->
                Mlog.error(
                    "Session",
                    "Error trying to update activity duration in sessionFlow",
                    error,
                    "Session Id" to sessionIdProvider.sessionId,
                    "Session Number" to sessionIdProvider.sessionNumber,
                    *((error as? SessionException)?.data ?: arrayOf())
                )
                activityPaused()
            },
            onNext = { activity ->
                updateActivityDuration(activity)
                Mlog.trace(
                    "Session",
                    "Activity duration was updated in the sessionFlow",
                    "Session Id" to sessionIdProvider.sessionId,
                    "Session Number" to sessionIdProvider.sessionNumber,
                    "Activity" to sessionFlow.last().name,
                    "Duration" to sessionFlow.last().duration
                )
                activityPaused()
            }
        )
    }
}
