package com.android.speaking.base;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager over a list of fragments it holds itself.
 */
public class ViewPagerAdapter extends FragmentStatePagerAdapter {
    private FragmentManager fragmentManager;
    private List<Fragment> fragments;
    private SparseArray<String> tags = new SparseArray<>();

    public ViewPagerAdapter(FragmentManager fm) {
        // Only the visible page's fragment reaches RESUMED. So onResume, and the empty-list
        // refresh in the base fragments, runs only for the page on screen.
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        fragments = new ArrayList<>();
    }

    public ViewPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragmentManager = fm;
        // The list is copied, so later changes to the caller's list do not change the pages.
        this.fragments = new ArrayList<>();
        this.fragments.addAll(list);
    }

    public void setFragmetList(List<Fragment> list) {
        fragments.clear();
        fragments.addAll(list);
        notifyDataSetChanged();
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public void removeFragment(int index) {
        // An index out of range throws IndexOutOfBoundsException.
        fragments.remove(index);
        notifyDataSetChanged();
    }

    public Fragment getFragmentByTag(int position) {
        // The state adapter adds its fragments without a tag, so the page's fragment comes from the list.
        return fragments.get(position);
    }

    @NonNull
    @Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // After the list changes, every page is made again from it.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Saves a name per position; the state adapter does not tag its fragments with it, so
        // getFragmentByTag reads the list instead. Example: container id 2131 and position 0 give
        // "android:switcher:2131:0".
        String tag = makeFragmentName(container.getId(), position);
        tags.put(position, tag);
        return super.instantiateItem(container, position);
    }

    private static String makeFragmentName(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }
}
