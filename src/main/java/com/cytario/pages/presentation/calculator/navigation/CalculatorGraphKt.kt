package com.cytario.pages.presentation.calculator.navigation
