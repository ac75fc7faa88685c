package com.cytario.util.ui;

public final class R {
}
