/*
 * Renders the done-missions content for a logged-out user as a lazy list item, passing it the
 * stored action handler so its taps reach the mission tab.
 */
package com.cytario.club.presentation.tab.mission

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.cytario.club.presentation.tab.mission.component.DoneMissionNotLoggedInContent

class DoneMissionNotLoggedInItem(val actionHandler: MissionTabActionHandler) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        DoneMissionNotLoggedInContent(
            actionHandler = actionHandler,
        )
    }
}
