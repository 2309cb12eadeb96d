package star.mirror.mirrorphotoeditor;

/**
 * The listener of collage 9's views: the same as OnTouchImageListener.
 */
interface OnTouchImageListenerNine extends OnTouchImageListener {
}
