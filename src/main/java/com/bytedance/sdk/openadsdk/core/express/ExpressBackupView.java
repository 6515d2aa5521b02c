/*
 * Builds a fallback ad view and attaches it to a NativeExpressView host. init stores the ad data
 * and adds this view to the host, then applyLayoutSize picks the size spec whose aspect ratio is
 * nearest the host's expected size, computes the pixel size, and calls one of three bind methods.
 * Each bind method inflates a layout into this view, fills title, description, icon, image or
 * video and rating, and wires the logo, close, dislike and call-to-action clicks. Registered
 * clicks return to the host through onInnerClick. Close dismisses whatever dialog setDialog
 * stored, read when the click happens.
 */
package com.bytedance.sdk.openadsdk.core.express;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.core.config.AdImageInfo;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.core.config.ExpressClickInfo;
import com.bytedance.sdk.openadsdk.core.nativeexpress.BackupView;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressSizeSpec;
import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;
import com.bytedance.sdk.openadsdk.core.widget.RatioFrameLayout;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
import com.bytedance.sdk.openadsdk.device2.ScreenUtils;
import com.bytedance.sdk.openadsdk.network2.HttpClientManager;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import template.express.core.render.view.callback.InteractionHandler;

class ExpressBackupView extends BackupView {

    /**
     * Candidate sizes searched by findClosestSize; each pairs a layout type (1 image, 2 rating, 3
     * wide) with a width-to-height ratio and a default dp size matching that ratio, such as 2/3
     * with 300 and 450.
     */
    private static ExpressSizeSpec[] EXPRESS_SIZES = new ExpressSizeSpec[]{new ExpressSizeSpec(1, 1, 300, 300),
            new ExpressSizeSpec(2, 2.0f / 3f, 300, 450),
            new ExpressSizeSpec(3, 3.0f / 2f, 300, 200)};

    /**
     * Host that this view is added to; it supplies the expected size and receives every forwarded
     * click.
     */
    private NativeExpressView expressView;
    private InteractionHandler templateListener;
    /**
     * Read only when close is clicked, so setDialog may be called before or after the bind methods
     * run.
     */
    private Dialog dialog;

    /**
     * Null until a bind method inflates a layout; bindVideoLayout relies on it still being null to
     * detect an interaction type with no layout.
     */
    private View inflatedView;

    private int layoutMode = 1;

    public ExpressBackupView(@NonNull Context context) {
        super(context);
        // Sets the inherited context used for inflation, resource ids, dp conversion and image
        // display; init must not run before it.
        this.context = context;
    }

    /**
     * Must be called once, after construction; the ad, host and listener have to be set before
     * applyLayoutSize runs, because the bind methods read them.
     */
    void init(AdInfo adInfo, NativeExpressView view, InteractionHandler templateInteractListener) {
        this.setBackgroundColor(Color.WHITE);
        this.adInfo = adInfo;
        this.expressView = view;
        this.templateListener = templateInteractListener;

        String adTag = StringDecoder.decode("");

        this.adTag = adTag;

        this.initSlot(slot);

        // Adding the view first gives it layout params, so applyLayoutSize resizes those params in
        // place instead of creating new ones.
        this.expressView.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        applyLayoutSize();
    }

    private void applyLayoutSize() {
        // The expected size picks only the spec (its type and ratio); the final dp size keeps one
        // expected side and derives the other from the spec's ratio.
        ExpressSizeSpec spec = findClosestSize(expressView.getExpectExpressWidth(), expressView.getExpectExpressHeight());
        // 这里的宽高应该是用于选择哪个尺寸~~~，具体宽高要按照设置的 dp 来
        if (expressView.getExpectExpressWidth() <= 0 || expressView.getExpectExpressHeight() <= 0) {
            // With no usable expected size, the spec's own dp size is used; e.g. spec 1 gives 300
            // by 300 dp.
            width = ScreenUtils.dipToPxInt(context, spec.width);
            height = ScreenUtils.dipToPxInt(context, spec.height);
        } else if (expressView.getExpectExpressWidth() > expressView.getExpectExpressHeight()) {
            // Wider than tall keeps the height and derives the width; e.g. expected 400 by 200
            // gives ratio 2, the nearest spec is 1.5, so 300 by 200 dp.
            width = ScreenUtils.dipToPxInt(context, expressView.getExpectExpressHeight() * spec.ratio);
            height = ScreenUtils.dipToPxInt(context, expressView.getExpectExpressHeight());
        } else {
            // Otherwise the width is kept; e.g. 300 by 400 gives 0.75, nearest spec 2/3, so height
            // 300 / (2/3) = 450 dp.
            width = ScreenUtils.dipToPxInt(context, expressView.getExpectExpressWidth());
            height = ScreenUtils.dipToPxInt(context, expressView.getExpectExpressWidth() / spec.ratio);
        }
        //设置的宽度可以超过屏幕宽度，这里进行一下容错，避免显示不全
        if (width > 0 && width > ScreenUtils.getCachedScreenWidth(context)){
            // Scales both sides by the same factor so the ratio holds; e.g. width 1200 px on a
            // 1080 px screen gives 0.9, so a height of 900 becomes 810, truncated by intValue.
            float ratio = (float) ScreenUtils.getCachedScreenWidth(context)/width;
            width = ScreenUtils.getCachedScreenWidth(context);
            height = Float.valueOf(height * ratio).intValue();
        }

        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        }

        params.width = width;
        params.height = height;
        setLayoutParams(params);

        // Type picks the layout: 1 image and text, 2 rating, 3 wide; any other type falls back to
        // the image layout.
        if (spec.type == 1) {
            bindImageLayout();
        } else if (spec.type == 2) {
            bindRatingLayout();
        } else if (spec.type == 3) {
            bindVideoLayout();
        } else {
            bindImageLayout();
        }
    }

    /**
     * 图文
     */
    private void bindImageLayout() {
        // With attachToRoot true, inflate returns this view itself, so every later lookup searches
        // the whole backup view.
        inflatedView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, StringDecoder.decode("")), this, true);

        ImageView mainImage = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        View close = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        ImageView icon = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        TextView title = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        TextView desc = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        TextView cta = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        TextView dislike = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        View logo = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        // The logo is optional in the layout; when present it opens TTWebsiteActivity with the ad
        // and its tag.
        if (logo != null) {
            logo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TTWebsiteActivity.launch(context, adInfo, adTag);
                }
            });
        }

        // Converts 15 dp to pixels and passes it for all four sides of the close view to
        // expandTouchArea.
        int w = (int) ScreenUtils.dipToPx(context, 15);
        ScreenUtils.expandTouchArea(close, w, w, w, w);
        bindCloseListener(close);

        dislike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDislike();
            }
        });
        // An empty button text leaves the layout's own call-to-action text in place; the other two
        // layouts hide the button instead.
        if (!TextUtils.isEmpty(adInfo.getButtonText())) {
            cta.setText(adInfo.getButtonText());
        }

        // Depends on the ad's image list having at least one entry; see loadFirstImage.
        loadFirstImage(mainImage);
        HttpClientManager.getInstance().displayImage(adInfo.getIcon().getUrl(), icon);
        title.setText(getTitle());
        desc.setText(getDescription());

        // The whole view, the call-to-action and dislike are registered, so those clicks also
        // reach onInnerClick and the host.
        registerClickView(this, true);
        registerClickView(cta, true);
        registerClickView(dislike, true);
    }


    /**
     * 评分
     */
    private void bindRatingLayout() {
        // A null ad leaves this view empty apart from its white background.
        if (adInfo == null) {
            return;
        }

        int interactionType = adInfo.getInteractionType();
        inflatedView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, StringDecoder.decode("")), this, true);

        TTRatingBar2 ratingBar = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        RatioFrameLayout imageContainer = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        View close = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        ImageView icon = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        TextView title = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        TextView desc = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        TextView cta = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        TextView dislike = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        View logo = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        if (logo != null) {
            logo.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    TTWebsiteActivity.launch(context, adInfo, adTag);
                }
            });
        }
        // Clears the container so only the image or video added below is shown.
        imageContainer.removeAllViews();

        if (adInfo.getVideo() == null) {
            // Without video, interaction type 3 shows a 1.91 wide image with the rating; any other
            // type shows a square image and hides the rating and button.
            if (interactionType == 3) {
                imageContainer.setRatio(1.91f);
                ratingBar.setVisibility(VISIBLE);
            } else {
                imageContainer.setRatio(1f);
                ratingBar.setVisibility(GONE);
                // This hide is not final: the button is shown again below whenever button text
                // exists and the type is not 33.
                cta.setVisibility(GONE);
            }
            ImageView mainImage = new ImageView(imageContainer.getContext());
            mainImage.setVisibility(VISIBLE);
            mainImage.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            imageContainer.addView(mainImage);
            loadFirstImage(mainImage);
        } else {

            // With video, type 5 uses a 16:9 frame with the rating, type 50 a square frame without
            // it, and type 15 a 16:9 frame holding a 9:16 portrait frame; other types keep the
            // layout's default ratio.
            if (interactionType == 5) {
                imageContainer.setRatio(16f / 9f);
                ratingBar.setVisibility(VISIBLE);
            } else if (interactionType == 50) {
                imageContainer.setRatio(1f);
                ratingBar.setVisibility(GONE);
                cta.setVisibility(GONE);
            } else if (interactionType == 15) {
                imageContainer.setRatio(16f / 9f);
                ratingBar.setVisibility(VISIBLE);

                RatioFrameLayout tmp = new RatioFrameLayout(inflatedView.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                tmp.setRatio(9f / 16f);
                imageContainer.addView(tmp, params);

                // Retargets the container so the video and the registered media view use the inner
                // portrait frame rather than the outer one.
                imageContainer = tmp;
            }
            // 如果是视频
            View videoView = getVideoView();
            // If no video view is available the frame stays empty, but it is still registered as
            // the media view.
            if (videoView != null) {
                imageContainer.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }
        }

        int w = (int) ScreenUtils.dipToPx(context, 15);
        ScreenUtils.expandTouchArea(close, w, w, w, w);

        bindCloseListener(close);


        dislike.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                handleDislike();
            }
        });

        // Type 33 always hides the button, as does empty button text; this overrides the
        // visibility set in the branches above.
        if (!TextUtils.isEmpty(adInfo.getButtonText()) && interactionType != 33) {
            cta.setText(adInfo.getButtonText());
            cta.setVisibility(VISIBLE);
        } else {
            cta.setVisibility(GONE);
        }

        if (ratingBar != null) {
            // Passes null for the score text, so only the rating bar is filled in this layout.
            ScreenUtils.bindRating(null, ratingBar, adInfo, context);
        }
        HttpClientManager.getInstance().displayImage(adInfo.getIcon().getUrl(), icon);
        title.setText(getTitle());
        desc.setText(getDescription());
        registerClickView(this, true);
        registerClickView(cta, true);
        registerClickView(dislike, true);
        // Registers the image or video frame (the inner frame for type 15) as the ad's media view.
        registerMediaView(imageContainer);
    }

    /**
     * 横版
     */
    private void bindVideoLayout() {

        if (adInfo == null) {
            return;
        }

        int interactionType = adInfo.getInteractionType();
        // Without video only types 3 (1.91 wide) and 33 (square) have a layout; any other type
        // returns with nothing inflated.
        if (adInfo.getVideo() == null) {
            if (interactionType == 3) {
                inflatedView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, StringDecoder.decode("")), this, true);
            } else if (interactionType == 33) {
                inflatedView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, StringDecoder.decode("")), this, true);
            }

            if (inflatedView == null) {
                return;
            }

            TTRatingBar2 ratingBar = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            RatioFrameLayout imageContainer = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            if (interactionType == 3) {
                imageContainer.setRatio(1.91f);
            } else if (interactionType == 33) {
                imageContainer.setRatio(1f);
            }

            View close = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            ImageView icon = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            TextView title = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            TextView desc = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            TextView cta = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            TextView dislike = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            TextView score = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            View logo = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            if (logo != null) {
                logo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TTWebsiteActivity.launch(context, adInfo, adTag);
                    }
                });
            }

            int w = (int) ScreenUtils.dipToPx(context, 15);
            ScreenUtils.expandTouchArea(close, w, w, w, w);

            bindCloseListener(close);

            dislike.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleDislike();
                }
            });

            if (!TextUtils.isEmpty(adInfo.getButtonText())) {
                cta.setText(adInfo.getButtonText());
                cta.setVisibility(VISIBLE);
            } else {
                cta.setVisibility(GONE);
            }

            if (ratingBar != null) {
                // Here the score text view is passed too, so the numeric score is filled along
                // with the bar.
                ScreenUtils.bindRating(score, ratingBar, adInfo, context);
            }

            // The image is added in code and fills the ratio frame, whose ratio was set above from
            // the interaction type.
            ImageView mainImage = new ImageView(inflatedView.getContext());
            imageContainer.addView(mainImage, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            loadFirstImage(mainImage);
            HttpClientManager.getInstance().displayImage(adInfo.getIcon().getUrl(), icon);
            if (title != null) {
                title.setText(getTitle());
            }
            desc.setText(getDescription());

            // Unlike the video path, no media view is registered for a plain image.
            registerClickView(this, true);
            registerClickView(cta, true);
            registerClickView(dislike, true);
        } else {
            // Fetched before choosing a layout; a null video view still inflates the layout,
            // leaving the frame empty.
            View videoView = getVideoView();
            RatioFrameLayout imageContainer = null;
            // Types 5 (16:9), 50 (square) and 15 (16:9 outer frame holding a centered 9:16 frame)
            // each inflate their own layout; any other type leaves the container null.
            if (interactionType == 5) {
                inflatedView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, StringDecoder.decode("")), this, true);
                imageContainer = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
                imageContainer.setRatio(16f / 9f);
            } else if (interactionType == 50) {
                inflatedView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, StringDecoder.decode("")), this, true);
                imageContainer = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
                imageContainer.setRatio(1f);
            } else if (interactionType == 15) {
                inflatedView = LayoutInflater.from(context).inflate(ResourceUtils.getLayoutId(context, StringDecoder.decode("")), this, true);
                RatioFrameLayout outerContainer = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
                outerContainer.setRatio(16f / 9f);

                RatioFrameLayout tmp = new RatioFrameLayout(inflatedView.getContext());
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
                // Centers the portrait frame horizontally within the wide outer frame.
                params.gravity = Gravity.CENTER;
                tmp.setRatio(9f / 16f);
                outerContainer.addView(tmp, params);
                imageContainer = tmp;
            }

            // Stops when the interaction type matched none of the three branches, so nothing is
            // wired for an unsupported type.
            if (inflatedView == null || imageContainer == null) {
                return;
            }

            // 如果是视频
            if (videoView != null) {
                imageContainer.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            }

            TTRatingBar2 ratingBar = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));

            View close = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            ImageView icon = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            TextView title = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            TextView desc = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            TextView cta = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            TextView dislike = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            TextView score = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            View logo = inflatedView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
            if (logo != null) {
                logo.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TTWebsiteActivity.launch(context, adInfo, adTag);
                    }
                });
            }

            int w = (int) ScreenUtils.dipToPx(context, 15);
            ScreenUtils.expandTouchArea(close, w, w, w, w);

            bindCloseListener(close);

            dislike.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    handleDislike();
                }
            });

            if (!TextUtils.isEmpty(adInfo.getButtonText())) {
                cta.setText(adInfo.getButtonText());
                cta.setVisibility(VISIBLE);
            } else {
                cta.setVisibility(GONE);
            }

            if (ratingBar != null) {
                ScreenUtils.bindRating(score, ratingBar, adInfo, context);
            }

            HttpClientManager.getInstance().displayImage(adInfo.getIcon().getUrl(), icon);
            if (title != null) {
                title.setText(getTitle());
            }
            desc.setText(getDescription());
            registerClickView(this, true);
            registerClickView(cta, true);
            registerClickView(dislike, true);
            // For type 15 this registers the inner portrait frame, the same one that holds the
            // video.
            registerMediaView(imageContainer);
        }
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Always loads the first image; the list must hold at least one entry, as get(0) throws on an
     * empty list.
     */
    private void loadFirstImage(ImageView imageView) {
        AdImageInfo imageInfo = (AdImageInfo) adInfo.getImageList().get(0);
        HttpClientManager.getInstance().displayImage(imageInfo.getUrl(), imageView);
    }

    /**
     * Picks the spec whose ratio is closest to width / height; because the test is <=, a tie goes
     * to the later entry. E.g. 300 by 300 gives ratio 1 with differences 0, 0.33 and 0.5, so spec
     * 1 is chosen.
     */
    private ExpressSizeSpec findClosestSize(int width, int height) {
        try {
            // Float division by zero does not throw: 0 / 0 gives NaN and a positive width over 0
            // gives Infinity. Neither passes the <= test, so index 0 is kept.
            float vRatio = Float.valueOf(width) / Float.valueOf(height);
            int index = 0;
            float diffRatio = Float.MAX_VALUE;
            for (int i = 0; i < EXPRESS_SIZES.length; i++) {
                float tmp = Math.abs(EXPRESS_SIZES[i].ratio - vRatio);
                // An unset width with a positive height gives ratio 0 or a little below it; that
                // is closest to 2/3, so spec 2 is chosen.
                if (tmp <= diffRatio) {
                    diffRatio = tmp;
                    index = i;
                }
            }
            return EXPRESS_SIZES[index];
        } catch (Throwable ignored) {
            // Any Throwable raised during the search falls back to the first spec.
            return EXPRESS_SIZES[0];
        }
    }

    /**
     * Routes every registered click to the host with its type and click data; the click is dropped
     * when no host is set.
     */
    @Override
    protected void onInnerClick(View view, int type, ExpressClickInfo clickInfo) {
        if (expressView != null) {
            expressView.handleClick(view, type, clickInfo);
        }
    }

    /**
     * A layout without a close view gets no listener; with no dialog set, a close click does
     * nothing.
     */
    private void bindCloseListener(View close) {
        if (close == null) {
            return;
        }
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
