/*
 * Reads the title, HTML description and picture address with getString, so a missing key fails the
 * whole news list; NoticiasDetalhes renders the description in a WebView and loads the picture
 * with Picasso.
 */
package com.tallavel.radiooriginal.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One news item, as the app's API lists it; the description is HTML.
 */
public class NoticiaModel {

  private final String noticia_titulo, noticia_description, noticia_image;

  public NoticiaModel(JSONObject json) throws JSONException {
    noticia_titulo = json.getString("noticia_titulo");
    noticia_description = json.getString("noticia_description");
    noticia_image = json.getString("noticia_image");
  }

  public String getNoticia_titulo() {
    return noticia_titulo;
  }

  public String getNoticia_description() {
    return noticia_description;
  }

  public String getNoticia_image() {
    return noticia_image;
  }
}
