/*
 * Runs MirrorOptionsActivity under Robolectric. Each test saves an asymmetric 6x4 photo as a PNG,
 * opens it with an ACTION_VIEW file intent and runs the main looper so that the fragment
 * transaction commits. It then checks the shown collage's public image views by their bitmaps,
 * matrices or drawn pixels. Touch and pinch events are built by hand and dispatched to the views
 * to check zoom sync.
 */
package star.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MirrorOptionsActivityTest {

    /**
     * Holds the saved PNGs and the paths of missing files; JUnit gives each test a fresh folder.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    // --- The start (MirrorOptionsActivity) ---

    @Test
    public void startWithPhotoShowsCollage2() throws Exception {
        Bitmap photo = photo(Color.RED, Color.BLUE);
        MirrorOptionsActivity activity = start(photo);

        // showPhoto picks position 0 when no collage shows yet. The test expects collage 2 to show
        // the photo unflipped in both halves; sameAs compares pixels, which the lossless PNG
        // keeps.
        MirrorCollage2Fragment collage = (MirrorCollage2Fragment) shown(activity);
        assertTrue(bitmapOf(collage.leftImage).sameAs(photo));
        assertTrue(bitmapOf(collage.rightImage).sameAs(photo));
    }

    @Test
    public void startWithoutPhotoPicksOneAndCancelledPickCloses() {
        MirrorOptionsActivity activity = Robolectric.buildActivity(MirrorOptionsActivity.class).setup().get();

        ShadowActivity shadow = shadowOf(activity);
        // The intent carries no data, so onCreate asks the system picker for any image.
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertFalse(activity.isFinishing());

        // receiveResult delivers to onActivityResult, where RESULT_CANCELED with null data reaches
        // finish().
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unreadablePhotoIsToldAndCloses() {
        // openInputStream on a missing file throws FileNotFoundException, an IOException, so the
        // bitmap stays null; with no collage shown yet, the activity shows the toast and finishes.
        Intent intent = view(new File(folder.getRoot(), "missing.png"));
        MirrorOptionsActivity activity = Robolectric.buildActivity(MirrorOptionsActivity.class, intent).setup().get();

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(R.string.photo_unreadable), ShadowToast.getTextOfLatestToast());
    }

    // --- The tool panel and the collages ---

    @Test
    public void toolPanelTapShowsThatCollage() throws Exception {
        MirrorOptionsActivity activity = start(photo(Color.RED, Color.BLUE));
        GridView toolPanel = activity.findViewById(R.id.toolPanel);
        // Collage numbers in COLLAGES order, indexed by panel position.
        int[] numbers = {2, 3, 4, 5, 6, 7, 8, 9, 13, 14};

        for (int position = 0; position < numbers.length; position++) {
            // The children exist because setup() laid the grid out; idle() then commits the
            // replace, so the new fragment can be found.
            toolPanel.getChildAt(position).performClick();
            idle();
            assertEquals("MirrorCollage" + numbers[position] + "Fragment", shown(activity).getClass().getSimpleName());
        }
    }

    @Test
    public void mergedCollagesPutPhotoAndFlippedCopySideBySide() throws Exception {
        Bitmap photo = photo(Color.RED, Color.BLUE);
        MirrorOptionsActivity activity = start(photo);

        // Position 3 is collage 5 and position 4 is collage 6. The test expects collage 5 to put
        // the photo first and collage 6 its flipped copy first, in both image views.
        MirrorCollage5Fragment collage5 = (MirrorCollage5Fragment) showCollage(activity, 3);
        assertTrue(isMirrorPair(bitmapOf(collage5.topImage), photo, false));
        assertTrue(isMirrorPair(bitmapOf(collage5.bottomImage), photo, false));

        MirrorCollage6Fragment collage6 = (MirrorCollage6Fragment) showCollage(activity, 4);
        assertTrue(isMirrorPair(bitmapOf(collage6.topImage), photo, true));
        assertTrue(isMirrorPair(bitmapOf(collage6.bottomImage), photo, true));
    }

    @Test
    public void collage3ShowsItsBottomHalfUpsideDown() throws Exception {
        // At the middle column the photo is blue at the top, white at the bottom.
        View collage = showCollage(start(photo(Color.RED, Color.BLUE)), 1).getView();
        // Drawing the fragment's view renders both halves as they appear on screen. At x = 3 the
        // photo is blue in row 0 and white below, so an upside-down lower half reads white near
        // the split and blue at its bottom. The points sit two or three pixels in from the edges
        // and from the split.
        Bitmap screen = Bitmap.createBitmap(collage.getWidth(), collage.getHeight(), Bitmap.Config.ARGB_8888);
        collage.draw(new Canvas(screen));
        int x = screen.getWidth() / 2;
        int half = screen.getHeight() / 2;
        assertEquals(Color.BLUE, screen.getPixel(x, 2));
        assertEquals(Color.WHITE, screen.getPixel(x, half - 3));
        assertEquals(Color.WHITE, screen.getPixel(x, half + 2));
        assertEquals(Color.BLUE, screen.getPixel(x, screen.getHeight() - 3));
    }

    @Test
    public void mergeBitmapsPutsSecondBesideFirstAtTheTop() {
        Bitmap first = Bitmap.createBitmap(2, 3, Bitmap.Config.ARGB_8888);
        first.eraseColor(Color.RED);
        Bitmap second = Bitmap.createBitmap(4, 1, Bitmap.Config.ARGB_8888);
        second.eraseColor(Color.BLUE);

        // 2x3 red and 4x1 blue give a bitmap 6 wide and max(3, 1) = 3 tall. Second covers x 2..5
        // in row 0 only, and (2, 1) lies below it, where the fresh ARGB_8888 bitmap is still
        // transparent.
        Bitmap merged = BitmapUtils.mergeBitmaps(first, second);

        assertEquals(6, merged.getWidth());
        assertEquals(3, merged.getHeight());
        assertEquals(Color.RED, merged.getPixel(1, 2));
        assertEquals(Color.BLUE, merged.getPixel(2, 0));
        assertEquals(Color.BLUE, merged.getPixel(5, 0));
        assertEquals(Color.TRANSPARENT, merged.getPixel(2, 1));
    }

    // --- Zoom sync ---

    @Test
    public void dragOnOneHalfMovesBothAndTheCopyTellsNoListener() throws Exception {
        MirrorCollage2Fragment collage = (MirrorCollage2Fragment) shown(start(photo(Color.RED, Color.BLUE)));
        // Copied, so that the comparison below sees the matrix as it was before the drag.
        Matrix before = new Matrix(collage.rightImage.getImageMatrix());
        int[] calls = {0};
        // Replaces the left view's listener with a counter. setZoom never calls a listener, so
        // copying the right view's drag into the left view must leave the counter at zero.
        collage.leftImage.setOnTouchImageViewListener(() -> calls[0]++);

        // DOWN sets the last point to (50, 50), MOVE to (70, 40) translates by (20, -10), and UP
        // moves nothing.
        touch(collage.rightImage, MotionEvent.ACTION_DOWN, 50, 50);
        touch(collage.rightImage, MotionEvent.ACTION_MOVE, 70, 40);
        touch(collage.rightImage, MotionEvent.ACTION_UP, 70, 40);

        assertNotEquals(before, collage.rightImage.getImageMatrix());
        assertEquals(collage.rightImage.getImageMatrix(), collage.leftImage.getImageMatrix());
        assertEquals(0, calls[0]);
    }

    @Test
    public void pinchZoomsBothHalvesButNotBelowTheFittedSize() throws Exception {
        MirrorCollage3Fragment collage = (MirrorCollage3Fragment) showCollage(start(photo(Color.RED, Color.BLUE)), 1);
        float fitted = scaleOf(collage.topImage);

        // The detector starts at span 260, so the move to 520 gives a factor of 520 / 260 = 2;
        // that is above the floor, so the scale doubles.
        pinch(collage.topImage, 200, 260, 520);
        assertEquals(2 * fitted, scaleOf(collage.topImage), 1e-3f);
        assertEquals(collage.topImage.getImageMatrix(), collage.bottomImage.getImageMatrix());

        // The bottom view now holds the copied doubled matrix, and it has the same fitted scale as
        // the top view, so its floor factor is 0.5. The factor 200 / 460 ≈ 0.43 is raised to it,
        // which lands back on the fitted scale.
        pinch(collage.bottomImage, 520, 460, 200);
        assertEquals(fitted, scaleOf(collage.bottomImage), 1e-4f);
        assertEquals(collage.bottomImage.getImageMatrix(), collage.topImage.getImageMatrix());
    }

    // --- A new photo ---

    @Test
    public void newPhotoShowsInTheShownCollage() throws Exception {
        MirrorOptionsActivity activity = start(photo(Color.RED, Color.BLUE));
        // Position 9 is collage 14.
        showCollage(activity, 9);
        Bitmap second = photo(Color.GREEN, Color.YELLOW);

        // A missing file while a collage is shown only shows the toast: the activity stays open
        // and the old photo stays.
        activity.onNewIntent(view(new File(folder.getRoot(), "missing.png")));
        assertFalse(activity.isFinishing());
        // showPhoto decodes the new file and hands the bitmap to the shown collage's
        // onBitmapReady.
        activity.onNewIntent(view(save(second)));

        MirrorCollage14Fragment collage = (MirrorCollage14Fragment) shown(activity);
        assertTrue(isMirrorPair(bitmapOf(collage.topImage), second, true));
        assertTrue(isMirrorPair(bitmapOf(collage.bottomImage), second, true));
    }

    // --- Helpers ---

    /** A 6x4 photo, unlike its mirror image: a left third of one colour, the rest split in two. */
    private static Bitmap photo(int left, int right) {
        Bitmap photo = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 6; x++) {
                // E.g. photo(RED, BLUE) gives row R R B B B B and then three rows R R W W W W.
                // Mirrored, row 0 reads B B B B R R, so any flip shows.
                photo.setPixel(x, y, x < 2 ? left : y < 1 ? right : Color.WHITE);
            }
        }
        return photo;
    }

    private File save(Bitmap photo) throws Exception {
        File file = folder.newFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoding gives back the same pixels.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static Intent view(File photo) {
        // The same kind of intent as "Open with", whose getData() returns the file's URI.
        return new Intent(Intent.ACTION_VIEW, Uri.fromFile(photo));
    }

    private MirrorOptionsActivity start(Bitmap photo) throws Exception {
        // setup() runs create, start and resume; idle() then commits the transaction that
        // onItemClick(0) queued.
        MirrorOptionsActivity activity = Robolectric.buildActivity(MirrorOptionsActivity.class, view(save(photo))).setup().get();
        idle();
        return activity;
    }

    private static Fragment showCollage(MirrorOptionsActivity activity, int position) {
        // Called directly, as a panel tap would call it, without going through the grid.
        activity.onItemClick(position);
        idle();
        return shown(activity);
    }

    private static Fragment shown(Activity activity) {
        return activity.getFragmentManager().findFragmentById(R.id.collageContainer);
    }

    private static void idle() {
        // Runs the main looper's queued work, where a committed fragment transaction takes effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap bitmapOf(TouchImageViewState view) {
        // setImageBitmap wraps the bitmap in a BitmapDrawable, so this cast gets the bitmap back.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** Whether merged is the photo and its left-right mirror image side by side. */
    private static boolean isMirrorPair(Bitmap merged, Bitmap photo, boolean flippedFirst) {
        int width = photo.getWidth();
        // The result must be two photos wide and one photo tall, or it is not a pair.
        if (merged.getWidth() != 2 * width || merged.getHeight() != photo.getHeight()) {
            return false;
        }
        for (int y = 0; y < merged.getHeight(); y++) {
            for (int x = 0; x < merged.getWidth(); x++) {
                // True in the right half when flippedFirst is false, and in the left half when it
                // is true.
                boolean flipped = (x < width) == flippedFirst;
                // With width 6 and the right half flipped, x = 6 reads source 5 and x = 11 reads
                // source 0; in the unflipped half, x = 2 reads source 2.
                int source = flipped ? width - 1 - x % width : x % width;
                if (merged.getPixel(x, y) != photo.getPixel(source, y)) {
                    return false;
                }
            }
        }
        return true;
    }

    private static float scaleOf(TouchImageViewState view) {
        float[] values = new float[9];
        view.getImageMatrix().getValues(values);
        // The same value the view's own scale() reads: the uniform scale.
        return values[Matrix.MSCALE_X];
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; dispatchTouchEvent reaches the view's
        // onTouchEvent.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    /** Two fingers about the view's centre, moved to each span in turn; the gesture starts at the second. */
    private static void pinch(View view, float... spans) {
        // Both fingers stay on the centre row, with x at cx minus and plus half the span.
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].y = cy;
        }
        // Finger 0 goes down alone first.
        touch(view, MotionEvent.ACTION_DOWN, cx - spans[0] / 2, cy);
        // Puts action index 1 into the action bits, naming the second finger.
        int second = 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
        for (int i = 0; i < spans.length; i++) {
            coords[0].x = cx - spans[i] / 2;
            coords[1].x = cx + spans[i] / 2;
            // The first span only brings the second finger down, and the rest are moves. With
            // spans 200, 260, 520 the fingers sit at cx ± 100, then ± 130, then ± 260.
            int action = i == 0 ? MotionEvent.ACTION_POINTER_DOWN | second : MotionEvent.ACTION_MOVE;
            // The arguments after the coords are meta state and buttons 0, x and y precision 1,
            // and then device, edge flags, source and flags, all 0.
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        }
        // The second finger lifts at the last span, so onTouchEvent goes on following finger 0.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_POINTER_UP | second, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
        // Finger 0 lifts where it last was.
        touch(view, MotionEvent.ACTION_UP, coords[0].x, cy);
    }
}
