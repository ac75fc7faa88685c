package com.cytario.core.ui
