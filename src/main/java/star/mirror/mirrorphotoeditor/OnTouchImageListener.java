package star.mirror.mirrorphotoeditor;

/**
 * Told by a TouchImageViewState after the user's touch has zoomed or moved its image.
 */
interface OnTouchImageListener {
    void onZoomChanged();
}
