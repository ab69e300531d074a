package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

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
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(0xFFFFFFFF);
        ImageView image = new ImageView(requireContext());
        image.setImageResource(requireArguments().getInt("drawableId"));
        TextView title = new TextView(requireContext());
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18);
        title.setText(requireArguments().getString("title"));
        TextView subtitle = new TextView(requireContext());
        subtitle.setGravity(Gravity.CENTER);
        subtitle.setText(requireArguments().getString("subtitle"));
        layout.addView(image);
        layout.addView(title);
        layout.addView(subtitle);
        return layout;
    }
}
