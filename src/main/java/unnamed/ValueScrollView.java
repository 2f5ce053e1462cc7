package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

import com.solsanex.photomoviemaker.editor.dragtextview.SubHolder;

/**
 * The scrolling strip of a SubHolder ruler. Its scroll position is the ruler's value; while
 * notifyScroll is on, each scroll reports (new, old) to the ruler's listener, and lifting the finger
 * reports the value where the drag stopped.
 */
public class ValueScrollView extends HorizontalScrollView {

    public final SubHolder holder;
    public boolean notifyScroll = true;

    public ValueScrollView(SubHolder holder, Context context) {
        super(context);
        this.holder = holder;
        setHorizontalScrollBarEnabled(false);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (!notifyScroll) {
            return;
        }
        float newValue = (l - holder.scrollOffset) / holder.getPixelsPerOneValue();
        float oldValue = holder.currentValue;
        holder.currentValue = newValue;
        if (holder.valueListener != null) {
            holder.valueListener.onValueChanged(newValue, oldValue);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // A value set before the first layout could not scroll yet: place it now, silently.
        boolean notify = notifyScroll;
        notifyScroll = false;
        scrollTo(holder.valueToScrollX(holder.currentValue), 0);
        notifyScroll = notify;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled = super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && holder.valueListener != null) {
            holder.valueListener.onSnapToZero(holder.currentValue);
        }
        return handled;
    }
}
