/*
 * Feeds a ViewPager2 from a caller-supplied list of fragments, with the list size as the page
 * count and each position returning that list entry.
 */
package com.brisarex.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class BaseFragment2Adapter extends FragmentStateAdapter {

    private List<BaseFragment> fragments;

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The list must be non-null, and positions index it directly.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }

    public BaseFragment2Adapter(@NonNull FragmentActivity activity, List<BaseFragment> fragments) {
        super(activity);
        this.fragments = fragments;
    }
}
