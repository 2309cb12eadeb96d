/*
 * When the bottom view reports a zoom change, calls BitmapUtils.onZoomSync and then hands the
 * bottom view to the top view's setZoom.
 */
package star.mirror.mirrorphotoeditor;

class BottomImageZoomSync7 implements OnTouchImageListener {
    final MirrorCollage7Fragment fragment;

    BottomImageZoomSync7(MirrorCollage7Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onZoomChanged() {
        BitmapUtils.onZoomSync();
        fragment.topImage.setZoom(fragment.bottomImage);
    }

}
