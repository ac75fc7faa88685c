package com.cytario.pages.presentation.navigation
