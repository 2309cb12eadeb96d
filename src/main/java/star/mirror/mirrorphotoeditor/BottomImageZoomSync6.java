/*
 * When the bottom view reports a zoom change, calls BitmapUtils.onZoomSync and then hands the
 * bottom view to the top view's setZoom.
 */
package star.mirror.mirrorphotoeditor;

class BottomImageZoomSync6 implements OnTouchImageListener {
    final MirrorCollage6Fragment fragment;

    BottomImageZoomSync6(MirrorCollage6Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onZoomChanged() {
        BitmapUtils.onZoomSync();
        fragment.topImage.setZoom(fragment.bottomImage);
    }

}
