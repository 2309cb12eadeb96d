package star.mirror.mirrorphotoeditor;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Opens a photo, from "Open with" or from the system picker, and shows it in the mirror collage
 * chosen from the tool panel.
 */
public class MirrorOptionsActivity extends Activity implements ToolPanelAdapter.OnItemClickListener {

    /** The photo that every collage fragment reads when its view is created. */
    static Bitmap sourceBitmap;

    private static final int PICK_PHOTO = 1;

    /** The collage fragments in the tool panel's order. */
    private static final Class<?>[] COLLAGES = {
            MirrorCollage2Fragment.class, MirrorCollage3Fragment.class, MirrorCollage4Fragment.class,
            MirrorCollage5Fragment.class, MirrorCollage6Fragment.class, MirrorCollage7Fragment.class,
            MirrorCollage8Fragment.class, MirrorCollage9Fragment.class, MirrorCollage13Fragment.class,
            MirrorCollage14Fragment.class};

    private BitmapReceiver shownCollage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mirror_options);

        ToolPanelAdapter toolPanel = new ToolPanelAdapter(this);
        toolPanel.listener = this;
        ((GridView) findViewById(R.id.toolPanel)).setAdapter(toolPanel);

        Uri photo = getIntent().getData();
        if (photo != null) {
            showPhoto(photo);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            showPhoto(data.getData());
        } else {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.getData() != null) {
            showPhoto(intent.getData());
        }
    }

    @Override
    public void onItemClick(int index) {
        Fragment collage = Fragment.instantiate(this, COLLAGES[index].getName());
        getFragmentManager().beginTransaction().replace(R.id.collageContainer, collage).commit();
        shownCollage = (BitmapReceiver) collage;
    }

    /**
     * Decodes the photo and shows it: in the first collage at the start, else in the shown one. A
     * photo that can't be read changes nothing, and closes the activity when no collage shows yet.
     */
    private void showPhoto(Uri uri) {
        Bitmap bitmap = null;
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException | SecurityException e) {
            // Told below, as a photo that can't be decoded.
        }
        if (bitmap == null) {
            Toast.makeText(this, R.string.photo_unreadable, Toast.LENGTH_SHORT).show();
            if (shownCollage == null) {
                finish();
            }
            return;
        }
        sourceBitmap = bitmap;
        if (shownCollage == null) {
            onItemClick(0);
        } else {
            shownCollage.onBitmapReady(bitmap);
        }
    }
}
