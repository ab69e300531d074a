package com.android.billingclient;

public final class R {

  private R() {
  }
  public static final class raw {

    public static int com_android_billingclient_heterodyne_info = 2131951616;

    public static int com_android_billingclient_registration_info = 2131951617;
  }
  public static final class xml {

    public static int com_android_billingclient_phenotype = 2132213761;
  }
}
