package com.cytario.pages.presentation.terms.navigation
