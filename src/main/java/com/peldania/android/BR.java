package com.peldania.android;

/**
 * Ids of the bindable variables. The layouts declare no variables, so only _all, which stands for
 * every property, is declared.
 */
public class BR {
  public static final int _all = 0;
}
