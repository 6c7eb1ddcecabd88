/*
 * Fixed ids for the bindable variable names, passed to setVariable and notifyPropertyChanged;
 * FragmentLvAirBindingImpl takes 5 as page and 7 as viewModel.
 */
package com.mellavel.acremote;

/**
 * Ids of the bindable variables of the app's layouts. 0 to 7 are the ids that
 * DataBinderMapperImpl.InnerBrLookup and the binding classes use.
 */
public class BR {
  /**
   * 0 stands for every property at once in change notifications.
   */
  public static final int _all = 0;

  public static final int application = 1;

  public static final int loadMoreState = 2;

  public static final int onClickBack = 3;

  public static final int onClickJump = 4;

  public static final int page = 5;

  public static final int url = 6;

  public static final int viewModel = 7;

  public static final int entity = 8;

  public static final int model = 9;

  public static final int state = 10;
}
