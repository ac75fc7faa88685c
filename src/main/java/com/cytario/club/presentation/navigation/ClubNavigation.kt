package com.cytario.club.presentation.navigation
