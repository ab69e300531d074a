package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.peldania.android.R;

/** What a list screen shows when it has nothing: a picture, a title and a hint. */
public class EmptyStateFragment extends Fragment {

    public static EmptyStateFragment newInstance(int drawableId, String title, String subtitle) {
        EmptyStateFragment fragment = new EmptyStateFragment();
        Bundle args = new Bundle();
        args.putInt("drawableId", drawableId);
        args.putString("title", title);
        args.putString("subtitle", subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_empty_state, container, false);
        ((ImageView) layout.findViewById(R.id.empty_image)).setImageResource(requireArguments().getInt("drawableId"));
        ((TextView) layout.findViewById(R.id.empty_title)).setText(requireArguments().getString("title"));
        ((TextView) layout.findViewById(R.id.empty_subtitle)).setText(requireArguments().getString("subtitle"));
        return layout;
    }
}
