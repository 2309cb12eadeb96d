/*
 * When the right view reports a zoom change, calls BitmapUtils.onZoomSync and then hands the right
 * view to the left view's setZoom.
 */
package star.mirror.mirrorphotoeditor;

class BottomImageZoomSync2 implements OnTouchImageListener {
    final MirrorCollage2Fragment fragment;

    BottomImageZoomSync2(MirrorCollage2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onZoomChanged() {
        BitmapUtils.onZoomSync();
        fragment.leftImage.setZoom(fragment.rightImage);
    }

}
