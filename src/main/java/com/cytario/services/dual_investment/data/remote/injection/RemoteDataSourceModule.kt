/*
 * Declares an abstract Hilt module installed into ViewModelComponent; having no members, it adds
 * no bindings to that component.
 */
package com.cytario.services.dual_investment.data.remote.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class RemoteDataSourceModule {

}
