package com.cytario.authorization.presentation.navigation
