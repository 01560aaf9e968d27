package com.tallavel.radiooriginal;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.Backend;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in with its sample data on a free port, and points Config at it. */
public final class TestBackend {

  private TestBackend() {
  }

  public static Backend start() throws Exception {
    // Port 0 lets the system pick a free port, and url() reports the one chosen. The data path is
    // relative to the working directory.
    Backend backend = new Backend(0, new File("stubs/backend/data/backend.json"));
    // Config's addresses are static, so start must run before any activity that reads them is
    // created.
    Config.SLIDES_URL = backend.url() + "/missaodefe/ApiRadio.php";
    Config.SLIDES_UPLOAD_URL = backend.url() + "/radio/upload/";
    Config.API_URL = backend.url() + "/app/ApiRadio.php";
    return backend;
  }

  /**
   * Runs the main looper, where Volley and Picasso deliver, until done holds or ten seconds pass;
   * the clock moves on with it, for Picasso's delayed batches.
   */
  public static void idleUntil(BooleanSupplier done) throws InterruptedException {
    // 500 rounds of 20 ms give about ten seconds. The sleep lets Volley's network threads work in
    // real time while the looper's clock moves on. On timeout the loop just returns, and the
    // caller's assertion fails.
    for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
      Thread.sleep(20);
    }
  }
}
