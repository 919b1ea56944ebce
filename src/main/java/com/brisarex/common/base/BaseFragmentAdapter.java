/*
 * Backs a classic ViewPager with a list of fragments, resuming only the page that is on screen.
 */
package com.brisarex.common.base;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public BaseFragmentAdapter(@NonNull FragmentManager fm, List<Fragment> fragments) {
        // With this behaviour only the current page reaches onResume, and the other loaded pages
        // stop at onStart.
        super(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager asks getItem for nothing.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The default id is the position, so each page is keyed by its index in the list.
        return super.getItemId(position);
    }

}
