package com.cytario.pages.presentation.home.navigation
