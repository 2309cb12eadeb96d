/*
 * The two axes checked by MirrorCollage5Fragment.flipBitmap: HORIZONTAL flips left-right, VERTICAL
 * up-down.
 */
package star.mirror.mirrorphotoeditor;

enum MirrorAxis5 {
    HORIZONTAL, VERTICAL;
}
