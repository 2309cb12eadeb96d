/*
 * The two axes checked by MirrorCollage6Fragment.flipBitmap: HORIZONTAL flips left-right, VERTICAL
 * up-down.
 */
package star.mirror.mirrorphotoeditor;

enum MirrorAxis6 {
    HORIZONTAL, VERTICAL;
}
