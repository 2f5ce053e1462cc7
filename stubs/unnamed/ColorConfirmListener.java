// Stand-in for the colour-wheel picker library's positive-button listener (no registry serves the
// library): told the chosen colour and the list of colours picked in the dialog.
package unnamed;

import android.content.DialogInterface;

public interface ColorConfirmListener {
    void onConfirm(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
