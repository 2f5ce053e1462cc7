/*
 * Hosts a color picker in a dialog with no title and a transparent window background. The caller
 * sets the listener and the starting color before the dialog is first shown. onCreate applies that
 * color to the picker and wires both buttons to onClick. The bt_story button reports the picker's
 * current color, and any click then dismisses the dialog.
 */
package com.solsanex.photomoviemaker.editor.dragtextview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.solsanex.photomoviemaker.R;

import top.defaults.colorpicker.ColorPickerView;

public class ColorPickerDialog extends Dialog implements View.OnClickListener {

    public ColorPickerView colorPicker;
    public int initialColor = Color.WHITE;
    public ColorPickedListener listener;

    public ColorPickerDialog(@NonNull Context context) {
        super(context);
    }

    public void setListener(ColorPickedListener listener) {
        this.listener = listener;
    }

    /**
     * Takes effect only if called before the dialog is first created, because initialColor is read
     * just once, in onCreate.
     */
    public void setInitialColor2(int color) {
        this.initialColor = color;
    }

    @Override
    public void onBackPressed() {
        dismiss();
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only bt_story reports a color, and story_bt just closes the dialog.
        if (view.getId() == R.id.bt_story && listener != null) {
            listener.onColorPicked(colorPicker.getColor());
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.video_editor_col_dlg);
        getWindow().getAttributes().windowAnimations = R.style.jellyanim;
        // Outside touches won't close the dialog, while a back press still closes it through the
        // dismiss in onBackPressed.
        setCancelable(false);
        colorPicker = findViewById(R.id.story_cpv);
        colorPicker.setInitialColor(initialColor);

        findViewById(R.id.bt_story).setOnClickListener(this);
        findViewById(R.id.story_bt).setOnClickListener(this);
    }

    public interface ColorPickedListener {
        void onColorPicked(int color);
    }
}
