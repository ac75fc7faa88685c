package com.cytario.reminder.presentation.navigation
