/*
 * Constant ids that name layout variables and bindable properties in calls such as setVariable or
 * notifyPropertyChanged. They are static final int compile-time constants, so each value is copied
 * into every class that reads it, and a renumbered id needs all of those classes recompiled. The
 * values run without gaps from 0 to 32.
 */
package com.norlelio.mall.pyramid4;

/**
 * Binding variable ids, as DataBinderMapperImpl.InnerBrLookup names them (alphabetical; 0 is _all).
 */
public class BR {
  /**
   * Capital S sorts before the lowercase names, so this entry comes first at 1.
   */
  public static final int SupplementaryMember = 1;

  /**
   * Passing 0 to notifyPropertyChanged means every property changed.
   */
  public static final int _all = 0;

  public static final int activity = 2;

  public static final int amenity = 3;

  public static final int brand = 4;

  public static final int campaign = 5;

  public static final int category = 6;

  public static final int consignmentId = 7;

  public static final int content = 8;

  public static final int contest = 9;

  public static final int event = 10;

  public static final int filter = 11;

  public static final int location = 12;

  public static final int node = 13;

  public static final int order = 14;

  public static final int promo = 15;

  public static final int promotion = 16;

  public static final int receipt = 17;

  public static final int res = 18;

  public static final int scanReward = 19;

  public static final int shop = 20;

  public static final int sourceShop = 21;

  public static final int status = 22;

  public static final int string = 23;

  public static final int systemCode = 24;

  public static final int targetShop = 25;

  public static final int task = 26;

  public static final int time = 27;

  public static final int title = 28;

  public static final int url = 29;

  public static final int viewModel = 30;

  public static final int voucher = 31;

  public static final int voucherNo = 32;
}
