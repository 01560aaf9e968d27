/*
 * Four strings read with getString from one JSON item, where a missing key throws JSONException;
 * the id stays a string, and the tests expect it sent as id_promocao on signup.
 */
package com.tallavel.radiooriginal.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One promotion, as the app's API lists it.
 */
public class Promocao {

  private final String id, titulo, descricao, imagem;

  public Promocao(JSONObject json) throws JSONException {
    id = json.getString("id");
    titulo = json.getString("titulo");
    descricao = json.getString("descricao");
    imagem = json.getString("imagem");
  }

  public String getId() {
    return id;
  }

  public String getTitulo() {
    return titulo;
  }

  public String getDescricao() {
    return descricao;
  }

  public String getImagem() {
    return imagem;
  }
}
