/*
 * Declares the app's custom permission names as string constants inside a nested permission class,
 * so other code can refer to them by name.
 */
package com.telnedex.kitapyurdu;

public final class Manifest {
  public static final class permission {
    public static final String PROCESS_PUSH_MSG = "com.telnedex.kitapyurdu.permission.PROCESS_PUSH_MSG";

    public static final String PUSH_PROVIDER = "com.telnedex.kitapyurdu.permission.PUSH_PROVIDER";

    public static final String PUSH_WRITE_PROVIDER = "com.telnedex.kitapyurdu.permission.PUSH_WRITE_PROVIDER";
  }
}
