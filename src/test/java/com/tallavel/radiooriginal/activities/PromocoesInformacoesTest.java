package com.tallavel.radiooriginal.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.facebook.login.LoginManager;
import com.tallavel.radiooriginal.R;
import com.tallavel.radiooriginal.models.Promocao;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PromocoesInformacoesTest {

  private PromocoesInformacoes activity;

  @Before
  public void open() throws Exception {
    MyApplication.promocao = new Promocao(new JSONObject()
        .put("id", "7").put("titulo", "Show").put("imagem", "http://127.0.0.1:1/p.png")
        .put("descricao", "<b>Ganhe</b> ingressos"));
    activity = Robolectric.setupActivity(PromocoesInformacoes.class);
  }

  @Test
  public void showsTheDescription() {
    assertEquals("Ganhe ingressos", ((TextView) activity.findViewById(R.id.tv)).getText().toString());
  }

  @Test
  public void formReportsTheFirstEmptyField() {
    activity.findViewById(R.id.bt_email).performClick();
    AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
    field(form, R.id.ed_nome).setText("Ana");
    form.findViewById(R.id.bt_enviar).performClick();
    assertEquals("Informe a data de nascimento", ShadowToast.getTextOfLatestToast());
    field(form, R.id.ed_nascimento).setText("01/02/2000");
    form.findViewById(R.id.bt_enviar).performClick();
    assertEquals("Informe o celular", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void facebookLoginFillsTheForm() {
    Intent login = loginResult(Activity.RESULT_OK, new Intent()
        .putExtra("first_name", "Ana").putExtra("last_name", "Lima").putExtra("email", "ana@example.com"));
    assertEquals(LoginManager.LOGIN_ACTION, login.getAction());
    AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("Ana Lima", field(form, R.id.ed_nome).getText().toString());
    assertEquals("ana@example.com", field(form, R.id.ed_email).getText().toString());
  }

  @Test
  public void facebookProfileWithoutEmailLeavesTheFormEmpty() {
    loginResult(Activity.RESULT_OK, new Intent().putExtra("first_name", "Ana").putExtra("last_name", "Lima"));
    AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
    assertEquals("", field(form, R.id.ed_nome).getText().toString());
    assertEquals("", field(form, R.id.ed_email).getText().toString());
  }

  @Test
  public void cancelledAndFailedLoginsShowTheirToasts() {
    loginResult(Activity.RESULT_CANCELED, null);
    assertEquals("Login cancelado", ShadowToast.getTextOfLatestToast());
    loginResult(Activity.RESULT_FIRST_USER, null);
    assertEquals("Erro ao realizar o logn ", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void anyMenuItemClosesTheScreen() {
    activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    assertTrue(activity.isFinishing());
  }

  /** Taps the Facebook button and answers the login screen that it starts; returns that screen's intent. */
  private Intent loginResult(int resultCode, Intent data) {
    activity.findViewById(R.id.bt_participar).performClick();
    Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(login, resultCode, data);
    shadowOf(Looper.getMainLooper()).idle();
    return login;
  }

  private static EditText field(AlertDialog form, int id) {
    return (EditText) form.findViewById(id);
  }
}
