/*
 * The two axes checked by MirrorCollage8Fragment.flipBitmap: HORIZONTAL flips left-right, VERTICAL
 * up-down.
 */
package star.mirror.mirrorphotoeditor;

enum MirrorAxis8 {
    HORIZONTAL, VERTICAL;
}
