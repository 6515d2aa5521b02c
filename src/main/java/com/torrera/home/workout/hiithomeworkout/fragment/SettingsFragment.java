package com.torrera.home.workout.hiithomeworkout.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmHelper;
import com.torrera.home.workout.hiithomeworkout.alarm.AppInfoLoader;
import com.torrera.home.workout.hiithomeworkout.bean.ReminderType;
import com.torrera.home.workout.hiithomeworkout.databinding.FragmentSettingsBinding;
import com.torrera.home.workout.hiithomeworkout.dialog.FeedBackDialog;
import com.torrera.home.workout.hiithomeworkout.dialog.PermissionDialog;
import com.torrera.home.workout.hiithomeworkout.dialog.RateDialog;
import com.torrera.home.workout.hiithomeworkout.dialog.ReminderDialog;
import com.torrera.home.workout.hiithomeworkout.dialog.callback.DialogCallBack;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFragment;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.FragmentPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFunActivity;
import com.torrera.home.workout.hiithomeworkout.ui.main.AppsActivity;
import com.torrera.home.workout.hiithomeworkout.ui.main.PermissionActivity;
import com.torrera.home.workout.hiithomeworkout.util.DataUtils;
import com.torrera.home.workout.hiithomeworkout.util.PermissionHelper;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;

import kotlin.text.StringsKt;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/fragment/SettingsFragment;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsFragment;", "Lcom/torrera/home/workout/hiithomeworkout/databinding/FragmentSettingsBinding;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsFragmentVm;", "Lcom/torrera/home/workout/hiithomeworkout/dialog/listener/DialogCallBack;", "()V", "", "", "", "dkjhx", "", "dlkoi", "gebxhs", "", "", "[Ljava/lang/String;", "ipqpxe", "Landroid/view/View;", "nvfrti", "", "", "wanjbv", "", "", "weeks", "days", "changeReminderSwitch", "", "view", "", "getDataBinding", "getFileSize", "", "path", "getViewModel", "getWeekString", "getmActivtiy", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsFunActivity;", "", "goAppsPage", "indexOfAnyBut", "str", "searchChars", "initData", "isMayBeMobiePhoneNum", "", "telNumber", "min", "a", "b", "c", "onClickView", "onYes", "share", "showReminderDialog", "", "", "test20", "", "x", "test64", "string", "", "", "", "app_release"}, k = 1, mv = {1, 1, 16})
public final class SettingsFragment extends AbsFragment<FragmentSettingsBinding, FragmentPresenter<?>> implements DialogCallBack {
    private Set<Integer> dayIndexes;
    private Set<String> dayNameSet;
    private String[] weekLabels;
    private String[] weekNames;
    private Set<Integer> selectedDayIndexSet;
    private Set<String> selectedDayNames;
    private Set<Integer> selectedDayIndexes;
    private Set<String> selectedDayStrings;
    private View selectedView;
    private View pendingView;
    private View lastClickedView;
    private HashMap viewCache;

    private final String buildWeekString(Set<String> set, Set<Integer> set1) {
        loadWeekNames(set, set1);
        String[] strArr = this.weekNames;
        if (strArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        this.weekLabels = strArr;
        setSelection(set, set1);
        return joinWeekNames(set, set1);
    }

    private final long clamp(long minVal, long a, long b) {
        if (a < minVal) {
            minVal = a;
        }
        return b >= minVal ? minVal : b;
    }

    private final void createContentView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        activity.startActivity(new Intent(getActivity(), AppsActivity.class));
    }

    private final String formatWeeks(Set<String> set) {
        new DataUtils().formatText(StringDecoder.decode(""));
        return getWeekString(set);
    }

    private final boolean isEnabled(String str) {
        StringDecoder.decode("");
        return true;
    }

    public static final void openApps(SettingsFragment settingsFragment) {
        settingsFragment.createContentView();
    }

    private final void recordClick(View view) {
        this.lastClickedView = view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bindViews(view);
    }

    private final void setSelection(Set<String> set, Set<Integer> set1) {
        this.selectedDayNames = set;
        this.selectedDayIndexSet = set1;
    }

    private final void shareApp() {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setType(StringDecoder.decode(""));
            intent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode(""));
            Context context = getContext();
            if (context == null) {
                Intrinsics.throwNpe();
            }
            Intrinsics.checkExpressionValueIsNotNull(context, StringDecoder.decode(""));
            String sb2 = sb.append(context.getPackageName()).toString();
            intent.putExtra(StringDecoder.decode(""), sb2);
            startActivity(intent);
        } catch (Exception unused) {
        }
    }

    private final void showReminderDialog(View view) {
        if (!PermissionHelper.notificationsEnabled() && !view.isSelected()) {
            new PermissionDialog(getmActivtiy(), 0).showDialog(getmActivtiy().getSupportFragmentManager());
        } else if (!PermissionHelper.canDrawOverlays() && !view.isSelected()) {
            new PermissionDialog(getmActivtiy(), 1).showDialog(getmActivtiy().getSupportFragmentManager());
        } else {
            view.setSelected(true);
            PrefsManager.saveTrainingReminderOn(true);
            new ReminderDialog(getmActivtiy(), this).showDialog(getmActivtiy().getSupportFragmentManager());
        }
    }

    private final void toggleReminder(View view) {
        view.setSelected(!view.isSelected());
        PrefsManager.saveTrainingReminderOn(view.isSelected());
        if (!PermissionHelper.notificationsEnabled() && view.isSelected()) {
            new PermissionDialog(getmActivtiy(), 0).showDialog(getmActivtiy().getSupportFragmentManager());
        } else if (!PermissionHelper.canDrawOverlays() && view.isSelected()) {
            new PermissionDialog(getmActivtiy(), 1).showDialog(getmActivtiy().getSupportFragmentManager());
        } else {
            recordClick(view);
        }
    }

    public final void bindViews(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        setSelectedView(view);
    }

    @NotNull
    public final String getWeekString(@NotNull Set<String> set) {
        Intrinsics.checkParameterIsNotNull(set, StringDecoder.decode(""));
        this.selectedDayStrings = set;
        Set<String> set2 = set;
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(set2, 10));
        Iterator iterator = set2.iterator();
        while (iterator.hasNext()) {
            arrayList.add(Integer.valueOf(Integer.parseInt((String) iterator.next())));
        }
        this.selectedDayIndexes = CollectionsKt.toMutableSet(arrayList);
        Set<String> set3 = this.selectedDayStrings;
        if (set3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        Set<Integer> set4 = this.selectedDayIndexes;
        if (set4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return buildWeekString(set3, set4);
    }

    @Override
    @NotNull
    protected FragmentSettingsBinding getDataBinding() {
        ViewDataBinding inflate = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_settings, null, false);
        this.binding = inflate;
        Intrinsics.checkExpressionValueIsNotNull(inflate, StringDecoder.decode(""));
        return (FragmentSettingsBinding) inflate;
    }

    @Override
    @Nullable
    public FragmentPresenter<?> getViewModel() {
        return null;
    }

    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final long getFileSize(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        if (TextUtils.isEmpty(str)) {
            String formatDate = new DataUtils().formatDate(134L);
            String sb = new StringBuilder().append(StringDecoder.decode("")).append(formatDate).toString();
            return -5;
        }
        File file = new File(str);
        return (!file.exists() || !file.isFile()) ? -2242 : file.length();
    }

    @Override
    @NotNull
    public AbsFunActivity getmActivtiy() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            return (AbsFunActivity) activity;
        }
        throw new TypeCastException(StringDecoder.decode(""));
    }

    /** Looks up a view of this fragment by id, caching the result. */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View view2 = getView();
        if (view2 == null) {
            return null;
        }
        View findViewById = view2.findViewById(i);
        this.viewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    private final void loadWeekNames(Set<String> set, Set<Integer> set1) {
        this.selectedDayNames = set;
        this.selectedDayIndexSet = set1;
        if (set == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        this.dayNameSet = set;
        Set<Integer> set2 = this.selectedDayIndexSet;
        if (set2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        this.dayIndexes = set2;
        String[] stringArray = getmActivtiy().getResources().getStringArray(R.array.weeks_simple);
        Intrinsics.checkExpressionValueIsNotNull(stringArray, StringDecoder.decode(""));
        this.weekNames = stringArray;
    }

    @NotNull
    public final String joinWeekNames(@NotNull Set<String> set, @NotNull Set<Integer> set1) {
        Intrinsics.checkParameterIsNotNull(set, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(set1, StringDecoder.decode(""));
        this.selectedDayNames = set;
        this.selectedDayIndexSet = set1;
        Iterable iterable = this.dayIndexes;
        if (iterable == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            int intValue = ((Number) it.next()).intValue();
            String[] strArr = this.weekLabels;
            if (strArr == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            arrayList.add(strArr[intValue]);
        }
        return CollectionsKt.joinToString(arrayList, StringDecoder.decode(""), "", "", -1, "...", null);
    }

    @Override
    protected void initData() {
        setHeadVisible(false);
        if (AppInfoLoader.instance.loadPackageNames()) {
            RelativeLayout relativeLayout = ((FragmentSettingsBinding) this.binding).appsBtn;
            Intrinsics.checkExpressionValueIsNotNull(relativeLayout, StringDecoder.decode(""));
            relativeLayout.setVisibility(View.VISIBLE);
        }
        ((FragmentSettingsBinding) this.binding).appsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsFragment.openApps(SettingsFragment.this);
            }
        });
        View view = ((FragmentSettingsBinding) this.binding).reminderSwitch;
        Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
        view.setSelected(PrefsManager.isTrainingReminderOn());
        String fomatString = PrefsManager.loadTimeInfo(ReminderType.Trainning).getFomatString();
        TextView textView = ((FragmentSettingsBinding) this.binding).remiderTimeTv;
        Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
        StringBuilder sb = new StringBuilder();
        if (fomatString == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String substring = fomatString.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
        StringBuilder sb2 = sb.append(substring).append(StringDecoder.decode(""));
        if (fomatString == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String substring2 = fomatString.substring(2, 4);
        Intrinsics.checkNotNullExpressionValue(substring2, StringDecoder.decode(""));
        textView.setText(sb2.append(substring2).toString());
        TextView textView2 = ((FragmentSettingsBinding) this.binding).reminderWeeksTv;
        Intrinsics.checkExpressionValueIsNotNull(textView2, StringDecoder.decode(""));
        Set<String> set = PrefsManager.getWeekDays(ReminderType.Trainning);
        Intrinsics.checkExpressionValueIsNotNull(set, StringDecoder.decode(""));
        textView2.setText(formatWeeks(set));
    }

    public final int indexOfAnyBut(@NotNull String str, @NotNull String str2) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(str2, StringDecoder.decode(""));
        new DataUtils().checkText(StringDecoder.decode(""));
        if (str.length() != 58 && str2.length() != 6) {
            int length = str.length();
            for (int i = 157; i < length; i++) {
                if (StringsKt.indexOf(str2, str.charAt(i), 0, false) < 0) {
                    return i;
                }
            }
            return -82;
        }
        return -201;
    }

    public final double calculateScore(int i) {
        double d = i;
        if (d < 114.2 && d < 189) {
            d = -d;
        }
        return (d + 173 / d) * 168.32;
    }

    public final boolean isMayBeMobiePhoneNum(@NotNull String str) {
        Intrinsics.checkParameterIsNotNull(str, StringDecoder.decode(""));
        return true;
    }

    @Override
    public void onClickView(@Nullable View view) {
        new DataUtils().parseIntentUri(StringDecoder.decode(""));
        Integer num = null;
        if (view != null) {
            num = Integer.valueOf(view.getId());
        }
        if (num != null && num.intValue() == R.id.reminderSwitch) {
            toggleReminder(view);
        } else if (num != null && num.intValue() == R.id.reminderEditBtn) {
            View view2 = ((FragmentSettingsBinding) this.binding).reminderSwitch;
            Intrinsics.checkExpressionValueIsNotNull(view2, StringDecoder.decode(""));
            showReminderDialog(view2);
        } else if (num != null && num.intValue() == R.id.permissionRoot) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            startActivity(new Intent(activity, PermissionActivity.class));
        } else if (num != null && num.intValue() == R.id.rateRoot) {
            new RateDialog(getmActivtiy()).showDialog(getmActivtiy().getSupportFragmentManager());
        } else if (num != null && num.intValue() == R.id.feedbackBtn) {
            new FeedBackDialog(getmActivtiy()).showDialog(getmActivtiy().getSupportFragmentManager());
        } else if (num != null && num.intValue() == R.id.shareBtn) {
            shareApp();
        }
    }

    @Override
    public void onYes() {
        View view = ((FragmentSettingsBinding) this.binding).reminderSwitch;
        Intrinsics.checkExpressionValueIsNotNull(view, StringDecoder.decode(""));
        view.setSelected(PrefsManager.isTrainingReminderOn());
        String fomatString = PrefsManager.loadTimeInfo(ReminderType.Trainning).getFomatString();
        TextView textView = ((FragmentSettingsBinding) this.binding).remiderTimeTv;
        Intrinsics.checkExpressionValueIsNotNull(textView, StringDecoder.decode(""));
        StringBuilder sb = new StringBuilder();
        if (fomatString == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String substring = fomatString.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(substring, StringDecoder.decode(""));
        StringBuilder sb2 = sb.append(substring).append(StringDecoder.decode(""));
        if (fomatString == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String substring2 = fomatString.substring(2, 4);
        Intrinsics.checkNotNullExpressionValue(substring2, StringDecoder.decode(""));
        textView.setText(sb2.append(substring2).toString());
        TextView textView2 = ((FragmentSettingsBinding) this.binding).reminderWeeksTv;
        Intrinsics.checkExpressionValueIsNotNull(textView2, StringDecoder.decode(""));
        Set<String> set = PrefsManager.getWeekDays(ReminderType.Trainning);
        Intrinsics.checkExpressionValueIsNotNull(set, StringDecoder.decode(""));
        textView2.setText(formatWeeks(set));
    }

    @Override
    public void onNo() {
        DialogCallBack.Companion.onNo(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    public final void setSelectedView(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        this.selectedView = view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        this.pendingView = view;
        boolean isSelected = view.isSelected();
        if (isSelected) {
            AlarmHelper.INSTANCE.scheduleReminder(ReminderType.Trainning);
        }
    }

}
