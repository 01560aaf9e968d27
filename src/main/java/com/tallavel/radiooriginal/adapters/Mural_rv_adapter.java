/*
 * RecyclerView adapter that inflates item_list_mural rows and fills each row with the name and
 * message of the MuralModel at that position. The list is kept by reference, and a null list shows
 * zero rows.
 */
package com.tallavel.radiooriginal.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tallavel.radiooriginal.R;
import com.tallavel.radiooriginal.models.MuralModel;

import java.util.List;

public class Mural_rv_adapter extends RecyclerView.Adapter<Mural_rv_adapter.MuralViewHolder> {

  private final Context context;
  private List<MuralModel> muralModels;

  public Mural_rv_adapter(Context context, List<MuralModel> muralModels) {
    this.context = context;
    this.muralModels = muralModels;
  }

  @NonNull
  @Override
  public MuralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(context).inflate(R.layout.item_list_mural, parent,false);
    return new MuralViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull MuralViewHolder holder, int position) {
    MuralModel muralModel = muralModels.get(position);

    // Concatenating with "" turns a null name or message into the text "null" instead of throwing.
    holder.tv_nome.setText(""+muralModel.getNome());
    holder.tv_mensagem.setText(""+muralModel.getMensagem());

  }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so the RecyclerView shows nothing.
    return muralModels != null ? muralModels.size(): 0;
  }

  public class MuralViewHolder extends RecyclerView.ViewHolder {

    public TextView tv_mensagem;
    public TextView tv_nome;

    public MuralViewHolder(@NonNull View itemView) {
      super(itemView);

      tv_nome = itemView.findViewById(R.id.tv_nome);
      tv_mensagem = itemView.findViewById(R.id.tv_mensagem);

    }
  }
}
