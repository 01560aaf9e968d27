/*
 * RecyclerView adapter for the promotions list. Each item_list_promocao row shows the title, the
 * description parsed from HTML into a TextView, and the image. Tapping a row stores its Promocao
 * in the static MyApplication.promocao and starts PromocoesInformacoes, whose onCreate reads that
 * field to show details and register the user.
 */
package com.tallavel.radiooriginal.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavel.radiooriginal.R;
import com.tallavel.radiooriginal.activities.MyApplication;
import com.tallavel.radiooriginal.activities.PromocoesInformacoes;
import com.tallavel.radiooriginal.models.Promocao;
import com.squareup.picasso.Picasso;

import java.util.List;

public class PromocaoRvAdapter extends RecyclerView.Adapter<PromocaoRvAdapter.ViewHolder> {

  private final Context context;
  private List<Promocao> promocaoList;

  public PromocaoRvAdapter(Context context, List<Promocao> promocaoList) {
    this.context = context;
    this.promocaoList = promocaoList;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_list_promocao, parent,false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    Promocao promocao = promocaoList.get(position);
    // Concatenating with "" shows a null title as "null".
    holder.tv.setText(""+promocao.getTitulo());
    // The compact mode flag exists only from API 24 (N); older devices use the single-argument
    // fromHtml.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      holder.tv_Web.setText(Html.fromHtml(promocao.getDescricao(), Html.FROM_HTML_MODE_COMPACT));
    } else {
      holder.tv_Web.setText(Html.fromHtml(promocao.getDescricao()));
    }

    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {

        // Set before startActivity because PromocoesInformacoes reads it immediately in onCreate.
        MyApplication.promocao = promocao;
        context.startActivity(new Intent(context, PromocoesInformacoes.class));

      }
    });

    // Loaded without fit(), so Picasso does not resize the image to the ImageView's bounds, unlike
    // the detail screen.
    Picasso.with(context).load(promocao.getImagem()).into(holder.iv);


  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return promocaoList != null ? promocaoList.size(): 0;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {

    public ImageView iv;
    public TextView tv, tv_Web;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);

      iv = itemView.findViewById(R.id.iv);
      tv = itemView.findViewById(R.id.tv);
      tv_Web = itemView.findViewById(R.id.tv_Web);

    }
  }
}
