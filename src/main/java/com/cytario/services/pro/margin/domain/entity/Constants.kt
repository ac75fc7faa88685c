package com.cytario.services.pro.margin.domain.entity
