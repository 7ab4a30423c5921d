/*
 * Loads images into an ImageView through Glide. Images can be loaded as they are, cropped to a
 * circle, or with rounded corners, from a path string or a resource id. Each short overload fills
 * in a default placeholder color and delegates to its full form. The full form turns on memory and
 * disk caching and shows the placeholder both while loading and on failure. The circle loaders
 * also use the placeholder as the fallback, and the rounded loader reads its corner radius from a
 * dimension resource; resizeWidthUrl only builds a string, which can then be passed to the
 * path-based loaders.
 */
package com.android.speaking.utils;

import android.content.Context;
import android.widget.ImageView;

import com.android.speaking.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class GlideUtils {

    /**
     * Uses the image_loading color as the placeholder, the same default the rounded loader uses.
     */
    public static void loadImage(Context context, String path, ImageView imageView) {
        loadImage(context, path, imageView, R.color.image_loading);
    }

    /**
     * Because error uses the same resource, a failed load leaves the placeholder in view instead
     * of an empty view.
     */
    public static void loadImage(Context context, String path, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(path)
                .skipMemoryCache(false) // 允许缓存到内存
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 允许缓存到硬盘
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    public static void loadImage(Context context, int resId, ImageView imageView) {
        loadImage(context, resId, imageView, R.color.image_loading);
    }

    public static void loadImage(Context context, int resId, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(resId)
                .skipMemoryCache(false) // 允许缓存到内存
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 允许缓存到硬盘
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * Circle loaders default to a transparent placeholder, so nothing shows behind the round image
     * until it loads.
     */
    public static void loadCircleImage(Context context, int resId, ImageView imageView) {
        loadCircleImage(context, resId, imageView, R.color.transparent);
    }

    /**
     * Fallback is set as well, so a null model also shows the placeholder; CircleCrop applies to
     * the loaded image, not to the placeholder color.
     */
    public static void loadCircleImage(Context context, int resId, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(resId)
                .skipMemoryCache(false) // 允许缓存到内存
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 允许缓存到硬盘
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .transform(new CircleCrop())
                .into(imageView);
    }

    public static void loadCircleImage(Context context, String path, ImageView imageView) {
        loadCircleImage(context, path, imageView, R.color.transparent);
    }

    public static void loadCircleImage(Context context, String path, ImageView imageView, int placeholder) {
        Glide.with(context)
                .load(path)
                .skipMemoryCache(false) // 允许缓存到内存
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 允许缓存到硬盘
                .placeholder(placeholder)
                .error(placeholder)
                .fallback(placeholder)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * radiusResId is a dimension resource id, not a pixel count.
     */
    public static void loadRadiusImage(Context context, String path, ImageView imageView, int radiusResId) {
        loadRadiusImage(context, path, imageView, R.color.image_loading, radiusResId);
    }

    public static void loadRadiusImage(Context context, String path, ImageView imageView, int placeholder, int radiusResId) {
        // Converts the dimension to whole pixels; for example, 8dp on a screen with density 2.0
        // gives 16.
        int radius = context.getResources().getDimensionPixelOffset(radiusResId);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(radius));
        Glide.with(context)
                .load(path)
                .apply(options)
                .skipMemoryCache(false) // 允许缓存到内存
                .diskCacheStrategy(DiskCacheStrategy.ALL) // 允许缓存到硬盘
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * 根据宽度调整url，当图片为长图，加载速度太慢可以用这个方法调整宽度，加快加载速度
     * 用法：GlideUtils.loadImage(mContext, GlideUtils.resizeWidthUrl(item.getPicUrl(), 360), infoPic);
     *
     * @param url   原图片地址
     * @param width 自定义图片宽度，单位像素
     */
    public static String resizeWidthUrl(String url, int width) {
        // Appends the resize query to the url as given; for example, "a.jpg" with width 360 gives
        // "a.jpg?x-oss-process=image/resize,w_360".
        return url + "?x-oss-process=image/resize,w_" + width;
    }
}
