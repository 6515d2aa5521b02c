/*
 * Shows five rating stars and passes the choice on to feedback. Clicking star n selects the first
 * n stars, and 500 ms later the dialog opens FeedbackHelper's rating path for five stars or starts
 * an e-mail feedback for fewer, then dismisses. bindView collects the star views into mStars in
 * order star1 to star5, which ties each list index to a star count. It also registers this dialog
 * as listener for the stars and for one more view that only dismisses. The context passed to the
 * constructor supplies the string resource and the store call, and the delayed runnable reaches it
 * through contextOf.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.FeedbackHelper;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.util.ThreadUtils;
import com.torrera.home.workout.hiithomeworkout.util.ToastBuilder;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/dialog/RateDialog;",
        "Lcom/torrera/home/workout/hiithomeworkout/dialog/BaseDialog;", "Landroid/view/View$OnClickListener;", "mContext",
        "Landroid/content/Context;", "(Landroid/content/Context;)V", "mStars", "Ljava/util/ArrayList;",
        "Landroid/view/View;", "Lkotlin/collections/ArrayList;", "convertView", "", "holder",
        "Lcom/torrera/home/workout/hiithomeworkout/dialog/ViewHolder;", "dialog", "delayJump", "star", "", "onClick", "p0",
        "select", "setUpLayoutId", "app_release"}, k = 1, mv = {1, 1, 16})
public final class RateDialog extends BaseDialog implements View.OnClickListener {
    private HashMap viewCache;
    private final Context mContext;
    // Empty until bindView runs, so select before that highlights nothing but still schedules the
    // delayed jump.
    private ArrayList<View> mStars;

    public RateDialog(@NonNull @NotNull Context context) {
        super();
        Intrinsics.checkParameterIsNotNull(context, StringDecoder.decode(""));
        mContext = context;
        mStars = new ArrayList<View>();
    }

    // Static accessor through which the anonymous Runnable in delayJump reads the private context.
    public static final Context contextOf(RateDialog rateDialog) {
        return rateDialog.mContext;
    }

    // five stars goes to FeedbackHelper's rating path, fewer stars to the e-mail feedback
    private final void delayJump(int star) {
        // The 500 ms delay keeps the new star selection on screen before the dialog acts and
        // closes; the runnable captures star and this dialog instance.
        ThreadUtils.INSTANCE.postDelayed(new Runnable() {
            @Override
            public final void run() {
                // Only exactly 5 takes this branch; 1 to 4, or any other value, go to the e-mail
                // path.
                if (star == 5) {
                    FeedbackHelper.instance.markRatedAndOpenStore(RateDialog.contextOf(RateDialog.this));
                    RateDialog.this.dismiss();
                    return;
                }
                String email = RateDialog.contextOf(RateDialog.this).getString(R.string.email);
                Intrinsics.checkExpressionValueIsNotNull(email, StringDecoder.decode(""));
                // If no app can handle the e-mail, a toast is shown instead, and in both cases the
                // dialog is dismissed afterwards.
                if (FeedbackHelper.instance.hasEmailApp(email, "")) {
                    FeedbackHelper.instance.sendFeedbackEmail(email, "");
                } else {
                    ToastBuilder.showToast(StringDecoder.decode(""));
                }
                RateDialog.this.dismiss();
            }
        }, 500L);
    }

    private final void select(int star) {
        for (View view: this.mStars) {
            // indexOf gives each view's position, so for star 3 the views at indices 0, 1 and 2
            // are selected and those at 3 and 4 are deselected. It returns the first equal
            // element, so this relies on the five views being distinct.
            view.setSelected(this.mStars.indexOf(view) < star);
        }
        delayJump(star);
    }

    @Override
    public void onClick(@Nullable View view) {
        Integer id;
        if (view != null) {
            id = Integer.valueOf(view.getId());
        } else {
            id = null;
        }
        // The nested checks map star1 to star5 onto counts 1 to 5. A null view, or an id that
        // matches neither a star nor the dismiss view, does nothing.
        if (id == null || id.intValue() != R.id.star1) {
            if (id == null || id.intValue() != R.id.star2) {
                if (id == null || id.intValue() != R.id.star3) {
                    if (id == null || id.intValue() != R.id.star4) {
                        if (id == null || id.intValue() != R.id.star5) {
                            // This is the id bindView wires to this listener after the stars, so
                            // that view closes the dialog without a rating.
                            if (id != null && id.intValue() == 2131296396) {
                                dismiss();
                                return;
                            }
                            return;
                        }
                        select(5);
                        return;
                    }
                    select(4);
                    return;
                }
                select(3);
                return;
            }
            select(2);
            return;
        }
        select(1);
    }

    @Override
    public void bindView(@Nullable ViewHolder viewHolder, @Nullable BaseDialog baseDialog) {
        // Default width, with the height fixed at 259 dp in pixels.
        setSize(defaultSize, DisplayUtils.dpToPx(259.0F));
        View[] starViews = new View[5];
        // A null holder throws NullPointerException here, before any view is looked up.
        if (viewHolder == null) {
            Intrinsics.throwNpe();
        }
        View star1 = viewHolder.findView(R.id.star1);
        // Each star must exist in the layout; a missing one throws before the list is built.
        Intrinsics.checkExpressionValueIsNotNull(star1, StringDecoder.decode(""));
        starViews[0] = star1;
        View star2 = viewHolder.findView(R.id.star2);
        Intrinsics.checkExpressionValueIsNotNull(star2, StringDecoder.decode(""));
        starViews[1] = star2;
        View star3 = viewHolder.findView(R.id.star3);
        Intrinsics.checkExpressionValueIsNotNull(star3, StringDecoder.decode(""));
        starViews[2] = star3;
        View star4 = viewHolder.findView(R.id.star4);
        Intrinsics.checkExpressionValueIsNotNull(star4, StringDecoder.decode(""));
        starViews[3] = star4;
        View star5 = viewHolder.findView(R.id.star5);
        Intrinsics.checkExpressionValueIsNotNull(star5, StringDecoder.decode(""));
        starViews[4] = star5;
        // The array order fixes what select means: index 0 is one star and index 4 is five stars.
        this.mStars = CollectionsKt.arrayListOf(starViews);
        Iterator<View> it = this.mStars.iterator();
        while (it.hasNext()) {
            it.next().setOnClickListener(this);
        }
        View cancelBtn = viewHolder.findView(2131296396);
        // If this view is missing, a TypeCastException is thrown, after the stars already have
        // their listener.
        if (cancelBtn != null) {
            cancelBtn.setOnClickListener(this);
        } else {
            throw new TypeCastException(StringDecoder.decode(""));
        }
    }

    // looks up a view of the dialog by id and keeps it for later calls
    public View findCachedView(int id) {
        // The cache map is only allocated on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        // A cached null counts as a miss, so an id that found nothing is searched again on later
        // calls.
        if (view == null) {
            View root = getView();
            // Without a view, before creation or after destruction, null is returned and nothing
            // is cached.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override // com.torrera.home.workout.hiithomeworkout.dialog.BaseDialog
    public int getLayoutId() {
        return R.layout.dialog_rate;
    }

    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override // com.torrera.home.workout.hiithomeworkout.dialog.BaseDialog
    public void onDestroyView() {
        super.onDestroyView();
        // Emptying the cache after the view is destroyed keeps views of the old hierarchy from
        // being returned later.
        clearCachedViews();
    }
}
