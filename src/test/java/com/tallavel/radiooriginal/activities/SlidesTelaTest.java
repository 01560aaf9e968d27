/*
 * Opens SlidesTela against the Backend's slides data and waits until slides are shown. It then
 * checks one slide per data entry, that tapping the first slide starts an ACTION_VIEW intent for
 * its link, and that tapping the second starts nothing.
 */
package com.tallavel.radiooriginal.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.daimajia.slider.library.SliderLayout;
import com.tallavel.radiooriginal.R;
import com.tallavel.radiooriginal.TestBackend;

import backend.Backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SlidesTelaTest {

  private Backend backend;

  @Before
  public void start() throws Exception {
    backend = TestBackend.start();
  }

  @After
  public void stop() {
    backend.stop();
  }

  @Test
  public void showsOneSlidePerEntryAndOpensItsLink() throws Exception {
    SlidesTela activity = Robolectric.setupActivity(SlidesTela.class);
    SliderLayout slider = activity.findViewById(R.id.home_img_slider);
    TestBackend.idleUntil(() -> !titles(slider).isEmpty());
    assertEquals(Arrays.asList("Ouça a Rádio Original ao vivo", "Nova programação de fim de semana"), titles(slider));

    // titles leaves the slider on its last slide, so the position is reset before each tap.
    slider.setCurrentPosition(0, false);
    slider.getCurrentSlider().getView().performClick();
    Intent opened = shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, opened.getAction());
    assertEquals("https://radio-station.example/ao-vivo", opened.getDataString());

    slider.setCurrentPosition(1, false);
    slider.getCurrentSlider().getView().performClick();
    // getNextStartedActivity already consumed the first tap's intent, so null here means the
    // second tap started nothing.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  private static List<String> titles(SliderLayout slider) {
    List<String> titles = new ArrayList<>();
    try {
      // Walks positions from 0 until setCurrentPosition throws IllegalStateException past the last
      // slide; an empty result keeps idleUntil polling.
      for (int i = 0; ; i++) {
        slider.setCurrentPosition(i, false);
        titles.add(slider.getCurrentSlider().getDescription());
      }
    } catch (IllegalStateException pastTheLastSlide) {
      return titles;
    }
  }
}
