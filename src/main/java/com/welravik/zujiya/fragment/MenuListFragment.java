package com.welravik.zujiya.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * Menu column of TopicFragment: one row per menu entry. Tapping a row shows that entry in the
 * parent's content pane.
 */
public class MenuListFragment extends SupportFragment {
    private static final String ARG_MENUS = "arg_menus";

    public static MenuListFragment newInstance(ArrayList<String> menus) {
        Bundle args = new Bundle();
        args.putStringArrayList(ARG_MENUS, menus);
        MenuListFragment fragment = new MenuListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final ArrayList<String> menus = requireArguments().getStringArrayList(ARG_MENUS);
        ListView listView = new ListView(inflater.getContext());
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setAdapter(new ArrayAdapter<>(inflater.getContext(),
                android.R.layout.simple_list_item_activated_1, menus));
        // The content pane opens on the first entry, so that row starts checked.
        listView.setItemChecked(0, true);
        listView.setOnItemClickListener((parent, view, position, id) ->
                ((TopicFragment) requireParentFragment()).switchContentFragment(ContentFragment.newInstance(menus.get(position))));
        return listView;
    }
}
