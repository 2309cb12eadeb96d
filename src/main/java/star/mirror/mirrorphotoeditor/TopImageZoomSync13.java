/*
 * When the top view reports a zoom change, calls BitmapUtils.onZoomSync and then hands the top
 * view to the bottom view's setZoom.
 */
package star.mirror.mirrorphotoeditor;

class TopImageZoomSync13 implements OnZoomListener {
    final MirrorCollage13Fragment fragment;

    TopImageZoomSync13(MirrorCollage13Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onZoomChanged() {
        BitmapUtils.onZoomSync();
        fragment.bottomImage.setZoom(fragment.topImage);
    }

}
