/*
 * Shows the news item in MyApplication.noticiaModel: its title in a TextView, its HTML description
 * in a WebView and its picture through Picasso; that field must be set before this screen starts.
 */
package com.tallavel.radiooriginal.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.squareup.picasso.Picasso;
import com.tallavel.radiooriginal.R;

/**
 * Shows the news item that Noticias_rv_adapter stored in MyApplication.noticiaModel.
 */
public class NoticiasDetalhes extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_noticias_detalhes);
    Toolbar toolbar = findViewById(R.id.toolbar);
    // An empty title stops the toolbar showing the activity label; the headline goes in tv_titulo
    // instead.
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    ((TextView) findViewById(R.id.tv_titulo)).setText(MyApplication.noticiaModel.getNoticia_titulo());
    ((WebView) findViewById(R.id.webView)).loadDataWithBaseURL(null, MyApplication.noticiaModel.getNoticia_description(), "text/html", "utf-8", null);
    // fit() scales the picture to the ImageView's measured size, so Picasso waits until the view
    // is laid out.
    Picasso.with(this).load(MyApplication.noticiaModel.getNoticia_image()).fit().into((ImageView) findViewById(R.id.iv_foto));
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The up arrow closes this screen.
    finish();
    return super.onOptionsItemSelected(item);
  }
}
