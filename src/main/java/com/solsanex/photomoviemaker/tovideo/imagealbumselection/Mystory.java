/*
 * Shows the app's finished videos in a one-page pager and, on leaving, restarts the flow at
 * PermisionActivity instead of returning to the screen that opened it. The toolbar is set as the
 * support action bar before getSupportActionBar() is used, so the up arrow can be enabled on it.
 */
package com.solsanex.photomoviemaker.tovideo.imagealbumselection;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.solsanex.photomoviemaker.R;

import unnamed.VideoStoryFragment;

/**
 * "My story": the videos the app made, in one "My Story" tab whose page is VideoStoryFragment.
 * Same shape as MyEditedImages; back and up return to PermisionActivity in a fresh task.
 */
public class Mystory extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.videostory_activity);
        this.toolbar = findViewById(R.id.navhandle);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.tabLayout = findViewById(R.id.tabLayout);
        this.viewPager = findViewById(R.id.viewPager);
        this.tabLayout.addTab(this.tabLayout.newTab().setText("My Story"));
        // The adapter reports one page and builds a new VideoStoryFragment when the pager asks for
        // one; with this behaviour only the shown page reaches the resumed state.
        this.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Fragment getItem(int position) {
                return new VideoStoryFragment();
            }
        });
        // Keeps the tab indicator in step with pager swipes; nothing sends tab taps back to the
        // pager, which one tab does not need.
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, PermisionActivity.class);
        // CLEAR_TASK with NEW_TASK empties the task so PermisionActivity becomes its only
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow runs the same restart as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
