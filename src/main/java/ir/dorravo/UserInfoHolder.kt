/*
 * Keeps the user id in persistent storage, starting as empty. An empty id is filled from a legacy
 * id when one exists. The lifecycle is told whenever an id is present, and an optional listener
 * receives the id on the UI thread.
 */
package ir.dorravo

import ir.dorravo.internal.LegacySupportPatch
import ir.dorravo.internal.MetrixLifecycle
import ir.dorravo.internal.MetrixStorage
import ir.dorravo.internal.log.Mlog
import ir.dorravo.internal.uiExecutor

class UserInfoHolder(
    private val metrixLifecycle: MetrixLifecycle,
    private val legacySupport: LegacySupportPatch,
    metrixStorage: MetrixStorage
) {
    private var userIdListener: UserIdListener? = null
    var userId: String by metrixStorage.storedString("metrix_user_id", "")
        private set

    private fun callUserIdListener() {
        userIdListener?.let { listener ->
            uiExecutor {
                listener.onUserIdReceived(userId)
            }
        }
    }

    /**
     * If the legacy id is used, updateUserId already reports userIdCaptured, and the check below
     * reports it again.
     */
    fun checkUserIdStatus() {
        if (userId.isEmpty()) {
            legacySupport.legacyUserId?.let { legacyId ->
                Mlog.info("UserApi", "Legacy userId was found for current user", "id" to legacyId)
                updateUserId(legacyId)
            }
        }
        if (userId.isNotEmpty()) {
            metrixLifecycle.userIdCaptured()
        }
    }

    /**
     * A listener set after an id is known is called right away; passing null stops further calls.
     */
    fun setUserIdListener(listener: UserIdListener?) {
        userIdListener = listener
        if (userId.isNotEmpty()) {
            callUserIdListener()
        }
    }

    /**
     * A null id is ignored, but any non-null id, even an empty one, is stored, reported and sent
     * to the listener.
     */
    fun updateUserId(id: String? = null) {
        id?.let {
            Mlog.debug("Event", "Updating userId", "New id" to id)
            userId = id
            metrixLifecycle.userIdCaptured()
            callUserIdListener()
        }
    }
}
