/*
 * Shows the user's edited images in a tabbed pager with a single "Photo Editor" tab backed by
 * EditedPhotosFragment. On create it asks the media scanner to index CacheStorage.outputFile so
 * the saved output can be listed. It then wires the toolbar, tabs and pager so each follows the
 * other. Leaving by back or the toolbar item restarts PermisionActivity as the root of a new task.
 */
package com.solsanex.photomoviemaker.tovideo.schedular;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PermisionActivity;

import unnamed.CacheStorage;
import unnamed.EditedPhotosFragment;

public class MyEditedImages extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Toolbar toolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videostory_activity);
        // A failed scan request, such as one for a null output file, is printed and ignored so the
        // screen still opens.
        try {
            Intent scanFileIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            scanFileIntent.setData(Uri.fromFile(CacheStorage.outputFile));
            sendBroadcast(scanFileIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.toolbar = findViewById(R.id.navhandle);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.tabLayout = findViewById(R.id.tabLayout);
        this.viewPager =  findViewById(R.id.viewPager);
        this.tabLayout.addTab(this.tabLayout.newTab().setText("Photo Editor"));
        // The page count comes from the tab count, one here, so pager and tabs stay the same
        // length.
        TabPagerAdapter mainMenuPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), this.tabLayout.getTabCount());
        this.viewPager.setAdapter(mainMenuPagerAdapter);
        // Paging updates the selected tab here, and the tab listener below moves the pager,
        // keeping both in step.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // The "pos" extra picks the starting page, and page 0 is used when it is absent.
        int selectedTabPos = getIntent().getIntExtra("pos", 0);
        this.viewPager.setCurrentItem(selectedTabPos);
        this.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MyEditedImages.this.viewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, PermisionActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity in the task, so back from
        // PermisionActivity will not return here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        public Context context;
        public int tabCount;

        public TabPagerAdapter(Context context, FragmentManager fm, int tabCount) {
            // With this behaviour only the visible page's fragment is moved to the resumed state.
            super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.context = context;
            this.tabCount = tabCount;
        }

        @Override
        public int getCount() {
            return this.tabCount;
        }

        @Override
        public Fragment getItem(int position) {
            // Only position 0 builds a fragment; with one tab no other position is requested.
            switch (position) {
                case 0:
                    return new EditedPhotosFragment();
                default:
                    return null;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the item id equals this fixed id, back handling runs first, and the super call
        // still follows.
        if (item.getItemId() == 16908332) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
