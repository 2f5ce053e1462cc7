package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solsanex.photomoviemaker.R;
import com.solsanex.photomoviemaker.tovideo.jsonobject.EditorPhotoFiltVew;
import com.solsanex.photomoviemaker.tovideo.view.EditorPhotoFil2ValueList;

/**
 * The bar shown for a tapped photo of the free editor. Its tool buttons show one of the
 * activity's panels (filters, adjust, focus, sharpen, blend), kept in toolPanel so the panels'
 * confirm and close icons can hide it; the reset buttons and close go to the listener.
 */
public class PhotoEditorBar extends HorizontalScrollView {

    public interface EditorBarListener {
        void onClose();

        void onResetHorizontal();

        void onResetVertical();
    }

    public static final String[] TOOLS = {"Filter", "Adjust", "Focus", "Sharpen", "Blend"};
    public static final int[] PANEL_IDS = {R.id.act_fltrval, R.id.fun_skb, R.id.rel_focus, R.id.rel_shrp, R.id.fun_bln};

    /** The tool panel opened last. */
    public static View toolPanel;

    public Bitmap bitmap;
    public Uri imageUri;
    public EditorBarListener listener;

    public PhotoEditorBar(Context context, Bitmap bitmap) {
        super(context);
        this.bitmap = bitmap;
        setBackgroundColor(Color.rgb(40, 40, 40));
        LinearLayout buttons = new LinearLayout(context);
        for (int i = 0; i < TOOLS.length; i++) {
            final int panelId = PANEL_IDS[i];
            addButton(buttons, TOOLS[i], new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showPanel(panelId);
                }
            });
        }
        addButton(buttons, "Reset H", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResetHorizontal();
                }
            }
        });
        addButton(buttons, "Reset V", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onResetVertical();
                }
            }
        });
        addButton(buttons, "Close", new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClose();
                }
            }
        });
        addView(buttons, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public static void addButton(LinearLayout parent, String text, OnClickListener click) {
        TextView button = textButton(parent.getContext(), text);
        button.setOnClickListener(click);
        parent.addView(button, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
    }

    /** A bar button: white centred text with 12 dp padding at the sides. */
    public static TextView textButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setGravity(Gravity.CENTER);
        int pad = DensityUtil.dip2px(context, 12);
        button.setPadding(pad, 0, pad, 0);
        return button;
    }

    /** Hides the open tool panel and shows the one with the given id. */
    public void showPanel(int panelId) {
        if (toolPanel != null) {
            toolPanel.setVisibility(View.GONE);
        }
        toolPanel = ((Activity) getContext()).findViewById(panelId);
        // A tool starts from the photo as kept now, a filter picked from the strip included.
        EditorPhotoFiltVew.confirmedBitmap = EditorPhotoFiltVew.selectedImage.getBitmap();
        if (toolPanel instanceof EditorPhotoFil2ValueList) {
            ((EditorPhotoFil2ValueList) toolPanel).setSrcBitmap(bitmap);
        }
        toolPanel.setVisibility(View.VISIBLE);
        toolPanel.bringToFront();
    }

    public void setImageUri(Uri uri) {
        this.imageUri = uri;
    }

    public void setOnViewFreePhotoEditorBarListener(EditorBarListener listener) {
        this.listener = listener;
    }

    public void release() {
        listener = null;
        if (toolPanel != null) {
            toolPanel.setVisibility(View.GONE);
        }
    }
}
