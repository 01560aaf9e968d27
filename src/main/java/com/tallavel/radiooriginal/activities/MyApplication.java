package com.tallavel.radiooriginal.activities;

import android.app.Application;

import com.tallavel.radiooriginal.models.NoticiaModel;
import com.tallavel.radiooriginal.models.Promocao;

/**
 * The app's Application class; holds the item that a list hands on to its detail screen.
 */
public class MyApplication extends Application {

  // Set by PromocaoRvAdapter before it opens PromocoesInformacoes.
  public static Promocao promocao;

  // Set by Noticias_rv_adapter before it opens NoticiasDetalhes.
  public static NoticiaModel noticiaModel;
}
