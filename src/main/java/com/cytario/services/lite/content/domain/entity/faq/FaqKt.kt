package com.cytario.services.lite.content.domain.entity.faq
