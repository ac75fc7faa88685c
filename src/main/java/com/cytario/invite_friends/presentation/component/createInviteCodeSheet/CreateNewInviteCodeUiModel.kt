/*
 * Immutable state of the create-invite-code sheet: the allowed friend shares, the user/friend
 * split as text, the slider position and bounds, the default checkbox and the button state.
 */
package com.cytario.invite_friends.presentation.component.createInviteCodeSheet

import androidx.compose.runtime.Stable
import com.cytario.core.ui.component.ViewState
import com.cytario.core.ui.viewmodel.UiModel
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.collections.immutable.PersistentList

@Stable
internal data class CreateNewInviteCodeUiModel(
    val steps: PersistentList<Int>,
    val yourRate: String,
    val friendsRate: String,
    val baseReferral: Int,
    val sliderValue: Float,
    val sliderRange: ClosedFloatingPointRange<Float>,
    val buttonState: ViewState,
    val setAsDefaultChecked: Boolean,
) : UiModel
