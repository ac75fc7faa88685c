package com.cytario.pages.presentation.notification.navigation
