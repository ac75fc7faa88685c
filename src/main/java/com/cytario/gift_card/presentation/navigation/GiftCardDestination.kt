package com.cytario.gift_card.presentation.navigation
