package com.cytario.services.support.chat.domain;

public final class R {
}
