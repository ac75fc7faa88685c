package com.cytario.pages.presentation.calculator.action_handlers
