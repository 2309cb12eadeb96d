package star.mirror.mirrorphotoeditor;

/**
 * The listener of collages 13 and 14: the same as OnTouchImageListener.
 */
interface OnZoomListener extends OnTouchImageListener {
}
