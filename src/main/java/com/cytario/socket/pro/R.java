package com.cytario.socket.pro;

public final class R {
}
