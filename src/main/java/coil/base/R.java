package coil.base;

import strings.NativeReporter;

public final class R {
  private R() {}

  public static final class id {
    public static final int coil_request_manager;

    static {
      coil_request_manager = 0;
      NativeReporter.initClass(id.class, 1488);
    }

    private id() {}
  }
}
