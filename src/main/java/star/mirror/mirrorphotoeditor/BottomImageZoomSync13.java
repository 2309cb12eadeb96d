/*
 * When the bottom view reports a zoom change, calls BitmapUtils.onZoomSync and then hands the
 * bottom view to the top view's setZoom.
 */
package star.mirror.mirrorphotoeditor;

class BottomImageZoomSync13 implements OnZoomListener {
    final MirrorCollage13Fragment fragment;

    BottomImageZoomSync13(MirrorCollage13Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onZoomChanged() {
        BitmapUtils.onZoomSync();
        fragment.topImage.setZoom(fragment.bottomImage);
    }

}
