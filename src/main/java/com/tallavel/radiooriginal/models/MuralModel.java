/*
 * Reads nome and mensagem with getString, so an item missing either key throws JSONException and
 * MainActivity shows its error toast.
 */
package com.tallavel.radiooriginal.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One listener's message on the mural.
 */
public class MuralModel {

  private final String nome, mensagem;

  public MuralModel(JSONObject json) throws JSONException {
    nome = json.getString("nome");
    mensagem = json.getString("mensagem");
  }

  public String getNome() {
    return nome;
  }

  public String getMensagem() {
    return mensagem;
  }
}
