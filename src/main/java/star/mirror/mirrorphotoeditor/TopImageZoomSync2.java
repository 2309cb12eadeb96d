/*
 * When the left view reports a zoom change, calls BitmapUtils.onZoomSync and then hands the left
 * view to the right view's setZoom.
 */
package star.mirror.mirrorphotoeditor;

class TopImageZoomSync2 implements OnTouchImageListener {
    final MirrorCollage2Fragment fragment;

    TopImageZoomSync2(MirrorCollage2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onZoomChanged() {
        BitmapUtils.onZoomSync();
        fragment.rightImage.setZoom(fragment.leftImage);
    }

}
