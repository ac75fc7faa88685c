package com.cytario.club.presentation;

/**
 *  Helper class to get resource IDs.
 */
public final class R 
{
  
  /**
   *  Drawable resource IDs.
   */
  public static final class drawable 
  {
    
  }
  
  /**
   *  String resource IDs.
   */
  public static final class string 
  {
    
  }
  
}
