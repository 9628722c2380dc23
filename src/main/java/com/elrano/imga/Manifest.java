/*
 * Holds the app's JPush message permission name as a string constant.
 */
package com.elrano.imga;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.elrano.imga.permission.JPUSH_MESSAGE";
  }
}
