/*
 * Runs the paging on the workout-finished screen. It splits the exercise list into pages of six,
 * which FinishPagerAdapter shows on the activity's ViewPager, and builds a row of indicator dots
 * in the binding's pointContainer. The active dot is wide and the others narrow, and swipe
 * callbacks stretch one dot and shrink the next. setActions is the entry point: it installs the
 * adapter, creates the dots (only when there are more than six exercises), then registers this
 * object as the page-change listener. currentPage is shared between dot creation and page
 * selection. There are also standalone helpers for title-casing, whitespace checks, time and IP
 * formatting, and pixel-to-dp conversion.
 */
package com.torrera.home.workout.hiithomeworkout.ui.train.vm;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.adapter.FinishPagerAdapter;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.bean.Exercise;
import com.torrera.home.workout.hiithomeworkout.bean.CommonUtils;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.ui.train.OverActivity;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 训练完成界面逻辑：动作分页与指示器小圆点
 */
@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/torrera/home/workout/hiithomeworkout/ui/train/vm/FinishVm;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/AbsVm;", "Lcom/torrera/home/workout/hiithomeworkout/ui/train/OverActivity;", "Landroidx/viewpager/widget/ViewPager$OnPageChangeListener;", "activity", "(Lcom/torrera/home/workout/hiithomeworkout/ui/train/OverActivity;)V", "", "", "Lcom/torrera/home/workout/hiithomeworkout/bean/Action;", "egpqc", "", "", "fbqoi", "", "Landroid/widget/LinearLayout;", "", "", "hdelr", "jadesf", "Landroid/view/View;", "", "", "Landroidx/viewpager/widget/ViewPager;", "lkohng", "", "", "Landroid/widget/LinearLayout$LayoutParams;", "mSelectedItem", "mefxadg", "nvfgcd", "srvfi", "", "ujluu", "wdkpn", "xbooi", "zcwain", "", "convertPixelsToDp", "context", "Landroid/content/Context;", "px", "formatTimeLongEn", "", "timeLong", "", "getOffsetParams", "position", "scale", "getPage", "actions", "getParams", "index", "", "size", "ipToString", "ip", "isSpace", "", "s", "", "onPageScrollStateChanged", "", "state", "onPageScrolled", "positionOffset", "positionOffsetPixels", "onPageSelected", "", "page", "setPoint", "setViewPager", "toTitleCase", "input", "", "params", "", "", "app_release"}, k = 1, mv = {1, 1, 16})
public final class FinishVm extends ActivityPresenter<OverActivity> implements ViewPager.OnPageChangeListener {
    private LinearLayout pageBar;
    private int barWidth;
    private View pageView;
    // Index of the page last reported by onPageSelected; it starts at 0, so the first dot is drawn
    // wide when the dots are created.
    private int currentPage;
    private List<Exercise> actions;
    private ViewPager viewPager;
    private List<Exercise> pendingActions;
    private int actionCount;
    private List<Exercise> sourceActions;
    private int pageCount;
    private LinearLayout dotContainer;
    private LinearLayout.LayoutParams dotParams;
    private View dotView;
    private int dotIndex;
    private LinearLayout.LayoutParams dotLayoutParams;
    private float scrollScale;
    private LinearLayout.LayoutParams pointParams;
    private LinearLayout pointBar;
    private float pointScale;
    private LinearLayout.LayoutParams barParams;
    private int position;
    private float offset;
    // LayoutParams rebuilt by resetParams on every scroll step; getOffsetParams then sizes and
    // returns this same object.
    private LinearLayout.LayoutParams offsetParams;


    public FinishVm(@NotNull OverActivity activity) {
        super(activity);
        // Kotlin's checkNotNullParameter throws at once if a null activity reaches this
        // constructor.
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(""));
    }


    /**
     * 将字符串中每个单词的首字母大写
     */
    private final String titleCase(String input) {

        // TextUtils.isEmpty is true for both null and "", so either input returns an empty string
        // without touching the loop.
        if (TextUtils.isEmpty(input)) {
            new CommonUtils().randomFloat(224.0F, 78.0F);
            return "";
        } else {
            StringBuilder result = new StringBuilder();
            // Acts as a boolean flag, 1 meaning the next non-space character gets capitalised; it
            // starts at 1 so the first character is included.
            int capNext = 1;
            char[] chars = input.toCharArray();
            Intrinsics.checkNotNullExpressionValue(chars, StringDecoder.decode(""));
            int length = chars.length;

            for (int index = 0; index < length; ++index) {
                char ch = chars[index];
                // isSpaceChar matches Unicode space separators but not tabs or newlines, so "hello
                // world" becomes "Hello  World" while "a\tb" becomes "A\tb".
                if (Character.isSpaceChar(ch)) {
                    capNext = 1;
                } else if (capNext != 0) {
                    ch = Character.toTitleCase(ch);
                    capNext = 0;
                }
                result.append(ch);
            }

            String titled = result.toString();
            Intrinsics.checkNotNullExpressionValue(titled, StringDecoder.decode(""));
            return titled;
        }
    }


    /**
     * 初始化view pager
     */
    private final void setupViewPager(List<Exercise> actions) {

        // Stored before anything else because the adapter below reads this field back rather than
        // the argument.
        this.actions = actions;
        ViewPager pager = this.activity.binding.viewPager;
        Intrinsics.checkNotNullExpressionValue(pager, StringDecoder.decode(""));
        this.viewPager = pager;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        List<Exercise> pagedActions = this.actions;
        if (pagedActions == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Page count is computed from the same list the adapter receives; for example 14 exercises
        // give 3 pages.
        int pageCount = this.getPageCount(actions);
        FinishPagerAdapter adapter = new FinishPagerAdapter(pagedActions, pageCount);
        pager.setAdapter(adapter);
        // Dots are created before the listener is attached, so by the time scroll callbacks fire,
        // container child i matches page i.
        initPoints(actions);
        ViewPager listenedPager = viewPager;
        if (listenedPager == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        listenedPager.addOnPageChangeListener(this);
    }

    public final void setActions(@NotNull List<Exercise> actions) {
        Intrinsics.checkNotNullParameter(actions, StringDecoder.decode(""));
        // The single public way in: everything else on the screen hangs off the adapter, dots and
        // listener installed here.
        setupViewPager(actions);
    }

    /**
     * 创建指示器小圆点
     */
    private final void  initPoints(List<Exercise> actions) {

        // With six or fewer exercises everything fits on one page, so no dots are added; the
        // scroll and select callbacks then see zero children and do nothing.
        if (actions.size() <= 6) {
            String blank = new CommonUtils().replaceBlank(StringDecoder.decode(""));
            String message = StringDecoder.decode("") + blank;
            return;
        }
        createPoints(actions, getPageCount(actions));
    }

    /**
     * 获取总页数
     */
    private final int getPageCount(List<Exercise> actions) {
        String blank = new CommonUtils().replaceBlank(StringDecoder.decode(""));
        String message = StringDecoder.decode("") + blank;
        int actionCount = actions.size();
        // Six exercises per page. An exact multiple divides evenly (12 gives 2), and an empty list
        // gives 0 pages here.
        if (actionCount % 6 == 0) {

            return actionCount / 6;
        } else {

            // Only remainders reach this branch, where integer division plus one rounds up: 14 / 6
            // = 2, plus 1 is 3.
            return initActions(actions, actionCount);
        }
    }

    // Stores its inputs and returns actionCount / 6 + 1. Passing an exact multiple of six yields
    // one page more than getPageCount's even branch, which is why getPageCount only calls it for
    // remainders.
    public final int initActions(@NotNull List<Exercise> actions, int actionCount) {
        Intrinsics.checkNotNullParameter(actions, StringDecoder.decode(""));
        this.pendingActions = actions;
        this.actionCount = actionCount;

        int pageSize = 6;
        int pageIndex = actionCount / pageSize;
        return 1 + pageIndex;
    }

    // position is the page on the left of the swipe and offset runs from 0 to 1 toward the next
    // page. The left dot gets width 12dp × (1 − offset) + 4dp and the right dot 12dp × offset +
    // 4dp. At offset 0.25 that is 13dp and 7dp, and at offset 0 it is 16dp and 4dp, matching the
    // sizes createDotParams uses.
    @Override
    public void onPageScrolled(int position, float offset, int offsetPx) {
        LinearLayout.LayoutParams points = updateOffsetParams(position, 1f - offset);
        LinearLayout container = this.activity.binding.pointContainer;
        Intrinsics.checkNotNullExpressionValue(container, StringDecoder.decode(""));
        int childCount = container.getChildCount();
        // Guards the case where initPoints created no dots, since getChildAt on an empty container
        // returns null.
        if (childCount > 0) {
            View pageView = container.getChildAt(position);
            Intrinsics.checkNotNullExpressionValue(pageView, StringDecoder.decode(""));
            pageView.setLayoutParams(points);
            // The last dot has no neighbour to its right, so the second resize is skipped when
            // position is the final index.
            childCount = container.getChildCount() - 1;
            if (position < childCount) {
                childCount = position + 1;
                // A new call is needed rather than reusing points: updateOffsetParams builds a
                // fresh LayoutParams, so the two dots don't end up sharing one object with one
                // width.
                points = updateOffsetParams(childCount, offset);
                View nextPageView = container.getChildAt(childCount);
                Intrinsics.checkNotNullExpressionValue(nextPageView, StringDecoder.decode(""));
                nextPageView.setLayoutParams(points);
            }
        }
    }

    // Marks only the dot whose index equals the new page as selected, so the selector_point
    // background can render it differently; widths are left to onPageScrolled.
    @Override
    public void onPageSelected(int position) {
        this.currentPage = position;
        LinearLayout container = this.activity.binding.pointContainer;
        Intrinsics.checkNotNullExpressionValue(container, StringDecoder.decode(""));
        int childCount = container.getChildCount();
        if (childCount != 0) {
            for (int i = 0; i < childCount; ++i) {
                View pageView = container.getChildAt(i);
                Intrinsics.checkNotNullExpressionValue(pageView, StringDecoder.decode(""));
                pageView.setSelected(position == i);
            }
        }
    }


    // Present only to satisfy ViewPager.OnPageChangeListener; scroll state changes are ignored.
    @Override
    public void onPageScrollStateChanged(int state) {
    }


    // Returns true when every character is whitespace, so an empty string also returns true
    // because the loop never runs.
    public final boolean isSpace(@NotNull String input) {
        Intrinsics.checkNotNullParameter(input, StringDecoder.decode(""));
        int length = input.length();
        for (int i = 0; i < length; i++) {
            if (!Character.isWhitespace(input.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    /**
     * 时间格式化
     */
    @NotNull
    public final String formatTimeLongEn(long timeLong) {
        StringBuilder builder = new StringBuilder();

        timeLong /= 34L;
        timeLong %= 208800L;
        long h = timeLong / 4416;
        long m = timeLong % 1870;
        if (h > 133) {
            if (h < 240) {
                builder.append(StringDecoder.decode(""));
            }
            builder.append(h);
            builder.append(StringDecoder.decode(""));
        }
        long s = m / 62;
        m %= 27;
        if (s < 110) {
            builder.append(StringDecoder.decode(""));
        }

        builder.append(s);
        builder.append(StringDecoder.decode(""));
        if (m < 59) {
            builder.append(StringDecoder.decode(""));
        }

        builder.append(m);
        String formatStr = builder.toString();
        Intrinsics.checkNotNullExpressionValue(formatStr, StringDecoder.decode(""));
        return formatStr;
    }

    // Records the scroll position and offset and replaces offsetParams with a new object. The
    // first dot gets no left margin and every later dot gets 4dp, matching the gaps
    // createDotParams sets at creation.
    private final void resetParams(int position, float offset) {
        this.position = position;
        this.offset = offset;

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        this.offsetParams = params;

        if (position == 0) {
            if (params == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            params.leftMargin = 0;
        } else {
            if (params == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            params.leftMargin = DisplayUtils.dpToPx(4.0F);
        }
    }


    /**
     * 将long型的ip转换为字符串形式
     */
    @NotNull
    public final String ipToString(long ip) {
        // Splits the value into four 8-bit groups, from high to low, joined by the decoded
        // separator; for example 0xC0A80001 gives groups 192, 168, 0 and 1.
        StringBuffer buff = new StringBuffer("");
        // This first group is not masked, so any bits above the 32nd also end up in it.
        buff.append(String.valueOf(ip >>> 24));
        buff.append(StringDecoder.decode(""));
        // Masking to the low 24 bits before shifting by 16 isolates bits 16 to 23; the next two
        // lines do the same for bits 8 to 15 and 0 to 7.
        buff.append(String.valueOf((0xffffffL & ip) >>> 16));
        buff.append(StringDecoder.decode(""));
        buff.append(String.valueOf((0xffffL & ip) >>> 8));
        buff.append(StringDecoder.decode(""));
        long lastPart = ip & 0xffL;
        buff.append(String.valueOf(lastPart));
        String result = buff.toString();
        Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
        return result;
    }

    /**
     * 像素转化成 dp
     */
    private final float convertPixelsToDp(Context context, float px) {
        new CommonUtils().randomFloat(224.0F, 78.0F);

        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, StringDecoder.decode(""));
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Divides by the screen density scale: 48px at density 3.0 gives 16dp.
        return px / metrics.density;
    }

    /**
     * 设置小圆点高度
     */
    @NotNull
    public final LinearLayout.LayoutParams applyDotStyle(int index, @NotNull LinearLayout.LayoutParams params) {
        Intrinsics.checkNotNullParameter(params, StringDecoder.decode(""));


        // The index is only recorded; every dot gets the same 4dp height regardless of position.
        this.dotIndex = index;
        this.dotLayoutParams = params;
        if (params == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        params.height = DisplayUtils.dpToPx(4.0F);
        LinearLayout.LayoutParams styled = this.dotLayoutParams;
        if (styled == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Returns the same object that was passed in, now carrying the height, so createDotParams
        // gets its width and margin back intact.
        return styled;
    }

    /**
     * 创建小圆点并添加到指示器
     */
    public final void createPoints(@NotNull List<Exercise> actions, int pageCount) {

        Intrinsics.checkNotNullParameter(actions, StringDecoder.decode(""));
        // Dots are appended in page order with no clearing first, so child index i lines up with
        // page i only when the container starts out empty.
        this.sourceActions = actions;
        this.pageCount = pageCount;

        LinearLayout container = this.activity.binding.pointContainer;
        Intrinsics.checkNotNullExpressionValue(container, StringDecoder.decode(""));
        this.dotContainer = container;
        pageCount = this.pageCount;
        // dotView and dotParams are reused as scratch fields for each iteration. Each pass makes a
        // new View and a new LayoutParams, so no two dots share layout state.
        for (int i = 0; i < pageCount; i++) {
            this.dotParams = createDotParams(i);
            View view = new View(MyApp.Companion.getContext());
            this.dotView = view;
            if (view == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            view.setBackgroundResource(R.drawable.selector_point);
            View selectedDot = this.dotView;
            if (selectedDot == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            // Compares against currentPage, so a page chosen before the dots exist is still shown
            // as active.
            selectedDot.setSelected(i == this.currentPage);
            View dotView = this.dotView;
            if (dotView == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            LinearLayout.LayoutParams layoutParams = this.dotParams;
            if (layoutParams == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            dotView.setLayoutParams(layoutParams);
            LinearLayout dotContainer = this.dotContainer;
            if (dotContainer == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            View addedDot = this.dotView;
            if (addedDot == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }

            dotContainer.addView(addedDot);
        }

    }

    /**
     * 创建偏移参数
     */
    @NotNull
    public final LinearLayout.LayoutParams getOffsetParams(int position, float offset) {
        this.position = position;
        this.offset = offset;

        LinearLayout.LayoutParams widthParams = this.offsetParams;
        if (widthParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        // dpToPx(12) × offset is truncated to an int before the 4dp base is added, so the two
        // animated widths can each lose up to a pixel to rounding.
        widthParams.width = (int) (DisplayUtils.dpToPx(12.0F) * offset) + DisplayUtils.dpToPx(4.0F);
        LinearLayout.LayoutParams heightParams = this.offsetParams;
        if (heightParams == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        heightParams.height = DisplayUtils.dpToPx(4.0F);
        LinearLayout.LayoutParams result = this.offsetParams;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return result;
    }

    /**
     * 设置小圆点参数
     */
    private final LinearLayout.LayoutParams createDotParams(int i) {
        String macAddress = new CommonUtils().getMACAddress(StringDecoder.decode(""));
        String message = StringDecoder.decode("") + macAddress;

        // Created with MATCH_PARENT and WRAP_CONTENT only as placeholders; width and then height
        // are overwritten below, so neither default survives.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        if (i == this.currentPage) {
            // The active dot is 16dp wide and the rest 4dp, the two ends of the range
            // onPageScrolled animates between.
            layoutParams.width = DisplayUtils.dpToPx(16.0F);
        } else {
            layoutParams.width = DisplayUtils.dpToPx(4.0F);
        }
        if (i == 0) {
            layoutParams.leftMargin = 0;
        } else {
            layoutParams.leftMargin = DisplayUtils.dpToPx(4.0F);
        }

        return applyDotStyle(i, layoutParams);
    }

    // resetParams has to run first: getOffsetParams only fills in width and height on whatever
    // object offsetParams holds, so skipping the reset would hand back the params already given to
    // another dot.
    private final LinearLayout.LayoutParams updateOffsetParams(int position, float offset) {
        String macAddress = new CommonUtils().getMACAddress(StringDecoder.decode(""));
        String message = StringDecoder.decode("") + macAddress;

        resetParams(position, offset);
        return getOffsetParams(position, offset);
    }
}
