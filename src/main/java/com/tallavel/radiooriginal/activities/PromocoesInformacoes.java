/*
 * Shows the promotion stored in MyApplication.promocao (image and HTML description) and lets the
 * user sign up for it through a form dialog, either blank or prefilled with name and email after a
 * Facebook login. Tapping bt_participar starts the login. The result comes back through
 * onActivityResult into callbackManager, whose success callback runs getFbInfo; that method opens
 * the form with the profile data. Submitting the form validates it, sends a Volley GET to
 * Config.API_URL with the encoded fields and the promotion id, and closes both dialogs when the
 * answer arrives.
 */
package com.tallavel.radiooriginal.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.tallavel.radiooriginal.Config;
import com.tallavel.radiooriginal.R;
import com.squareup.picasso.Picasso;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class PromocoesInformacoes extends AppCompatActivity {

  /**
   * Holds the dialog most recently built by alertCadastroPromocao; the Volley listeners read this
   * field, not a local, when they dismiss the form.
   */
  private Dialog alert;
  private WebView webView;
  private Button bt_participar,bt_email;
  /**
   * Set only inside the bt_participar click, so it stays null until the first tap;
   * onActivityResult forwards every result to it.
   */
  private CallbackManager callbackManager;
  private TextView tv;
  private ProgressBar progressBar;
  private ImageView iv_foto;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_promocoes_informacoes);
    Toolbar toolbar = findViewById(R.id.toolbar);
    toolbar.setTitle("");
    setSupportActionBar(toolbar);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    bt_email = findViewById(R.id.bt_email);
    bt_participar = findViewById(R.id.bt_participar);
    iv_foto = findViewById(R.id.iv_foto);
    // fit() scales the image to iv_foto's measured size; MyApplication.promocao must already be
    // set when the activity starts, as PromocaoRvAdapter does before starting it.
    Picasso.with(this).load(MyApplication.promocao.getImagem()).fit().into(iv_foto);

    tv = findViewById(R.id.tv);
    // The two-argument fromHtml exists only from API 24 (N); older devices use the single-argument
    // form.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      tv.setText(Html.fromHtml(MyApplication.promocao.getDescricao(), Html.FROM_HTML_MODE_COMPACT));
    } else {
      tv.setText(Html.fromHtml(MyApplication.promocao.getDescricao()));
    }

    bt_participar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // A fresh manager per tap, so the login result is delivered to the callback registered in
        // this same tap.
        callbackManager = CallbackManager.Factory.create();
        // Only the email read permission is requested; the login screen's result returns through
        // onActivityResult below.
        LoginManager.getInstance().logInWithReadPermissions(PromocoesInformacoes.this, Arrays.asList("email"));
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
          @Override
          public void onSuccess(LoginResult loginResult) {
            getFbInfo();
          }

          @Override
          public void onCancel() {
            toast("Login cancelado");
          }

          @Override
          public void onError(FacebookException error) {
            toast("Erro ao realizar o logn ");
          }
        });

      }
    });

    bt_email.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Empty strings open the form with the name and email fields blank.
        alertCadastroPromocao("","");
      }
    });

  }

  /**
   * Sends an asynchronous Graph "me" request with the current access token. If the profile has an
   * email, the form opens with "first last" as the name and that email; otherwise it opens blank.
   * A missing first_name or last_name throws JSONException, which is only printed, so no dialog
   * appears.
   */
  private void getFbInfo() {
    GraphRequest request = GraphRequest.newMeRequest(
        AccessToken.getCurrentAccessToken(),
        new GraphRequest.GraphJSONObjectCallback() {
          @Override
          public void onCompleted(JSONObject object, GraphResponse response) {
            try {
              String first_name = object.getString("first_name");
              String last_name = object.getString("last_name");

              if (object.has("email")) {
                String email = object.getString("email");

                String nome = first_name + " " + last_name;

                alertCadastroPromocao(nome,email);
              } else {

                alertCadastroPromocao("","");

              }


            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        });
    Bundle parameters = new Bundle();
    // Several fields are requested, but the callback reads only first_name, last_name and email.
    parameters.putString("fields", "id,first_name,last_name,email,gender,birthday");
    request.setParameters(parameters);
    request.executeAsync();

  }


  /**
   * Each call inflates a new form, prefills name and email, wires the submit button, and replaces
   * the alert field with the new dialog.
   */
  private void alertCadastroPromocao(String nome, String email) {

    View v = getLayoutInflater().inflate(R.layout.alert_cadastro_promocao, null);

    AlertDialog.Builder alerta = new AlertDialog.Builder(this);
    alerta.setView(v);

    EditText ed_nome = v.findViewById(R.id.ed_nome);
    EditText ed_email = v.findViewById(R.id.ed_email);
    EditText ed_cpf = v.findViewById(R.id.ed_cpf);
    EditText ed_celular = v.findViewById(R.id.ed_celular);
    EditText ed_nascimento = v.findViewById(R.id.ed_nascimento);
    Button bt_enviar = v.findViewById(R.id.bt_enviar);

    ed_nome.setText(nome);
    ed_email.setText(email);

    // One progress dialog per form, shown on submit and dismissed by either Volley listener.
    final ProgressDialog progressDialog = new ProgressDialog(this);
    progressDialog.setMessage("Aguarde...");

    bt_enviar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Checks run in this fixed order and only the first empty field is reported; only length
        // is tested, so a single space passes.
        if (ed_nascimento.getText().toString().length() == 0) {
          toast("Informe a data de nascimento");
        } else if (ed_celular.getText().toString().length() == 0) {
          toast("Informe o celular");
        } else if (ed_cpf.getText().toString().length() == 0) {
          toast("Informe o CPF");
        } else if (ed_email.getText().toString().length() == 0) {
          toast("Informe o email");
        } else if (ed_nome.getText().toString().length() == 0) {
          toast("Informe o nome");
        }
        else{
          progressDialog.show();
          // Each value goes through Uri.encode, so "Ana Maria" becomes "Ana%20Maria"; the
          // promotion id is appended without encoding.
          String url = Config.API_URL + "?cadastrarPromocao=true&nome="+Uri.encode(ed_nome.getText().toString())+"&email="+Uri.encode(ed_email.getText().toString())+"&cpf="+Uri.encode(ed_cpf.getText().toString())+"&celular="+
              Uri.encode(ed_celular.getText().toString())+"&nascimento="+Uri.encode(ed_nascimento.getText().toString())+"&id_promocao="+MyApplication.promocao.getId();

          JsonObjectRequest stringRequest = new JsonObjectRequest(com.android.volley.Request.Method.GET, url, null,
              new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                  // Both dialogs close on any successful response, before the body is inspected.
                  alert.dismiss();
                  progressDialog.dismiss();
                  Log.d("Response", response.toString());

                  // Without a "mensagem" key the user gets no feedback beyond the dialogs closing.
                  if (response.has("mensagem")){
                    try {
                      // Only bt_email's label changes; bt_participar keeps its text.
                      bt_email.setText("PARTICIPANDO");
                    toast(response.getString("mensagem"));
                    } catch (JSONException e) {
                      e.printStackTrace();
                    }
                  }


                }
              }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
              toast("Erro tente novamente mais tarde");
              alert.dismiss();
              progressDialog.dismiss();
              Log.d("Error.Response", error.toString());
            }
          }
          );

          // A new request queue is created for every submission.
          RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

          requestQueue.add(stringRequest);
        }


      }
    });

    alert = alerta.create();

    // The dialog was created on the line above, so it is not yet showing and is shown here.
    if (alert != null && !alert.isShowing()) {
      alert.show();
    }


  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
    super.onActivityResult(requestCode, resultCode, intent);
    // Passes the login screen's result to the Facebook SDK, which then calls the callback
    // registered on bt_participar.
    callbackManager.onActivityResult(requestCode, resultCode, intent);
  }

  private void toast(String message){
    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {

    // Every menu item, including the Up arrow, closes the activity.
    finish();

    return super.onOptionsItemSelected(item);
  }
}
