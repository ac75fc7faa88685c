package com.cytario.core.ui.viewmodel
