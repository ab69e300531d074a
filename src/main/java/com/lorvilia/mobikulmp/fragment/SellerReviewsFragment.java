/*
 * Lists every review in the profile that the hosting SellerProfileActivity already holds, using a
 * list built in code. No request is made here, so the profile must be loaded before this
 * fragment's view is created.
 */
package com.lorvilia.mobikulmp.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikulmp.activity.SellerProfileActivity;
import com.lorvilia.mobikulmp.adapter.SellerReviewsAdapter;

/** All reviews of the seller whose profile is open. */
public class SellerReviewsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        // Opaque white (alpha FF), so the list paints a solid background of its own.
        list.setBackgroundColor(0xFFFFFFFF);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        SellerProfileActivity activity = (SellerProfileActivity) requireActivity();
        list.setAdapter(new SellerReviewsAdapter(activity, activity.profile.reviewList));
        return list;
    }
}
