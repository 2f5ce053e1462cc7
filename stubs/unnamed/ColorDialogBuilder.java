// Stand-in for the colour-wheel picker library's dialog builder (no registry serves the library):
// builds an AlertDialog with a ColorWheelView and, when asked, a hex field for the colour.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.LinearLayout;

public class ColorDialogBuilder {

    public final Context context;
    public final AlertDialog.Builder builder;
    public final ColorWheelView wheel;
    public boolean showEdit;
    public int editTextColor = Color.BLACK;
    public ColorSelectListener selectListener;

    public ColorDialogBuilder(Context context) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
        this.wheel = new ColorWheelView(context);
    }

    public static ColorDialogBuilder with(Context context) {
        return new ColorDialogBuilder(context);
    }

    public ColorDialogBuilder setTitle(String title) {
        builder.setTitle(title);
        return this;
    }

    public ColorDialogBuilder setInitialColor(int color) {
        wheel.setColor(color);
        return this;
    }

    /**
     * The wheel type is ignored, so this stub always draws one smooth wheel. The library draws the
     * FLOWER or CIRCLE pattern it is given.
     */
    public ColorDialogBuilder setWheelType(ColorWheelView.WheelType type) {
        return this;
    }

    /**
     * Density is ignored here, whereas the library uses it for how many colour dots its wheel
     * draws.
     */
    public ColorDialogBuilder setDensity(int density) {
        return this;
    }

    public ColorDialogBuilder setOnColorSelectedListener(ColorSelectListener listener) {
        this.selectListener = listener;
        return this;
    }

    public ColorDialogBuilder setPositiveButton(String text, final ColorConfirmListener listener) {
        builder.setPositiveButton(text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // In this stub, allColors is always a one-element array holding the selected
                // colour, unlike the library, which passes the colours of its preview slots.
                listener.onConfirm(dialog, wheel.selectedColor, new Integer[]{wheel.selectedColor});
            }
        });
        return this;
    }

    public ColorDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
        builder.setNegativeButton(text, listener);
        return this;
    }

    public ColorDialogBuilder showColorEdit(boolean show) {
        this.showEdit = show;
        return this;
    }

    public ColorDialogBuilder setColorEditTextColor(int color) {
        this.editTextColor = color;
        return this;
    }

    public AlertDialog build() {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        int size = (int) (260 * context.getResources().getDisplayMetrics().density);
        layout.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size));
        final EditText edit = new EditText(context);
        edit.setTextColor(editTextColor);
        edit.setText(String.format("%08X", wheel.selectedColor));
        wheel.listener = new ColorWheelView.OnColorChangedListener() {
            @Override
            public void onColorChanged(int color) {
                if (showEdit) {
                    edit.setText(String.format("%08X", color));
                }
                if (selectListener != null) {
                    selectListener.onColorSelected(color);
                }
            }
        };
        if (showEdit) {
            edit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    try {
                        int color = (int) Long.parseLong(s.toString(), 16);
                        if (color != wheel.selectedColor) {
                            wheel.setColor(s.length() <= 6 ? 0xFF000000 | color : color);
                        }
                    } catch (NumberFormatException e) {
                        // not a colour yet
                    }
                }
            });
            layout.addView(edit);
        }
        builder.setView(layout);
        return builder.create();
    }
}
