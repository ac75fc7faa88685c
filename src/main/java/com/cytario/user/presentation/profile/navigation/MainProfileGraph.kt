package com.cytario.user.presentation.profile.navigation
