package com.cytario.price.presentation.navigation
