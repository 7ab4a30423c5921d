// Stand-in for zzhoujay RichText (com.zzhoujay.richtext): not the real library; only the members
// this app calls, written from the app's calls.
package com.zzhoujay.richtext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zzhoujay.richtext.callback.OnImageClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Renders HTML into a TextView with Html.fromHtml. Images (&lt;img src&gt;) are loaded with Glide
 * and scaled to the TextView's width; with imageClick set, tapping an image calls the listener
 * with all image addresses and the tapped index.
 */
public class RichText {
    private static File cacheDir;

    private final String html;
    private OnImageClickListener onImageClickListener;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    /** Keeps a cache folder under the app's cache dir (Glide keeps the image cache itself). */
    public static void initCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "richText");
        if (dir.isDirectory() || dir.mkdirs()) {
            cacheDir = dir;
        }
    }

    public static RichText from(String html) {
        return new RichText(html);
    }

    public RichText imageClick(OnImageClickListener listener) {
        onImageClickListener = listener;
        return this;
    }

    public RichText into(TextView textView) {
        Context appContext = textView.getContext().getApplicationContext();
        Spanned spanned = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY,
                source -> loadImage(appContext, textView, source), null);
        SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        ImageSpan[] images = text.getSpans(0, text.length(), ImageSpan.class);
        List<String> urls = new ArrayList<>();
        for (ImageSpan image : images) {
            urls.add(image.getSource());
        }
        if (onImageClickListener != null) {
            OnImageClickListener listener = onImageClickListener;
            for (int i = 0; i < images.length; i++) {
                final int position = i;
                text.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        listener.imageClicked(urls, position);
                    }
                }, text.getSpanStart(images[i]), text.getSpanEnd(images[i]), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(text);
        return this;
    }

    private static Drawable loadImage(Context appContext, TextView textView, String source) {
        ImageHolder holder = new ImageHolder();
        if (source == null || source.isEmpty()) {
            return holder;
        }
        Glide.with(appContext).asDrawable().load(source).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                int width = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                int w = resource.getIntrinsicWidth();
                int h = resource.getIntrinsicHeight();
                if (w <= 0 || h <= 0) {
                    w = Math.max(width, 1);
                    h = w;
                } else if (width > 0) {
                    h = h * width / w;
                    w = width;
                }
                resource.setBounds(0, 0, w, h);
                holder.drawable = resource;
                holder.setBounds(0, 0, w, h);
                // Setting the same text again lays the line out with the image's new size.
                textView.setText(textView.getText());
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
        return holder;
    }

    /** The drawable an ImageSpan holds until Glide delivers the image. */
    private static class ImageHolder extends Drawable {
        Drawable drawable;

        @Override
        public void draw(@NonNull Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(@Nullable ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
