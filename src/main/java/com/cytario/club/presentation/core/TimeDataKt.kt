package com.cytario.club.presentation.core
