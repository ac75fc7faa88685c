package com.cytario.price.presentation.markets
