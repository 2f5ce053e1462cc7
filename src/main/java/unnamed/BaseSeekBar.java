package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

/** Plain SeekBar base of the editor's DualSeek. */
public class BaseSeekBar extends SeekBar {

    public BaseSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
