/*
 * Holds shared whitelist-screen state: a filter value that starts with no coin and both type
 * filters at All, an untyped event stream, a refresh signal stream, and whether the user's
 * whitelist is activated. Readers collect the read-only views, while filterState and eventChannel
 * hand out the same underlying mutable flows.
 */
package com.cytario.security.presentation.util

import com.cytario.core.domain.model.profile.WhitelistStatus
import com.cytario.core.domain.util.UserUtil
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class WhitelistUtil(
    private val userUtil: UserUtil
) {
    private val _filters = MutableStateFlow(
        WhitelistFilterData(
            coin = null,
            withdrawType = WithdrawType.All,
            addressType = AddressType.All
        )
    )
    val filters = _filters.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current collector takes the value, and a
     * value emitted with no collector is dropped.
     */
    private val _events = MutableSharedFlow<Any>()
    val events = _events.asSharedFlow()

    /**
     * requestRefresh feeds this stream, so a refresh sent before anyone collects is lost.
     */
    private val _refreshes = MutableSharedFlow<Unit>()
    val refreshes = _refreshes.asSharedFlow()

    var addressToAdd: AddressToAdd? = null

    /** The filters and the event stream as the filter screen writes them. */
    val filterState get() = _filters
    val eventChannel get() = _events

    /**
     * Read fresh from the current user info on each access, and false when the profile is null.
     */
    val isWhitelistActivated
        get() = userUtil.userInfoStateFlow.value.profile?.whitelistStatus is WhitelistStatus.Activated

    suspend fun requestRefresh(){
       _refreshes.emit(Unit)
    }

    /**
     * Copies instead of rebuilding, so any other fields of WhitelistFilterData keep their values
     * while these three return to their starting values.
     */
    fun resetFilter() = _filters.update {
        it.copy(
            coin = null,
            withdrawType = WithdrawType.All,
            addressType = AddressType.All
        )
    }
}
