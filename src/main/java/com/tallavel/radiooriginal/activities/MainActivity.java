/*
 * Fetches one of four JSON lists from Config.API_URL with Volley and shows it: news, listener
 * messages or promotions in the shared RecyclerView, or the week's schedule in a ViewPager under
 * seven day tabs. onCreate wires the views, creates the queue and asks for the news, and the menu
 * asks for the other lists. Each response is parsed into a JSONArray, turned into models by ler
 * and handed by mostrar to the matching adapter, which also decides whether the list or the tabs
 * show. A network error or unreadable JSON only shows a toast, so the previous list stays on
 * screen.
 */
package com.tallavel.radiooriginal.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.tabs.TabLayout;
import com.tallavel.radiooriginal.Config;
import com.tallavel.radiooriginal.R;
import com.tallavel.radiooriginal.adapters.Mural_rv_adapter;
import com.tallavel.radiooriginal.adapters.Noticias_rv_adapter;
import com.tallavel.radiooriginal.adapters.ProgamacaoTabAdapter;
import com.tallavel.radiooriginal.adapters.PromocaoRvAdapter;
import com.tallavel.radiooriginal.models.MuralModel;
import com.tallavel.radiooriginal.models.NoticiaModel;
import com.tallavel.radiooriginal.models.ProgamacaoModel;
import com.tallavel.radiooriginal.models.Promocao;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's start: opens on the news; its menu shows the schedule, the listeners' messages, the
 * promotions and the slides.
 */
public class MainActivity extends AppCompatActivity {

  /**
   * One RecyclerView serves news, messages and promotions; mostrar swaps its adapter and hides it
   * while the schedule is shown.
   */
  private RecyclerView recyclerView;
  private TabLayout tabLayout;
  private ViewPager viewPager;
  /**
   * Created once in onCreate, before the first listar call, which adds every request to it.
   */
  private RequestQueue requestQueue;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);

    recyclerView = findViewById(R.id.recyclerView);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    tabLayout = findViewById(R.id.tabLayout);
    viewPager = findViewById(R.id.viewPager);
    // ProgamacaoTabAdapter shows Sunday on tab 0, then Monday to Saturday.
    for (String dia : new String[] {"Dom", "Seg", "Ter", "Qua", "Qui", "Sex", "Sáb"}) {
      tabLayout.addTab(tabLayout.newTab().setText(dia));
    }
    // These two listeners keep tab and page in step both ways: a swipe selects the tab, and a tab
    // tap turns the page.
    viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
    tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

    requestQueue = Volley.newRequestQueue(getApplicationContext());
    listar("listarNoticias");
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    // Only these three items follow Config flags; promotions and slides keep the visibility the
    // menu resource gives them.
    menu.findItem(R.id.menu_noticias).setVisible(Config.EXIBIR_NOTICIAS);
    menu.findItem(R.id.menu_programacao).setVisible(Config.EXIBIR_PROGRAMACAO);
    menu.findItem(R.id.menu_recados).setVisible(Config.EXIBIR_RECADOS);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_noticias: listar("listarNoticias"); return true;
      case R.id.menu_programacao: listar("listarProgramacao"); return true;
      case R.id.menu_recados: listar("listarRecados"); return true;
      case R.id.menu_promocoes: listar("listarPromocoes"); return true;
      case R.id.menu_slides: startActivity(new Intent(this, SlidesTela.class)); return true;
      default: return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Asks the app's API for one list (listarNoticias, listarRecados, listarPromocoes or
   * listarProgramacao), a JSON array, and shows it; a failed request leaves the screen as it was.
   */
  private void listar(final String lista) {
    // The list name becomes a query flag, e.g. listar("listarRecados") requests Config.API_URL +
    // "?listarRecados=true"; Volley calls both listeners on the main thread, so they may touch
    // views.
    StringRequest request = new StringRequest(com.android.volley.Request.Method.GET, Config.API_URL + "?" + lista + "=true",
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {
            try {
              // A JSONException here comes from parsing or from a model constructor missing a key;
              // ler runs while the adapter is being built, before setAdapter, so the old adapter
              // stays.
              mostrar(lista, new JSONArray(response));
            } catch (JSONException e) {
              toast("Erro ao carregar, tente novamente mais tarde");
            }
          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        toast("Erro ao carregar, tente novamente mais tarde");
      }
    });
    requestQueue.add(request);
  }

  private void mostrar(String lista, JSONArray itens) throws JSONException {
    // Any name other than the three checked falls through to the news adapter.
    boolean programacao = lista.equals("listarProgramacao");
    if (programacao) {
      // The seven tabs made in onCreate give the page count passed to the adapter along with the
      // parsed days.
      viewPager.setAdapter(new ProgamacaoTabAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), ler(itens, ProgamacaoModel::new)));
      // Selects the first tab, Sunday, after each load.
      tabLayout.getTabAt(0).select();
    } else if (lista.equals("listarRecados")) {
      recyclerView.setAdapter(new Mural_rv_adapter(this, ler(itens, MuralModel::new)));
    } else if (lista.equals("listarPromocoes")) {
      recyclerView.setAdapter(new PromocaoRvAdapter(this, ler(itens, Promocao::new)));
    } else {
      recyclerView.setAdapter(new Noticias_rv_adapter(this, ler(itens, NoticiaModel::new)));
    }
    // Set after the adapter so exactly one of the two modes is visible: the list, or the tabs with
    // their pages.
    recyclerView.setVisibility(programacao ? View.GONE : View.VISIBLE);
    tabLayout.setVisibility(programacao ? View.VISIBLE : View.GONE);
    viewPager.setVisibility(programacao ? View.VISIBLE : View.GONE);
  }

  /** Builds a model from one item of a list. */
  private interface Modelo<T> {
    /**
     * Matches constructors such as MuralModel::new, which take one JSONObject and may throw
     * JSONException.
     */
    T criar(JSONObject json) throws JSONException;
  }

  /**
   * Keeps the array's order; an empty array gives an empty list, and the first item that fails to
   * build aborts the whole list.
   */
  private static <T> ArrayList<T> ler(JSONArray itens, Modelo<T> modelo) throws JSONException {
    ArrayList<T> modelos = new ArrayList<>();
    for (int i = 0; i < itens.length(); i++) {
      modelos.add(modelo.criar(itens.getJSONObject(i)));
    }
    return modelos;
  }

  private void toast(String message) {
    // The same long toast serves both network and parse failures.
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }
}
