/*
 * Declares a Hilt module installed in ViewModelComponent that contributes no bindings.
 */
package com.cytario.services.dual_investment.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
interface ApiServiceModule {

}
