/*
 * When the top view reports a zoom change, calls BitmapUtils.onZoomSync and then hands the top
 * view to the bottom view's setZoom.
 */
package star.mirror.mirrorphotoeditor;

class TopImageZoomSync5 implements OnTouchImageListener {
    final MirrorCollage5Fragment fragment;

    TopImageZoomSync5(MirrorCollage5Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onZoomChanged() {
        BitmapUtils.onZoomSync();
        fragment.bottomImage.setZoom(fragment.topImage);
    }

}
