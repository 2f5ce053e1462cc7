/*
 * Holds the picker's page fragments in a list and serves them to a ViewPager. addFragment and
 * clearFragments both notify the pager, and getItemPosition tells it which old fragments are gone.
 * A page is titled by its EmojiPageFragment's category; any other fragment gets no title.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/** The sticker picker's pages, titled by their categories. */
public class EmojiPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    private int generation;

    public EmojiPagerAdapter(FragmentManager fm, int behavior) {
        super(fm, behavior);
    }

    public void addFragment(Fragment fragment) {
        fragments.add(fragment);
        notifyDataSetChanged();
    }

    public List<Fragment> getFragments() {
        return fragments;
    }

    public void clearFragments() {
        fragments.clear();
        generation++;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The generation sits in the upper 32 bits, so after clearFragments position 0 gets id
        // 1<<32, not 0. The base adapter names cached fragments by id, so it builds new pages
        // instead of reusing old ones.
        return ((long) generation << 32) | position;
    }

    @Override
    public int getItemPosition(Object object) {
        // A fragment that is no longer in the list gets POSITION_NONE, so the pager destroys its
        // page on notifyDataSetChanged.
        int index = fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        Fragment f = fragments.get(position);
        return f instanceof EmojiPageFragment && ((EmojiPageFragment) f).getCategory() != null
                ? ((EmojiPageFragment) f).getCategory().getTitle() : null;
    }
}
