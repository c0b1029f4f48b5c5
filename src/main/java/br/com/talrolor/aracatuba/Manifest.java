/*
 * Holds the app's custom permission names as string constants, each prefixed with the package
 * name.
 */
package br.com.talrolor.aracatuba;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="br.com.talrolor.aracatuba.permission.C2D_MESSAGE";
    public static final String PushHandlerActivity="br.com.talrolor.aracatuba.permission.PushHandlerActivity";
  }
}
