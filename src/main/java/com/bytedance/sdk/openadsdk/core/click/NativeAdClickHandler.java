/*
 * Decides what a click on a native ad view does. A touch hook gets the first chance at the click.
 * If the template is clickable and the clicked view tree holds the video view or a known action
 * view, the click goes to the parent touch listener. Otherwise the class builds a click event and
 * acts on the ad's interaction mode: modes 2 and 3 open the ad through AdClickHandler, with mode 3
 * trying a deep link first; mode 4 uses AdClickHandler or the interaction handler; mode 5 opens a
 * scheme URL. Most paths report through AdEventReporter, and a dislike listener, when set, then
 * receives the mode.
 */
package com.bytedance.sdk.openadsdk.core.click;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.utils.HashUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.ResourceUtils;
import com.bytedance.sdk.openadsdk.batch.AdEventReporter;
import com.bytedance.sdk.openadsdk.core.AdClickHandler;
import com.bytedance.sdk.openadsdk.core.AppContextHolder;
import com.bytedance.sdk.openadsdk.core.config.AdInfo;
import com.bytedance.sdk.openadsdk.core.config.MetaInfo;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressCreativeClickListener;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoTsView;
import com.bytedance.sdk.openadsdk.device2.DeviceUtils;
import com.bytedance.sdk.openadsdk.device2.ScreenUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import downloader.DeepLinkChecker;

import java.lang.ref.WeakReference;

public class NativeAdClickHandler extends AdTouchListener {
    /**
     * When false, this suppresses the reports flagged 1 or 2. The -1 reports and mode 5's
     * scheme-open report still go out.
     */
    private boolean clickEnabled = true;
    /**
     * Makes the mode 2/3 path send its extra -1 report even when no dialog controller exists.
     */
    private boolean forceClick = false;
    /**
     * When true, handleClick never hands the click to the parent listener and always runs its own
     * mode switch.
     */
    private boolean skipDetect = false;
    /**
     * Cached template type, where 0 means not yet looked up. A lookup that yields 0 is therefore
     * repeated on every call.
     */
    private int templateType;

    public NativeAdClickHandler(@NonNull Context context, @NonNull AdInfo adInfo, @NonNull String str, int i) {
        super(context, adInfo, str, i);
    }

    // Checks whether the view or one of its children is the video view or one of the known action views.
    private boolean hasVideoOrActionView(View view) {
        // Starts as a match. Only the no-child-matched branch and the plain-leaf branch clear it,
        // so the three matching branches just log and return true.
        boolean z = true;
        if (view == null) {
            return false;
        }
        if (view instanceof NativeVideoTsView) {
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (view.getId() == ResourceUtils.getId(this.context, StringDecoder.decode(""))
                || view.getId() == ResourceUtils.getId(this.context, StringDecoder.decode(""))
                || view.getId() == ResourceUtils.getId(this.context, StringDecoder.decode(""))
                || view.getId() == ResourceUtils.getId(this.context, StringDecoder.decode(""))
                || view.getId() == ResourceUtils.getId(this.context, StringDecoder.decode(""))) {
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (view.getId() == ResourceUtils.getId(this.context, StringDecoder.decode(""))
                || view.getId() == ResourceUtils.getId(this.context, StringDecoder.decode(""))) {
            LogUtils.info(StringDecoder.decode(""), StringDecoder.decode(""));
        } else if (view instanceof ViewGroup) {
            // Scans children depth-first in index order, and the first matching descendant ends
            // the loop with z still true. For example, a match inside child 2 means children 3
            // onward are never visited.
            int i = 0;
            while (true) {
                ViewGroup viewGroup = (ViewGroup) view;
                if (i >= viewGroup.getChildCount()) {
                    z = false;
                    break;
                } else if (hasVideoOrActionView(viewGroup.getChildAt(i))) {
                    break;
                } else {
                    i++;
                }
            }
        } else {
            z = false;
        }
        return z;
    }

    private boolean isVideoAd() {
        // True only for a valid ad whose interaction type is 1.
        return AdInfo.isValid(this.adInfo) && this.adInfo.getInteractionType() == 1;
    }

    private boolean isExpressAd() {
        // Decided by runtime type, so express click listener subclasses never count as
        // template-clickable.
        return this instanceof ExpressCreativeClickListener;
    }

    private boolean isTemplateClickable() {
        boolean z;
        if (this.adInfo == null) {
            return false;
        }
        if (isExpressAd()) {
            return false;
        }
        // Only creative types 5 and 15 can qualify. Any other type returns false before the
        // template lookup runs.
        if (this.adInfo.getCreativeType() != 5 && this.adInfo.getCreativeType() != 15) {
            return false;
        }
        if (this.templateType == 0) {
            this.templateType = DeviceUtils.getTemplateType(this.adInfo.getTemplateId());
        }
        LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode("") + !isVideoBlocked() + StringDecoder.decode("") + isNetworkAvailableForAd() + StringDecoder.decode("") + !isDetailBlocked());
        // Excludes a type 5 template on a video ad when the network is allowed and neither block
        // hook is set, so such clicks take this class's own path instead of the parent's.
        if (this.templateType == 5 && isVideoAd() && isNetworkAvailableForAd() && !isVideoBlocked() && !isDetailBlocked()) {
            return false;
        }
        int i = this.templateType;
        // Otherwise only template types 1, 2 and 5 count. For example, type 5 on a non-video ad
        // returns true, while type 3 returns false.
        if (i == 1 || i == 2 || i == 5) {
            z = true;
        } else {
            z = false;
        }
        return z;
    }

    public void setClickEnabled(boolean z) {
        this.clickEnabled = z;
    }

    public void setForceClick(boolean z) {
        this.forceClick = z;
    }

    public void setSkipDetect(boolean z) {
        this.skipDetect = z;
    }

    private String resolveClickArea(String str) {
        char c;
        String str2;
        // Matches the area against six keys by hash code, then by equals, and 65535 marks no
        // match. The caller must pass non-null text, because hashCode is called on it.
        switch (str.hashCode()) {
            case -1695837674:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 2;
                    break;
                }
                c = 65535;
                break;
            case -712491894:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 0;
                    break;
                }
                c = 65535;
                break;
            case 174971131:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 5;
                    break;
                }
                c = 65535;
                break;
            case 1844104722:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 4;
                    break;
                }
                c = 65535;
                break;
            case 1912999166:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 1;
                    break;
                }
                c = 65535;
                break;
            case 2091589896:
                if (str.equals(StringDecoder.decode(""))) {
                    c = 3;
                    break;
                }
                c = 65535;
                break;
            default:
                c = 65535;
                break;
        }
        switch (c) {
            case 0:
            // The first two keys share one result.
            case 1:
                str2 = StringDecoder.decode("");
                break;
            case 2:
                str2 = StringDecoder.decode("");
                break;
            case 3:
                str2 = StringDecoder.decode("");
                break;
            case 4:
                str2 = StringDecoder.decode("");
                break;
            case 5:
                str2 = StringDecoder.decode("");
                break;
            default:
                // An unknown area gives an empty string, which makes mode 5 skip its extra -1
                // report.
                str2 = "";
                break;
        }
        return str2;
    }

    @Override
    public void handleClick(View view, float f, float f2, float f3, float f4, SparseArray<ItemHolder.ItemData> sparseArray, boolean z) {
        View view2 = view;
        // The touch hook gets first refusal with type 2. If it returns true, the click counts as
        // handled and nothing below runs.
        if (!tryHandleTouch(view, 2, f, f2, f3, f4, sparseArray, z)) {
            // Handing off to the parent needs three things: a clickable template, a video or
            // action view inside the clicked view, and skipDetect off. Failing any one runs the
            // local path.
            if (!isTemplateClickable() || !hasVideoOrActionView(view2) || this.skipDetect) {
                LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));
                if (this.context == null) {
                    // Falls back to the application context so that event building and reporting
                    // still have a context.
                    this.context = AppContextHolder.getAppContext();
                }
                // checkClickable can veto the click. In that case no event is built or reported,
                // and the dislike listener is not called.
                if (this.context != null && checkClickable(view2, z)) {
                    long j = this.downTime;
                    long j2 = this.upTime;
                    WeakReference<View> weakReference = this.downView;
                    View view3 = null;
                    // The down and up views are held weakly, so either may be null here once
                    // collected. buildEvent receives them as they are.
                    View view4 = weakReference == null ? null : weakReference.get();
                    WeakReference<View> weakReference2 = this.upView;
                    if (weakReference2 != null) {
                        view3 = weakReference2.get();
                    }
                    View view5 = view3;
                    // The event is stored in a field so that every report below sends the same
                    // snapshot.
                    this.event = buildEvent(f, f2, f3, f4, sparseArray, j, j2, view4, view5, isInteractive(), ScreenUtils.getDensity(this.context), ScreenUtils.getDensityDpi(this.context), ScreenUtils.getScaledDensity(this.context));
                    int interactionMode = this.adInfo.getInteractionMode();
                    switch (interactionMode) {
                        case 2:
                        case 3:
                            if (interactionMode == 3) {
                                String deepLink = this.adInfo.getDeepLink();
                                // Mode 3 tries the deep link first. The link must contain the
                                // marker text, and the part starting 4 characters past the
                                // marker's index is passed to DeepLinkChecker.
                                if (!TextUtils.isEmpty(deepLink) && deepLink.contains(StringDecoder.decode(""))) {
                                    String substring = deepLink.substring(deepLink.indexOf(StringDecoder.decode("")) + 4);
                                    if (DeepLinkChecker.isAvailable(this.context, substring)) {
                                        if (this.clickEnabled) {
                                            AdEventReporter.reportExtendedEvent(this.context, StringDecoder.decode(""), this.adInfo, this.event, this.clickArea, true, this.extraParams, z ? 1 : 2);
                                        }
                                        // A link that passes the check ends the mode here and
                                        // skips AdClickHandler, but the dislike listener is still
                                        // called after the switch.
                                        break;
                                    }
                                }
                            }
                            // Sends an extra report flagged -1 before opening when a dialog
                            // controller exists or forceClick is set. clickEnabled does not gate
                            // this report.
                            if (this.dialogController != null || this.forceClick) {
                                AdEventReporter.reportExtendedEvent(this.context, StringDecoder.decode(""), this.adInfo, this.event, this.clickArea, true, this.extraParams, -1);
                            }
                            AdClickHandler.setEnabled(true);
                            Context context2 = this.context;
                            AdInfo adInfo2 = this.adInfo;
                            int i2 = this.adSlotType;
                            // The tag comes from the slot type here, while mode 4 passes clickArea
                            // instead. The returned flag becomes the result in the following
                            // report.
                            boolean handleAdClick = AdClickHandler.handleAdClick(context2, adInfo2, i2, this.dialogController, this.templateData, DeviceUtils.getTagBySlotType(i2), this.interactionHandler, true);
                            if (this.clickEnabled) {
                                AdEventReporter.reportExtendedEvent(this.context, StringDecoder.decode(""), this.adInfo, this.event, this.clickArea, handleAdClick, this.extraParams, z ? 1 : 2);
                            }
                            break;
                        case 4:
                            // Opens through AdClickHandler only when MetaInfo allows it and a
                            // dialog controller or template data exists. Otherwise it falls back
                            // to the interaction handler, and with neither available nothing is
                            // opened or reported.
                            if (MetaInfo.isEnabled(this.adInfo) && (this.dialogController != null || this.templateData != null)) {
                                boolean handled = AdClickHandler.handleAdClick(this.context, this.adInfo, this.adSlotType, this.dialogController, this.templateData, this.clickArea, this.interactionHandler, true);
                                if (this.clickEnabled) {
                                    AdEventReporter.reportExtendedEvent(this.context, StringDecoder.decode(""), this.adInfo, this.event, this.clickArea, handled, this.extraParams, z ? 1 : 2);
                                }
                            } else if (this.interactionHandler != null) {
                                this.interactionHandler.handle();
                                if (this.clickEnabled) {
                                    AdEventReporter.reportExtendedEvent(this.context, StringDecoder.decode(""), this.adInfo, this.event, this.clickArea, true, this.extraParams, z ? 1 : 2);
                                }
                            }
                            break;
                        case 5:
                            // Maps the click area to a second label for an optional -1 report,
                            // then opens the deep link URL with the clicked view's own context.
                            // The open result is reported even when clickEnabled is false.
                            String resolveClickArea = resolveClickArea(this.clickArea);
                            if (!TextUtils.isEmpty(resolveClickArea)) {
                                AdEventReporter.reportExtendedEvent(this.context, StringDecoder.decode(""), this.adInfo, this.event, resolveClickArea, true, this.extraParams, -1);
                            }
                            boolean opened = DeviceUtils.openScheme(view.getContext(), this.adInfo.getDeepLinkUrl());
                            AdEventReporter.reportExtendedEvent(this.context, StringDecoder.decode(""), this.adInfo, this.event, this.clickArea, opened, this.extraParams, z ? 1 : 2);
                            break;
                        default:
                            // Any other mode, such as 0 or 1, does nothing, and the dislike
                            // listener receives -1.
                            interactionMode = -1;
                            break;
                    }
                    DislikeCallbackListener dislikeCallbackListener = this.dislikeListener;
                    if (dislikeCallbackListener != null) {
                        // Runs after every mode that reached the switch, passing the mode value or
                        // -1.
                        dislikeCallbackListener.onClick(view2, interactionMode);
                        return;
                    }
                    return;
                }
                return;
            }
            LogUtils.debug(StringDecoder.decode(""), StringDecoder.decode(""));
            // Passes the click to the parent listener with the same arguments.
            super.handleClick(view2, f, f2, f3, f4, sparseArray, z);
        }
    }

    /**
     * Reads the network setting for the ad's code id from the app config. Setting 1 passes only
     * when isWifi is true; 2 passes on isWifi, is4G or is5G; 3 never passes; 5 passes on isWifi or
     * is5G; any other value, such as 0 or 4, always passes. A missing ad also passes.
     */
    protected boolean isNetworkAvailableForAd() {
        if (this.adInfo == null) {
            return true;
        }
        int d = DeviceUtils.getCodeId(this.adInfo.getTemplateId());
        int networkState = AppContextHolder.getConfig().getNetworkState(d);
        if (networkState != 1) {
            if (networkState == 2) {
                return HashUtils.is4G(this.context) || HashUtils.isWifi(this.context) || HashUtils.is5G(this.context);
            }
            if (networkState == 3) {
                return false;
            }
            if (networkState != 5) {
                return true;
            }
            return HashUtils.isWifi(this.context) || HashUtils.is5G(this.context);
        } else if (HashUtils.isWifi(this.context)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Always false in this class. An override that returns true makes isTemplateClickable skip its
     * type 5 video exclusion.
     */
    public boolean isVideoBlocked() {
        return false;
    }

    /**
     * Always false in this class. Like isVideoBlocked, an override that returns true lifts the
     * type 5 video exclusion in isTemplateClickable.
     */
    public boolean isDetailBlocked() {
        return false;
    }
}
