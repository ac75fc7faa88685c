package com.cytario.news.presentation.news.handlers
