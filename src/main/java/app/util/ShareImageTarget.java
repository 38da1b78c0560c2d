/*
 * Glide target that shares a text with the loaded image, or the text alone when loading fails. The
 * drawable is turned into a bitmap and handed to AppUtils.shareImage. No field keeps the image
 * after the share starts, so clearing has nothing to release.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import app.utils.AppUtils;

/** Shares a text with the picture Glide loaded for it. */
public final class ShareImageTarget extends CustomTarget<Drawable> {
    private final Context context;
    private final String text;

    public ShareImageTarget(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        Bitmap bitmap;
        if (resource instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) resource).getBitmap();
        } else {
            // Drawables without a size report -1, and createBitmap rejects dimensions below 1, so
            // each side is kept at least 1: a width of -1 gives a 1-pixel-wide bitmap.
            bitmap = Bitmap.createBitmap(Math.max(1, resource.getIntrinsicWidth()), Math.max(1, resource.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            resource.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            resource.draw(canvas);
        }
        AppUtils.shareImage(context, bitmap, text);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        AppUtils.shareText(context, text);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
