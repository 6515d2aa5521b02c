/*
 * Sizes views from another view's natural width and keeps the arguments and results of the latest
 * call in static fields. measureView measures with UNSPECIFIED specs and records the result.
 * sizeViewByRatio has applySizeRatio compute layout params with an optional width cap, and
 * storeSizeState then applies them, so those two must run in that order. fitView, fitImageToView
 * and the image setters compute width and height and apply them in one step. Each call overwrites
 * the shared fields, so they describe only the last view handled.
 */
package com.torrera.home.workout.hiithomeworkout.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 视图尺寸工具类
 * 以参考视图测得的宽度为基准，按比例设置目标视图的宽高。
 * 测量和调整时用到的参数会保存在静态字段中。
 */
public class ViewSizer {

    private static View measuredView;
    private static int measureWidthSpec;
    private static int measureHeightSpec;
    private static int[] measuredSize;
    private static View sizedView;
    private static View sizeReference;
    private static float heightRatio;
    private static float widthRatio;
    private static int maxWidth;
    private static int referenceWidth;
    private static ViewGroup.LayoutParams sizedParams;
    private static View fillView;
    private static View fillReference;
    private static float fillHeightRatio;
    private static float fillWidthRatio;
    private static int fillReferenceWidth;
    private static ViewGroup.LayoutParams fillParams;
    private static ImageView imageHolder;
    private static View spareView;
    private static float spareRatio;
    private static ImageView imageTarget;
    private static float imageWidth;
    private static float imageHeightRatio;
    private static ViewGroup.LayoutParams imageParams;

    /**
     * 测量一个View
     * 以 UNSPECIFIED 模式测量 View，并返回它的宽度和高度。
     */
    public static int[] measureView(View view) {

        // UNSPECIFIED with size 0 lets the view report the size it wants with no limit from a
        // parent, so the result can differ from its laid-out size on screen.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = view.getMeasuredWidth();
        int measuredHeight = view.getMeasuredHeight();
        return storeMeasure(view, widthMeasureSpec, heightMeasureSpec, new int[]{measuredWidth, measuredHeight});
    }

    /**
     * 按比例调整View的尺寸
     *
     * @param view      要调整尺寸的视图
     * @param reference     作为尺寸参考的视图
     * @param heightScale    高度相对参考视图宽度的比例
     * @param widthScale    宽度相对参考视图宽度的比例
     * @param widthLimit 最大宽度，大于 0 时生效，超过此宽度将被限制
     */
    public static void sizeViewByRatio(View view, View reference, float heightScale, float widthScale, int widthLimit) {

        // applySizeRatio must run first, because storeSizeState applies whatever sizedParams
        // holds, which would otherwise be the previous call's params or null.
        applySizeRatio(view, reference, heightScale, widthScale, widthLimit);

        // 更新视图属性
        storeSizeState(view, reference, heightScale, widthScale, widthLimit);
    }

    /**
     * 保存本次调整的参数，并把 applySizeRatio 算出的布局参数应用到视图上。
     *
     * @param view      要调整尺寸的视图
     * @param reference     作为尺寸参考的视图
     * @param heightScale    高度比例因子
     * @param widthScale    宽度比例因子
     * @param widthLimit 最大宽度限制
     */
    private static void storeSizeState(View view, View reference, float heightScale, float widthScale, int widthLimit) {
        sizedView = view;
        sizeReference = reference;
        heightRatio = heightScale;
        widthRatio = widthScale;
        maxWidth = widthLimit;

        // Passing the params object back, even though it was edited in place, makes the view
        // request a new layout with the computed size.
        sizedView.setLayoutParams(sizedParams);

    }


    /**
     * 根据比例调整视图的大小。
     * 宽度为参考视图宽度乘以 widthScale，高度为参考视图宽度乘以 heightScale。
     *
     * @param view          要调整大小的视图
     * @param reference         作为大小参考的视图
     * @param heightScale 视图调整后高度占参考视图宽度的比例
     * @param widthScale    视图调整后宽度占参考视图宽度的比例
     */

    protected static void fillByRatio(View view, View reference, float heightScale, float widthScale) {
        // 设置要填充的视图及其参考视图，以及尺寸比例
        fillView = view;
        // Unlike sizeViewByRatio there is no width cap; both sizes come from the reference's
        // measured width and are truncated by the int cast, so width 333 with heightScale 0.5
        // gives height 166.
        fillReference = reference;
        fillHeightRatio = heightScale;
        fillWidthRatio = widthScale;
        // 测量参考视图的宽度
        fillReferenceWidth = measureView(reference)[0];
        // 获取视图的布局参数
        fillParams = fillView.getLayoutParams();
        // 根据尺寸比例调整视图的宽度和高度
        fillParams.width = (int) (fillReferenceWidth * fillWidthRatio);
        fillParams.height = (int) (fillReferenceWidth * fillHeightRatio);
        // 应用新的布局参数到视图
        fillView.setLayoutParams(fillParams);
    }

    /**
     * 存储视图及其测量结果
     * 这个方法的作用是存储一个 View、它的测量规则、以及它的测量值，并返回这个测量值。
     * @param view           要测量的视图
     * @param widthMeasureSpec  宽度测量的规则
     * @param heightMeasureSpec 高度测量的规则
     * @param measuredSize   测量后的尺寸
     * @return 测量后的尺寸
     */
    private static int[] storeMeasure(View view, int widthMeasureSpec, int heightMeasureSpec, int[] measuredSize) {

        measuredView = view;
        measureWidthSpec = widthMeasureSpec;
        measureHeightSpec = heightMeasureSpec;
        ViewSizer.measuredSize = measuredSize;
        return measuredSize;

    }

    /**
     * 按参考视图宽度计算目标视图的布局参数，此时尚未应用到视图上。
     * 宽度超过最大宽度时改用最大宽度计算。
     */
    private static void applySizeRatio(View view, View reference, float heightScale, float widthScale, int widthLimit) {
        sizedView = view;
        sizeReference = reference;
        heightRatio = heightScale;
        widthRatio = widthScale;
        maxWidth = widthLimit;
        // Worked case: reference width 1000, widthScale 0.8, heightScale 0.5 and widthLimit 600
        // first give 800 by 500, and the cap below then replaces that with 600 by 300.
        referenceWidth = measureView(reference)[0];
        sizedParams = sizedView.getLayoutParams();
        sizedParams.width = (int) (referenceWidth * widthRatio);
        sizedParams.height = (int) (referenceWidth * heightRatio);
        // The cap compares the unrounded product, and a limit of 0 or less turns it off; when the
        // cap applies, height is recomputed from the limit instead of the reference width.
        if (maxWidth > 0 && referenceWidth * widthRatio > maxWidth) {
            sizedParams.width = maxWidth;
            sizedParams.height = (int) (maxWidth * heightRatio);
        }

    }

    /**
     * 根据给定的比例，以参考视图的宽度为基准调整视图的大小。
     */
    public static void fitView(View view, View reference, float heightScale, float widthScale) {
        // 再调用fillByRatio方法来执行实际的缩放操作
        fillByRatio(view, reference, heightScale, widthScale);
    }

    /**
     * 将 ImageView 的宽度设为参考视图的宽度，高度设为参考视图宽度乘以 heightScale。
     */
    public static void fitImageToView(ImageView imageView, View view, float heightScale) {
        // A width scale of 1.0 makes the image exactly as wide as the reference's measured width.
        fitView(imageView, view, heightScale, 1.0f);
    }

    /**
     * 将 ImageView 的宽度设为 width，然后调用 applyImageSize 设置高度。
     */
    public static void setImageSize(ImageView imageView, float width, float heightFactor) {
        // The width is truncated but the height is computed from the float: width 100.7 with
        // factor 0.5 gives width 100 and height 50.
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.width = (int) width;
        applyImageSize(imageView, width, heightFactor, layoutParams);
    }

    /**
     * 将 ImageView 的高度设为 width * heightFactor，并应用布局参数。
     */
    protected static void applyImageSize(ImageView imageView, float width, float heightFactor, ViewGroup.LayoutParams layoutParams) {

        // The given params are edited and applied directly; the image's current width is not read,
        // so callers must pass the width they set.
        imageTarget = imageView;//存储下view
        imageWidth = width;
        imageHeightRatio = heightFactor;
        imageParams = layoutParams;
        layoutParams.height = (int) (width * heightFactor);
        imageView.setLayoutParams(layoutParams);
    }


}
