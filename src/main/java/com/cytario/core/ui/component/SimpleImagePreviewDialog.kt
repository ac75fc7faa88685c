package com.cytario.core.ui.component
