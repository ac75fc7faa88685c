package com.cytario.auth.presentation.navigation
