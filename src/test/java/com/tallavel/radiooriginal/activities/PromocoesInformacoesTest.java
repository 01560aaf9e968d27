/*
 * Sets MyApplication.promocao before opening PromocoesInformacoes, then checks the rendered
 * description, the order in which the signup form reports empty fields, a signup the Backend
 * accepts and one it refuses, the handling of each Facebook login result and the menu. The Backend
 * is started first so Config's URLs and the promotion's picture address point at it.
 */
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

import backend.Backend;

import com.tallavel.radiooriginal.TestBackend;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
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

  private Backend backend;
  private PromocoesInformacoes activity;

  @Before
  public void open() throws Exception {
    backend = TestBackend.start();
    // Must be set before setupActivity, since the screen shows this promotion as soon as it is
    // created.
    MyApplication.promocao = promocao("1");
    activity = Robolectric.setupActivity(PromocoesInformacoes.class);
  }

  @After
  public void stop() {
    backend.stop();
  }

  private Promocao promocao(String id) throws Exception {
    // The picture address names this server's /imagens/promo1.png, so loading the picture goes to
    // this server.
    return new Promocao(new JSONObject().put("id", id).put("titulo", "Show")
        .put("imagem", backend.url() + "/imagens/promo1.png").put("descricao", "<b>Ganhe</b> ingressos"));
  }

  @Test
  public void showsTheDescription() {
    // "<b>Ganhe</b> ingressos" must show as "Ganhe ingressos": the tags are rendered, not printed.
    assertEquals("Ganhe ingressos", ((TextView) activity.findViewById(R.id.tv)).getText().toString());
  }

  @Test
  public void formReportsTheFirstEmptyField() {
    activity.findViewById(R.id.bt_email).performClick();
    AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
    field(form, R.id.ed_nome).setText("Ana");
    form.findViewById(R.id.bt_enviar).performClick();
    // Email and cpf are still empty, yet the toast names the birth date and then the mobile
    // number, so those two are checked earlier.
    assertEquals("Informe a data de nascimento", ShadowToast.getTextOfLatestToast());
    field(form, R.id.ed_nascimento).setText("01/02/2000");
    form.findViewById(R.id.bt_enviar).performClick();
    assertEquals("Informe o celular", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void signupReachesTheBackendAndMarksTheButton() throws Exception {
    AlertDialog form = filledForm();
    form.findViewById(R.id.bt_enviar).performClick();
    // Waits for both the recorded signup and the closed form, since the request and its response
    // arrive separately.
    TestBackend.idleUntil(() -> !backend.signups.isEmpty() && !form.isShowing());
    Map<String, String> expected = new LinkedHashMap<>();
    // The "&" must survive: the Backend splits the query on raw "&" before decoding, so the app
    // has to URL-encode the name.
    expected.put("nome", "Ana & Lima");
    expected.put("email", "ana@example.com");
    expected.put("cpf", "12345678900");
    expected.put("celular", "11999990000");
    expected.put("nascimento", "01/02/2000");
    expected.put("id_promocao", "1");
    assertEquals(expected, backend.signups.get(0));
    // The title in the toast comes from the server's data for id 1, not from the local "Show", so
    // the message is the server's mensagem.
    assertEquals("Cadastro realizado! Você está participando de Ingressos para o festival", ShadowToast.getTextOfLatestToast());
    // A successful signup relabels the email button.
    assertEquals("PARTICIPANDO", ((TextView) activity.findViewById(R.id.bt_email)).getText().toString());
  }

  @Test
  public void refusedSignupShowsTheErrorToast() throws Exception {
    // Id 99 is not in the data, so the Backend answers 400 and records nothing, and the app shows
    // its generic error.
    MyApplication.promocao = promocao("99");
    AlertDialog form = filledForm();
    form.findViewById(R.id.bt_enviar).performClick();
    TestBackend.idleUntil(() -> !form.isShowing());
    assertEquals("Erro tente novamente mais tarde", ShadowToast.getTextOfLatestToast());
    assertTrue(backend.signups.isEmpty());
  }

  @Test
  public void facebookLoginFillsTheForm() {
    Intent login = loginResult(Activity.RESULT_OK, new Intent()
        .putExtra("first_name", "Ana").putExtra("last_name", "Lima").putExtra("email", "ana@example.com"));
    // The started intent carries LoginManager's action, showing that the Facebook login screen was
    // launched.
    assertEquals(LoginManager.LOGIN_ACTION, login.getAction());
    AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
    // First and last name are joined with one space.
    assertEquals("Ana Lima", field(form, R.id.ed_nome).getText().toString());
    assertEquals("ana@example.com", field(form, R.id.ed_email).getText().toString());
  }

  @Test
  public void facebookProfileWithoutEmailLeavesTheFormEmpty() {
    loginResult(Activity.RESULT_OK, new Intent().putExtra("first_name", "Ana").putExtra("last_name", "Lima"));
    AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
    // Without an email the form stays empty, the name included.
    assertEquals("", field(form, R.id.ed_nome).getText().toString());
    assertEquals("", field(form, R.id.ed_email).getText().toString());
  }

  @Test
  public void cancelledAndFailedLoginsShowTheirToasts() {
    loginResult(Activity.RESULT_CANCELED, null);
    assertEquals("Login cancelado", ShadowToast.getTextOfLatestToast());
    // Any code other than OK and cancelled, here RESULT_FIRST_USER, gives the error toast.
    loginResult(Activity.RESULT_FIRST_USER, null);
    assertEquals("Erro ao realizar o logn ", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void anyMenuItemClosesTheScreen() {
    // Selecting the up item must finish the screen.
    activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
    assertTrue(activity.isFinishing());
  }

  /** Taps the Facebook button and answers the login screen that it starts; returns that screen's intent. */
  private Intent loginResult(int resultCode, Intent data) {
    activity.findViewById(R.id.bt_participar).performClick();
    // Robolectric records the launch instead of starting it; receiveResult then delivers the
    // answer to the screen's onActivityResult, and idle runs what that posts.
    Intent login = shadowOf(activity).getNextStartedActivityForResult().intent;
    shadowOf(activity).receiveResult(login, resultCode, data);
    shadowOf(Looper.getMainLooper()).idle();
    return login;
  }

  private AlertDialog filledForm() {
    activity.findViewById(R.id.bt_email).performClick();
    AlertDialog form = (AlertDialog) ShadowDialog.getLatestDialog();
    field(form, R.id.ed_nome).setText("Ana & Lima");
    field(form, R.id.ed_email).setText("ana@example.com");
    field(form, R.id.ed_cpf).setText("12345678900");
    field(form, R.id.ed_celular).setText("11999990000");
    field(form, R.id.ed_nascimento).setText("01/02/2000");
    return form;
  }

  private static EditText field(AlertDialog form, int id) {
    return (EditText) form.findViewById(id);
  }
}
