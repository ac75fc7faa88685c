package com.cytario.core.navigation
