package com.cytario.security.presentation.navigation
