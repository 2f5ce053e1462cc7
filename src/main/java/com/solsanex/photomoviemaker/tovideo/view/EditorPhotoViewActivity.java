/*
 * Shows the finished image from EditorState.previewBitmap in full screen and lets the user share
 * the file at EditorState.imagePath. On first creation on Android 10 or later, it also copies that
 * file into the shared MediaStore images collection under DCIM/MovieMaker. Back, whether from the
 * system or from the back button, shows a pending interstitial ad if AdManager holds one and
 * returns to MainActivity once the ad is dismissed or fails to show. With no ad pending, it
 * returns at once. On every path AdManager is asked to reload and this activity finishes.
 */
package com.solsanex.photomoviemaker.tovideo.view;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.MainActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import unnamed.AdManager;
import unnamed.EditorState;
import unnamed.RateUsHelper;

public class EditorPhotoViewActivity extends AppCompatActivity {
	public ImageView photoView;
	public ImageButton shareButton, backButton;


	public View.OnClickListener shareListener =new View.OnClickListener() {
		public void onClick(View v) {

			Intent share =new Intent(android.content.Intent.ACTION_SEND);
			// The share target is whatever EditorState.imagePath holds when the button is pressed,
			// handed out through the app's FileProvider.
			Uri savedImageURI = FileProvider.getUriForFile(EditorPhotoViewActivity.this,
					getPackageName() + ".provider", new File(EditorState.imagePath));
			// Without this read grant, the receiving app could not open the content URI.
			share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			share.setType("image/*");
			share.putExtra(android.content.Intent.EXTRA_STREAM, savedImageURI);

			startActivity(Intent.createChooser(share, "Share image using"));

		}
	};
	public View.OnClickListener backListener =new View.OnClickListener() {
		public void onClick(View v) {
			onBackPressed();
		}
	};

	@Override
	public void onBackPressed() {
		if (AdManager.interstitialAd != null) {

			// The callback is set before show so that navigation happens only after the ad has
			// closed. Both outcomes drop the used ad and request a new one.
			AdManager.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void onAdDismissedFullScreenContent() {
					AdManager.interstitialAd = null;
					AdManager.reloadAd(EditorPhotoViewActivity.this);
					startActivity(new Intent(EditorPhotoViewActivity.this, MainActivity.class));
					finish();
				}

				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
					AdManager.interstitialAd = null;
					AdManager.reloadAd(EditorPhotoViewActivity.this);
					startActivity(new Intent(EditorPhotoViewActivity.this, MainActivity.class));
					finish();
				}
			});

			AdManager.interstitialAd.show(this);
		} else {
			AdManager.reloadAd(this);
			startActivity(new Intent(this, MainActivity.class));
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, otherwise Android rejects it.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		
		setContentView(R.layout.photoeditview_share_activity);

		RateUsHelper.showRateDialogIfNeeded(this);

		shareButton = findViewById(R.id.pvsimgviwBtnShare);
		shareButton.setOnClickListener(shareListener);

		backButton = findViewById(R.id.pvsimgviwBtnBack);
		backButton.setOnClickListener(backListener);

		photoView =findViewById(R.id.view_alliv);
		BitmapFactory.decodeFile(EditorState.imagePath);

		photoView.setImageBitmap(EditorState.previewBitmap);

		// A null savedInstanceState marks the first creation, so a rotation or restore does not
		// insert a second copy. RELATIVE_PATH and IS_PENDING exist only from API 29 (Q).
		if (savedInstanceState == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

			// A millisecond timestamp keeps the display name different for each save.
			String title = "VideoMaker_" + System.currentTimeMillis() + ".jpg";

			ContentValues values = new ContentValues();
			values.put(MediaStore.MediaColumns.DATA, EditorState.imagePath);
			values.put(MediaStore.MediaColumns.DISPLAY_NAME, title);
			values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
			values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/MovieMaker");
			values.put(MediaStore.Images.Media.IS_PENDING, 0);
			Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			// insert can return null, and in that case no bytes are copied.
			if (uri != null) {
			try (InputStream in = new FileInputStream(new File(EditorState.imagePath));
					OutputStream out = getContentResolver().openOutputStream(uri)) {

				// The file is copied in 8192-byte chunks until read reports the end of the file.
				// Try-with-resources closes both streams even when an IOException is thrown.
				byte[] buf = new byte[8192];
				int len;
				while ((len = in.read(buf)) > 0) {
					out.write(buf, 0, len);
				}
				out.flush();
				out.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			}

			try {
				// Any failure here is only printed, so the screen still opens.
				sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
			} catch (Exception e) {
				e.printStackTrace();
			}

		}






	}

	@Override
	public void onPause() {
		super.onPause();
		
	}

	@Override
	public void onResume() {
		
		super.onResume();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
	}
	
}
