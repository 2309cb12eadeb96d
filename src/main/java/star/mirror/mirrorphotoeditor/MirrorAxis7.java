/*
 * The two axes checked by MirrorCollage7Fragment.flipBitmap: HORIZONTAL flips left-right, VERTICAL
 * up-down.
 */
package star.mirror.mirrorphotoeditor;

enum MirrorAxis7 {
    HORIZONTAL, VERTICAL;
}
