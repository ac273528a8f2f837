package com.gallaza.gallazaSdk.uicomponents.uploadviewcropping;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Shows the picked image for upload, scaled to fill the view around its centre (the part that
 * is kept when it is cropped to the view).
 */
public class InstaCropperView extends AppCompatImageView {
    private Uri imageUri;

    public InstaCropperView(Context context) {
        this(context, null);
    }

    public InstaCropperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    /** The picked image; the view shows it at once. */
    public void setImageUri(Uri uri) {
        this.imageUri = uri;
        setImageURI(uri);
    }

    public Uri getImageUri() {
        return imageUri;
    }
}
