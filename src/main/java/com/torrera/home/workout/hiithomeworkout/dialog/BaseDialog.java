/*
 * Builds dialog fragments that inflate a layout supplied by a subclass, pass it to bindView, and
 * then size and style the dialog window. Subclasses provide the layout id and bind their views.
 * Callers chain the setters before showing. The setters only store values. onStart applies them
 * through applyWindowParams once the dialog is shown, so a change made after that takes effect
 * only on a later start. Width and height accept pixel counts or one of the three negative
 * sentinel constants.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.FloatRange;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.torrera.home.workout.hiithomeworkout.app.MyApp;

/**
 * The sentinel fields are final and have constant initializers, so they are compile-time constants
 * and can serve as switch case labels in applyWindowParams.
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * 窗口按内容包裹
     */
    protected final int wrapContentSize = -1;
    /**
     * 窗口占满
     */
    protected final int matchParentSize = -2;
    /**
     * 默认，宽为屏幕宽度的0.8、高为屏幕宽度减去上下边距
     */
    protected final int defaultSize = -3;


    /**
     * 背景灰度
     */
    private float dimAmount = 0.5f;
    /**
     * 当使用defaultSize时，此设置才有用，表示dialog距离顶部底部的边距
     */
    private int verticalMarginDp = 0;
    /**
     * 进场退场动画效果
     */
    private int windowAnimations = 0;
    /**
     * 触摸dialog外，是否关闭dialog
     */
    private boolean cancelableOnTouchOutside = false;
    /**
     * 触摸dialog外、back键，是否关闭dialog
     */
    private boolean cancelable = true;
    /**
     * 宽
     */
    private int widthSetting = defaultSize;
    /**
     * 高
     */
    private int heightSetting = wrapContentSize;
    /**
     * 是否在底部
     */
    private boolean gravityBottom;
    /**
     * Holds the inflated layout and is set in onCreateView; it stays null until then.
     */
    protected View rootView;
    /**
     * Copied from getLayoutId in onCreate, so it must name an inflatable layout before
     * onCreateView runs.
     */
    @LayoutRes
    protected int layoutId;
    private Context context;

    public abstract int getLayoutId();

    /**
     * @param holder 布局的holder
     * @param baseDialog 当前dialog，可用于设置宽高、dismiss等
     */
    public abstract void bindView(ViewHolder holder, BaseDialog baseDialog);

    /**
     * 设置背景阴影度
     *
     * @param dimAmount 背景阴影[0,1],1表示完全黑色
     */
    public BaseDialog setDimAmount(@FloatRange(from = 0.0, to = 1.0) float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * 设置进场、退场动画
     *
     * @param styleRes 动画style
     */
    public BaseDialog setWindowAnimations(@StyleRes int styleRes) {
        this.windowAnimations = styleRes;
        return this;
    }

    /**
     * Only true changes the gravity. false leaves the window's existing gravity as it is rather
     * than resetting it.
     */
    public BaseDialog setGravityBottom(boolean gravityBottom) {
        this.gravityBottom = gravityBottom;
        return this;
    }

    @Override
    public void onAttach(@NonNull Context activity) {
        super.onAttach(activity);
        this.context = activity;
    }

    /**
     * 设置style
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the style to take effect; theme 0
        // keeps the default dialog theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        layoutId = getLayoutId();
    }


    /**
     * 创建dialog视图
     */
    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(this.layoutId, container, false);
        this.rootView = rootView;
        // bindView runs before the window is sized, so any size setters it calls are still picked
        // up in onStart.
        bindView(ViewHolder.create(rootView), this);
        try {
            // A transparent window background lets the layout's own background show. The catch
            // swallows any failure, such as getDialog() returning null, so the view is still
            // returned.
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
        }
        return rootView;
    }


    @Override
    public void onStart() {
        // super.onStart shows the dialog, so its window exists when the params are applied next.
        super.onStart();
        applyWindowParams();
    }

    /**
     * 是否可取消 在触摸dialog外、back键，关闭dialog
     */
    @SuppressWarnings("UnusedReturnValue")
    public BaseDialog setDialogCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    /**
     * 是否可取消 在触摸dialog外，关闭dialog
     */
    @SuppressWarnings("UnusedReturnValue")
    public BaseDialog setDialogCanceledOnTouchOutside(boolean cancelableOnTouchOutside) {
        this.cancelableOnTouchOutside = cancelableOnTouchOutside;
        return this;
    }

    /**
     * 设置 当使用defaultSize时，此设置才有用，表示dialog距离顶部底部的边距
     */
    @SuppressWarnings("UnusedReturnValue")
    public BaseDialog setVerticalMarginDp(int verticalMarginDp) {
        this.verticalMarginDp = verticalMarginDp;
        return this;
    }

    /**
     * 设置dialog宽高，可传像素值或 wrapContentSize、matchParentSize、defaultSize
     */
    public BaseDialog setSize(int width, int height) {
        // -1 here means wrap content even though the framework's MATCH_PARENT is also -1, so pass
        // this class's fields rather than the ViewGroup constants.
        this.widthSetting = width;
        this.heightSetting = height;
        return this;
    }

    /**
     * 显示
     */
    public BaseDialog showDialog(FragmentManager manager) {
        // The tag is the current time in milliseconds, so each show gets a new tag unless two
        // shows happen within the same millisecond.
        super.show(manager, String.valueOf(System.currentTimeMillis()));
        return this;
    }

    private void applyWindowParams() {
        //★设置dialog宽高在show之后
        if (getDialog() == null) {
            // Without a dialog there is no window to size, and the cancel flags below are skipped
            // too.
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = dimAmount;
            if (gravityBottom) {
                lp.gravity = Gravity.BOTTOM;
            }

            switch (widthSetting) {
                case wrapContentSize:
                    //按内容包裹
                    lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
                case matchParentSize:
                    //占满
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case defaultSize:
                    //屏幕宽度的0.8
                    lp.width = (int) (.8 * screenWidth(MyApp.instance));
                    // For example, a screen 1080 px wide gives (int)(0.8 * 1080) = 864 px.
                    break;
                default:
                    // Any other value, including a positive pixel count, is used directly as
                    // pixels.
                    lp.width = widthSetting;
                    break;
            }
            switch (heightSetting) {
                case wrapContentSize:
                    //按内容包裹
                    lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    break;
                case matchParentSize:
                    //占满
                    lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    break;
                case defaultSize:
                    //屏幕宽度减去上下边距
                    int screenHeight = screenWidth(MyApp.instance);
                    // Both the base and the margin come from the screen width: 1080 px with 16 dp
                    // margins at density 3 gives 1080 - 2 * 48 = 984 px.
                    lp.height = screenHeight - 2 * dpToPx(MyApp.instance, verticalMarginDp);
                    break;
                default:
                    lp.height = heightSetting;
                    break;
            }

            if (windowAnimations != 0) {
                // Zero means no animation style was set, so the window keeps its default.
                window.setWindowAnimations(windowAnimations);
            }
            window.setAttributes(lp);
            // setLayout applies the computed width and height again on top of setAttributes.
            window.setLayout(lp.width, lp.height);
        }
        // The cancel flags are applied on every start, so changing them later takes effect the
        // next time onStart runs.
        getDialog().setCanceledOnTouchOutside(cancelableOnTouchOutside);
        getDialog().setCancelable(cancelable);
    }

    /**
     * 获取屏幕宽度
     */
    int screenWidth(Context context) {
        // Reads the current width in pixels from the display metrics, so the value reflects the
        // current orientation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Convert Dp to Pixel
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, which becomes 28 px.
        return (int) (dp * scale + 0.5f);
    }
}
