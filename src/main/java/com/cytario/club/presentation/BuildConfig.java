package com.cytario.club.presentation;

public final class BuildConfig 
{

}
