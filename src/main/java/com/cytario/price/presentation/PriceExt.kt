package com.cytario.price.presentation
