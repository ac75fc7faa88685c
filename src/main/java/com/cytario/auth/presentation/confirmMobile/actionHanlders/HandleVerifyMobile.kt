package com.cytario.auth.presentation.confirmMobile.actionHanlders
