/*
 * Shows a full-screen image slider whose slides come from a server. onCreate finds the slider and
 * calls makeGetSliderRequest, which POSTs to Config.SLIDES_URL and parses the reply as a JSON
 * array. Each object becomes a titled slide whose image URL is Config.SLIDES_UPLOAD_URL plus its
 * "imagem" value, and it opens its "link" when tapped. Transition, indicator and timing are set
 * only after every slide has parsed; a parse error stops the loop, keeps the slides already added
 * and skips that setup.
 */
package com.tallavel.radiooriginal.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.daimajia.slider.library.Animations.DescriptionAnimation;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.tallavel.radiooriginal.Config;
import com.tallavel.radiooriginal.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SlidesTela extends AppCompatActivity {

  private SliderLayout imgSlider;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_slides_tela);


    imgSlider = findViewById(R.id.home_img_slider);

    makeGetSliderRequest();

  }

  private void makeGetSliderRequest() {

    // A Volley StringRequest using POST, so the map from getParams is sent as a form-encoded body.
    StringRequest getRequest = new StringRequest(com.android.volley.Request.Method.POST, Config.SLIDES_URL,
        new Response.Listener<String>() {
          @Override
          public void onResponse(String response) {


            Log.d("livro", response);

            try {
              JSONArray jsonArray = new JSONArray(response);

              for (int i = 0; i < jsonArray.length(); i++) {

                // Declared final so the click listener below can read this slide's object later.
                final JSONObject jsonObj = jsonArray.getJSONObject(i);

                TextSliderView textSliderView = new TextSliderView(SlidesTela.this);
                textSliderView
                    .description(jsonObj.getString("titulo"))
                    .image(Config.SLIDES_UPLOAD_URL + jsonObj.getString("imagem"))
                    .setScaleType(BaseSliderView.ScaleType.Fit);

                textSliderView
                    .setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                      @Override
                      public void onSliderClick(BaseSliderView slider) {
                        // Slides whose object has no "link" key do nothing when tapped.
                        if (jsonObj.has("link")) {
                          try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(jsonObj.getString("link")));
                            startActivity(intent);
                          } catch (JSONException e) {
                            e.printStackTrace();

                          }
                        }
                      }
                    });


                //add your extra information
                textSliderView.bundle(new Bundle());

                // The bundle's "extra" entry repeats the slide's title.
                textSliderView.getBundle()
                    .putString("extra", jsonObj.getString("titulo"));

                imgSlider.addSlider(textSliderView);
              }

              imgSlider.setPresetTransformer(SliderLayout.Transformer.Accordion);
              imgSlider.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
              imgSlider.setCustomAnimation(new DescriptionAnimation());
              // Each slide stays for 4000 ms before the Accordion transition.
              imgSlider.setDuration(4000);

            } catch (JSONException e) {
              e.printStackTrace();
            }

          }
        }, new Response.ErrorListener() {
      @Override
      public void onErrorResponse(VolleyError error) {
        Log.d("Error.Response", error.toString());
      }
    }
    ) {
      @Override
      protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // The server receives get_slides=get_slider as the only POST field.
        params.put("get_slides", "get_slider");

        return params;
      }
    };

    // A new request queue is created on each call.
    RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());

    requestQueue.add(getRequest);
  }
}
