/*
 * Inflates one schedule page and fills it with the day name and programme text of the
 * ProgamacaoModel it was built with.
 */
package com.tallavel.radiooriginal.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.tallavel.radiooriginal.R;
import com.tallavel.radiooriginal.models.ProgamacaoModel;

/**
 * Shows one day of the weekly schedule.
 */
public class FragmentProgamacao extends Fragment {

  /**
   * Held only through the constructor, not in the arguments Bundle.
   */
  private final ProgamacaoModel progamacaoModel;

  public FragmentProgamacao(ProgamacaoModel progamacaoModel) {
    this.progamacaoModel = progamacaoModel;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment's host adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_progamacao, container, false);
    ((TextView) view.findViewById(R.id.tv_dia)).setText(progamacaoModel.getDia());
    ((TextView) view.findViewById(R.id.tv_programacao)).setText(progamacaoModel.getProgramacao());
    return view;
  }
}
