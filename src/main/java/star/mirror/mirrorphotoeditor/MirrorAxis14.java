/*
 * The two axes checked by MirrorCollage14Fragment.flipBitmap: HORIZONTAL flips left-right,
 * VERTICAL up-down.
 */
package star.mirror.mirrorphotoeditor;

enum MirrorAxis14 {
    HORIZONTAL, VERTICAL;
}
