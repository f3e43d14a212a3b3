package com.drabelix.ai;

/**
 * Ids of the binding variables, as the binding classes use them.
 */
public class BR {
  public static final int _all = 0;

  public static final int activity = 1;

  public static final int model = 5;

  public static final int viewModel = 9;
}
