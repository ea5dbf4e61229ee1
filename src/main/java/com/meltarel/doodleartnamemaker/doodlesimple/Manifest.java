/*
 * Holds the package-scoped C2D_MESSAGE permission name as a compile-time string constant.
 */
package com.meltarel.doodleartnamemaker.doodlesimple;

public final class Manifest
{
  public static final class permission
  {
    public static final String C2D_MESSAGE = "com.meltarel.doodleartnamemaker.doodlesimple.permission.C2D_MESSAGE";
  }
}
