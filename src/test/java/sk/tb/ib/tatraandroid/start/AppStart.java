package sk.tb.ib.tatraandroid.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The program's start (README): boots the Application and the manifest's MAIN/LAUNCHER activity
 * under Robolectric, the host here, prints the screen that shows and saves a picture of it.
 * JUnit is only the way into Robolectric's sandbox.
 */
public final class AppStart {

  public static void main(String[] args) {
    Result r = new JUnitCore().run(Boot.class);
    for (Failure f : r.getFailures()) System.err.println(f.getTrace());
    System.out.println(r.wasSuccessful() ? "app started" : "app start FAILED");
    // Robolectric leaves non-daemon threads behind
    System.exit(r.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static class Boot {
    @Test
    public void start() throws Exception {
      // the bank's server stand-in (stubs/server), and the app pointed at it
      stub.bankserver.BankServer server = stub.bankserver.BankServer.start(0);
      System.setProperty("tatra.server.url", server.url());
      Application app = RuntimeEnvironment.getApplication();
      System.out.println("application: " + app.getClass().getName());
      Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
      @SuppressWarnings("unchecked")
      Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
      System.out.println("launcher: " + cls.getName());
      Activity shown = Robolectric.buildActivity(cls, intent).setup().visible().get();
      ShadowLooper.idleMainLooper();
      // the screens that the launcher opens, as the system would start them
      for (int hops = 0; hops < 5; hops++) {
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        if (next == null || next.getComponent() == null) break;
        System.out.println("opens: " + next.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        shown = Robolectric.buildActivity(nextCls, next).setup().visible().get();
        ShadowLooper.idleMainLooper();
      }
      System.out.println("screen: " + shown.getClass().getName());
      View root = shown.getWindow().getDecorView();
      dump(root, "  ");
      File png = new File("target/screenshots/start.png");
      png.getParentFile().mkdirs();
      Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
      root.draw(new Canvas(bitmap));
      try (OutputStream out = new FileOutputStream(png)) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("picture: " + png.getAbsolutePath());
    }

    private static void dump(View v, String indent) {
      String text = v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "";
      if (v.getId() != View.NO_ID || !text.isEmpty())
        System.out.println(indent + v.getClass().getSimpleName() + (v.getId() != View.NO_ID ? " id=0x" + Integer.toHexString(v.getId()) : "") + text);
      if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
  }
}
