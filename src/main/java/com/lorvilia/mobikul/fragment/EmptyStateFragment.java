/*
 * Builds an empty-list screen from a drawable id and two strings. newInstance stores them in the
 * fragment's arguments, and onCreateView reads them back into the image and the two text views.
 */
package com.lorvilia.mobikul.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lorvilia.mobikul.databinding.FragmentEmptyStateBinding;

import com.peldania.android.R;

/** What a list screen shows when it has nothing: a picture, a title and a hint. */
public class EmptyStateFragment extends Fragment {

    public static EmptyStateFragment newInstance(int drawableId, String title, String subtitle) {
        EmptyStateFragment fragment = new EmptyStateFragment();
        // Keeping the values in the arguments bundle, not in fields, lets the framework restore
        // them when it recreates the fragment.
        Bundle args = new Bundle();
        args.putInt("drawableId", drawableId);
        args.putString("title", title);
        args.putString("subtitle", subtitle);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentEmptyStateBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_empty_state, container, false);
        // requireArguments throws if the fragment was created without arguments, for instance not
        // through newInstance.
        binding.emptyImage.setImageResource(requireArguments().getInt("drawableId"));
        binding.emptyTitle.setText(requireArguments().getString("title"));
        binding.emptySubtitle.setText(requireArguments().getString("subtitle"));
        return binding.getRoot();
    }
}
