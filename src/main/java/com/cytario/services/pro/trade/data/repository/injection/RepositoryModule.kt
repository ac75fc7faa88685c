/*
 * Hilt module installed in the ViewModel component, so its bindings live as long as each
 * ViewModel.
 */
package com.cytario.services.pro.trade.data.repository.injection

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

@Module
@InstallIn(ViewModelComponent::class)
abstract class RepositoryModule {
}
