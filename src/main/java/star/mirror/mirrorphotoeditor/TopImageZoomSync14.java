/*
 * When the top view reports a zoom change, calls BitmapUtils.onZoomSync and then hands the top
 * view to the bottom view's setZoom.
 */
package star.mirror.mirrorphotoeditor;

class TopImageZoomSync14 implements OnZoomListener {
    final MirrorCollage14Fragment fragment;

    TopImageZoomSync14(MirrorCollage14Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onZoomChanged() {
        BitmapUtils.onZoomSync();
        fragment.bottomImage.setZoom(fragment.topImage);
    }

}
