package star.mirror.mirrorphotoeditor;

import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app in its host here, Robolectric, as the README tells. It opens the photo
 * -Dimage with MirrorOptionsActivity, taps tool panel position -Dcollage (0 to 9) when given, draws
 * the window into the PNG -Dscreen and prints the shown collage and the PNG's path.
 */
@RunWith(RobolectricTestRunner.class)
public class MirrorOptionsLauncher {

    @Test
    public void launch() throws Exception {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromFile(new File(System.getProperty("image"))));
        MirrorOptionsActivity activity = Robolectric.buildActivity(MirrorOptionsActivity.class, intent).setup().get();
        String collage = System.getProperty("collage");
        if (collage != null) {
            GridView toolPanel = activity.findViewById(R.id.toolPanel);
            toolPanel.getChildAt(Integer.parseInt(collage)).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();

        View decor = activity.getWindow().getDecorView();
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        String path = System.getProperty("screen", "target/screen.png");
        try (FileOutputStream out = new FileOutputStream(path)) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Fragment shown = activity.getFragmentManager().findFragmentById(R.id.collageContainer);
        System.out.println("Shown: " + shown.getClass().getName());
        System.out.println("Screen: " + new File(path).getAbsolutePath());
    }
}
