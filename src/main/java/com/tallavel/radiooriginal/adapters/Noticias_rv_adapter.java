/*
 * RecyclerView adapter for news rows. Each row shows the title, renders the HTML description in
 * its own WebView, and loads the image with Picasso. Tapping a row stores that NoticiaModel in the
 * static MyApplication.noticiaModel and then starts NoticiasDetalhes, so the model reaches the
 * next screen through that field, not through the Intent.
 */
package com.tallavel.radiooriginal.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavel.radiooriginal.R;
import com.tallavel.radiooriginal.activities.MyApplication;
import com.tallavel.radiooriginal.activities.NoticiasDetalhes;
import com.tallavel.radiooriginal.models.NoticiaModel;
import com.squareup.picasso.Picasso;

import java.util.List;

public class Noticias_rv_adapter extends RecyclerView.Adapter<Noticias_rv_adapter.NoticiasViewHolder> {

  private final Context context;
  private List<NoticiaModel> noticiaModels;

  public Noticias_rv_adapter(Context context, List<NoticiaModel> noticiaModels) {
    this.context = context;
    this.noticiaModels = noticiaModels;
  }

  @NonNull
  @Override
  public NoticiasViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_list_noticias, parent,false);
    return new NoticiasViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull NoticiasViewHolder holder, int position) {
    NoticiaModel noticiaModel = noticiaModels.get(position);
    // Concatenating with "" shows a null title as "null".
    holder.tv_titulo.setText(""+noticiaModel.getNoticia_titulo());

    String html = noticiaModel.getNoticia_description();

    // The HTML string is loaded as UTF-8 text/html with no base URL, so relative paths inside it
    // have no site to resolve against.
    holder.webView.loadDataWithBaseURL(null,html,"text/html", "utf-8", null);

    // fit() scales the image to the ImageView's measured size.
    Picasso.with(context).load(noticiaModel.getNoticia_image() ).fit().into(holder.iv_foto);

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Must be assigned before startActivity so the static field already holds this row's model
        // when the detail screen starts.
        MyApplication.noticiaModel = noticiaModel;
        context.startActivity(new Intent(context, NoticiasDetalhes.class));

      }
    });

  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return noticiaModels != null ? noticiaModels.size(): 0;
  }

  public class NoticiasViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_titulo;
    public WebView webView;
    public ImageView iv_foto;

    public NoticiasViewHolder(@NonNull View itemView) {
      super(itemView);

      tv_titulo = itemView.findViewById(R.id.tv_titulo);
      webView = itemView.findViewById(R.id.webView);
      iv_foto = itemView.findViewById(R.id.iv_foto);

    }
  }
}
