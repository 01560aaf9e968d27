/*
 * Each test starts the Backend with its sample data, opens MainActivity and waits until the news
 * rows are laid out, then drives the menu or taps rows and checks what the screen shows; the
 * server is stopped after each test. Robolectric does not start the detail screens itself, so open
 * reads the captured intent and builds the screen from it.
 */
package com.tallavel.radiooriginal.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tallavel.radiooriginal.R;
import com.tallavel.radiooriginal.TestBackend;
import com.tallavel.radiooriginal.adapters.Noticias_rv_adapter;

import backend.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  private Backend backend;
  private MainActivity activity;
  private RecyclerView list;

  @Before
  public void start() throws Exception {
    backend = TestBackend.start();
    activity = Robolectric.setupActivity(MainActivity.class);
    list = activity.findViewById(R.id.recyclerView);
    TestBackend.idleUntil(() -> list.getChildCount() > 0);
  }

  @After
  public void stop() {
    backend.stop();
  }

  @Test
  public void newsListOpensTheTappedItem() throws Exception {
    assertEquals("Festival de música no domingo", row(0, R.id.tv_titulo));
    assertEquals("Entrevista com a banda da semana", row(1, R.id.tv_titulo));
    // Tapping the second row must open the detail screen for that same item, not the first.
    list.getChildAt(1).performClick();
    NoticiasDetalhes detail = open(NoticiasDetalhes.class);
    assertEquals("Entrevista com a banda da semana", ((TextView) detail.findViewById(R.id.tv_titulo)).getText().toString());
  }

  @Test
  public void messagesListShowsNamesAndMessages() throws Exception {
    show(R.id.menu_recados);
    assertEquals("Maria", row(0, R.id.tv_nome));
    assertEquals("Bom dia a todos os ouvintes!", row(0, R.id.tv_mensagem));
    assertEquals("João", row(1, R.id.tv_nome));
    assertEquals("Toca aquela música, por favor.", row(1, R.id.tv_mensagem));
  }

  @Test
  public void promotionsListOpensTheTappedPromotion() throws Exception {
    show(R.id.menu_promocoes);
    assertEquals("Ingressos para o festival", row(0, R.id.tv));
    assertEquals("Kit da rádio", row(1, R.id.tv));
    list.getChildAt(1).performClick();
    PromocoesInformacoes detail = open(PromocoesInformacoes.class);
    assertEquals("Camiseta e caneca da rádio.", ((TextView) detail.findViewById(R.id.tv)).getText().toString().trim());
  }

  @Test
  public void scheduleShowsSundayOnTheFirstOfSevenTabs() throws Exception {
    TabLayout tabs = activity.findViewById(R.id.tabLayout);
    ViewPager pager = activity.findViewById(R.id.viewPager);
    shadowOf(activity).clickMenuItem(R.id.menu_programacao);
    // The pager creates the page fragment only after the schedule arrives, so the wait needs both
    // the fragment and its view.
    TestBackend.idleUntil(() -> page(pager, 0) != null && page(pager, 0).getView() != null);
    assertEquals(7, tabs.getTabCount());
    assertEquals("Dom", tabs.getTabAt(0).getText());
    // The tab shows the short label from onCreate, while the page shows the day name from the
    // data, "Domingo".
    assertEquals("Domingo", ((TextView) page(pager, 0).getView().findViewById(R.id.tv_dia)).getText().toString());
    tabs.getTabAt(3).select();
    // Selecting a tab must turn the pager through the listener that MainActivity attaches.
    assertEquals(3, pager.getCurrentItem());
  }

  @Test
  public void failedRequestShowsAToastAndKeepsTheScreen() throws Exception {
    // With the server down the request fails, so the toast appears and the news adapter must
    // remain.
    backend.stop();
    shadowOf(activity).clickMenuItem(R.id.menu_promocoes);
    TestBackend.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Erro ao carregar, tente novamente mais tarde", ShadowToast.getTextOfLatestToast());
    assertTrue(list.getAdapter() instanceof Noticias_rv_adapter);
  }

  /** Picks a list from the menu and waits until its rows replace the news. */
  private void show(int menuItem) throws InterruptedException {
    shadowOf(activity).clickMenuItem(menuItem);
    // Waiting on the adapter type as well is needed because the old news rows already make the
    // child count above zero.
    TestBackend.idleUntil(() -> !(list.getAdapter() instanceof Noticias_rv_adapter) && list.getChildCount() > 0);
  }

  private String row(int position, int view) {
    // Only laid-out rows have a child view; a position past them throws.
    return ((TextView) list.getChildAt(position).findViewById(view)).getText().toString();
  }

  private <T extends android.app.Activity> T open(Class<T> screen) {
    Intent intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(screen.getName(), intent.getComponent().getClassName());
    // Builds and runs the started screen from the captured intent.
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  private Fragment page(ViewPager pager, int position) {
    // FragmentPagerAdapter files each page under the tag android:switcher:<pager id>:<position>,
    // which this looks up.
    return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pager.getId() + ":" + position);
  }
}
