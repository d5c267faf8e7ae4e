package com.zalratec.vmnovel;

/**
 * Ids of the binding variables. setVariable and notifyPropertyChanged in the bindings use the
 * same numbers: 1 for the adapter or item binding, 2 for the view model, 0 for all properties.
 */
public class BR {
  public static final int _all = 0;

  public static final int adapter = 1;

  public static final int viewModel = 2;
}
