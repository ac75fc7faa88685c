package com.cytario.pages.presentation.faq
