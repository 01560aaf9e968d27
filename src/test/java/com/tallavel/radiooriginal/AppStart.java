/*
 * Starts the Backend first, so Config points at it before MainActivity's onCreate sends the news
 * request, then drives the main looper through each asynchronous step.
 */
package com.tallavel.radiooriginal;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tallavel.radiooriginal.activities.MainActivity;

import backend.Backend;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The app's start, not a test: runs MainActivity under Robolectric against the backend stand-in
 * and its sample data, prints the titles that it lists and saves the screen to target/main.png.
 * Run it by name: mvn test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

  @Test
  public void start() throws Exception {
    Backend backend = TestBackend.start();
    try {
      MainActivity activity = Robolectric.setupActivity(MainActivity.class);
      RecyclerView list = activity.findViewById(R.id.recyclerView);
      // The rows appear only after Volley's response is delivered on the main looper, which
      // idleUntil runs.
      TestBackend.idleUntil(() -> list.getChildCount() > 0);
      for (int i = 0; i < list.getChildCount(); i++) {
        // Prints only the rows the RecyclerView has laid out, not every item of the list.
        System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.tv_titulo)).getText());
      }
      ImageView picture = list.getChildAt(0).findViewById(R.id.iv_foto);
      // Picasso loads in the background, so without this wait the screenshot would show an empty
      // picture.
      TestBackend.idleUntil(() -> picture.getDrawable() != null);
      shadowOf(activity.getMainLooper()).idleFor(Duration.ofMillis(300)); // Picasso's fade-in

      View screen = activity.getWindow().getDecorView();
      // The NATIVE graphics mode makes draw() paint real pixels into this ARGB_8888 bitmap of the
      // window's size.
      Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
      screen.draw(new Canvas(bitmap));
      try (OutputStream out = new FileOutputStream("target/main.png")) {
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screen saved to target/main.png");
    } finally {
      // Stopping in finally frees the port even when a wait or a cast fails.
      backend.stop();
    }
  }
}
