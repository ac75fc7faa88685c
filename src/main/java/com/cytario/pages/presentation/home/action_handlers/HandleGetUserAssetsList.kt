package com.cytario.pages.presentation.home.action_handlers
