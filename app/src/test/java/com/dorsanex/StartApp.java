/*
 * Starts the app the way the launcher would and follows it on its own, saving a PNG of each screen
 * it reaches, up to five screens. Each pass builds the activity from the intent that the previous
 * screen started. It then waits up to eight seconds for that activity to start another one. A
 * screen that starts nothing ends the run.
 */
package com.dorsanex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): launches the app under Robolectric against the stand-in server the way Android
 * would (the manifest's application, then its launcher activity), lets it run by itself and writes a
 * PNG of each screen it reaches into ${screens.dir}. It drives nothing: each screen is followed to
 * the next one the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
  @Test
  public void start() throws Exception {
    StandIn.reset();
    // Without the screens.dir property, the pictures go to target/screens.
    File dir = new File(System.getProperty("screens.dir", "target/screens"));
    dir.mkdirs();
    Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
        .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
    // The cap of five stops an app that keeps starting screens; a null intent ends the loop
    // sooner.
    for (int screen = 1; intent != null && screen <= 5; screen++) {
      Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
      Activity activity = Robolectric.buildActivity(type, intent).setup().get();
      // A one-slot array lets the lambda keep the intent it polled, because getNextStartedActivity
      // hands each started intent out only once.
      Intent[] next = new Intent[1];
      try {
        StandIn.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null, 8_000);
      } catch (AssertionError settled) {
        // the app stays on this screen
      }
      // The third screen, of a class named X, is saved as "03-X.png", so the files sort in the
      // order they were reached.
      File png = new File(dir, String.format("%02d-%s.png", screen, type.getSimpleName()));
      write(activity.getWindow().getDecorView(), png);
      System.out.println("screen " + screen + ": " + type.getName() + " -> " + png);
      intent = next[0];
    }
  }

  private static void write(View root, File png) throws Exception {
    // The picture takes the decor view's laid-out size; a view with zero width or height cannot
    // make a bitmap.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    try (FileOutputStream out = new FileOutputStream(png)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
  }
}
