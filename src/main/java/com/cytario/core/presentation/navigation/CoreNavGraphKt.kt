package com.cytario.core.presentation.navigation
