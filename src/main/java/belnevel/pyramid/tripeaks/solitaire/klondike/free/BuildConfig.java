package belnevel.pyramid.tripeaks.solitaire.klondike.free;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "belnevel.pyramid.tripeaks.solitaire.klondike.free";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "1.0.20";
}
