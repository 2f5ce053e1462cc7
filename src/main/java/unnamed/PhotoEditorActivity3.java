/*
 * Runs a photo and collage editor screen. It reads image URIs from the launching intent and loads
 * them as bitmaps through BitmapLoader. It applies the first layout from EditorLayoutPages to the
 * collage view, then lets the user open one bottom panel at a time: template, adjust, frame,
 * background, sticker, text label or common tools. Most panels are kept in static fields, and the
 * panel toggles call resetEditor first, which clears subFunLayout and nulls every panel field. A
 * second row of per-photo tools shares VwColEditorphoto's static sourceBitmap, filteredBitmap,
 * selectedView and activeFilter: each tool copies the source into filteredBitmap, apply buttons
 * write it back into bitmapList, and close buttons restore the source. Saving captures the editor
 * frame to a JPEG and, like the label and sticker panels, goes through an interstitial ad first
 * when one is loaded.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.devsmart.android.ui.HorizontalListView;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.editor.dragtextview.DrawingView;
import com.solsanex.photomoviemaker.tovideo.facebook.VwColEditorphoto;
import com.solsanex.photomoviemaker.tovideo.imagealbumselection.PermisionActivity;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoAllActionldr;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoAllActionldr.ActionItem;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoFilValueList;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoFontVwe;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoViewActivity;
import com.solsanex.photomoviemaker.video.sticker.EditorToolManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * Implements the CommonPanel, VwColEditorphoto filter-popup and TemplatePanel callbacks so those
 * panels report straight back to this activity (onCommonClicked, onPopupShow/onPopupHide,
 * onTemplateChanged).
 */
public class PhotoEditorActivity3 extends BaseActivity implements
		CommonPanel.CommonClickListener, VwColEditorphoto.FilterPopupListener,
		TemplatePanel.TemplateChangeListener {

	/**
	 * Where ad space is reserved. onCreate chooses its margin layout from getAdPosition(), which
	 * returns NoAD in this class, even though the adPosition field defaults to TopAD.
	 */
	public enum AdPosition {
		TopAD, BottomAD, NoAD
	};

	/**
	 * Static so that resetEditor and the panel toggles can set or clear the highlighted item from
	 * any instance method or callback.
	 */
	public static EditorPhotoAllActionldr actionBar;
	/**
	 * Working bitmaps, one per loaded URI, in collage order. Tool apply buttons and gallery swaps
	 * replace entries in place. Slots are found by identity (==) against the editor's selected
	 * bitmap, so an entry must stay the exact object the editor is showing.
	 */
	public static List<Bitmap> bitmapList;
	/**
	 * Deep copies made once in ImageLoadListener.onLoaded. The back button restores a slot from
	 * here; a gallery swap overwrites the same index in both lists.
	 */
	public static List<Bitmap> originalBitmapList;
	/**
	 * Consulted by onKeyDown before the default back handling. resetEditor sets it to null, so it
	 * only applies while the panel that installed it is open.
	 */
	public static BackPressHandler backPressHandler = null;
	public static View editorFrame;
	public static FrameLayout progressLayout;
	public static RelativeLayout subFunLayout;
	public static int lastIndex = 0;
	public static boolean effectSelected = false;
	public static DrawingView drawingView;
	public static SeekBar shadowSeekBar;
	/**
	 * True while a bottom panel is open. onKeyDown uses it to close the panel instead of showing
	 * the exit dialog, and resetEditor sets it back to false.
	 */
	public static boolean adjusting = false;
	public static int lastPageIndex = 0;
	public static TextOverlay textOverlay = null;
	public static RelativeLayout shadowLayout;
	public static RelativeLayout skinLayout;
	public static RelativeLayout focusLayout;
	public static RelativeLayout blurLayout;
	public static StickerPanel stickerPanel = null;
	public static RelativeLayout bottomBar;
	public static ImageView focusButtonImage;
	public static ImageView skinButtonImage;
	public static ImageView blurButtonImage;
	public static ImageView shadowButtonImage;
	public static ImageView closeFocusButton;
	public static ImageView closeFunButton;
	public static ImageView closeShadowButton;
	public static ImageView closeBlurButton;
	public static LinearLayout editorContainer;
	public static VwColEditorphoto editorView;
	/**
	 * Last frame chosen in the frame panel. It is static and survives resetEditor, so onResume and
	 * setScale can reapply it after the canvas is resized or the screen returns.
	 */
	public static EffectResource selectedFrame = null;
	public static FramePanel framePanel = null;
	public static AdjustPanel adjustPanel = null;
	public static SeekBar funSeekBar;
	public static SeekBar focusSeekBar;
	/**
	 * Set to true when a per-photo tool layout opens and to false when it is applied, closed or
	 * minimized.
	 */
	public static boolean effectMode = false;
	public static TemplatePanel templatePanel = null;
	public static OverlayView overlayView = null;
	public static BackgroundPanel backgroundPanel = null;
	public static GradientPanel gradientPanel = null;
	public static CommonPanel commonPanel = null;
	/**
	 * Recycled (if not already) and nulled both in resetEditor and in onDestroy.
	 */
	public static Bitmap savedBitmap = null;
	public static HorizontalListView blurList;
	public int shadowProgressUnused = 0;
	/**
	 * Only ever set to true in this file, on the first text, swap, flip, sharpen or sticker
	 * action.
	 */
	public boolean hasEdited;
	public ImageView fontColorButton;
	public ImageView fontImageButton;
	public GridView fontGrid;
	public EditText textInput;
	public TextView textPreview;
	public AlertDialog textDialog;
	public ImageView navBackButton;
	public ImageView nextNavButton;
	public ImageView textDoneButton;
	public GridView bgGrid;
	public List<Uri> imageUris;
	/**
	 * Supplies collage layouts. initViews builds it for more than one image; for a single image
	 * ImageLoadListener builds it once the image size is known.
	 */
	public EditorLayoutPages templateManager;
	/**
	 * Current editor view width in pixels. It is written together with canvasHeight by initViews
	 * and setScale, and both are passed to setCollage and setResourceWithSize.
	 */
	public int editorWidth;
	public int canvasHeight = 0;
	/**
	 * Height in pixels available for the canvas after the reserved chrome is subtracted in
	 * initViews. setScale uses it as the upper bound.
	 */
	public int screenHeight;
	public int screenWidth;
	public AdPosition adPosition = AdPosition.TopAD;
	public EditorPhotoFontVwe fontView;
	/**
	 * Set from result codes 257 and 256 in onActivityResult and consumed once in onResume, which
	 * opens the background or sticker panel and clears the flag.
	 */
	public boolean returningFromPicker;
	public boolean returningFromShare;
	public LinearLayout overlayButton;
	public LinearLayout swapButton;
	public LinearLayout backButton;
	public LinearLayout minimizeButton;
	public LinearLayout flipButton;
	public LinearLayout funContainer;
	public LinearLayout roundButton;
	public LinearLayout filterButton;
	public LinearLayout blurButton;
	public LinearLayout sharpenLayout;
	public LinearLayout swapLayout;
	public EditorToolManager toolManager;
	public FrameLayout menuLayout;
	public ImageView closeBlurImage;
	public TextView hintText;
	public View navBackFrame;
	/**
	 * Height-to-width ratio of the canvas. onCommonClicked cycles it through 1, 1.3333334 and 0.75
	 * via setScale.
	 */
	public float scale = 1.0f;

	/**
	 * Clears statics that outlive the activity, so a new instance does not start with a previous
	 * editor's open-panel flag or frame.
	 */
	public PhotoEditorActivity3() {
		adjusting = false;
		selectedFrame = null;
	}

	/**
	 * Draws view into a new ARGB_8888 bitmap of w by h and returns it; the caller owns the result.
	 * Passing the view's current width and height captures it at on-screen resolution, and a zero
	 * size makes createBitmap throw.
	 */
	public static Bitmap captureView(View view, int w, int h) {
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(bmp);
		view.draw(c);
		return bmp;
	}

	/**
	 * Adds a sticker chosen in another activity. It closes any open panel, maps the stickerType
	 * extra to an EmojiDatabase category (1 emoji, 2 heart, 3 cute, 4 comics), loads that category
	 * and adds the named sticker's bitmap. Type 0 is silently ignored, any other number shows a
	 * toast, and a missing or empty extra does nothing.
	 */
	public final void handleStickerResult(Intent data) {
		resetEditor();

		String resName = data.getStringExtra("stickerResName");
		String typeStr = data.getStringExtra("stickerType");

		if (resName != null && resName.length() > 0
				&& typeStr != null && typeStr.length() > 0) {
			try {
				// Integer.valueOf throws NumberFormatException for a non-numeric type; the catch
				// below turns that into the same failure toast.
				int index = Integer.valueOf(typeStr);
				if (index != 0) {
					EmojiDatabase.EmojiType type;
					if (index == 1) {
						type = EmojiDatabase.EmojiType.EMOJI;
					} else if (index == 2) {
						type = EmojiDatabase.EmojiType.HEART;
					} else if (index == 3) {
						type = EmojiDatabase.EmojiType.CUTE;
					} else if (index == 4) {
						type = EmojiDatabase.EmojiType.COMICS;
					} else {
						Toast.makeText(this,
								"EmojiValueData Add faile !",
								Toast.LENGTH_LONG).show();
						return;
					}

					EmojiDatabase ben = new EmojiDatabase(
							this);
					EmojiValueData loader = ben
							.getEmojiData(type);

					// A null loader means there is no data for that category; nothing is added and
					// no message is shown.
					if (loader != null) {
						loader.setContext(this);
						loader.load();
						// The sticker reaches the editor only through onLoaded. onFailed shows a
						// toast and leaves the editor unchanged.
						loader.getSticker(resName).loadBitmap(this,
								new CollageLayouts.LoadCallback() {

									@Override
									public void onLoaded(Bitmap bitmap) {
										editorView.addSticker(bitmap);
									}

									@Override
									public void onFailed() {
										Toast.makeText(PhotoEditorActivity3.this,
												"Resource Load faile !",
												Toast.LENGTH_LONG).show();
									}
								});
					}
				}
			} catch (Exception e) {
				Toast.makeText(this, "EmojiValueData Add faile !",
						Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Thumbnails for the effect strip fed by blurAdapter. A tapped row's own drawable id is passed
	 * to applyPresetFilter, except row 0, which applies a neutral drawable instead.
	 */
	public static final Integer[] effectIcons = { R.drawable.edtrthm18,
			R.drawable.edtrthm52, R.drawable.edtrthm33, R.drawable.edtrthm33,
			R.drawable.edtrthm35, R.drawable.edtrthm43, R.drawable.edtrthm07,
			R.drawable.edtrthm27, R.drawable.edtrthm21, R.drawable.edtrthm16,
			R.drawable.edtrthm17, R.drawable.edtrthm45, R.drawable.edtrthm28,
			R.drawable.edtrthm08, R.drawable.edtrthm01, R.drawable.edtrthm12,
			R.drawable.edtrthm15, R.drawable.edtrthm50, R.drawable.edtrthm24,
			R.drawable.edtrthm30, R.drawable.edtrthm54, R.drawable.edtrthm48,
			R.drawable.edtrthm23, R.drawable.edtrthm36, R.drawable.edtrthm26,
			R.drawable.edtrthm47, R.drawable.edtrthm42, };

	/**
	 * Toggles, so calling it while the background panel is open closes it.
	 */
	public void openBackground() {
		toggleBackground();
	}

	/**
	 * Toggles, so calling it while the template panel is open closes it. ImageLoadListener relies
	 * on the panel being closed so that this opens it.
	 */
	public void openTemplate() {
		toggleTemplate();
	}

	/**
	 * Saves the current collage. It deselects stickers, captures editorFrame at its on-screen
	 * size, publishes the capture as EditorState.previewBitmap and hands it to ImageSaver as a
	 * JPEG in the app pictures directory. On success with a URI, every path (no ad, ad dismissed
	 * or ad failed) ends the same way: request a banner, show a toast and open
	 * EditorPhotoViewActivity.
	 */
	public final void saveEditedPhotoNow() {
		// Deselect and redraw before capturing so the sticker canvas is drawn with no selected
		// item.
		editorView.stickerCanvas.deselectAll();
		editorView.stickerCanvas.invalidate();
		EditorUtil.track("middle");
		Bitmap localBitmap = captureView(editorFrame,
				editorFrame.getWidth(), editorFrame.getHeight());
		// Same object as capturedBitmap, so recycling one recycles the other.
		EditorState.previewBitmap = localBitmap;
		// Kept in capturedBitmap so onFailed and onDestroy can recycle it.
		capturedBitmap = localBitmap;
		ImageSaver.save(this, localBitmap,
				ImageDirectory.PICTURESAPPDIR,
				Bitmap.CompressFormat.JPEG, new SaveCallback() {
					public void onSaved(String fileName, Uri uri) {
						// A null uri skips navigation but still reaches hideLoading below.
						if (uri != null) {
							EditorState.imagePath = fileName;

							// Show interstitial ad before activity launch
							InterstitialAd interstitial = AdManager.interstitialAd;
							if (interstitial != null) {
								interstitial
										.setFullScreenContentCallback(new FullScreenContentCallback() {
											@Override
											public void onAdDismissedFullScreenContent() {
												// The static interstitial is cleared once used, so
												// the same ad is not shown again.
												AdManager.interstitialAd = null;
												AdManager.loadBannerAd(
														PhotoEditorActivity3.this);
												Toast.makeText(
														PhotoEditorActivity3.this,
														"Photo saved Sucessfully",
														Toast.LENGTH_LONG)
														.show();
												startActivity(new Intent(
														PhotoEditorActivity3.this,
														EditorPhotoViewActivity.class));
											}

											@Override
											public void onAdFailedToShowFullScreenContent(
													AdError adError) {
												AdManager.interstitialAd = null;
												AdManager.loadBannerAd(
														PhotoEditorActivity3.this);
												Toast.makeText(
														PhotoEditorActivity3.this,
														"Photo saved Sucessfully",
														Toast.LENGTH_LONG)
														.show();
												startActivity(new Intent(
														PhotoEditorActivity3.this,
														EditorPhotoViewActivity.class));
											}
										});
								interstitial.show(PhotoEditorActivity3.this);
							} else {
								AdManager.loadBannerAd(
										PhotoEditorActivity3.this);
								Toast.makeText(PhotoEditorActivity3.this,
										"Photo saved Sucessfully",
										Toast.LENGTH_LONG).show();
								startActivity(new Intent(
										PhotoEditorActivity3.this,
										EditorPhotoViewActivity.class));
							}
						}

						hideLoading();
					}

					// Recycles the capture on failure, clears isSaving and hides the loading
					// indicator; the activity stays on the editor.
					public void onFailed(Exception e) {
						if (capturedBitmap != null) {
							if (!capturedBitmap.isRecycled()) {
								capturedBitmap.recycle();
							}
						}
						capturedBitmap = null;
						isSaving = false;
						hideLoading();
					}

				});
	}

	/**
	 * Returns the editor to its no-panel state. It detaches every child of subFunLayout and
	 * progressLayout, releases the panels that have a release method, nulls all panel statics,
	 * recycles savedBitmap, clears the action-bar highlight and the back handler. Each panel
	 * toggle calls it first, so it must run before a new panel is added. shadowSeekBarView is
	 * removed from progressLayout here but its field is kept.
	 */
	public void resetEditor() {

		editorView.onEditorTouch();

		subFunLayout.removeAllViews();
		progressLayout.removeAllViews();
		drawingView = null;

		// adjustPanel, commonPanel and gradientPanel are only nulled; they were already detached
		// by removeAllViews above.
		if (adjustPanel != null) {
			adjustPanel = null;
		}
		// Errors from templatePanel.release are swallowed so that the rest of the reset still
		// runs.
		try {
			if (templatePanel != null) {
				templatePanel.release();
				templatePanel = null;
			}
		} catch (Throwable e) {
		}

		if (textOverlay != null) {
			textOverlay.release();
			textOverlay = null;
		}
		if (framePanel != null) {
			framePanel.release();
			framePanel = null;
		}

		if (stickerPanel != null) {
			stickerPanel.release();
			stickerPanel = null;
		}

		if (backgroundPanel != null) {
			backgroundPanel.release();
			backgroundPanel = null;
		}

		if (commonPanel != null) {
			commonPanel = null;
		}

		if (overlayView != null) {
			overlayView.release();
			overlayView = null;
		}
		if (gradientPanel != null) {
			gradientPanel = null;
		}
		if (savedBitmap != null) {
			if (!savedBitmap.isRecycled()) {
				savedBitmap.recycle();
			}
		}
		savedBitmap = null;
		actionBar.clearSelection();
		// With adjusting false, the next back key shows the exit dialog instead of closing a
		// panel.
		adjusting = false;
		backPressHandler = null;
	}

	/**
	 * Shadow strength, starting at 10, in the 0..25 range of the seek bar that onCommonClicked
	 * creates.
	 */
	public int shadowValue = 10;
	public boolean shadowEnabled = false;

	/**
	 * The assignment inside the call clears shadowEnabled and passes false in one step; the
	 * background also goes back to white.
	 */
	public final void resetShadow() {
		this.editorView.setShadow(this.shadowEnabled = false);
		this.editorView.setBackgroundColor(Color.WHITE);
	}

	/**
	 * Margins for the top-ad layout: editor frame 110dp from the top and 120dp from the bottom,
	 * panel container 50dp, progress area 110dp, action bar 0dp, and the spacer shown 50dp from
	 * the top. Values are converted by DensityUtil.dip2px.
	 */
	public void layoutFunButtons() {
		FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams) editorFrame
				.getLayoutParams();
		if (localLayoutParams != null) {
			localLayoutParams.bottomMargin = DensityUtil.dip2px(this,
					120.0F);
			localLayoutParams.topMargin = DensityUtil.dip2px(this,
					110.0F);
		}
		RelativeLayout.LayoutParams subFunLP = (RelativeLayout.LayoutParams) findViewById(
				R.id.sub_fun).getLayoutParams();
		if (subFunLP != null) {
			subFunLP.bottomMargin = DensityUtil.dip2px(this,
					50.0F);
		}
		View localViewProgress = findViewById(R.id.fl_prog);
		RelativeLayout.LayoutParams fl_progLP = (RelativeLayout.LayoutParams) localViewProgress
				.getLayoutParams();
		if (fl_progLP != null) {
			fl_progLP.bottomMargin = DensityUtil.dip2px(this,
					110.0F);
		}
		// Only the progress area gets its params reapplied; the other views are changed in place.
		localViewProgress.setLayoutParams(fl_progLP);
		RelativeLayout.LayoutParams allActLP = (RelativeLayout.LayoutParams) findViewById(
				R.id.editor_allact).getLayoutParams();
		if (allActLP != null) {
			allActLP.bottomMargin = DensityUtil.dip2px(this,
					0.0F);
		}
		View localView = findViewById(R.id.spac);
		FrameLayout.LayoutParams spacLP = (FrameLayout.LayoutParams) localView
				.getLayoutParams();
		if (spacLP != null) {
			spacLP.topMargin = DensityUtil.dip2px(this, 50.0F);
		}
		// The spacer is made visible here; adjustMarginsNoAd hides it instead.
		localView.setVisibility(View.VISIBLE);
	}

	// for text editor

	public void showTextDialog() {

		// Opens a full-screen dialog for adding a text sticker. Input mode shows the edit field
		// and background grid, Done switches to the font grid, the font icon switches back, and
		// Next renders the preview text into a bitmap sticker. Font index and color come from
		// EditorState and the background from fontResId at the moment Next is pressed.
		textDialog = new AlertDialog.Builder(this,
				android.R.style.Theme_Black_NoTitleBar_Fullscreen).create();

		LayoutInflater inflater = getLayoutInflater();
		textDialog.setView(inflater.inflate(R.layout.editor_textfrag, null));
		final LinearLayout textInputLayout;
		// AlertDialog builds its content view in show(), so findViewById on it only works after
		// this call.
		textDialog.show();

		RelativeLayout relativetextmain = (RelativeLayout) textDialog
				.findViewById(R.id.fun_fnt_relative);
		WindowManager mWinMgr = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		mWinMgr.getDefaultDisplay().getMetrics(displayMetrics);
		// Half the screen height and the full width; a 1080 by 1920 display gives a 1080 by 960
		// panel.
		relativetextmain.getLayoutParams().height = displayMetrics.heightPixels / 2;
		relativetextmain.getLayoutParams().width = displayMetrics.widthPixels;

		textDialog.show();
		textPreview = textDialog.findViewById(R.id.fun_fnttv);

		fontColorButton = textDialog.findViewById(R.id.fun_fntcol_iv);
		fontImageButton = textDialog.findViewById(R.id.fun_fntiv);
		fontGrid = textDialog.findViewById(R.id.fun_fnt_grid);
		bgGrid =  textDialog.findViewById(R.id.fun_fntbg_grid);

		textInput = textDialog.findViewById(R.id.fun_fntet);
		textInput.setHintTextColor(Color.WHITE);
		// EditorState.fontIndex must be 0..11 to index the twelve font paths, otherwise this
		// throws.
		textPreview
				.setTypeface(Typeface.createFromAsset(getAssets(),
						fontAssetPaths[EditorState.fontIndex]));

		textInputLayout = (LinearLayout) textDialog
				.findViewById(R.id.fun_fntet_ll);
		// The dialog starts in input mode, with the font grid hidden.
		textInputLayout.setVisibility(View.VISIBLE);
		fontGrid.setVisibility(View.GONE);

		textPreview = textDialog.findViewById(R.id.fun_fnttv);
		textPreview.setHintTextColor(Color.WHITE);

		nextNavButton = textDialog.findViewById(R.id.nav_nxtiv);
		navBackButton = textDialog.findViewById(R.id.nav_bckiv);
		textDoneButton = textDialog.findViewById(R.id.funiv_fnt);

		fontGrid = textDialog.findViewById(R.id.fun_fnt_grid);
		bgGrid= textDialog.findViewById(R.id.fun_fntbg_grid);

		bgGrid.setVisibility(View.VISIBLE);
		textPreview.setTextColor(EditorState.textColor);
		// Both adapters inflate a new row on every getView call and ignore convertView.
		FontAdapter fontAdapter = new FontAdapter();
		BackgroundAdapter bgAdapter = new BackgroundAdapter();
		fontGrid.setAdapter(fontAdapter);
		bgGrid.setAdapter(bgAdapter);

		textDoneButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (hasEdited == false) {
					hasEdited = true;
				}

				// Hides the keyboard before swapping the input area for the font grid.
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(textInput.getWindowToken(), 0);
				bgGrid.setVisibility(View.GONE);
				textInputLayout.setVisibility(View.GONE);
				fontGrid.setVisibility(View.VISIBLE);


			}
		});

		nextNavButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// With no chosen background, the text is rendered at 400px on a transparent
				// bitmap; otherwise it is rendered at 300px over the background image. The result
				// is added as a sticker. Empty text adds nothing, and the dialog closes in both
				// cases.
				Typeface tf = Typeface.createFromAsset(getAssets(),
						fontAssetPaths[EditorState.fontIndex]);
				Bitmap bitmap;
				if (textPreview.getText().toString().length() > 0) {
					if (fontResId == 0) {
						bitmap = renderText(textPreview.getText().toString(),
								400, EditorState.textColor, tf);
					} else {
						// A fresh decode is needed each time because renderTextOverBitmap recycles
						// the bitmap it is given.
						Bitmap bg = BitmapFactory.decodeResource(getResources(), fontResId);
						bitmap = renderTextOverBitmap(
								textPreview.getText().toString(), 300,
								EditorState.textColor, tf, bg);
					}
					editorView.addStickerBitmap(bitmap);
				}
				if (textPreview.getText().toString().length() > 0) {
					textDialog.dismiss();
				} else {
					textDialog.dismiss();
				}

			}
		});

		navBackButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				textDialog.dismiss();

			}
		});

		fontColorButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showColorPicker();
			}
		});

		textInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

				// Mirrors the whole input into the preview after every edit, so the preview text
				// is what Next renders.
				textPreview.setText(textInput.getText().toString());

			}
		});

		fontImageButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns from font-grid mode to input mode.
				fontGrid.setVisibility(View.GONE);
				textInputLayout.setVisibility(View.VISIBLE);
				bgGrid.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * 0 means no background behind rendered text; any other value is a drawable id from bgResIds
	 * chosen in BackgroundAdapter.
	 */
	public int fontResId = 0;
	/**
	 * Position 0 is handled by BackgroundAdapter as the no-background choice, so its drawable is
	 * shown only as a thumbnail.
	 */
	public int bgResIds[] = {R.drawable.nothng3, R.drawable.fntbg1, R.drawable.fntbg2,
			R.drawable.fntbg14,R.drawable.fntbg1717, R.drawable.fntbg18,R.drawable.fntbg19, R.drawable.fntbg21,
			R.drawable.fntbg23, R.drawable.fntbg25,R.drawable.fntbg26, R.drawable.fntbg3, R.drawable.fntbg5,
			R.drawable.fntbg6, R.drawable.fntbg7,R.drawable.fntbg8,  R.drawable.fntbg9, R.drawable.fntbg10,
			R.drawable.fntbg11, R.drawable.fntbg12,R.drawable.fntbg15, R.drawable.fntbg16 };

	/**
	 * Asset-relative font paths. The same index is used for FontAdapter positions,
	 * EditorState.fontIndex and the typeface lookups in showTextDialog.
	 */
	public String[] fontAssetPaths = { "font/a1.ttf", "font/a2.ttf", "font/a3.ttf",
			"font/a4.ttf", "font/a5.ttf", "font/a6.ttf", "font/a7.ttf",
			"font/a8.ttf", "font/a9.ttf", "font/a10.ttf", "font/a11.ttf",
			"font/a12.ttf" };

	/**
	 * One grid cell per font file, each showing the word Font in that face. Tapping a cell sets
	 * the preview typeface and stores the position as EditorState.fontIndex, so Next renders with
	 * it. getItem returns null; the grid works only with positions.
	 */
	public class FontAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return fontAssetPaths.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View vi = new View(PhotoEditorActivity3.this);
			vi = mInflater.inflate(R.layout.editor_text, null);

			TextView tvItem = vi.findViewById(R.id.fnt_tv);

			tvItem.setText("Font");
			tvItem.setTextSize(25);
			// The typeface is loaded from assets again on every getView call, including when
			// scrolling.
			final Typeface tf = Typeface.createFromAsset(getAssets(),
					fontAssetPaths[position]);
			tvItem.setTypeface(tf);
			tvItem.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					textPreview.setTypeface(tf);

					EditorState.fontIndex = position;

				}
			});
			return vi;
		}
	}

	/**
	 * One cell per background drawable. Tapping a cell sets fontResId and the preview background,
	 * which Next later uses to choose between renderText and renderTextOverBitmap.
	 */
	public class BackgroundAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return bgResIds.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View vi = new View(PhotoEditorActivity3.this);
			vi = mInflater.inflate(R.layout.helper_bglayout, null);

			ImageView ivBg = vi.findViewById(R.id.font_iv);

			ivBg.setImageResource(bgResIds[position]);

			ivBg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Position 0 clears both fontResId and the preview background, so Next falls
					// back to plain text.
					if(position == 0) {
						fontResId = 0;
						textPreview.setBackgroundResource(0);
					} else {
						fontResId = bgResIds[position];
						textPreview.setBackgroundResource(fontResId);
					}

				}
			});
			return vi;
		}
	}

	/**
	 * Opens a color wheel seeded with the current text color. Only Done applies a color: it stores
	 * it in EditorState.textColor, recolors the preview text and hint, and toasts each non-null
	 * color in allColors as uppercase hex, e.g. -65536 becomes #FFFF0000. Live selection and
	 * cancel change nothing.
	 */
	public final void showColorPicker() {

		ColorDialogBuilder.with(PhotoEditorActivity3.this).setTitle("Choose color")
				.setInitialColor(EditorState.textColor)

				.setWheelType(ColorWheelView.WheelType.FLOWER).setDensity(12)
				.setOnColorSelectedListener(new ColorSelectListener() {
					@Override
					public void onColorSelected(int selectedColor) {

					}
				}).setPositiveButton("Done", new ColorConfirmListener() {
					@Override
					public void onConfirm(DialogInterface dialog, int selectedColor,
							Integer[] allColors) {

						EditorState.textColor = selectedColor;

						textPreview.setTextColor(selectedColor);
						textPreview.setTextColor(selectedColor);
						textPreview.setHintTextColor(selectedColor);

						StringBuilder sb = null;
						if (allColors != null) {
							for (Integer color : allColors) {
								if (color == null)
									continue;
								if (sb == null)
									sb = new StringBuilder("Color List:");
								sb.append("\r\n#" + Integer.toHexString(color)
										.toUpperCase());
							}
							if (sb != null)
								Toast.makeText(getApplicationContext(),
										sb.toString(), Toast.LENGTH_SHORT)
										.show();
						}
					}
				})
				.setNegativeButton("cancel", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {

					}
				}).showColorEdit(true).setColorEditTextColor(getResources().getColor(android.R.color.holo_blue_bright))
				.build().show();

	}

	/**
	 * Draws one line of text, left-aligned, on a transparent bitmap. The baseline sits at -ascent
	 * so the tallest glyph touches y 0. Width is the measured text plus 100 and height is ascent
	 * plus descent plus 100, truncated after adding 0.5, so all padding falls to the right and
	 * bottom. E.g. measure 300, ascent -371 and descent 98 give (int)400.5 = 400 by (int)569.5 =
	 * 569.
	 */
	public Bitmap renderText(String someText, float textSize, int textColor,
			Typeface tf) {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setTypeface(tf);
		paint.setTextAlign(Paint.Align.LEFT);
		float baseline = -paint.ascent();

		int width = (int) (paint.measureText(someText) + 100.5f);
		int height = (int) (baseline + paint.descent() + 100.5f);
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		canvas.drawText(someText, 0, baseline, paint);
		return image;
	}

	/**
	 * Same size and layout as renderText, but the background is first stretched to exactly that
	 * size, ignoring its aspect ratio, and drawn underneath. The passed bitmap is recycled inside
	 * scaleBitmap, so the caller must not reuse it.
	 */
	public Bitmap renderTextOverBitmap(String someText, float textSize,
			int textColor, Typeface tf, Bitmap bitmap) {
		Paint paint = new Paint();
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		paint.setTypeface(tf);
		paint.setTextAlign(Paint.Align.LEFT);
		float baseline = -paint.ascent();

		int width = (int) (paint.measureText(someText) + 100.5f);
		int height = (int) (baseline + paint.descent() + 100.5f);
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(image);
		bitmap = scaleBitmap(bitmap, width, height);
		// The text paint is reused, so its alpha also applies to the background image.
		canvas.drawBitmap(bitmap, 0, 0, paint);
		canvas.drawText(someText, 0, baseline, paint);

		return image;
	}

	// for adjust //

	public final void toggleAdjust() {
		// Opens the adjust panel, or closes it if it is already open. On opening, the sliders are
		// seeded from the editor: outer width, inner width, corner radius, and rotation plus 15.
		// The rotation slider is offset so that 15 means no rotation, and AdjustChangeListener
		// subtracts 15 again.
		if (adjustPanel == null) {
			resetEditor();
			RelativeLayout.LayoutParams localLayoutParams=null;
			adjusting = true;

			actionBar.setItemSelected(ActionItem.Adjust, true);
			adjustPanel = new AdjustPanel(this);
			try {
				localLayoutParams = (RelativeLayout.LayoutParams) adjustPanel
						.getLayoutParams();
				// 80dp serves both as the default panel height and as the slide-in distance.
				int bottomHeight = DensityUtil.dip2px(this, 80f);

				if (localLayoutParams == null) {
					localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
							bottomHeight);
				}
				adjustPanel.setLayoutParams(localLayoutParams);
				// Slides the panel up from bottomHeight pixels below its place to its final
				// position over animDuration ms.
				TranslateAnimation localTranslateAnimation = new TranslateAnimation(
						0.0F, 0.0F, bottomHeight, 0.0F);
				localTranslateAnimation.setDuration(animDuration);
				subFunLayout.addView(adjustPanel);
				((RelativeLayout.LayoutParams) this.subFunLayout
						.getLayoutParams()).bottomMargin = DensityUtil.dip2px(
						this, bottomMargin);
				adjustPanel.setOuterValue((int) editorView.getOuterWidth());
				adjustPanel.setInnerValue((int) editorView.getInnerWidth());
				adjustPanel.setCornerValue((int) editorView.getRadius());
				adjustPanel.setRotationValue(editorView.getRotaitonDegree() + 15);
				adjustPanel.listener = new PhotoEditorActivity3.AdjustChangeListener();
				adjustPanel.startAnimation(localTranslateAnimation);
			} catch (Exception e) {
			}

		} else {
			// Closing relies on resetEditor to null adjustPanel, so the next call opens it again.
			resetEditor();
			actionBar.setItemSelected(ActionItem.Adjust, false);
		}

	}

	/**
	 * Opens the common tools panel, or closes it if it is open. Unlike the other panels it is
	 * added with wrap-content height, and this activity is its click listener through
	 * onCommonClicked.
	 */
	public final void toggleCommon() {

		if (commonPanel == null) {
			resetEditor();
			commonPanel = new CommonPanel(this);
			this.commonPanel.setOnCommonClickedListener(this);

		} else {
			resetEditor();
			commonPanel = null;
			return;
		}
		adjusting = true;
		RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) commonPanel
				.getLayoutParams();
		if (localLayoutParams == null) {
			localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		}
		// The panel is added and animated only if it is not already a child of the container.
		if (this.subFunLayout.indexOfChild(commonPanel) < 0) {
			TranslateAnimation localTranslateAnimation = new TranslateAnimation(
					0.0F, 0.0F, DensityUtil.dip2px(this, 70.0F), 0.0F);
			localTranslateAnimation.setDuration(animDuration);
			this.subFunLayout.addView(this.commonPanel, localLayoutParams);
			((RelativeLayout.LayoutParams) this.subFunLayout.getLayoutParams()).bottomMargin = DensityUtil.dip2px(
					this, bottomMargin);
			commonPanel.startAnimation(localTranslateAnimation);
		}

		actionBar.setItemSelected(ActionItem.Common, true);
	}

	/**
	 * Applies the first layout from templateManager to the editor at canvasHeight by editorWidth
	 * and hands it bitmapList, creating the manager from the image count if it is missing. A null
	 * first layout or an empty list leaves the editor unchanged.
	 */
	public final void applyTemplateNow() {
		if (this.templateManager == null) {
			this.templateManager = new EditorLayoutPages(this,
					this.bitmapList.size());
		}
		EditorLayout localEditorLayout = this.templateManager.getItem(0);
		if (localEditorLayout == null) {
			HashMap<String, String> localHashMap = new HashMap<>();
			localHashMap.put("TemplateResIsNull", "TemplateResIsNull_"
					+ this.bitmapList.size());
		}
		if ((localEditorLayout != null) && (this.bitmapList.size() > 0)) {
			// The photo count is set before setCollage, and the layout before the bitmaps, so the
			// bitmaps are placed into an existing layout.
			this.editorView.photoCount = this.bitmapList.size();
			this.editorView.setCollage(localEditorLayout,
					this.canvasHeight, this.editorWidth);
			this.editorView.setBitmapList(this.bitmapList);
			this.editorView.setPhotoBitmaps(this.bitmapList, true);
		}
	}

	/**
	 * Opens the frame panel, or closes it if it is open. A chosen frame is applied at once, kept
	 * in the static selectedFrame for later resizes and resumes, and recorded in templateName.
	 */
	public final void toggleFrame() {
		if (framePanel == null) {
			resetEditor();
			actionBar.setItemSelected(ActionItem.Frame, true);

			adjusting = true;
			framePanel = new FramePanel(this, null);
			RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) framePanel
					.getLayoutParams();
			int bottomHeight = DensityUtil.dip2px(this, 70f);

			if (localLayoutParams == null) {
				localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						bottomHeight);
			}
			framePanel.setLayoutParams(localLayoutParams);
			TranslateAnimation localTranslateAnimation = new TranslateAnimation(
					0.0F, 0.0F, bottomHeight, 0.0F);
			localTranslateAnimation.setDuration(this.animDuration);
			this.subFunLayout.addView(framePanel);
			((RelativeLayout.LayoutParams) this.subFunLayout
					.getLayoutParams()).bottomMargin = DensityUtil.dip2px(this,
					this.bottomMargin);
			framePanel
					.setOnTemplateFrameSeletorListener(new FramePanel.FrameSelectListener() {
						@Override
						public void onFrameSelected(AssetSource item) {
							editorView.onEditorTouch();

							if (item != null) {
								// The chosen item must be an EffectResource, or this cast throws.
								selectedFrame = (EffectResource) item;
								editorView
										.setResource(selectedFrame);
								templateName = "FrameUse_" + item.getName();
							}
						}
					});
			framePanel.startAnimation(localTranslateAnimation);

		} else {
			resetEditor();
			actionBar.setItemSelected(ActionItem.Frame, false);
		}
	}

	/**
	 * Margins for the no-ad layout: the same bottom margins as layoutFunButtons, but the editor
	 * frame's top margin is left as is and the spacer is set INVISIBLE, which still keeps its
	 * space. Any exception, such as a missing view id, is swallowed.
	 */
	public void adjustMarginsNoAd() {

		try {
			FrameLayout.LayoutParams localLayoutParams = (FrameLayout.LayoutParams) editorFrame
					.getLayoutParams();

			if (localLayoutParams != null) {
				localLayoutParams.bottomMargin = DensityUtil.dip2px(this,
						120.0F);
			}
			RelativeLayout.LayoutParams subFunLP = (RelativeLayout.LayoutParams) findViewById(
					R.id.sub_fun).getLayoutParams();
			if (subFunLP != null) {
				subFunLP.bottomMargin = DensityUtil.dip2px(this,
						50.0F);
			}
			View localViewProgress = findViewById(R.id.fl_prog);

			RelativeLayout.LayoutParams fl_progLP = (RelativeLayout.LayoutParams) localViewProgress
					.getLayoutParams();
			if (fl_progLP != null) {
				fl_progLP.bottomMargin = DensityUtil.dip2px(this,
						110.0F);
			}
			localViewProgress.setLayoutParams(fl_progLP);

			RelativeLayout.LayoutParams localLPAllLayout = (RelativeLayout.LayoutParams) findViewById(
					R.id.editor_allact).getLayoutParams();
			if (localLPAllLayout != null) {
				localLPAllLayout.bottomMargin = DensityUtil.dip2px(
						this, 0.0F);
			}
			View localView = findViewById(R.id.spac);

			localView.setVisibility(View.INVISIBLE);
		} catch (Exception e) {
		}
	}

	/**
	 * Behaves as a one-shot action rather than a toggle. It resets, highlights the label item,
	 * opens the text dialog if fontView was found in onCreate, and clears the highlight 500 ms
	 * later. adjusting stays false afterwards.
	 */
	public final void showLabel() {
		resetEditor();

		actionBar.setItemSelected(ActionItem.label, true);
		if (this.fontView != null) {
			showTextDialog();
		}
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					actionBar.setItemSelected(ActionItem.label, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}, 500);
	}

	/**
	 * Always opens a fresh sticker panel (a second tap resets and reopens it), using
	 * DensityUtil.getPanelHeight for its height and a bottom margin of 0 instead of bottomMargin.
	 * StickerListener closes it after a sticker loads or fails.
	 */
	public final void showSticker() {
		try {
			resetEditor();
			RelativeLayout.LayoutParams localLayoutParams = null;
			actionBar.setItemSelected(ActionItem.Sticker,
					true);
			adjusting = true;
			stickerPanel = new StickerPanel(this,
					null);
			localLayoutParams = (RelativeLayout.LayoutParams) stickerPanel
					.getLayoutParams();
			int panelHeight = DensityUtil.getPanelHeight(this);
			if (localLayoutParams == null) {
				localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						panelHeight);
			}
			stickerPanel.setLayoutParams(localLayoutParams);
			TranslateAnimation localTranslateAnimation = new TranslateAnimation(
					0.0F, 0.0F, panelHeight, 0.0F);
			localTranslateAnimation
					.setDuration(this.animDuration);
			subFunLayout.addView(this.stickerPanel);
			((RelativeLayout.LayoutParams) this.subFunLayout
					.getLayoutParams()).bottomMargin = DensityUtil
					.dip2px(this, 0);
			stickerPanel
					.setOnStickerChooseListener(new PhotoEditorActivity3.StickerListener());
		} catch (Exception e) {
		}

	}

	/**
	 * Opens the background panel, or closes it if it is open. The container margin is set before
	 * the panel is added, and BackgroundChooseListener applies each choice.
	 */
	public final void toggleBackground() {
		if (backgroundPanel == null) {
			try {
				resetEditor();

				actionBar.setItemSelected(ActionItem.Background,
						true);
				adjusting = true;
				backgroundPanel = new BackgroundPanel(
						this, null);
				TranslateAnimation localTranslateAnimation = new TranslateAnimation(
						0.0F, 0.0F, DensityUtil.dip2px(this,
						120f), 0.0F);
				localTranslateAnimation.setDuration(this.animDuration);
				((RelativeLayout.LayoutParams) this.subFunLayout
						.getLayoutParams()).bottomMargin = DensityUtil.dip2px(
						this, this.bottomMargin);
				subFunLayout.addView(backgroundPanel);
				backgroundPanel
						.setOnNewBgItemClickListener(new PhotoEditorActivity3.BackgroundChooseListener());
				backgroundPanel.startAnimation(localTranslateAnimation);
			} catch (Exception e) {
			}
		} else {
			resetEditor();
			actionBar.setItemSelected(ActionItem.Background, false);
		}
	}

	/**
	 * Opens the template panel, or closes it if it is open. The panel gets templateManager for its
	 * choices, and this activity receives the picks through onTemplateChanged.
	 */
	public final void toggleTemplate() {
		if (templatePanel == null) {
			resetEditor();
			adjusting = true;
			actionBar.setItemSelected(ActionItem.Template, true);
			templatePanel = new TemplatePanel(this, null);
			RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) templatePanel
					.getLayoutParams();
			int bottomHeight = DensityUtil.dip2px(this, 70f);
			if (localLayoutParams == null) {
				localLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
						bottomHeight);
			}
			templatePanel.setLayoutParams(localLayoutParams);
			TranslateAnimation localTranslateAnimation = new TranslateAnimation(
					0.0F, 0.0F, bottomHeight, 0.0F);
			localTranslateAnimation.setDuration(this.animDuration);
			subFunLayout.addView(this.templatePanel);
			try {
				((RelativeLayout.LayoutParams) this.subFunLayout
						.getLayoutParams()).bottomMargin = DensityUtil.dip2px(
						this, bottomMargin);
				templatePanel.setManager(this.templateManager);
				this.templatePanel.setOnTemplateChangedListener(this);
				templatePanel.startAnimation(localTranslateAnimation);
			} catch (Exception e) {
			}
		} else {
			resetEditor();
			actionBar.setItemSelected(ActionItem.Template,
					false);
		}
	}

	/**
	 * Handles the common panel buttons: 0 turns shadow off, 1 cycles the canvas ratio, 3 opens the
	 * gradient panel and 4 turns shadow on with a 0..25 strength bar. Any previous shadow bar or
	 * drawing view is removed first, so a bar is visible only after choosing 4; 2 only performs
	 * that removal.
	 */
	@Override
	public void onCommonClicked(int which) {
		try {
			if (this.shadowSeekBarView != null) {
				this.shadowSeekBarView.destroyDrawingCache();
				progressLayout.removeView(this.shadowSeekBarView);
				this.shadowSeekBarView = null;
			}
			if (this.drawingView != null) {
				this.drawingView.destroyDrawingCache();
				progressLayout.removeView(this.drawingView);
				this.drawingView = null;
			}
			if (which == 0) {
				resetShadow();
			}
			if (which == 1) {
				// Exact float comparison works because, in this file, scale only takes these
				// literal values or 1.0f. Any other value falls back to 1.0. The cycle is 1 →
				// 1.3333334 → 0.75 → 1.
				if (this.scale == 1.0F) {
					this.setScale(1.3333334F);

				}
				else if (this.scale == 1.3333334F) {
					this.setScale(0.75F);
				} else {
					setScale(1.0F);
				}
			} else if (which == 3) {
				this.showGradientBackground();
			} else if (which == 4) {
				this.shadowEnabled = true;
				// The bar is created once and reused. Its progress callback stores the value in
				// shadowValue and applies it live.
				if (this.shadowSeekBarView == null) {
					this.shadowSeekBarView = new SeekBar(this);
					this.shadowSeekBarView.setMax(25);
					this.shadowSeekBarView.setProgress(this.shadowValue);
					this.shadowSeekBarView.setThumb(getResources().getDrawable(
							R.drawable.sekkbrthb));
					this.shadowSeekBarView.setProgressDrawable(getResources()
							.getDrawable(R.drawable.sekkbr));
					this.shadowSeekBarView
							.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
								public void onProgressChanged(
										SeekBar seekBar,
										int progress,
										boolean fromUser) {
									PhotoEditorActivity3.this.shadowValue = progress;
									PhotoEditorActivity3.this.editorView
											.setShadowValue(progress);
								}

								public void onStartTrackingTouch(
										SeekBar seekBar) {
								}

								public void onStopTrackingTouch(
										SeekBar seekBar) {
								}
							});

				}
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.shadowSeekBarView
						.getLayoutParams();
				if (layoutParams == null) {
					layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				}
				// resetEditor removes the bar from progressLayout but keeps the field, so the bar
				// is re-added only when it is missing.
				if (progressLayout.indexOfChild(this.shadowSeekBarView) < 0) {
					progressLayout.addView(this.shadowSeekBarView,
							layoutParams);
				}
				this.editorView.setShadow(this.shadowEnabled);
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Detaches the filter popup from the panel container when the editor view asks for it to be
	 * hidden.
	 */
	@Override
	public void onPopupShow(RelativeLayout view) {
		subFunLayout.removeView(view);
	}

	/**
	 * Shows the filter popup as the only panel, centered, with a default height of 60dp. A view
	 * that already holds non-Frame layout params fails the cast; the catch swallows that and the
	 * popup is not shown.
	 */
	@Override
	public void onPopupHide(RelativeLayout view) {
		try {
			FrameLayout.LayoutParams layParas = (FrameLayout.LayoutParams) view
					.getLayoutParams();
			if (layParas == null) {
				layParas = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(
						this, 60f));
			}
			layParas.gravity = Gravity.CENTER;
			view.setLayoutParams(layParas);
			// resetEditor removes every child of subFunLayout, so it has to run before the popup
			// is added.
			resetEditor();
			subFunLayout.addView(view);
			((RelativeLayout.LayoutParams) this.subFunLayout
					.getLayoutParams()).bottomMargin = DensityUtil.dip2px(this,
					bottomMargin);
		} catch (Exception e) {
		}
	}

	/**
	 * Sizes the editor for a height-to-width ratio f. If screenWidth times f fits in screenHeight,
	 * the width is screenWidth; otherwise the height is screenHeight and the width is
	 * screenHeight/f, each rounded by adding 0.5 and truncating. E.g. width 1080, limit 1300, f
	 * 1.3333334: 1440 > 1300, so the size becomes 975 by 1300; f 0.75 gives 1080 by 810.
	 */
	public void setScale(float f) {
		try {
			this.scale = f;
			if (this.screenHeight > (int) ((float) this.screenWidth * f + 0.5f)) {
				android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) this.editorView
						.getLayoutParams();

				layoutParams.width = this.screenWidth;
				layoutParams.height = (int) (this.screenWidth * this.scale + 0.5f);
				this.editorWidth = layoutParams.width;
				this.canvasHeight = layoutParams.height;
			} else {
				android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) this.editorView
						.getLayoutParams();
				layoutParams.width = (int) (this.screenHeight / this.scale + 0.5f);
				layoutParams.height = this.screenHeight;
				this.editorWidth = layoutParams.width;
				this.canvasHeight = layoutParams.height;
			}
			// The current rotation is reapplied after resizing so that it is set against the new
			// size.
			this.editorView.setCollage(null, this.canvasHeight, this.editorWidth);
			this.editorView.setRotationDegree(this.editorView
					.getRotaitonDegree());
			// Done on the handler 10 ms later rather than inline; the frame is re-sized to the new
			// editorWidth and canvasHeight, then the rotation is reapplied again.
			this.handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					if (PhotoEditorActivity3.selectedFrame != null) {
						editorView.setResourceWithSize(
								PhotoEditorActivity3.selectedFrame,
								editorWidth, canvasHeight);
					}

					editorView
							.setRotationDegree(editorView.getRotaitonDegree());
				}
			}, 10L);
		} catch (Exception e) {
		}
	}

	/**
	 * Returning null leaves every action-bar item visible. It is public and non-final, so a
	 * subclass can hide items.
	 */
	public List<ActionItem> getUnShowItems() {
		return null;
	}

	public final void getUnShowItemsSet() {
		List<ActionItem> items = getUnShowItems();
		if (items != null) {
			actionBar.setUnShowItems(items);
		}
	}

	/**
	 * NoAD makes onCreate take the adjustMarginsNoAd path. Together with hasTopAd returning false,
	 * it also leaves adjustTopAdLayout doing nothing.
	 */
	public AdPosition getAdPosition() {
		return AdPosition.NoAD;
	}

	public boolean hasTopAd() {
		return false;
	}

	public boolean showTopAd(LinearLayout layout) {
		return false;
	}

	/**
	 * For a top ad, the tool bar and action bar grow to 80dp, the progress area moves up to 135dp,
	 * and the spacer gets an 80dp top margin and 100dp height. bottomMargin becomes 80 for every
	 * panel opened afterwards. Exceptions are swallowed.
	 */
	public final void adjustTopAdLayout() {
		try {
			if (hasTopAd() && getAdPosition() == AdPosition.TopAD) {
				android.widget.RelativeLayout.LayoutParams layoutParams1 = (android.widget.RelativeLayout.LayoutParams) this.toolManager
						.getLayoutParams();
				layoutParams1.height = DensityUtil.dip2px(this, 80.0F);
				this.toolManager.applyAdLayout();
				android.widget.RelativeLayout.LayoutParams layoutParams2 = (android.widget.RelativeLayout.LayoutParams) this.actionBar
						.getLayoutParams();
				layoutParams2.height = DensityUtil.dip2px(this, 80.0F);
				this.actionBar.applyAdLayout();
				android.widget.RelativeLayout.LayoutParams layoutParams3 = (android.widget.RelativeLayout.LayoutParams) this.progressLayout
						.getLayoutParams();
				layoutParams3.bottomMargin = DensityUtil.dip2px(this, 135.0F);
				View spacview = findViewById(R.id.spac);
				android.widget.RelativeLayout.LayoutParams layoutParams4 = (android.widget.RelativeLayout.LayoutParams) spacview
						.getLayoutParams();
				layoutParams4.topMargin = DensityUtil.dip2px(this, 80.0F);
				layoutParams4.height = DensityUtil.dip2px(this, 100.0F);
				this.bottomMargin = 80;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Maximum decode width per image: more images, or a low-end device, get a smaller size. A
	 * count of 0 or above 9 falls back to 612. E.g. 3 images give 700 on a high-end device and 500
	 * on a low-end one.
	 */
	public int getMaxWidth(int maxSize, int imageCount) {
		boolean highEnd = !DeviceInfo.isLowEndDevice();
		int maxw = 612;
		switch (imageCount) {
		case 1:
			if (highEnd) {
				maxw = 960;
			} else {
				maxw = 800;
			}
			break;
		case 2: {
			if (highEnd) {
				maxw = 800;
			} else {
				maxw = 600;
			}
		}
			break;
		case 3:
			if (highEnd) {
				maxw = 700;
			} else {
				maxw = 500;
			}
			break;
		case 4:
			if (highEnd) {
				maxw = 600;
			} else {
				maxw = 400;
			}
			break;
		case 5:
			if (highEnd) {
				maxw = 520;
			} else {
				maxw = 340;
			}
			break;
		case 6:
			if (highEnd) {
				maxw = 460;
			} else {
				maxw = 300;
			}
			break;
		case 7:
			if (highEnd) {
				maxw = 450;
			} else {
				maxw = 300;
			}
			break;
		case 8:
			if (highEnd) {
				maxw = 430;
			} else {
				maxw = 280;
			}
			break;
		case 9:
			if (highEnd) {
				maxw = 400;
			} else {
				maxw = 260;
			}
			break;
		default:
			break;
		}

		return maxw;
	}

	/**
	 * Request code for the sticker picker result handled in onActivityResult.
	 */
	public int requestCode = 291;

	/**
	 * The order of steps matters here. The window feature must be requested before setContentView.
	 * URIs must be parsed before initViews, which reads imageUris. Bitmap loading starts before
	 * fontView is wired, and the loaded bitmaps arrive later in ImageLoadListener.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pvsmulty_editor_activity);
		if (hasEdited == false) {
			hasEdited = true;
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// A missing "uris" extra leaves uriStrings null, and the loop below throws.
		List<String> uriStrings = getIntent().getStringArrayListExtra("uris");
		imageUris = new ArrayList<>();
		for (int i = 0; i < uriStrings.size(); i++) {
			imageUris.add(Uri.parse(uriStrings.get(i)));
		}
		// Typefaces from FontProvider are loaded up front and handed to EditorPhotoFontVwe as its
		// shared list.
		List<Typeface> typefaces = new LinkedList<>();
		FontProvider fontProvider = new FontProvider();
		int fontCount = fontProvider.getCount();
		for (int i = 0; i < fontCount; i++) {
			typefaces.add(fontProvider.getFont(i).getTypeface(this));
		}
		EditorPhotoFontVwe.setTfList(typefaces);
		initViews();
		LinearLayout spacLayout = findViewById(R.id.spac);
		spacLayout.removeAllViews();
		// The decode width depends only on the number of images.
		BitmapLoader.load(this, imageUris,
				getMaxWidth(maxEditorSize, imageUris.size()),
				new ImageLoadListener());
		fontView = findViewById(R.id.editor_fntvw);
		// Connects the text view to the editor's sticker canvas and registers it as an editor
		// callback.
		fontView.getShowTextView().setStickerCanvasView(
				editorView.getSfcView_faces());
		editorView.addCallback(fontView.getShowTextView());
		if (getAdPosition() == AdPosition.NoAD) {
			adjustMarginsNoAd();
		} else if (getAdPosition() == AdPosition.TopAD) {
			layoutFunButtons();
			showTopAd(spacLayout);
		}
		getUnShowItemsSet();
		adjustTopAdLayout();
	}

	/**
	 * Handles three cases in turn. A sticker result arrives with requestCode 291. Result codes 256
	 * and 257 set flags that onResume consumes. A gallery pick arrives with requestCode 12345 and
	 * replaces the selected photo.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (resultCode == RESULT_OK) {
			if (requestCode == this.requestCode) {
				handleStickerResult(data);
			}
		}

		// Both flags are cleared on every result, so a stale flag cannot fire on a later resume.
		returningFromPicker = false;
		returningFromShare = false;
		if (resultCode == 256) {
			returningFromShare = true;
		}
		if (resultCode == 257) {
			returningFromPicker = true;

		}
		if (resultCode == RESULT_OK) {
			if (requestCode == 12345) {
				try {

					// Decoded at full size, without the getMaxWidth limit applied to the initial
					// load.
					Bitmap bitmap = MediaStore.Images.Media.getBitmap(
							getContentResolver(), data.getData());

					for (int i = 0; i < bitmapList.size(); i++) {
						// Identity comparison finds the slot holding the selected bitmap. Both
						// lists get the new image, so the back button restores the swapped photo
						// and not the one it replaced.
						if (bitmapList.get(i) == editorView.getSelBitmap()) {

							bitmapList.set(i, bitmap);
							originalBitmapList.set(i, bitmap);

						}
					}

					VwColEditorphoto.sourceBitmap = editorView.getSelBitmap();
					VwColEditorphoto.selectedView.setImageBitmapWithStatKeep(null);
					VwColEditorphoto.selectedView.resetImageBitmap(
							bitmap, false);
					VwColEditorphoto.selectedView.invalidate();

				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Upper size hint passed to getMaxWidth.
	 */
	public int maxEditorSize = 960;

	/**
	 * Binds every view and wires the per-photo tool listeners, then sizes the editor as a square.
	 * The side is the smaller of screenWidth and the available height, which is the screen height
	 * in dp minus 175 (225 with an ad, plus 100 when EditorUtil.needsExtraSpace), converted to
	 * pixels.
	 */
	public final void initViews() {
		this.menuLayout = findViewById(R.id.editor_mn);
		subFunLayout = findViewById(R.id.sub_fun);
		progressLayout = findViewById(R.id.fl_prog);
		// Multi-image collages get their manager here; a single image waits for its size in
		// ImageLoadListener.
		if (this.imageUris.size() > 1) {
			this.templateManager = new EditorLayoutPages(this,
					this.imageUris.size());
		}
		actionBar = findViewById(R.id.editor_allact);
		editorContainer = findViewById(R.id.editor_ll);
		bottomBar = findViewById(R.id.rel_swp);
		filterButton = findViewById(R.id.filt_efct);
		roundButton = findViewById(R.id.arw_round);
		flipButton = findViewById(R.id.fliper);
		minimizeButton = findViewById(R.id.mnmze);
		funContainer = findViewById(R.id.fun_cnt);

		overlayButton = findViewById(R.id.fun_ovrl);
		backButton = findViewById(R.id.back_iv);
		swapButton = findViewById(R.id.ll_swp);
		swapLayout = findViewById(R.id.swpll);

		blurButton = findViewById(R.id.fun_blr);
		sharpenLayout = findViewById(R.id.fun_shrp);
		blurLayout = findViewById(R.id.fun_bln);
		blurList = findViewById(R.id.bln_lv);
		closeBlurImage = findViewById(R.id.cls_bln);
		// blurAdapter is a field initializer, so it already exists when onCreate reaches this
		// point.
		blurList.setAdapter(this.blurAdapter);
		skinLayout = findViewById(R.id.fun_skb);
		funSeekBar = findViewById(R.id.seekbar_fun);
		focusSeekBar = findViewById(R.id.seekbar_focus);
		// Focus strength 0..400 is passed to editorView.applyEffect.
		focusSeekBar.setMax(400);
		shadowSeekBar = findViewById(R.id.seekbar_shrp);
		shadowLayout = findViewById(R.id.rel_shrp);
		focusLayout = findViewById(R.id.rel_focus);
		focusButtonImage = findViewById(R.id.fun_focusiv);
		skinButtonImage = findViewById(R.id.fun_skbiv);
		closeFocusButton = findViewById(R.id.cls_focus);
		closeFunButton = findViewById(R.id.fun_cls);
		shadowButtonImage = findViewById(R.id.fun_shriv);
		closeShadowButton = findViewById(R.id.cls_shrp);
		blurButtonImage = findViewById(R.id.fun_blniv);
		closeBlurButton = findViewById(R.id.cls_bln);

		// A tap on the menu area deselects stickers and closes the tool row through the minimize
		// button.
		menuLayout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				editorView.stickerCanvas.deselectAll();
				editorView.stickerCanvas.invalidate();
				minimizeButton.performClick();
			}
		});

		// Selects the current photo, closes the tool row, refreshes the snapshot, then
		// long-presses the photo in code to start exchanging it with another slot.
		swapLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				if (hasEdited == false) {
					hasEdited = true;
				}
				editorView.onPhotoSelected(EditorState.currentIndex);
				minimizeButton.performClick();
				// Each tool starts by replacing filteredBitmap with a mutable copy of
				// sourceBitmap. A null source throws inside the try and leaves filteredBitmap
				// null.
				VwColEditorphoto.filteredBitmap = null;
				Bitmap originalImage = VwColEditorphoto.sourceBitmap;
				try {
					VwColEditorphoto.filteredBitmap = originalImage.copy(
							VwColEditorphoto.sourceBitmap.getConfig(), true);
				} catch (Exception e) {
				}
				editorView.onPhotoLongPressed(EditorState.currentIndex);
			}
		});

		swapButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(Intent.ACTION_PICK,
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// The result arrives in onActivityResult with request code 12345.
				startActivityForResult(intent, 12345);
			}
		});

		// Restores the selected slot from originalBitmapList and redraws the selected view.
		// sourceBitmap is set inside the loop and then overwritten with the editor's selection.
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				for (int i = 0; i < bitmapList.size(); i++) {
					if (bitmapList.get(i) == editorView.getSelBitmap()) {
						bitmapList.set(i, originalBitmapList.get(i));
						VwColEditorphoto.sourceBitmap = originalBitmapList
								.get(i);
					}

				}
				VwColEditorphoto.sourceBitmap = editorView.getSelBitmap();
				VwColEditorphoto.selectedView.setImageBitmapWithStatKeep(null);
				VwColEditorphoto.selectedView.resetImageBitmap(
						VwColEditorphoto.sourceBitmap, false);
				VwColEditorphoto.selectedView.invalidate();

			}

		});

		// Closes any visible tool layout through its button and any open filter popup, hides all
		// tool layouts, then rotates the selected photo 90 degrees.
		roundButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				editorView.onPhotoSelected(EditorState.currentIndex);
				VwColEditorphoto.filteredBitmap = null;
				Bitmap originalImage = VwColEditorphoto.sourceBitmap;
				try {
					VwColEditorphoto.filteredBitmap = originalImage.copy(
							VwColEditorphoto.sourceBitmap.getConfig(), true);
				} catch (Exception e) {
				}
				if (focusLayout.isShown()) {
					focusButtonImage.performClick();
				}
				if (skinLayout.isShown()) {
					skinButtonImage.performClick();
				}
				if (shadowLayout.isShown()) {
					shadowButtonImage.performClick();
				}
				if (blurLayout.isShown()) {
					blurButtonImage.performClick();
				}
				if (VwColEditorphoto.activeFilter != null) {
					EditorPhotoFilValueList.closeButton.performClick();
				}

				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				editorView.rotate(90);
				if (VwColEditorphoto.activeFilter != null) {
					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		// Opens the filter popup over sourceBitmap, or releases it if it is open, and shows the
		// tool container. The popup is placed into the panel area through onPopupHide and removed
		// through onPopupShow.
		filterButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				editorView.onPhotoSelected(EditorState.currentIndex);
				VwColEditorphoto.filteredBitmap = null;
				Bitmap originalImage = VwColEditorphoto.sourceBitmap;
				try {
					VwColEditorphoto.filteredBitmap = originalImage.copy(
							VwColEditorphoto.sourceBitmap.getConfig(), true);
				} catch (Exception e) {
				}
				if (focusLayout.isShown()) {
					focusButtonImage.performClick();
				}
				if (skinLayout.isShown()) {
					skinButtonImage.performClick();
				}
				if (shadowLayout.isShown()) {
					shadowButtonImage.performClick();
				}
				if (blurLayout.isShown()) {
					blurButtonImage.performClick();
				}
				if (VwColEditorphoto.activeFilter != null) {
					EditorPhotoFilValueList.closeButton.performClick();
				}

				effectMode = true;
				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);
				blurLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				// Slides up 50px over 300 ms.
				TranslateAnimation slide = new TranslateAnimation(0, 0, 50, 0);
				slide.setDuration(300);
				if (editorView.filterClickListener != null) {
					if (VwColEditorphoto.activeFilter == null) {
						VwColEditorphoto.activeFilter = new OverlayView(
								editorView.context,
								VwColEditorphoto.sourceBitmap);
						editorView.filterClickListener
								.onPopupHide(VwColEditorphoto.activeFilter);
						VwColEditorphoto.activeFilter.startAnimation(slide);

					} else {
						VwColEditorphoto.activeFilter.release();
						editorView.filterClickListener
								.onPopupShow(VwColEditorphoto.activeFilter);
						VwColEditorphoto.activeFilter = null;
						actionBar.setVisibility(View.GONE);
						editorContainer.setVisibility(View.VISIBLE);
						VwColEditorphoto.selectedView.setlongclickEnable(true);
						bottomBar.setVisibility(View.VISIBLE);
					}

				}
			}
		});

		// Leaves tool mode. It closes any visible tool layout and the filter popup, shows the
		// action bar again, hides the tool container and bottom bar, and disables long-press on
		// the selected photo. Unlike the other tools it checks sourceBitmap for null first.
		minimizeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				if (VwColEditorphoto.sourceBitmap != null) {
					VwColEditorphoto.filteredBitmap = null;
					Bitmap originalImage = VwColEditorphoto.sourceBitmap;
					try {
						VwColEditorphoto.filteredBitmap = originalImage.copy(
								VwColEditorphoto.sourceBitmap.getConfig(), true);
					} catch (Exception e) {
					}
				}
				if (focusLayout.isShown()) {
					focusButtonImage.performClick();
				}
				if (skinLayout.isShown()) {
					skinButtonImage.performClick();
				}
				if (shadowLayout.isShown()) {
					shadowButtonImage.performClick();
				}
				if (blurLayout.isShown()) {
					blurButtonImage.performClick();
				}
				if (VwColEditorphoto.activeFilter != null) {
					EditorPhotoFilValueList.closeButton.performClick();
				}
				effectMode = false;
				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				actionBar.setVisibility(View.VISIBLE);
				editorContainer.setVisibility(View.GONE);
				if (VwColEditorphoto.selectedView != null) {
					VwColEditorphoto.selectedView.setlongclickEnable(false);
				}
				bottomBar.setVisibility(View.GONE);
				if (VwColEditorphoto.activeFilter != null) {
					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		// Same steps as the rotate button, but calls flipAndRotate(180) on the selected photo.
		flipButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (hasEdited == false) {
					hasEdited = true;
				}
				editorView.onPhotoSelected(EditorState.currentIndex);
				VwColEditorphoto.filteredBitmap = null;
				Bitmap originalImage = VwColEditorphoto.sourceBitmap;
				try {
					VwColEditorphoto.filteredBitmap = originalImage.copy(
							VwColEditorphoto.sourceBitmap.getConfig(), true);
				} catch (Exception e) {
				}
				if (focusLayout.isShown()) {
					focusButtonImage.performClick();
				}
				if (skinLayout.isShown()) {
					skinButtonImage.performClick();
				}
				if (shadowLayout.isShown()) {
					shadowButtonImage.performClick();
				}
				if (blurLayout.isShown()) {
					blurButtonImage.performClick();
				}
				if (VwColEditorphoto.activeFilter != null) {
					EditorPhotoFilValueList.closeButton.performClick();
				}

				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				editorView.flipAndRotate(180);
				if (VwColEditorphoto.activeFilter != null) {
					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		// for fun //
		funContainer.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Opens the skin layout, whose seek bar drives applyFilterStrength.
				editorView.onPhotoSelected(EditorState.currentIndex);
				VwColEditorphoto.filteredBitmap = null;
				Bitmap originalImage = VwColEditorphoto.sourceBitmap;
				try {
					VwColEditorphoto.filteredBitmap = originalImage.copy(
							VwColEditorphoto.sourceBitmap.getConfig(), true);
				} catch (Exception e) {
				}
				if (focusLayout.isShown()) {
					focusButtonImage.performClick();
				}
				if (skinLayout.isShown()) {
					skinButtonImage.performClick();
				}
				if (shadowLayout.isShown()) {
					shadowButtonImage.performClick();
				}
				if (blurLayout.isShown()) {
					blurButtonImage.performClick();
				}
				if (VwColEditorphoto.activeFilter != null) {
					EditorPhotoFilValueList.closeButton.performClick();
				}

				effectMode = true;
				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);
				TranslateAnimation slide = new TranslateAnimation(0, 0, 50, 0);
				slide.setDuration(300);

				// The animation is started before the layout is made visible.
				skinLayout.startAnimation(slide);

				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.VISIBLE);
				shadowLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				if (VwColEditorphoto.activeFilter != null) {

					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		blurButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens focusLayout, whose 0..400 seek bar drives applyEffect.
				editorView.onPhotoSelected(EditorState.currentIndex);
				VwColEditorphoto.filteredBitmap = null;
				Bitmap originalImage = VwColEditorphoto.sourceBitmap;
				try {
					VwColEditorphoto.filteredBitmap = originalImage.copy(
							VwColEditorphoto.sourceBitmap.getConfig(), true);
				} catch (Exception e) {
				}
				if (focusLayout.isShown()) {
					focusButtonImage.performClick();
				}
				if (skinLayout.isShown()) {
					skinButtonImage.performClick();
				}
				if (shadowLayout.isShown()) {
					shadowButtonImage.performClick();
				}
				if (blurLayout.isShown()) {
					blurButtonImage.performClick();
				}
				if (VwColEditorphoto.activeFilter != null) {
					EditorPhotoFilValueList.closeButton.performClick();
				}

				effectMode = true;
				TranslateAnimation slide = new TranslateAnimation(0, 0, 50, 0);
				slide.setDuration(300);

				focusLayout.startAnimation(slide);
				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);
				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.VISIBLE);
				shadowLayout.setVisibility(View.GONE);
				if (VwColEditorphoto.activeFilter != null) {

					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		overlayButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opens blurLayout, which holds the effect strip.
				editorView.onPhotoSelected(EditorState.currentIndex);
				VwColEditorphoto.filteredBitmap = null;
				Bitmap originalImage = VwColEditorphoto.sourceBitmap;
				try {
					VwColEditorphoto.filteredBitmap = originalImage.copy(
							VwColEditorphoto.sourceBitmap.getConfig(), true);
				} catch (Exception e) {
				}
				if (focusLayout.isShown()) {
					focusButtonImage.performClick();
				}
				if (skinLayout.isShown()) {
					skinButtonImage.performClick();
				}
				if (shadowLayout.isShown()) {
					shadowButtonImage.performClick();
				}
				if (blurLayout.isShown()) {
					blurButtonImage.performClick();
				}
				if (VwColEditorphoto.activeFilter != null) {
					EditorPhotoFilValueList.closeButton.performClick();
				}

				effectMode = true;
				TranslateAnimation slide = new TranslateAnimation(0, 0, 50, 0);
				slide.setDuration(300);

				blurLayout.startAnimation(slide);
				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);
				blurLayout.setVisibility(View.VISIBLE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				if (VwColEditorphoto.activeFilter != null) {

					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		sharpenLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (hasEdited == false) {
					hasEdited = true;
				}
				// Opens shadowLayout, whose seek bar drives applyScaleFilter.
				editorView.onPhotoSelected(EditorState.currentIndex);
				VwColEditorphoto.filteredBitmap = null;
				Bitmap originalImage = VwColEditorphoto.sourceBitmap;
				try {
					VwColEditorphoto.filteredBitmap = originalImage.copy(
							VwColEditorphoto.sourceBitmap.getConfig(), true);
				} catch (Exception e) {
				}
				if (focusLayout.isShown()) {
					focusButtonImage.performClick();
				}
				if (skinLayout.isShown()) {
					skinButtonImage.performClick();
				}
				if (shadowLayout.isShown()) {
					shadowButtonImage.performClick();
				}
				if (blurLayout.isShown()) {
					blurButtonImage.performClick();
				}
				if (VwColEditorphoto.activeFilter != null) {
					EditorPhotoFilValueList.closeButton.performClick();
				}

				effectMode = true;
				TranslateAnimation slide = new TranslateAnimation(0, 0, 50, 0);
				slide.setDuration(300);

				shadowLayout.startAnimation(slide);
				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);

				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.VISIBLE);

				if (VwColEditorphoto.activeFilter != null) {

					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		funSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Progress changes are applied live, including those made in code.
				editorView.applyFilterStrength(progress);
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

		focusSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				// Applies the effect to the editor's selected bitmap at the given strength.
				editorView.applyEffect(editorView.getSelBitmap(), progress);

			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {

			}
		});

		shadowSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {

			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean fromUser) {
				editorView.applyScaleFilter(progress);

			}
		});

		// Commits the focus edit: the selected bitmap's slot in bitmapList becomes filteredBitmap
		// and the selection becomes the new source. It hides every tool layout but keeps the tool
		// container and bottom bar visible.
		focusButtonImage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				effectMode = false;
				for (int i = 0; i < bitmapList.size(); i++) {
					if (bitmapList.get(i) == editorView.getSelBitmap()) {
						bitmapList.set(i, VwColEditorphoto.filteredBitmap);
					}

				}
				VwColEditorphoto.sourceBitmap = editorView.getSelBitmap();

				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);
				blurLayout.setVisibility(View.GONE);

				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				if (VwColEditorphoto.activeFilter != null) {
					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		// Discards the focus edit by redrawing the untouched sourceBitmap, without changing
		// bitmapList.
		closeFocusButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				effectMode = false;
				editorView
						.setPictureImageBitmapNoReset(VwColEditorphoto.sourceBitmap);

				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);
				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				if (VwColEditorphoto.activeFilter != null) {
					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		// Commits the skin edit in the same way as the focus apply button.
		skinButtonImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				effectMode = false;
				for (int i = 0; i < bitmapList.size(); i++) {
					if (bitmapList.get(i) == editorView.getSelBitmap()) {
						bitmapList.set(i, VwColEditorphoto.filteredBitmap);
					}

				}
				VwColEditorphoto.sourceBitmap = editorView.getSelBitmap();

				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);
				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				if (VwColEditorphoto.activeFilter != null) {
					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		// Discards the skin edit by redrawing sourceBitmap.
		closeFunButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				effectMode = false;
				editorView
						.setPictureImageBitmapNoReset(VwColEditorphoto.sourceBitmap);

				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);
				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				if (VwColEditorphoto.activeFilter != null) {
					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		// Commits the shadow edit in the same way as the focus apply button.
		shadowButtonImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				effectMode = false;
				for (int i = 0; i < bitmapList.size(); i++) {
					if (bitmapList.get(i) == editorView.getSelBitmap()) {
						bitmapList.set(i, VwColEditorphoto.filteredBitmap);
					}

				}
				VwColEditorphoto.sourceBitmap = editorView.getSelBitmap();

				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);
				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				if (VwColEditorphoto.activeFilter != null) {
					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});
		// Discards the shadow edit by redrawing sourceBitmap.
		closeShadowButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				effectMode = false;
				editorView
						.setPictureImageBitmapNoReset(VwColEditorphoto.sourceBitmap);

				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);
				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				if (VwColEditorphoto.activeFilter != null) {
					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});
		// Commits the effect-strip edit. Unlike the other apply buttons, it sets sourceBitmap to
		// filteredBitmap directly and leaves the tool layouts as they are.
		blurButtonImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				effectMode = false;
				for (int i = 0; i < bitmapList.size(); i++) {
					if (bitmapList.get(i) == editorView.getSelBitmap()) {
						bitmapList.set(i, VwColEditorphoto.filteredBitmap);
					}

				}
				VwColEditorphoto.sourceBitmap = VwColEditorphoto.filteredBitmap;

				if (VwColEditorphoto.activeFilter != null) {
					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}
			}
		});

		// Discards the effect-strip edit by redrawing sourceBitmap and hides the tool layouts.
		closeBlurButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				effectMode = false;
				editorView
						.setPictureImageBitmapNoReset(VwColEditorphoto.sourceBitmap);

				editorContainer.setVisibility(View.VISIBLE);
				VwColEditorphoto.selectedView.setlongclickEnable(true);
				bottomBar.setVisibility(View.VISIBLE);
				blurLayout.setVisibility(View.GONE);
				skinLayout.setVisibility(View.GONE);
				focusLayout.setVisibility(View.GONE);
				shadowLayout.setVisibility(View.GONE);
				if (VwColEditorphoto.activeFilter != null) {
					VwColEditorphoto.activeFilter.release();
					editorView.filterClickListener
							.onPopupShow(VwColEditorphoto.activeFilter);
					VwColEditorphoto.activeFilter = null;
				}

			}
		});

		// end fun//

		this.actionBar
				.setOnTemplateBottomBarItemClickListener(new PhotoEditorActivity3.BottomBarListener());

		// The tool bar's share item triggers saveEditedPhotoNow through TopBarListener.
		this.toolManager = findViewById(R.id.editor_tool);

		this.toolManager
				.setOnTemplateTopBarListener(new PhotoEditorActivity3.TopBarListener());

		this.navBackFrame = findViewById(R.id.nav_bckfl);
		this.navBackFrame.setOnClickListener(new PhotoEditorActivity3.BackClickListener());

		// The listeners above read editorView only when clicked, so assigning it after them is
		// enough.
		this.editorView = findViewById(R.id.editor_vw);
		this.editorView.setDrawingCacheEnabled(true);
		this.editorView.setFilterOnClickListener(this);
		this.hintText = findViewById(R.id.fun_tv_ins);
		// A single image has nothing to exchange, so the exchange hint is never needed.
		if ((this.imageUris != null) && (this.imageUris.size() == 1)) {
			this.hintText.setVisibility(View.INVISIBLE);
		}

		this.editorView.editListener = new HideHintListener();

		this.editorView.selectionListener = new PhotoEditorActivity3.ExchangeHintListener();

		this.editorFrame = findViewById(R.id.editor_fl);
		// dp reserved for bars around the canvas. For example, an 800dp-tall screen at density 3
		// leaves 625dp = 1875px, which is more than a 1080px width, so the canvas is 1080 by 1080.
		int i = 175;
		if (getAdPosition() != AdPosition.NoAD) {
			i = 225;
		}

		if (EditorUtil.needsExtraSpace(this)) {
			i += 100;
		}
		this.screenHeight = DensityUtil.dip2px(this, DensityUtil
				.getScreenHeightDp(this) - i);

		this.screenWidth = DensityUtil.getScreenWidth(this);
		if (this.screenHeight > (int) ((float) this.screenWidth + 0.5F)) {
			android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) this.editorView
					.getLayoutParams();

			layoutParams.width = this.screenWidth;
			layoutParams.height = (int) ((float) this.screenWidth + 0.5F);
			this.scale = 1.0f;
			this.editorWidth = layoutParams.width;
			this.canvasHeight = layoutParams.height;
		} else {
			android.widget.FrameLayout.LayoutParams layoutParams = (android.widget.FrameLayout.LayoutParams) this.editorView
					.getLayoutParams();
			layoutParams.width = (int) ((float) this.screenHeight + 0.5F);
			layoutParams.height = this.screenHeight;
			this.scale = 1.0f;
			this.editorWidth = layoutParams.width;
			this.canvasHeight = layoutParams.height;
		}

	}

	/**
	 * Created during construction on the main thread, so posted work runs on the UI thread.
	 */
	public Handler handler = new Handler();

	public int minGap = 20;
	/**
	 * Bottom margin in dp applied to subFunLayout while most panels are open; adjustTopAdLayout
	 * raises it to 80.
	 */
	public int bottomMargin = 50;
	public int topAdOffset = 0;
	/**
	 * Cleared when a save fails.
	 */
	public boolean isSaving = false;
	/**
	 * Slide-in duration in ms for the bottom panels.
	 */
	public int animDuration = 300;

	/**
	 * Feeds the effect strip. Each row shows its thumbnail; tapping it sets effectSelected and
	 * applies that thumbnail's id as a preset filter, with row 0 applying a neutral drawable
	 * instead.
	 */
	public BaseAdapter blurAdapter = new BaseAdapter() {
		@Override
		public int getCount() {
			return effectIcons.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			View rootView = LayoutInflater.from(parent.getContext()).inflate(
					R.layout.pvsmulty_editoract, null);
			ImageView image = (ImageView) rootView
					.findViewById(R.id.editor_effect_iv);
			image.setImageResource(effectIcons[position]);
			rootView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					effectSelected = true;
					if (position == 0) {
						editorView
								.applyPresetFilter(R.drawable.nthng);
					} else
						editorView.applyPresetFilter(effectIcons[position]);
				}

			});
			return rootView;
		}
	};
	public String templateName;
	public Bitmap capturedBitmap = null;

	/**
	 * Field initializers run in textual order, so this chained assignment gives both templateKey
	 * and templateName the same starting text.
	 */
	public String templateKey = templateName = PermisionActivity.placeholderText;

	/**
	 * Shows the exchange hint when a photo is selected, but only in multi-image collages.
	 */
	public class ExchangeHintListener implements VwColEditorphoto.OnPhotoSelectedListener {
		@Override
		public void onSelected(View view, int position, String name) {
			hintText.setText(getString(R.string.exchangeimage));
			if (imageUris!=null) {
				if (imageUris.size()!=1) {
					hintText.setVisibility(View.VISIBLE);
				}
			}
			
		}
	}

	/**
	 * Hides the hint as soon as a photo is edited.
	 */
	public class HideHintListener implements VwColEditorphoto.OnPhotoEditListener {
		@Override
		public void onEdit(View view, String name) {
			hintText.setVisibility(View.INVISIBLE);
		}
	}

	public class BackClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			showExitDialog();
		}
	}

	/**
	 * Only the share item is handled; it saves the collage.
	 */
	public class TopBarListener implements EditorToolManager.OnTopBarClickListener {
		@Override
		public void onTopBarClicked(EditorToolManager.BarType item) {
			if (item == EditorToolManager.BarType.TOP_SHARE) {
				saveEditedPhotoNow();
			}
		}
	}

	/**
	 * Routes bottom-bar items to their panels. Label and sticker go through the interstitial
	 * wrappers first.
	 */
	public class BottomBarListener implements EditorPhotoAllActionldr.OnItemClickListener {
		@Override
		public void onItemClick(ActionItem it) {
			if (it == ActionItem.Template) {
				openTemplate();
			} else if (it == ActionItem.Adjust) {
				onAdjustClick();
			} else if (it == ActionItem.Background) {
				openBackground();
			} else if (it == ActionItem.label) {
				showLabelAd();
			} else if (it == ActionItem.Frame) {
				onFrameClick();
			} else if (it == ActionItem.Sticker) {
				showStickerAd();
			} else if (it == ActionItem.Common) {
				onCommonClickNow();
			}
		}
	}

	/**
	 * Receives the decoded bitmaps. It keeps them as bitmapList, makes a full second copy of each
	 * for originalBitmapList, and for a single image builds the layout manager with that image's
	 * size. It then applies the first layout and opens the template panel. An empty list only
	 * shows a toast.
	 */
	public class ImageLoadListener implements BitmapLoader.LoadListener {
		@Override
		public void onLoadStart() {
			showLoading();
		}

		@Override
		public void onLoaded(List<Bitmap> list) {
			bitmapList = list;
			originalBitmapList = new ArrayList<>();
			for (int i = 0; i < bitmapList.size(); i++) {
				originalBitmapList.add(bitmapList.get(i).copy(
						bitmapList.get(i).getConfig(), true));
			}
			if (bitmapList != null && bitmapList.size() >= 1) {
				if (bitmapList.size() == 1) {
					if (list.get(0) != null && list.get(0).getWidth() > 0) {
						templateManager = new EditorLayoutPages(
								PhotoEditorActivity3.this, bitmapList.size(),
								list.get(0).getWidth(), list.get(0).getHeight());
					} else {
						templateManager = new EditorLayoutPages(
								PhotoEditorActivity3.this, bitmapList.size());
					}
				}
				try {
					applyTemplateNow();
					// After a fresh load no template panel is open, so this toggle opens it.
					openTemplate();
					hideLoading();
				} catch (Exception e) {
				}
				return;
			}
			Toast.makeText(PhotoEditorActivity3.this, "Image is not exist!",
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onLoadEnd() {
			hideLoading();
		}
	}

	/**
	 * Loads the chosen sticker. The panel closes after a successful add or a failed load, but
	 * stays open when the limit is reached.
	 */
	public class StickerListener implements StickerPanel.StickerChooseListener {
		@Override
		public void onStickerChosen(AssetSource item) {
			if (hasEdited == false) {
				hasEdited = true;
			}
			((CollageLayouts) item).loadBitmap(PhotoEditorActivity3.this,
					new StickerLoadListener());
		}

		@Override
		public void onClose() {
			if (stickerPanel != null) {
				subFunLayout.removeView(stickerPanel);
				stickerPanel.release();
			}
			stickerPanel = null;
			actionBar.setItemSelected(ActionItem.Sticker, false);
		}

		public class StickerLoadListener implements CollageLayouts.LoadCallback {
			@Override
			public void onLoaded(Bitmap bitmap) {
				// At 8 or more stickers the new one is refused and the panel stays open.
				if (editorView.getStickerCount() >= 8) {
					Context context = PhotoEditorActivity3.this;
					Toast.makeText(context,
							context.getResources().getString(
									R.string.max_sticker_toast),
							Toast.LENGTH_LONG).show();
					return;
				}
				String placeholder = PermisionActivity.placeholderText;
				editorView.addSticker(bitmap);
				if (stickerPanel != null) {
					subFunLayout.removeView(stickerPanel);
					stickerPanel.release();
				}
				stickerPanel = null;
				actionBar.setItemSelected(ActionItem.Sticker, false);
			}

			@Override
			public void onFailed() {
				if (stickerPanel != null) {
					subFunLayout.removeView(stickerPanel);
					stickerPanel.release();
				}
				stickerPanel = null;
				actionBar.setItemSelected(ActionItem.Sticker, false);
				Toast.makeText(PhotoEditorActivity3.this,
						"Resource Load faile !", Toast.LENGTH_LONG).show();
			}
		}
	}

	/**
	 * Applies a background choice. Colors and gradients go straight to the editor. An image item
	 * is checked as CacheBitmapLoader but read as CollageLayouts, and its path, source and
	 * category are copied into a new loader passed to applyOption(1, ...). Sources other than
	 * ASSERT or CACHE, and categories other than TITLE or SCALE, leave the loader's defaults.
	 */
	public class BackgroundChooseListener implements
			BackgroundPanel.BackgroundSelectListener {
		@Override
		public void onBackgroundSelected(AssetSource item, int position) {
			if ((item instanceof ColorItem)) {
				ColorItem localColorItem = (ColorItem) item;
				PhotoEditorActivity3.this.editorView.onEditorTouch();
				PhotoEditorActivity3.this.editorView
						.setBackgroundColor(localColorItem.getColor());
			} else if ((item instanceof GradientItem)) {
				GradientItem localGradientItem = (GradientItem) item;
				PhotoEditorActivity3.this.editorView.onEditorTouch();
				PhotoEditorActivity3.this.editorView
						.setViewGradientBackground(localGradientItem.getGradientDrawable());
			} else if ((item instanceof CacheBitmapLoader)) {
				CollageLayouts collageLayouts = (CollageLayouts) item;
				CacheBitmapLoader ben = new CacheBitmapLoader();
				ben.setContext(PhotoEditorActivity3.this);
				ben.setImagePath(collageLayouts.getImagePath());
				if (collageLayouts.getImageSource() == AssetSource.ItemSource.ASSERT) {
					ben.setImageSource(AssetSource.ItemSource.ASSERT);
				} else if (collageLayouts.getImageSource() == AssetSource.ItemSource.CACHE) {
					ben.setImageSource(AssetSource.ItemSource.CACHE);
				}

				if (collageLayouts.getCategory() == CollageLayouts.Category.TITLE) {
					ben.setCategory(CollageLayouts.Category.TITLE);
				} else if (collageLayouts.getCategory() == CollageLayouts.Category.SCALE) {
					ben.setCategory(CollageLayouts.Category.SCALE);
				}

				editorView.applyOption(1, ben);

			}

		}
	}

	public void onFrameClick() {
		toggleFrame();
	}

	/**
	 * Maps adjust-panel changes to the editor. Type 1 and type 2 pass the value and twice the
	 * value to updateCollageStyle in different argument positions. Type 3 sets the corner radius
	 * in dp. Any other type is rotation: the slider value minus 15, with 13..17 snapping to 0.
	 * E.g. 20 gives 5 degrees, 16 gives 0, and 0 gives -15.
	 */
	public class AdjustChangeListener implements AdjustPanel.AdjustListener {
		@Override
		public void onAdjust(int adjustType, int adjustValue) {
			PhotoEditorActivity3.this.editorView.onEditorTouch();
			if (adjustType == 1) {
				PhotoEditorActivity3.this.editorView.updateCollageStyle(
						adjustValue, -1, adjustValue * 2);
				PhotoEditorActivity3.this.editorView
						.setRotationDegree(PhotoEditorActivity3.this.editorView
								.getRotaitonDegree());
			} else if (adjustType == 2) {
				PhotoEditorActivity3.this.editorView.updateCollageStyle(
						adjustValue, adjustValue * 2, -1);
				PhotoEditorActivity3.this.editorView
						.setRotationDegree(PhotoEditorActivity3.this.editorView
								.getRotaitonDegree());
			} else if (adjustType == 3) {
				PhotoEditorActivity3.this.editorView
						.setRadiusAll(DensityUtil.dip2px(
								PhotoEditorActivity3.this, adjustValue));
			} else {
				// values 13..17 snap to no rotation
				int degree = adjustValue >= 13 && adjustValue <= 17 ? 15
						: adjustValue;
				PhotoEditorActivity3.this.editorView
						.setRotationDegree(degree - 15);
			}
		}
	}

	public void onAdjustClick() {
		toggleAdjust();
	}

	/**
	 * The template must be an EditorLayout. The new layout starts unrotated, and the current
	 * shadow setting is reapplied to it.
	 */
	@Override
	public void onTemplateChanged(Bitmap bitmap, AssetSource template) {
		this.editorView.onEditorTouch();
		EditorLayout localEditorLayout = (EditorLayout) template;
		this.templateKey = ("template_" + template.getName());
		this.editorView.setCollage(localEditorLayout, this.canvasHeight,
				this.editorWidth);
		this.editorView.setRotationDegree(0);
		this.editorView.setShadow(this.shadowEnabled);
	}

	public final void onCommonClickNow() {
		toggleCommon();
	}

	/**
	 * The positive button, labeled with the cancel string, only dismisses. The negative button,
	 * labeled with the yes string, finishes the activity.
	 */
	public final void showExitDialog() {

		AlertDialog.Builder exitDialog = new AlertDialog.Builder(this);
		exitDialog.setTitle(getResources().getString(R.string.com_back_title));
		exitDialog.setMessage(getResources().getString(
				R.string.com_back_message));
		exitDialog.setPositiveButton(getResources().getString(
				R.string.com_back_canel), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();
			}
		});
		exitDialog.setNegativeButton(getResources().getString(
				R.string.com_back_yes), new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialogInterface, int i) {
				dialogInterface.dismiss();

				PhotoEditorActivity3.this.finish();
			}
		});
		AlertDialog exitDialog1 = exitDialog.create();
		exitDialog1.show();

	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Reapplies the saved frame, background and rotation after returning to the editor, then
	 * consumes the result flags. A share return opens the sticker flow and a picker return opens
	 * the background panel. Exceptions are swallowed.
	 */
	@Override
	public void onResume() {
		super.onResume();
		try {
			if (selectedFrame != null) {
				this.editorView.setResource(this.selectedFrame);
			}

			editorView.refreshBackground();
			if (bitmapList != null && PhotoEditorActivity3.this.templateManager != null) {
				if (PhotoEditorActivity3.this.editorView != null) {
					PhotoEditorActivity3.this.editorView
							.setRotationDegree(PhotoEditorActivity3.this.editorView
									.getRotaitonDegree());
				}
			}
			if (returningFromShare) {
				resetEditor();
				showStickerAd();
				returningFromShare = false;
			}
			if (returningFromPicker) {
				resetEditor();
				openBackground();
				returningFromPicker = false;
			}
		} catch (Exception e) {
		}
	}

	public int count = 0;

	/**
	 * Frees bitmaps before the panels are reset. The editor's own list and bitmapList can hold the
	 * same objects, and the isRecycled checks keep a shared bitmap from being recycled twice.
	 * resetEditor and super.onDestroy run last.
	 */
	@Override
	public void onDestroy() {
		if (editorView != null) {

			editorView.clearCallbacks();
			editorView.releaseResources();
			if (editorView.bitmapList != null) {

				for (int i = 0; i < editorView.bitmapList.size(); i++) {
					Bitmap bitmap = editorView.bitmapList.get(i);
					if (bitmap != null) {
						if (!bitmap.isRecycled()) {
							bitmap.recycle();
						}
					}
				}
			}

		}
		if (capturedBitmap != null) {
			if (!capturedBitmap.isRecycled()) {
				capturedBitmap.recycle();
			}
			capturedBitmap = null;
		}
		if (bitmapList != null) {
			for (int i = 0; i < bitmapList.size(); i++) {
				if (bitmapList.get(i) != null) {
					if (!bitmapList.get(i).isRecycled()) {
						bitmapList.get(i).recycle();
					}
				}
			}
			bitmapList.clear();
			bitmapList = null;
		}
		if (savedBitmap != null) {
			if (!savedBitmap.isRecycled()) {
				savedBitmap.recycle();
			}
		}
		savedBitmap = null;

		resetEditor();

		super.onDestroy();
	}

	/**
	 * Back-key priority: the text view first, then the installed backPressHandler, then closing an
	 * open panel, and only with no panel open the exit dialog. Returns false for every key.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (fontView != null && fontView.handleBack()) {

			} else if (backPressHandler != null
					&& backPressHandler.onKeyDown(keyCode, event)) {
			} else {
				if (adjusting) {
					resetEditor();
				} else {
					showExitDialog();
				}
			}
		}
		return false;
	}

	/**
	 * Stretches the bitmap to exactly newWidth by newHeight with independent x and y factors, e.g.
	 * 200 by 100 to 400 by 569 uses 2.0 and 5.69.
	 */
	public Bitmap scaleBitmap(Bitmap bitmapToScale, int newWidth, int newHeight) {
		// get the original width and height
		int width = bitmapToScale.getWidth();
		int height = bitmapToScale.getHeight();
		// create a matrix for the manipulation
		Matrix matrix = new Matrix();
		// resize the bit map
		float w = ((float) newWidth) / width;
		float h = ((float) newHeight) / height;
		matrix.postScale(w, h);

		// recreate the new Bitmap and set it back
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmapToScale, 0, 0, width,
				height, matrix, false);
		// The input is recycled, so the caller must use only the returned bitmap.
		bitmapToScale.recycle();
		return resizedBitmap;
	}

	/**
	 * Shadow strength bar created on demand by onCommonClicked and kept across resets.
	 */
	public SeekBar shadowSeekBarView;

	/**
	 * Shows the interstitial, if loaded, before opening the label dialog. Dismissal, failure and
	 * the no-ad case all clear or skip the static ad, request a new label ad and then call
	 * showLabel.
	 */
	public void showLabelAd() {

		InterstitialAd interstitial = AdManager.interstitialAd;
		if (interstitial != null) {
			interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void onAdDismissedFullScreenContent() {
					AdManager.interstitialAd = null;
					AdManager.loadLabelAd(
							PhotoEditorActivity3.this);
					showLabel();
				}

				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
					AdManager.interstitialAd = null;
					AdManager.loadLabelAd(
							PhotoEditorActivity3.this);
					showLabel();
				}
			});

			interstitial.show(this);
		} else {
			AdManager.loadLabelAd(PhotoEditorActivity3.this);
			showLabel();
		}
	}

	/**
	 * Same flow as showLabelAd for the sticker panel: whether the ad is dismissed, fails or is
	 * absent, a new ad is requested and showSticker runs.
	 */
	public void showStickerAd() {

		InterstitialAd interstitial = AdManager.interstitialAd;
		if (interstitial != null) {
			interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
				@Override
				public void onAdDismissedFullScreenContent() {
					AdManager.interstitialAd = null;
					AdManager.loadFacebookBannerAd(PhotoEditorActivity3.this);
					showSticker();
				}

				@Override
				public void onAdFailedToShowFullScreenContent(AdError adError) {
					AdManager.interstitialAd = null;
					AdManager.loadFacebookBannerAd(PhotoEditorActivity3.this);
					showSticker();
				}
			});

			interstitial.show(this);
		} else {
			AdManager.loadFacebookBannerAd(PhotoEditorActivity3.this);
			showSticker();
		}
	}

	/**
	 * Adds the gradient panel once, with no toggle and no resetEditor; while it is open the
	 * container margin is 0. onClose restores bottomMargin and removes the panel. A selection
	 * applies the gradient to the editor at once.
	 */
	public void showGradientBackground() {

		try {
			if (gradientPanel == null) {
				gradientPanel = new GradientPanel(this, null);

				gradientPanel
						.setOnGradientBgChangedListener(new GradientPanel.OnGradientBgChangedListener() {
							@Override
							public void onClose() {
								if (gradientPanel != null) {
									((RelativeLayout.LayoutParams) subFunLayout
											.getLayoutParams()).bottomMargin = DensityUtil
											.dip2px(PhotoEditorActivity3.this,
													bottomMargin);

									subFunLayout.removeView(gradientPanel);
									subFunLayout.removeView(gradientPanel);
									gradientPanel = null;
								}
							}

							@Override
							public void onGradientSelected(AssetSource item) {
								editorView.onEditorTouch();
								GradientItem gradientItem = (GradientItem) item;
								editorView
										.setViewGradientBackground(gradientItem
												.getGradientDrawable());
							}
						});

				subFunLayout.addView(gradientPanel);
				((RelativeLayout.LayoutParams) subFunLayout.getLayoutParams()).bottomMargin = 0;
			}
		} catch (Exception e) {
		}
	}

}
