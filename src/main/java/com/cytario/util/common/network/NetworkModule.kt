package com.cytario.util.common.network

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ViewModelComponent

/**
 * Installed in ViewModelComponent, so any bindings live only per ViewModel.
 */
@InstallIn(ViewModelComponent::class)
@Module
class NetworkModule
