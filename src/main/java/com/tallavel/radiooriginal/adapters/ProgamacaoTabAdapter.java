/*
 * Builds a FragmentProgamacao for each tab from a list of ProgamacaoModel. The caller supplies
 * both the tab count and the list. getItem maps tab positions 0 to 6 onto list entries, and any
 * other position yields null.
 */
package com.tallavel.radiooriginal.adapters;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.tallavel.radiooriginal.fragments.FragmentProgamacao;
import com.tallavel.radiooriginal.models.ProgamacaoModel;

import java.util.ArrayList;

public class ProgamacaoTabAdapter extends FragmentPagerAdapter {

    /**
     * Returned by getCount; positions above 6 give null fragments.
     */
    int tabCount;
    /**
     * The empty list created here is always replaced by the constructor's argument.
     */
    ArrayList<ProgamacaoModel> progamacaoModels = new ArrayList<>();

    public ProgamacaoTabAdapter(@NonNull FragmentManager fm, int tabCount, ArrayList<ProgamacaoModel> progamacaoModels) {
        super(fm);

        this.tabCount = tabCount;
        this.progamacaoModels = progamacaoModels;

    }

    // Tab 0 shows the last entry of the list; the others follow in order from the first.
    @Override
    public Fragment getItem(int position) {
        // Position 0 needs index 6, so the list must hold at least seven entries; position 3, for
        // example, takes index 2.
        switch (position){
            case 0: return new FragmentProgamacao(progamacaoModels.get(6));

            case 1: return new FragmentProgamacao(progamacaoModels.get(0));

            case 2: return new FragmentProgamacao(progamacaoModels.get(1));

            case 3: return new FragmentProgamacao(progamacaoModels.get(2));

            case 4: return new FragmentProgamacao(progamacaoModels.get(3));

            case 5: return new FragmentProgamacao(progamacaoModels.get(4));

            case 6: return new FragmentProgamacao(progamacaoModels.get(5));
            default:
                return null;
        }
    }

    @Override
    public int getCount() {
        return tabCount;
    }
}
