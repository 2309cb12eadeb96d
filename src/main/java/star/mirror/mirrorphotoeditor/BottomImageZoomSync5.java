/*
 * When the bottom view reports a zoom change, calls BitmapUtils.onZoomSync and then hands the
 * bottom view to the top view's setZoom.
 */
package star.mirror.mirrorphotoeditor;

class BottomImageZoomSync5 implements OnTouchImageListener {
    final MirrorCollage5Fragment fragment;

    BottomImageZoomSync5(MirrorCollage5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onZoomChanged() {
        BitmapUtils.onZoomSync();
        fragment.topImage.setZoom(fragment.bottomImage);
    }

}
