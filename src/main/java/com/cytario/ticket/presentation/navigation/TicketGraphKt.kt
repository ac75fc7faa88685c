package com.cytario.ticket.presentation.navigation
