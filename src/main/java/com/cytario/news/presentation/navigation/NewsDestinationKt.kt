package com.cytario.news.presentation.navigation
