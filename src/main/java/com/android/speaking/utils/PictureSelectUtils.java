package com.android.speaking.utils;

import android.app.Activity;

import com.android.speaking.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class PictureSelectUtils {
    /**
     * 打开相册选择单张图片
     *
     * @param activity 当前activity
     * @param mimeType 需要加载的选择列表的数据类型
     * @param reqCode  请求码
     * @param isCrop   是否可裁剪
     */
    public static void selectSinglePicture(Activity activity, int mimeType, int reqCode, boolean isCrop) {
        // The arguments are positional, and many of them are booleans. A swapped pair still
        // compiles, so keep the order in step with selectPicture. Here exactly one image is
        // allowed (min 1, max 1, single selection) in 4 columns, with an optional 1:1 crop to
        // 300x300 and compression above the threshold of 100.
        selectPicture(activity, mimeType, 1, 1, 4, PictureConfig.SINGLE,
                true, true, isCrop, true, 100,
                1, 1, 300, 300,
                true, true, false, true, false, reqCode);
    }

    /**
     * 打开相册选择多张图片
     *
     * @param activity 当前activity
     * @param mimeType 需要加载的选择列表的数据类型
     * @param minLimit 允许选择图片最小数量
     * @param maxLimit 允许选择最大图片数量
     * @param reqCode  请求码
     */
    public static void selectMultiPicture(Activity activity, int mimeType, int minLimit, int maxLimit, int reqCode) {
        // Uses the same settings as single selection, but with multiple selection and the caller's
        // count limits. Cropping is always on here and cannot be turned off by the caller.
        selectPicture(activity, mimeType, minLimit, maxLimit, 4, PictureConfig.MULTIPLE,
                true, true, true, true, 100,
                1, 1, 300, 300,
                true, true, false, true, false, reqCode);
    }

    /**
     * 统一选择逻辑
     *
     * @param activity             当前activity
     * @param mimeType             需要加载的选择列表的数据类型
     * @param minLimit             允许选择图片最小数量
     * @param maxLimit             允许选择最大图片数量
     * @param imageSpanCount       相册列数
     * @param selectionMode        选择
     * @param isPreviewImage       是否预览图片
     * @param isCamera             是否打开相机
     * @param isEnableCrop         是否可裁剪
     * @param isCompress           是否需要压缩
     * @param minimumCompressSize  压缩阀值
     * @param aspectRatioX         裁剪x轴比例
     * @param aspectRatioY         裁剪y轴比例
     * @param cropWidth            裁剪输出宽度
     * @param cropHeight           裁剪输出高度
     * @param isFreeStyleCrop      是否自定义比例
     * @param isDragFrame          是否支持移动裁剪框
     * @param isCircleDimmed       是否将裁剪框改成圆形显示
     * @param isShowCropFrame      是否显示裁剪边框
     * @param isShowCropGrid       是否显示裁剪网格
     * @param reqCode              请求码
     */
    public static void selectPicture(Activity activity, int mimeType, int minLimit, int maxLimit, int imageSpanCount, int selectionMode,
                                        boolean isPreviewImage, boolean isCamera, boolean isEnableCrop, boolean isCompress, int minimumCompressSize,
                                        int aspectRatioX, int aspectRatioY, int cropWidth, int cropHeight,
                                        boolean isFreeStyleCrop, boolean isDragFrame, boolean isCircleDimmed, boolean isShowCropFrame, boolean isShowCropGrid,
                                        int reqCode) {
        // The video count is fixed at one below, whatever minLimit and maxLimit are. Rotation and
        // scaling in the cropper are always off. The result is delivered to the activity's
        // onActivityResult under reqCode.
        PictureSelector.create(activity)
                // 打开相册
                .openGallery(mimeType)
                // 图片加载引擎
                .imageEngine(GlideEngine.createGlideEngine())
                // 允许选择图片最小数量
                .minSelectNum(minLimit)
                // 允许选择图片最大数量
                .maxSelectNum(maxLimit)
                .minVideoSelectNum(1)
                .maxVideoSelectNum(1)
                // 相册列数
                .imageSpanCount(imageSpanCount)
                // 单选或多选
                .selectionMode(selectionMode)
                // 是否预览图片
                .isPreviewImage(isPreviewImage)
                // 是否打开相机
                .isCamera(isCamera)
                // 是否可裁剪
                .isEnableCrop(isEnableCrop)
                // 允许裁剪时是否可旋转图片
                .rotateEnabled(false)
                // 允许裁剪时是否可放大缩小图片
                .scaleEnabled(false)
                // 多图裁剪时跳过不可裁剪的图
                .isMultipleSkipCrop(true)
                // 多图裁剪动画
                .isMultipleRecyclerAnimation(true)
                // 是否压缩
                .isCompress(isCompress)
                // 压缩阀值
                .minimumCompressSize(minimumCompressSize)
                // 裁剪比例
                .withAspectRatio(aspectRatioX, aspectRatioY)
                // 裁剪输出宽度、高度
                .cropImageWideHigh(cropWidth, cropHeight)
                // 是否自定义比例
                .freeStyleCropEnabled(isFreeStyleCrop)
                // 裁剪框是否可拖拽
                .isDragFrame(isDragFrame)
                // 是否将裁剪框改成圆形显示
                .circleDimmedLayer(isCircleDimmed)
                // 是否显示裁剪边框
                .showCropFrame(isShowCropFrame)
                // 是否显示裁剪网格
                .showCropGrid(isShowCropGrid)
                .forResult(reqCode);
    }

    /**
     * 图片预览
     *
     * @param activity 当前activity
     * @param position 第几张
     * @param selects  全部的图片数据
     */
    public static void previewImage(Activity activity, int position, List<LocalMedia> selects) {
        // Preview always uses the default picture theme and hides the download option. position is
        // an index into selects.
        PictureSelector.create(activity)
                .themeStyle(R.style.picture_default_style)
                .isNotPreviewDownload(true)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, selects);
    }

    /**
     * 视频预览
     *
     * @param activity 当前activity
     * @param url      需要预览的地址，可以使用本地地址
     */
    public static void previewVideo(Activity activity, String url) {
        // url can be a local path as well as a remote address.
        PictureSelector.create(activity)
                .externalPictureVideo(url);
    }
}
