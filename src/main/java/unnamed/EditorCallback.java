package unnamed;

/**
 * Receives the sticker events of a sticker canvas: a sticker selected, moved or deleted, and the
 * selection cleared.
 */
public interface EditorCallback
{
    void onReset();

    void onClear();

    void onBitmapChanged(BitmapTile sticker);

    void onRelease();

    void onBitmapSelected(BitmapTile sticker);
}
