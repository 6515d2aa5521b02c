/*
 * Base activity that builds its screen inside a shared activity_base shell with a header bar and
 * routes lifecycle events to an optional presenter. onCreate fixes portrait orientation, scales
 * the display and applies the optional fullscreen and keep-screen-on window flags. It then
 * inflates the shell, inserts the subclass binding's root into its content container, wires header
 * clicks and creates the Handler, and only after that creates the presenter and runs initViews.
 * Pause, resume, destroy, activity results and handler messages go to the presenter when one
 * exists, and start and stop are reported to MyApp.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.common;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.util.StatusBarUtils;

public abstract class AbsActivity<T extends ViewDataBinding, V extends ActivityPresenter> extends
        AbsFunActivity {

    private static final String TEXT = StringDecoder.a("");
    /**
     * initContent assigns the same binding object to both this field and mBinding.
     */
    public T binding;
    protected T mBinding;

    protected V presenter;
    protected View rootView;
    private LinearLayout contentContainer;
    private View headLeftView;
    protected TextView titleView;
    private View emptyView;
    private View headView;
    private View extraView;
    protected TextView headRightText;
    private ImageView headRightImage;
    private ImageView headLeftImage;
    protected TextView headLeftText;

    /**
     * Created in initActionBarAndHandler on the thread running onCreate, so its messages are
     * handled on the main looper and passed to onMessage.
     */
    public Handler handler;

    /**
     * When this returns false, the default, this class never calls the presenter's onCreated hook;
     * subclasses return true to have it called right after initViews.
     */
    protected boolean shouldAutoInit() {
        return false;
    }

    private void findHeadViews() {
        headLeftView = rootView.findViewById(R.id.head_left);
        titleView = (TextView) rootView.findViewById(R.id.head_middle);

        headRightText = (TextView) rootView.findViewById(R.id.head_tv_right);
        headRightImage = (ImageView) rootView.findViewById(R.id.head_iv_right);
        // head_left is looked up twice, as the generic left view and as an ImageView, so both
        // fields point at the same view, and that view must be an ImageView for the cast to
        // succeed.
        headLeftImage = (ImageView) rootView.findViewById(R.id.head_left);
        headLeftText = (TextView) rootView.findViewById(R.id.head_tv_left);
        emptyView = rootView.findViewById(R.id.layout_empty);
        headView = rootView.findViewById(R.id.layout_head);
    }

    private void requestNoTitle() {
        // Android requires requestWindowFeature before any content view is set, which is why
        // onCreate calls this before initContent runs setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private void throwException() throws Exception {
        throw new Exception(StringDecoder.a(""));
    }

    private void initPresenter() {
        presenter = createPresenter();
        initViews();

        boolean autoInit = shouldAutoInit();
        if (autoInit) {
            // createPresenter may return null, which is the default, so every presenter hook in
            // this class is guarded.
            if (null != presenter) {
                presenter.onCreated();
            }
        }
    }

    protected V createPresenter() {
        return getViewModel();
    }

    /**
     * The default returns the binding field, which is still unset when initContent calls this. A
     * subclass must therefore override this or getmBinding to return an inflated binding before
     * binding.getRoot() is used.
     */
    protected T createBinding() {
        return getmBinding();
    }

    protected V getViewModel() {
        return null;
    }

    protected T getmBinding() {
        return binding;
    }

    protected void initData() {
    }

    private void initActionBarAndHandler() {
        if (null != getSupportActionBar()) {
            getSupportActionBar().hide();
        }
        initContent();
        // Assigned after initContent and before initPresenter, so a presenter whose constructor
        // calls attach reads a non-null handler.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                onMessage(msg);
            }
        };
    }

    protected void onMessage(Message msg) {
        if (null != presenter) {
            presenter.onMessage(msg);
        }
    }

    private void initContent() {
        rootView = getLayoutInflater().inflate(R.layout.activity_base, null);
        contentContainer = rootView.findViewById(com.torrera.home.workout.hiithomeworkout.lib.R.id.content);
        binding = createBinding();
        mBinding = binding;

        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        contentContainer.addView(binding.getRoot(), contentParams);
        // Header setup must follow setContentView: rootView was inflated with a null parent and
        // has layout params only once it is attached to the window's content frame, and setupHead
        // may read them.
        setContentView(rootView);
        setupHead();
        bindRightClicks();

    }

    protected void applyStatusPadding(View root) {

        int paddingLeft = root.getPaddingLeft();
        int paddingRight = root.getPaddingRight();
        int paddingBottom = root.getPaddingBottom();

        // The top padding is replaced rather than added to, so repeated calls leave it at one
        // status bar height while the other three sides keep their values.
        root.setPadding(paddingLeft, StatusBarUtils.getStatusBarHeight(), paddingRight,
                paddingBottom);

    }

    protected void setHeadVisible(boolean visible) {
        headView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setToolbarVisible(boolean visible) {
        setHeadVisible(visible);
    }

    protected void setTitleBarVisible(boolean visible) {
        setHeadVisible(visible);
    }

    protected void setBackVisible(boolean visible) {
        headLeftView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void setEmptyVisible(boolean visible) {
        emptyView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }


    private void setupHead() {
        findHeadViews();

        // The shell is pushed below the status bar only when offsetting is enabled (true by
        // default), the window is not fullscreen and the device runs Lollipop or newer.
        if (shouldOffsetStatusBar()
                && !isNoTitle() && StatusBarUtils.isLollipopOrAbove()) {
            FrameLayout.LayoutParams layoutParams =
                    (FrameLayout.LayoutParams) rootView.getLayoutParams();
            layoutParams.topMargin = StatusBarUtils.getStatusBarHeight();
        }
        bindHeadClicks();
        bindLeftClicks();
    }

    protected void onHeadRightClick() {

    }

    /**
     * All four header views must exist in the shell layout, since a missing one makes
     * setOnClickListener fail with a null pointer.
     */
    private void bindHeadClicks() {
        headLeftText.setOnClickListener(headClickListener);
        headLeftView.setOnClickListener(headClickListener);
        headRightImage.setOnClickListener(headClickListener);
        headRightText.setOnClickListener(headClickListener);
    }

    private void bindLeftClicks() {
        // The getters return null unless a subclass overrides them. When they are overridden,
        // these listeners replace any set earlier on the same view, and both still end in
        // onHeadLeftClick.
        if (null != getHeadLeftText()) {
            getHeadLeftText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHeadLeftClick();
                }
            });
        }

        if (null != getHeadLeftImage()) {
            getHeadLeftImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHeadLeftClick();
                }
            });
        }
    }

    private void bindRightClicks() {
        if (null != getHeadRightImage()) {
            getHeadRightImage().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHeadRightClick();
                }
            });
        }

        if (null != getHeadRightText()) {
            getHeadRightText().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onHeadRightClick();
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (null != presenter) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        DisplayUtils.scaleDisplay(this, MyApp.instance);
        if (isNoTitle()) {
            requestNoTitle();
        }

        if (keepScreenOn()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        super.onCreate(new Bundle());
        initActionBarAndHandler();
        initPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (null != presenter) {
            presenter.onDestroyed();
        }
        onPaused();
    }

    @Override
    protected void onPause() {
        super.onPause();

        if (null != presenter) {
            presenter.onPaused();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (null != presenter) {
            presenter.onResumed();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

        MyApp.instance.onActivityStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        MyApp.instance.onActivityStop();
    }

    protected boolean isNoTitle() {
        return false;
    }

    protected boolean shouldOffsetStatusBar() {
        return true;
    }

    protected boolean keepScreenOn() {
        return false;
    }

    /**
     * Default back behaviour: both left header views finish the activity unless a subclass
     * overrides this.
     */
    protected void onHeadLeftClick() {
        finish();
    }

    public void setTopInset(boolean inset) {
        FrameLayout.LayoutParams layoutParams =
                (FrameLayout.LayoutParams) rootView.getLayoutParams();
        // false clears the margin to 0 and true sets it to the status bar height; rootView must
        // already be attached so that its params are FrameLayout params.
        layoutParams.topMargin = inset ? StatusBarUtils.getStatusBarHeight() : 0;
    }

    protected void setHeadLeft(String text, int leftDrawable) {
        if (null == text) {
            text = "";
        }
        if (null != getHeadLeftText()) {
            getHeadLeftText().setText(text);
        }
        if (null == getHeadLeftImage()) {
            return;
        }

        getHeadLeftImage().setVisibility(View.VISIBLE);
        // -1 hides the image, 0 keeps it visible with whatever image it already has, and any other
        // value is taken as a drawable resource id. Nothing happens to the image when
        // getHeadLeftImage is not overridden.
        if (leftDrawable == -1) {
            getHeadLeftImage().setVisibility(View.GONE);
        } else if (leftDrawable == 0) {

        } else {
            getHeadLeftImage().setImageResource(leftDrawable);
        }
    }

    /**
     * Writes to the view from getHeadLeftText, not to titleView, and does nothing while that
     * getter returns null.
     */
    public void setTitleText(String text) {
        if (null != getHeadLeftText()) {
            getHeadLeftText().setText(text);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (null != getHeadLeftText()) {
            getHeadLeftText().setText(titleId);
        }
    }

    protected void setHeadRight(String text, int drawable) {
        // A null or empty text hides the right text view instead of showing an empty label.
        if (!TextUtils.isEmpty(text) && null != getHeadRightText()) {
            getHeadRightText().setText(text);
            getHeadRightText().setVisibility(View.VISIBLE);
        } else {
            if (null != getHeadRightText()) {
                getHeadRightText().setVisibility(View.GONE);
            }
        }

        if (null == getHeadRightImage()) {
            return;
        }

        getHeadRightImage().setVisibility(View.VISIBLE);

        // Uses the same convention as setHeadLeft: -1 hides, 0 keeps the current image, and any
        // other value is a resource id.
        if (drawable == -1) {
            getHeadRightImage().setVisibility(View.GONE);
        } else if (drawable == 0) {

        } else {
            getHeadRightImage().setImageResource(drawable);
        }
    }

    protected ImageView getHeadLeftImage() {
        return null;
    }

    protected TextView getHeadLeftText() {
        return null;
    }

    protected ImageView getHeadRightImage() {
        return null;
    }

    protected void onBeforeInit() {

    }

    protected TextView getHeadRightText() {
        return null;
    }

    /**
     * Called from initPresenter after the presenter is created; overrides should call super to
     * keep initData running.
     */
    protected void initViews() {
        initData();
    }


    /**
     * Initialized when the activity object is constructed, before onCreate, so it is ready when
     * bindHeadClicks attaches it to the four header views.
     */
    private View.OnClickListener headClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int viewId = v.getId();
            switch (viewId) {
                // head_left and head_tv_left share the back action, and head_iv_right and
                // head_tv_right share the right action; clicks on other ids are ignored.
                case R.id.head_left:
                case R.id.head_tv_left:
                    onHeadLeftClick();
                    break;
                case R.id.head_iv_right:
                case R.id.head_tv_right:
                    onHeadRightClick();
                    break;
            }
        }
    };
    public abstract void onClickView(View view);



}
