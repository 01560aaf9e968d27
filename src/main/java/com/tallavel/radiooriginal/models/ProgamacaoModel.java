package com.tallavel.radiooriginal.models;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One day of the weekly schedule: the day's name and its programmes, one per line.
 */
public class ProgamacaoModel {

  private final String dia, programacao;

  /**
   * Both keys are required. dia is the heading of the day's page, e.g. "Domingo".
   */
  public ProgamacaoModel(JSONObject json) throws JSONException {
    dia = json.getString("dia");
    programacao = json.getString("programacao");
  }

  public String getDia() {
    return dia;
  }

  public String getProgramacao() {
    return programacao;
  }
}
