/*
 * Static helpers that load an image from a string source into an ImageView through Glide. Each
 * method returns without doing anything when the view is null; otherwise it starts a request tied
 * to the given Context. The variants differ only in their placeholder and error drawables, their
 * transformations, and whether a fixed decode size is used. Loading is asynchronous, so each
 * method returns before the image appears.
 */
package com.valvatro.base.utils;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.valvatro.base.R;
import com.valvatro.base.widget.MyBlurTransformation;

/**
 * Holds no state; every method is static and builds a fresh request.
 */
public class ImageLoaderUtil {

    /**
     * 加载本地，网络图片
     *
     * @param imageView
     * @param url
     */
    public static void loadImage(@NonNull Context context, @NonNull String url,
                                 ImageView imageView) {
        // A null view is ignored rather than reported, so a caller cannot tell that no load was
        // started.
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_empty_img)
                .error(R.drawable.ic_empty_img)
                .into(imageView);
    }

    /**
     * 加载视频本地第一帧
     *
     * @param imageView
     * @param url
     */
    public static void loadVideoFirstFrame(@NonNull Context context, @NonNull String url,
                                           ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // No placeholder or error drawable is set, so nothing specific is shown while loading or
        // when the load fails.
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * 加载头像默认图
     * 截取中间展示
     *
     * @param imageView
     * @param url
     */
    public static void loadAvatar(@NonNull Context context, @NonNull String url,
                                  ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_avatar_default)
                .error(R.drawable.ic_avatar_default)
                .centerCrop()
                .into(imageView);
    }

    public static void loadCircleAvatar(@NonNull Context context, @NonNull String url,
                                        ImageView imageView) {
        if (imageView == null) {
            return;
        }
        Glide.with(context).load(url)
                .centerCrop()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .placeholder(R.drawable.ic_avatar_default)
                .error(R.drawable.ic_avatar_default)
                .into(imageView);
    }

    public static void loadRoundedAvatar(@NonNull Context context, @NonNull String url,
                                         ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // dp2px scales 5 dp by the screen density and rounds, so the corner radius is 15 px at
        // density 3.0.
        int round = ConvertUtils.dp2px(5);
        // Both in one transform: bitmapTransform would replace centerCrop.
        Glide.with(context).load(url)
                .transform(new CenterCrop(), new RoundedCorners(round))
                .placeholder(R.drawable.ic_avatar_default)
                .error(R.drawable.ic_avatar_default)
                .into(imageView);
    }

    /**
     * 加载高斯模糊
     *
     * @param imageView
     * @param url
     */
    public static void loadBlurAvatar(@NonNull Context context, @NonNull String url,
                                      ImageView imageView) {
        if (imageView == null) {
            return;
        }

        // The placeholder and error drawables are shown as they are; Glide applies the blur only
        // to the loaded image.
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_avatar_default)
                .error(R.drawable.ic_avatar_default)
                .apply(RequestOptions.bitmapTransform(new MyBlurTransformation(context, 25, 3)))
                .into(imageView);
    }

    public static void loadBlurAvatarCard(@NonNull Context context, @NonNull String url,
                                          ImageView imageView) {
        if (imageView == null) {
            return;
        }

        // Same request as loadBlurAvatar except for the arguments passed to MyBlurTransformation.
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_avatar_default)
                .error(R.drawable.ic_avatar_default)
                .apply(RequestOptions.bitmapTransform(new MyBlurTransformation(context, 50, 5)))
                .into(imageView);
    }

    /**
     * 加载为固定大小 80x80
     *
     * @param imageView
     * @param url
     */
    public static void loadImageOverride(@NonNull Context context, @NonNull String url,
                                         ImageView imageView) {
        if (imageView == null) {
            return;
        }
        // override makes Glide decode at 80 by 80 pixels whatever the view's size; the ImageView
        // still scales that result for display.
        Glide.with(context).load(url).override(80, 80).into(imageView);
    }

}
