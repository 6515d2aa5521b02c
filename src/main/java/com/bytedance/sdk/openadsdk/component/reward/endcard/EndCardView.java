/*
 * Builds the end card shown for a reward ad and drives the top and bottom bars around it.
 * addToLayout picks a layout from the inherited end card type and the ad's layout type (33, 3 or
 * other), then inflates it. The fields are looked up by resource name, filled from the AdInfo, and
 * wired so that taps go to one click handler. The view is then added to the given container.
 * contentView stays null until addToLayout runs. updateState hides the bars and sets top-bar
 * options from the ad type. The static isEligible lets callers check an ad before building this
 * view.
 */
package com.bytedance.sdk.openadsdk.component.reward.endcard;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.activity.TTWebsiteActivity;
import com.bytedance.sdk.openadsdk.component.reward.controller.TopBarController;
import com.bytedance.sdk.openadsdk.component.reward.view.RatioImageView;
import com.bytedance.sdk.openadsdk.component.reward.view.RewardViewController;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.click.AdTouchListener;
import com.bytedance.sdk.openadsdk.core.click.NativeAdClickHandler;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.core.widget.TTRatingBar2;
import com.bytedance.sdk.openadsdk.core.widget.TTRoundRectImageView;
import com.bytedance.sdk.openadsdk.device2.DeviceUtils;
import com.bytedance.sdk.openadsdk.device2.ScreenUtils;
import com.bytedance.sdk.openadsdk.network2.HttpClientManager;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import ext.sdk.ad.widget.interaction.handler.InteractionHandler;
import ext.sdk.ad.widget.interaction.handler.InteractionHandlerImpl;

public class EndCardView extends BaseEndCardView {

    protected View contentView;
    private TextView titleText;
    private TextView descText;
    private TextView priceText;
    private TTRatingBar2 ratingBar;
    private TextView actionText;
    private TTRoundRectImageView iconImage;
    private RatioImageView ratioImage;

    /**
     * Computed from the inherited endCardType in both the constructor and initViewsByType, and
     * true only when it is 2.
     */
    private boolean interactive = false;
    private AdInfo adInfo;
    /**
     * The default of 33 is always replaced by the ad's layout type in the constructor.
     */
    private int layoutType = 33;
    /**
     * Passed to the website activity, to the click handler and to the interaction handler; this
     * class never changes it.
     */
    private String targetUrl = StringDecoder.decode("");

    /**
     * False for a null ad and for layout types 5, 15 and 50. It also needs a percent of exactly
     * 100.0F, so a value such as 99.9F fails.
     */
    public static boolean isEligible(AdInfo adInfo) {

        if (adInfo == null) {
            return false;
        }
        final int layoutType = adInfo.getLayoutType();

        return layoutType != 5 &&
                layoutType != 15 &&
                layoutType != 50 &&
                adInfo.getPercent() == 100.0F;
    }

    /**
     * adInfo must not be null, because its layout type is read right away.
     */
    public EndCardView(Activity activity, AdInfo adInfo, int type, int adType) {
        super(activity, adInfo, type, adType);
        this.adInfo = adInfo;
        this.layoutType = adInfo.getLayoutType();
        interactive = endCardType == 2;

    }

    // picks the layout from the end card type and the ad's layout type
    private void initViewsByType() {
        interactive = endCardType == 2;

        // For example, endCardType 2 with layout 3 inflates the full layout, while endCardType 1
        // with layout 3 inflates the simple one. Any layout other than 33 or 3 falls to the video
        // or image layout.
        if (interactive) {
            switch (layoutType) {
                case 33:
                    inflateLargeLayout();
                    break;
                case 3:
                    inflateFullLayout();
                    break;
                default:
                    inflateVideoLayout();
                    break;
            }
        } else {
            switch (layoutType) {
                case 33:
                    inflateSmallLayout();
                    break;
                case 3:
                    inflateSimpleLayout();
                    break;
                default:
                    inflateImageLayout();
                    break;
            }
        }

    }

    /**
     * Shares bindViews with the small, large and video layouts, so all four need the same set of
     * view ids.
     */
    private void inflateSimpleLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = ResourceUtils.getLayoutId(context, StringDecoder.decode(""));
        contentView = inflater.inflate(layoutId, null, true);
        bindViews();

    }

    /**
     * Binds its own views and never looks up a rating bar, so ratingBar keeps whatever it held
     * before, null on a first build.
     */
    private void inflateFullLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = ResourceUtils.getLayoutId(context, StringDecoder.decode(""));
        contentView = inflater.inflate(layoutId, null, true);

        ratioImage = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        iconImage = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        titleText = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        descText = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        priceText = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        actionText = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        final TextView tvCloseInfoFull = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));

        bindClickListener(ratioImage);
        bindClickListener(iconImage);
        bindClickListener(titleText);
        bindClickListener(descText);
        bindClickListener(priceText);
        bindClickListener(actionText);

        // Opens the website activity for targetUrl, and any throwable is only printed.
        tvCloseInfoFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    TTWebsiteActivity.start(context, adInfo, targetUrl);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });

    }

    private void inflateSmallLayout() {

        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = ResourceUtils.getLayoutId(context, StringDecoder.decode(""));
        contentView = inflater.inflate(layoutId, null, true);
        bindViews();

    }

    private void inflateLargeLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = ResourceUtils.getLayoutId(context, StringDecoder.decode(""));
        contentView = inflater.inflate(layoutId, null, true);
        bindViews();
    }

    /**
     * Looks up neither a price nor a rating view. bindPriceText and bindRatingBar then skip any
     * field left null.
     */
    private void inflateImageLayout() {

        final LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = ResourceUtils.getLayoutId(context, StringDecoder.decode(""));
        contentView = inflater.inflate(layoutId, null, true);

        ratioImage = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        iconImage = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        titleText = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        descText = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        actionText = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        final TextView tvCloseInfoFull = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));

        bindClickListener(ratioImage);
        bindClickListener(iconImage);
        bindClickListener(titleText);
        bindClickListener(descText);
        bindClickListener(actionText);

        tvCloseInfoFull.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    TTWebsiteActivity.start(context, adInfo, targetUrl);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });


    }

    private void inflateVideoLayout() {
        LayoutInflater inflater = LayoutInflater.from(context);
        int layoutId = ResourceUtils.getLayoutId(context, StringDecoder.decode(""));
        contentView = inflater.inflate(layoutId, null, true);

        bindViews();
    }

    /**
     * Finds seven content views plus a close view. bindClickListener skips any that a layout
     * lacks, so only the close view must exist.
     */
    private void bindViews() {

        if (contentView == null) {
            return;
        }
        ratioImage = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        iconImage = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        titleText = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        descText = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        priceText = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        ratingBar = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        actionText = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));
        final TextView tvCloseInfo = contentView.findViewById(ResourceUtils.getId(context, StringDecoder.decode("")));

        bindClickListener(ratioImage);
        bindClickListener(iconImage);
        bindClickListener(titleText);
        bindClickListener(descText);
        bindClickListener(priceText);
        bindClickListener(ratingBar);
        bindClickListener(actionText);

        tvCloseInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    TTWebsiteActivity.start(context, adInfo, targetUrl);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Reads the inherited adModel, not adInfo, and passes null as the first argument.
     */
    private void bindRatingBar() {
        if (ratingBar == null) {
            return;
        }
        ScreenUtils.bindRating(null, ratingBar, adModel, context);
    }

    private void bindPriceText() {

        if (priceText != null && adInfo != null) {
            ScreenUtils.bindDownloadCount(priceText, adInfo, context, StringDecoder.decode(""));
        }
    }


    /**
     * Ad type 2 enables both close and skip for the base class.
     */
    private boolean isInteractiveType() {
        if (adInfo == null) {
            return false;
        }
        return adInfo.getAdType() == 2;
    }

    /**
     * Tries the app name, then the title, then the description. For example, an ad with no app
     * info and the title "Run" gives "Run". With nothing set, it returns the empty string.
     */
    protected String getTitleText(AdInfo adInfo) {

        if (adInfo == null) {
            return "";
        }
        if (adInfo.getAppInfo() != null && !TextUtils.isEmpty(adInfo.getAppInfo().getName())) {
            return adInfo.getAppInfo().getName();
        }
        if (!TextUtils.isEmpty(adInfo.getTitle())) {
            return adInfo.getTitle();
        }
        if (!TextUtils.isEmpty(adInfo.getDescription())) {
            return adInfo.getDescription();
        }
        return "";
    }

    /**
     * Uses the description first and then the summary.
     */
    protected String getDescText(AdInfo adInfo) {
        if (adInfo == null) {
            return "";
        }
        if (!TextUtils.isEmpty(adInfo.getDescription())) {
            return adInfo.getDescription();
        } else if (!TextUtils.isEmpty(adInfo.getSummary())) {
            return adInfo.getSummary();
        }
        return "";
    }

    /**
     * Only interaction type 4 gets a handler. For any other type, null is given to the click
     * handler.
     */
    private InteractionHandler createInteractionHandler(AdInfo adInfo) {
        int interactionType = adInfo.getInteractionType();
        if (interactionType == 4) {
            return new InteractionHandlerImpl(AppContextHolder.getContext(), adInfo, targetUrl);
        }
        return null;
    }


    @Override
    public boolean isCloseEnabled() {

        return isInteractiveType();
    }

    @Override
    public boolean isSkipEnabled() {

        return isInteractiveType();
    }

    /**
     * Uses the first image of the ad, so an empty image list throws.
     */
    private void loadImage(ImageView imageView) {
        if (adInfo == null) {
            return;
        }
        String url = adInfo.getImages().get(0).getUrl();

        HttpClientManager.getInstance().displayImage(url, imageView);
    }

    /**
     * The ratio is 1.0 for layout 33, 1.91 for layout 3 and 0.56 for others. The icon, title,
     * description, rating and price are then each filled only if their view was found.
     */
    private void bindContent(AdInfo adInfo) {
        if (adInfo == null) {
            return;
        }
        if (ratioImage != null) {
            if (layoutType == 33) {
                ratioImage.setRatio(1.0F);
            } else if (layoutType == 3) {
                ratioImage.setRatio(1.91F);
            } else {
                ratioImage.setRatio(0.56F);
            }
            loadImage(ratioImage);
        }

        if (iconImage != null) {
            String url = adInfo.getIcon().getUrl();
            HttpClientManager.getInstance().displayImage(url, iconImage);
        }

        if (titleText != null) {
            titleText.setText(getTitleText(adInfo));
        }

        if (descText != null) {
            descText.setText(getDescText(adInfo));
        }

        bindRatingBar();

        bindPriceText();
    }

    /**
     * Does nothing for a null view, context or ad. The same listener object receives both touch
     * and click events for the view.
     */
    protected void bindClickListener(View view) {

        if (view != null && context != null && adInfo != null) {

            // falls back to a new handler when the inherited listener is not set; the new one is not stored
            AdTouchListener touchListener = this.touchListener;
            if (touchListener == null) {
                touchListener = new NativeAdClickHandler(context, adInfo, targetUrl, DeviceUtils.getCodeFromName(targetUrl));
                InteractionHandler interactionHandler = createInteractionHandler(adInfo);
                touchListener.setInteractionHandler(interactionHandler);
            }

            view.setOnTouchListener(touchListener);
            view.setOnClickListener(touchListener);

        }

    }

    /**
     * Each call inflates a fresh view, rebinds it and adds it, so calling it twice adds two views.
     */
    @Override
    public void addToLayout(FrameLayout layout) {
        initViewsByType();
        bindContent(adInfo);
        layout.addView(contentView);
    }

    /**
     * Always hides both bars and the sound and skip options on the top bar. Ad type 2, read from
     * adModel, also hides dislike and the skip view. Other types show the skip view, take dislike
     * from adModel and call pauseTop.
     */
    @Override
    public void updateState(TopBarController controller, RewardViewController rewardViewController) {
        rewardViewController.setBottomVisibility(View.GONE);
        rewardViewController.setTopVisibility(View.GONE);

        controller.setShowSound(false);
        controller.setShowSkip(false);

        final int adType = adModel.getAdType();
        boolean interactive = adType == 2;

        if (interactive) {
            controller.setShowDislike(false);
            rewardViewController.setSkipVisibility(View.GONE);
        } else {
            controller.setShowDislike(adModel.isDislikeEnabled());
            rewardViewController.setSkipVisibility(View.VISIBLE);
            controller.pauseTop();
        }

    }

}
