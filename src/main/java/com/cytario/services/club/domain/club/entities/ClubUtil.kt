package com.cytario.services.club.domain.club.entities

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class ClubUtil(
    initClubInfo: ClubInfo
) {
    /**
     * Only setInfo writes here; collectors see the read-only state.
     */
    private val mutableState = MutableStateFlow(initClubInfo)
    val state = mutableState.asStateFlow()

    // A null info resets the state to an empty ClubInfo
    fun setInfo(info: ClubInfo?) {
        mutableState.update {
            info ?: ClubInfo()
        }
    }
}
