/*
 * Builds an emoji picker panel inside a caller-supplied parent view. Setters record colors,
 * categories, the listener and the fragment manager, and build() checks them and inflates a tab
 * strip over a pager with one page fragment per category. Setters must run before build().
 * getEmojiView and refreshPages only do useful work after a build, and setItemIds also pushes new
 * ids into pages that already exist. release() empties the parent but keeps the reference to it,
 * so the same builder can pass build()'s no-children check and be built again.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solsanex.photomoviemaker.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiViewBuilder {
    public Context context;
    public ViewPager viewPager;
    public List<EmojiCategory> items;
    public FragmentManager fragmentManager;
    public EmojiItemListener selectionListener;
    public TabLayout tabLayout;
    public EmojiPagerAdapter pagerAdapter;
    public ViewGroup parentView;
    public int itemBackgroundColor;
    public int backgroundColor;
    public int tabBackgroundColor;
    public int placeholderColor;
    public int indicatorColor;
    public List<Integer> itemIds;
    public boolean loopEnabled;
    public int textSize;
    public int currentPage;

    public interface EmojiPanelHost {

    }

    public EmojiViewBuilder(Context context) {
        // Integer fields start at -1, meaning unset; inflateView skips any color still at -1, so
        // passing -1 (which is also the int for opaque white) leaves the layout's own color in
        // place.
        this.backgroundColor = -1;
        this.placeholderColor = -1;
        this.itemBackgroundColor = -1;
        this.itemIds = new ArrayList<Integer>();
        this.items = new ArrayList<EmojiCategory>();
        this.indicatorColor = -1;
        this.textSize = -1;
        this.tabBackgroundColor = -1;
        this.context = context;
    }

    // No panel host is attached to the builder.
    public static EmojiPanelHost getPanelHost(EmojiViewBuilder builder) {
        return null;
    }

    /**
     * Drops page fragments from the adapter before the pager loses it, then removes the tabs and
     * empties the parent so a later build passes its no-children check; the nulled fields make
     * refreshPages and setItemIds skip page updates.
     */
    public EmojiViewBuilder release() {
        if (this.pagerAdapter != null) {
            this.pagerAdapter.clearFragments();
            this.pagerAdapter = null;
        }
        if (this.viewPager != null) {
            this.viewPager.setAdapter(null);
            this.viewPager = null;
        }
        if (this.tabLayout != null) {
            this.tabLayout.removeAllTabs();
            this.tabLayout.removeAllViews();
            this.tabLayout = null;
        }
        if (this.parentView != null) {
            this.parentView.removeAllViews();
        }
        return this;
    }
    /**
     * Throws until build has inflated the layout into the parent, and again after release has
     * emptied it.
     */
    public View getEmojiView() {
        if (this.parentView == null || this.parentView.findViewById(R.id.emoj_rl) == null) {
            throw new IllegalStateException("EmojiValueData view hasn't been made.");
        }
        return this.parentView.findViewById(R.id.emoj_rl);
    }

    public FrameLayout getFrameLayout() {
        View emojView = getEmojiView();
        return emojView.findViewById(R.id.emoj_fl);
    }


    /**
     * Called from build after its checks; it empties the parent, inflates without attaching and
     * then adds the view itself, so the parent ends up holding just the one inflated panel.
     */
    public final void inflateView() {
        this.parentView.removeAllViews();
        View view = LayoutInflater.from(this.context).inflate(R.layout.video_editor_emoj, this.parentView, false);
        this.parentView.addView(view);
        RelativeLayout emoj_rl = view.findViewById(R.id.emoj_rl);
        this.viewPager = view.findViewById(R.id.emoj_pager);
        this.tabLayout = emoj_rl.findViewById(R.id.emojrl);
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                getPanelHost(EmojiViewBuilder.this);
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                getPanelHost(EmojiViewBuilder.this);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                getPanelHost(EmojiViewBuilder.this);
            }
        });
        // Colors are applied only when set; a tab background color is given to both the
        // surrounding layout and the tab strip.
        if (this.backgroundColor != -1) {
            view.setBackgroundColor(this.backgroundColor);
        }
        if (this.tabBackgroundColor != -1) {
            emoj_rl.setBackgroundColor(this.tabBackgroundColor);
            this.tabLayout.setBackgroundColor(this.tabBackgroundColor);
        }
        if (this.indicatorColor != -1) {
            this.tabLayout.setSelectedTabIndicatorColor(this.indicatorColor);
        }
        this.pagerAdapter = new EmojiPagerAdapter(this.fragmentManager, 1);
        // Each category becomes one page, and every page gets the same listener, loop flag and
        // itemIds list reference, which lets setItemIds reach them all later through the adapter.
        for (int i = 0; i < this.items.size(); i++) {
            EmojiPageFragment page = new EmojiPageFragment();
            page.setItemListener(this.selectionListener);
            if (this.itemBackgroundColor != -1) {
                page.setItemBackgroundColor(this.itemBackgroundColor);
            }
            page.setCategory(this.items.get(i));
            page.setLoopEnabled(this.loopEnabled);
            page.setItemIds(this.itemIds);
            this.pagerAdapter.addFragment(page);
        }
        // setupWithViewPager creates the tabs from the adapter, so the custom tab views below must
        // come after it; currentPage is 0 unless assigned directly, so the first category shows by
        // default.
        this.viewPager.setAdapter(this.pagerAdapter);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.viewPager.setCurrentItem(this.currentPage);
        // A textSize of 0 or below falls back to 15dp, converted to pixels by ViewUtils.dpToPx.
        int unitTextSize = this.textSize <= 0 ? ViewUtils.dpToPx(15.0f, this.context) : this.textSize;

        // Replaces each tab's view with a centered white label titled from items at the same
        // index, so this loop expects one tab per category; three categories give tabs 0 to 2
        // titled from items 0 to 2.
        for (int j = 0; j < this.tabLayout.getTabCount(); j++) {
            TextView tab = new TextView(this.tabLayout.getContext());
            tab.setGravity(Gravity.CENTER);
            // COMPLEX_UNIT_PX means a positive textSize is read as pixels.
            tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize);
            tab.setText(this.items.get(j).getTitle());
            tab.setTextColor(Color.WHITE);
            this.tabLayout.getTabAt(j).setCustomView(tab);
        }
        this.postTabSetup(this.tabLayout);
    }

    /**
     * The checks run in this order, so a missing FragmentManager is reported before a missing or
     * non-empty parent; any failure throws IllegalStateException and nothing is inflated.
     */
    public EmojiViewBuilder build() {
        if (this.fragmentManager == null) {
            throw new IllegalStateException("FragmentManager hasn't been set.");
        } else if (this.parentView == null) {
            throw new IllegalStateException("ParentView hasn't been set.");
        } else if (this.parentView.getChildCount() > 0) {
            throw new IllegalStateException("ParentView can't have children.");
        } else {
            this.inflateView();
            return this;
        }
    }

    /**
     * Refreshes each adapter fragment, cast to EmojiPageFragment; does nothing before build or
     * after release.
     */
    public void refreshPages() {
        if (this.pagerAdapter != null) {
            for (int i = 0; i < this.pagerAdapter.getFragments().size(); i++) {
                ((EmojiPageFragment) this.pagerAdapter.getFragments().get(i)).refresh();
            }
        }

    }

    public EmojiViewBuilder setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }



    /**
     * Only read by inflateView, so changing items after build does not change the shown pages
     * until the builder is built again.
     */
    public EmojiViewBuilder setItems(List<EmojiCategory> items) {
        this.items = items;
        return this;
    }


    /**
     * Rejects null immediately, so build's own null check fires only when this setter was never
     * called.
     */
    public EmojiViewBuilder setFragmentManager(FragmentManager fragmentManager) {
        if (fragmentManager == null) {
            throw new IllegalArgumentException("FragmentManager can't be null.");
        } else {
            this.fragmentManager = fragmentManager;
            return this;
        }
    }



    public EmojiViewBuilder setParentView(ViewGroup parentView) {
        if (parentView == null) {
            throw new IllegalArgumentException("ParentView can't be null.");
        } else {
            this.parentView = parentView;
            return this;
        }
    }


    /**
     * Stores the list for future builds and, when pages already exist, hands the same list to each
     * of them.
     */
    public EmojiViewBuilder setItemIds(List<Integer> itemIds) {
        this.itemIds = itemIds;
        if (this.pagerAdapter != null) {
            for (int i = 0; i < this.pagerAdapter.getFragments().size(); i++) {
                ((EmojiPageFragment) this.pagerAdapter.getFragments().get(i)).setItemIds(this.itemIds);
            }
        }

        return this;
    }
    public EmojiViewBuilder setListener(EmojiItemListener listener) {
        this.selectionListener = listener;
        return this;
    }

    public interface EmojiItemListener {
        void onItemChanged(EmojiItem item);
        boolean onItemSelected(EmojiItem item);
    }

    public final void postTabSetup(final TabLayout tabLayout) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < tabLayout.getTabCount(); i++) {
                }
            }
        });
    }

    public EmojiViewBuilder setTabBackgroundColor(int tabBackgroundColor) {
        this.tabBackgroundColor = tabBackgroundColor;
        return this;
    }
}
