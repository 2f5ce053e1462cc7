package com.birthdayvideo.maker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.activity.AudioSelectActivity;
import com.solsanex.photomoviemaker.tovideo.dropbox.CreateVideoService;
import com.solsanex.photomoviemaker.tovideo.dropbox.ImageCreatorService;
import com.solsanex.photomoviemaker.tovideo.utils.PreferenceManager;
import com.solsanex.photomoviemaker.video.animation.GiftThemeListActivity;

import java.util.ArrayList;

import unnamed.EffectThemeAdapter;
import unnamed.ThemeConfig;

/**
 * Slideshow settings: the theme list (each change renders the frames again through
 * ImageCreatorService), the music (AudioSelectActivity) and the action that makes the video.
 */
public class SlideShowMakerActivity extends AppCompatActivity {

    public static final int REQUEST_MUSIC = 100;

    /**
     * Paths of the rendered frames, in play order. ImageCreatorService fills it; a theme change
     * clears it.
     */
    public static ArrayList<String> createdImages = new ArrayList<>();

    public PreferenceManager preferenceManager;
    public RecyclerView themeList;
    public EffectThemeAdapter adapter;
    public TextView themeText, musicText;
    public Button musicButton;
    public ImageView nextImage, backImage;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.slideshow_maker_activity);
        preferenceManager = PreferenceManager.getInstance();
        themeList = findViewById(R.id.slide_theme_rv);
        themeText = findViewById(R.id.slide_theme_tv);
        musicText = findViewById(R.id.slide_music_tv);
        musicButton = findViewById(R.id.slide_music_btn);
        nextImage = findViewById(R.id.nav_nxtiv);
        backImage = findViewById(R.id.nav_bckiv);
        themeList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new EffectThemeAdapter(this);
        themeList.setAdapter(adapter);
        musicButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(SlideShowMakerActivity.this, AudioSelectActivity.class), REQUEST_MUSIC);
            }
        });
        nextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                makeVideo();
            }
        });
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The photos may have changed since the last visit, so the frames of the current theme
        // are rendered again.
        createdImages.clear();
        onThemeChanged();
        Intent intent = new Intent(preferenceManager, ImageCreatorService.class);
        intent.putExtra("selected_theme", currentThemeName());
        preferenceManager.startService(intent);
        showMusic();
    }

    public final String currentThemeName() {
        return ThemeConfig.effectMode ? preferenceManager.selectedEffect.name() : preferenceManager.selectedTheme.name();
    }

    /**
     * Called by EffectThemeAdapter after the selection changed, before the frames are rendered.
     */
    public void onThemeChanged() {
        themeText.setText(currentThemeName().replace('_', ' '));
    }

    public final void showMusic() {
        if (preferenceManager.audioTrack != null) {
            musicText.setText(preferenceManager.audioTrack.title);
        } else {
            musicText.setText("No music");
        }
    }

    /**
     * Starts the encoding and opens the progress screen, which follows it to the player.
     */
    public final void makeVideo() {
        preferenceManager.startService(new Intent(preferenceManager, CreateVideoService.class));
        startActivity(new Intent(this, GiftThemeListActivity.class));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_MUSIC && resultCode == RESULT_OK) {
            showMusic();
        }
    }
}
