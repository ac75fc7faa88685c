package com.cytario.core.ui.datePicker
