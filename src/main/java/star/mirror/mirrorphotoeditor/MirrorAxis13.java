/*
 * The two axes checked by MirrorCollage13Fragment.flipBitmap: HORIZONTAL flips left-right,
 * VERTICAL up-down.
 */
package star.mirror.mirrorphotoeditor;

enum MirrorAxis13 {
    HORIZONTAL, VERTICAL;
}
