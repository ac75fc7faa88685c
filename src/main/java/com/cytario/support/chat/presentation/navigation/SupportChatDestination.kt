package com.cytario.support.chat.presentation.navigation
