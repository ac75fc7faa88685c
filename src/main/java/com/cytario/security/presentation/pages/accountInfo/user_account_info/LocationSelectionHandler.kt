package com.cytario.security.presentation.pages.accountInfo.user_account_info

import com.cytario.services.sso.users.domain.entity.City
import com.cytario.services.sso.users.domain.entity.Province
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implements the function type directly so one instance can be passed wherever a (Province) ->
 * Unit callback is expected.
 */
internal class ProvinceSelectionHandler(
    private val scope: CoroutineScope,
    private val viewModel: UserAccountInfoScreenViewModel
) : (Province) -> Unit {
    override fun invoke(province: Province) {
        // Each selection starts its own coroutine in the given scope, so rapid taps can run
        // several provinceSheetEffect calls at once, and they stop when the scope is cancelled.
        scope.launch { provinceSheetEffect(viewModel, province) }
    }
}

internal class CitySelectionHandler(
    private val scope: CoroutineScope,
    private val viewModel: UserAccountInfoScreenViewModel
) : (City) -> Unit {
    override fun invoke(city: City) {
        // As with provinces, each city choice launches independently in the supplied scope.
        scope.launch { citySelectionEffect(viewModel, city) }
    }
}
