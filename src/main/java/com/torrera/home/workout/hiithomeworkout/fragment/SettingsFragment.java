/*
 * The settings screen: initData reads the training reminder's on/off state, time and weekdays from
 * PrefsManager into the bound views, and onClickView routes taps to the reminder switch, the
 * reminder editor, the permission page, the rate and feedback dialogs, or a share intent.
 * Switching the reminder on first checks notification and then overlay permission, and only then
 * records the view and schedules the alarm through AlarmHelper. The weekday text is built in a
 * fixed order: getWeekString parses day strings to integers, loadWeekNames loads the short
 * week-name array, and joinWeekNames maps each index to a name, all through shared fields. onYes
 * repeats initData's refresh after ReminderDialog is confirmed.
 */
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
    // Day indexes copied in by loadWeekNames; joinWeekNames iterates this set rather than its own
    // indexes argument.
    private Set<Integer> dayIndexes;
    private Set<String> dayNameSet;
    // Copy of weekNames made in buildWeekString; joinWeekNames looks names up in this array by
    // index.
    private String[] weekLabels;
    private String[] weekNames;
    private Set<Integer> selectedDayIndexSet;
    private Set<String> selectedDayNames;
    // Integer form of selectedDayStrings, produced by getWeekString.
    private Set<Integer> selectedDayIndexes;
    private Set<String> selectedDayStrings;
    // selectedView and pendingView are set by setSelectedView; lastClickedView is set by
    // recordClick.
    private View selectedView;
    private View pendingView;
    private View lastClickedView;
    // Lazily created map from view id to view for findCachedView, emptied in onDestroyView.
    private HashMap viewCache;

    // Order matters: loadWeekNames fills weekNames and dayIndexes, then weekNames is copied to
    // weekLabels, and only then can joinWeekNames read both. Calling joinWeekNames first would
    // reach its uninitialized-property throw. Example: indexes {0, 2} give labels[0] and labels[2]
    // joined.
    private final String buildWeekString(Set<String> days, Set<Integer> indexes) {
        loadWeekNames(days, indexes);
        String[] names = this.weekNames;
        if (names == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        this.weekLabels = names;
        setSelection(days, indexes);
        return joinWeekNames(days, indexes);
    }

    // Returns the smallest of the three values: minVal is replaced by a when a is smaller, and b
    // wins if smaller still. clamp(5, 3, 4) gives 3; clamp(5, 3, 1) gives 1.
    private final long clamp(long minVal, long a, long b) {
        if (a < minVal) {
            minVal = a;
        }
        return b >= minVal ? minVal : b;
    }

    // Opens AppsActivity; a detached fragment has no activity and Intrinsics.throwNpe throws.
    private final void createContentView() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            Intrinsics.throwNpe();
        }
        activity.startActivity(new Intent(getActivity(), AppsActivity.class));
    }

    // The returned text comes from getWeekString for the given day strings.
    private final String formatWeeks(Set<String> days) {
        new DataUtils().formatText(StringDecoder.decode(""));
        return getWeekString(days);
    }

    // Returns true for any text.
    private final boolean isEnabled(String text) {
        StringDecoder.decode("");
        return true;
    }

    // Static entry point used by the apps button listener set in initData.
    public static final void openApps(SettingsFragment settingsFragment) {
        settingsFragment.createContentView();
    }

    // Passes the view on through bindViews to setSelectedView, which schedules the reminder only
    // if the view is selected.
    private final void recordClick(View view) {
        this.lastClickedView = view;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        bindViews(view);
    }

    private final void setSelection(Set<String> days, Set<Integer> indexes) {
        this.selectedDayNames = days;
        this.selectedDayIndexSet = indexes;
    }

    // Builds the share intent from decoded action, type and extras; the second text extra is a
    // decoded prefix followed by this app's package name. Any exception, such as no activity able
    // to handle the intent, is caught and ignored.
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
            String shareText = sb.append(context.getPackageName()).toString();
            intent.putExtra(StringDecoder.decode(""), shareText);
            startActivity(intent);
        } catch (Exception unused) {
        }
    }

    // Permission checks apply only while the switch is unselected; the PermissionDialog argument
    // is 0 for missing notification permission and 1 for missing overlay permission. Otherwise the
    // reminder is turned on and ReminderDialog opens with this fragment as callback, so confirming
    // it calls onYes.
    private final void showReminderDialog(View view) {
        if (!PermissionHelper.notificationsEnabled() && !view.isSelected()) {
            new PermissionDialog(getmActivtiy(), 0).showDialog(getmActivtiy().getSupportFragmentManager());
        } else if (!PermissionHelper.canDrawOverlays() && !view.isSelected()) {
            new PermissionDialog(getmActivtiy(), 1).showDialog(getmActivtiy().getSupportFragmentManager());
        } else {
            // The switch and saved preference are set to on before the dialog opens.
            view.setSelected(true);
            PrefsManager.saveTrainingReminderOn(true);
            new ReminderDialog(getmActivtiy(), this).showDialog(getmActivtiy().getSupportFragmentManager());
        }
    }

    // The new state is flipped and saved before any permission check, so it persists even when a
    // PermissionDialog appears. Permission dialogs show only when switching on; switching off, or
    // on with both permissions, goes to recordClick, which schedules the alarm only for the
    // selected state.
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

    // Forwards to setSelectedView after the non-null check.
    public final void bindViews(@NotNull View view) {
        Intrinsics.checkParameterIsNotNull(view, StringDecoder.decode(""));
        setSelectedView(view);
    }

    // Every string in days must parse as an int, or Integer.parseInt throws NumberFormatException.
    // Example: {"1", "3"} becomes {1, 3}; an empty set yields an empty string from joinWeekNames.
    @NotNull
    public final String getWeekString(@NotNull Set<String> days) {
        Intrinsics.checkParameterIsNotNull(days, StringDecoder.decode(""));
        this.selectedDayStrings = days;
        // collectionSizeOrDefault sizes the list by the set's size, falling back to 10 only for
        // non-collections.
        Collection indexes = new ArrayList(CollectionsKt.collectionSizeOrDefault(days, 10));
        Iterator iterator = days.iterator();
        while (iterator.hasNext()) {
            indexes.add(Integer.valueOf(Integer.parseInt((String) iterator.next())));
        }
        // Converting to a set merges duplicate values, so "1" and "01" both become a single 1.
        this.selectedDayIndexes = CollectionsKt.toMutableSet(indexes);
        Set<String> storedDays = this.selectedDayStrings;
        if (storedDays == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        Set<Integer> storedIndexes = this.selectedDayIndexes;
        if (storedIndexes == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return buildWeekString(storedDays, storedIndexes);
    }

    @Override
    @NotNull
    protected FragmentSettingsBinding getDataBinding() {
        // Inflated with no parent and not attached; the result is kept in binding, which initData,
        // onYes and onClickView cast to FragmentSettingsBinding.
        ViewDataBinding inflated = DataBindingUtil.inflate(getLayoutInflater(), R.layout.fragment_settings, null, false);
        this.binding = inflated;
        Intrinsics.checkExpressionValueIsNotNull(inflated, StringDecoder.decode(""));
        return (FragmentSettingsBinding) inflated;
    }

    @Override
    @Nullable
    public FragmentPresenter<?> getViewModel() {
        // This screen uses no presenter.
        return null;
    }

    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    // Returns -5 for an empty path, -2242 when the path does not exist or is not a regular file,
    // and otherwise the file length in bytes.
    public final long getFileSize(@NotNull String path) {
        Intrinsics.checkParameterIsNotNull(path, StringDecoder.decode(""));
        if (TextUtils.isEmpty(path)) {
            String formatDate = new DataUtils().formatDate(134L);
            String message = new StringBuilder().append(StringDecoder.decode("")).append(formatDate).toString();
            return -5;
        }
        File file = new File(path);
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
    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A cached null is indistinguishable from a miss, so an id not found before is looked up
        // again.
        View view = (View) this.viewCache.get(Integer.valueOf(viewId));
        if (view != null) {
            return view;
        }
        // Before the view is created or after it is destroyed, getView is null and nothing is
        // cached.
        View root = getView();
        if (root == null) {
            return null;
        }
        View found = root.findViewById(viewId);
        this.viewCache.put(Integer.valueOf(viewId), found);
        return found;
    }

    // Stores the sets in both field pairs and loads R.array.weeks_simple through the host
    // activity's resources, so the fragment must be attached.
    private final void loadWeekNames(Set<String> days, Set<Integer> indexes) {
        this.selectedDayNames = days;
        this.selectedDayIndexSet = indexes;
        if (days == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        this.dayNameSet = days;
        Set<Integer> storedIndexes = this.selectedDayIndexSet;
        if (storedIndexes == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        this.dayIndexes = storedIndexes;
        String[] names = getmActivtiy().getResources().getStringArray(R.array.weeks_simple);
        Intrinsics.checkExpressionValueIsNotNull(names, StringDecoder.decode(""));
        this.weekNames = names;
    }

    @NotNull
    public final String joinWeekNames(@NotNull Set<String> days, @NotNull Set<Integer> indexes) {
        Intrinsics.checkParameterIsNotNull(days, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(indexes, StringDecoder.decode(""));
        this.selectedDayNames = days;
        this.selectedDayIndexSet = indexes;
        Iterable selected = this.dayIndexes;
        if (selected == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        Collection names = new ArrayList(CollectionsKt.collectionSizeOrDefault(selected, 10));
        Iterator it = selected.iterator();
        while (it.hasNext()) {
            int index = ((Number) it.next()).intValue();
            String[] labels = this.weekLabels;
            if (labels == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            }
            names.add(labels[index]);
        }
        // A limit of -1 means no truncation, so the "..." marker is never added.
        return CollectionsKt.joinToString(names, StringDecoder.decode(""), "", "", -1, "...", null);
    }

    @Override
    protected void initData() {
        setHeadVisible(false);
        if (AppInfoLoader.instance.loadPackageNames()) {
            RelativeLayout appsBtn = ((FragmentSettingsBinding) this.binding).appsBtn;
            Intrinsics.checkExpressionValueIsNotNull(appsBtn, StringDecoder.decode(""));
            appsBtn.setVisibility(View.VISIBLE);
        }
        ((FragmentSettingsBinding) this.binding).appsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                SettingsFragment.openApps(SettingsFragment.this);
            }
        });
        View reminderSwitch = ((FragmentSettingsBinding) this.binding).reminderSwitch;
        Intrinsics.checkExpressionValueIsNotNull(reminderSwitch, StringDecoder.decode(""));
        // The switch mirrors the saved preference rather than any alarm state.
        reminderSwitch.setSelected(PrefsManager.isTrainingReminderOn());
        String timeString = PrefsManager.loadTimeInfo(ReminderType.Trainning).getFomatString();
        TextView timeTv = ((FragmentSettingsBinding) this.binding).remiderTimeTv;
        Intrinsics.checkExpressionValueIsNotNull(timeTv, StringDecoder.decode(""));
        StringBuilder sb = new StringBuilder();
        if (timeString == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        // getFomatString must give at least four characters, hours then minutes: "0730" shows as
        // "07", the decoded separator, then "30". Shorter text throws
        // StringIndexOutOfBoundsException.
        String hours = timeString.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(hours, StringDecoder.decode(""));
        StringBuilder timeText = sb.append(hours).append(StringDecoder.decode(""));
        if (timeString == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String minutes = timeString.substring(2, 4);
        Intrinsics.checkNotNullExpressionValue(minutes, StringDecoder.decode(""));
        timeTv.setText(timeText.append(minutes).toString());
        TextView weeksTv = ((FragmentSettingsBinding) this.binding).reminderWeeksTv;
        Intrinsics.checkExpressionValueIsNotNull(weeksTv, StringDecoder.decode(""));
        Set<String> weekDays = PrefsManager.getWeekDays(ReminderType.Trainning);
        Intrinsics.checkExpressionValueIsNotNull(weekDays, StringDecoder.decode(""));
        weeksTv.setText(formatWeeks(weekDays));
    }

    // Returns -201 when text has length 58 or searchChars has length 6. Otherwise it scans from
    // index 157 and returns the first index whose character is not in searchChars, or -82 if none
    // is found; text of 157 characters or fewer gives -82 without looping.
    public final int indexOfAnyBut(@NotNull String text, @NotNull String searchChars) {
        Intrinsics.checkParameterIsNotNull(text, StringDecoder.decode(""));
        Intrinsics.checkParameterIsNotNull(searchChars, StringDecoder.decode(""));
        new DataUtils().checkText(StringDecoder.decode(""));
        if (text.length() != 58 && searchChars.length() != 6) {
            int length = text.length();
            for (int i = 157; i < length; i++) {
                if (StringsKt.indexOf(searchChars, text.charAt(i), 0, false) < 0) {
                    return i;
                }
            }
            return -82;
        }
        return -201;
    }

    // Values below 114.2 are negated, and 173 / value is floating-point division. Example: 10
    // becomes -10, giving (-10 - 17.3) * 168.32 = -4595.136; 0 gives negative infinity.
    public final double calculateScore(int number) {
        double value = number;
        if (value < 114.2 && value < 189) {
            value = -value;
        }
        return (value + 173 / value) * 168.32;
    }

    // Returns true for any number.
    public final boolean isMayBeMobiePhoneNum(@NotNull String telNumber) {
        Intrinsics.checkParameterIsNotNull(telNumber, StringDecoder.decode(""));
        return true;
    }

    // A null view or an unmatched id does nothing. The edit button passes the switch view, not
    // itself, so showReminderDialog checks the switch's selected state.
    @Override
    public void onClickView(@Nullable View view) {
        new DataUtils().parseIntentUri(StringDecoder.decode(""));
        Integer viewId = null;
        if (view != null) {
            viewId = Integer.valueOf(view.getId());
        }
        if (viewId != null && viewId.intValue() == R.id.reminderSwitch) {
            toggleReminder(view);
        } else if (viewId != null && viewId.intValue() == R.id.reminderEditBtn) {
            View reminderSwitch = ((FragmentSettingsBinding) this.binding).reminderSwitch;
            Intrinsics.checkExpressionValueIsNotNull(reminderSwitch, StringDecoder.decode(""));
            showReminderDialog(reminderSwitch);
        } else if (viewId != null && viewId.intValue() == R.id.permissionRoot) {
            FragmentActivity activity = getActivity();
            if (activity == null) {
                Intrinsics.throwNpe();
            }
            startActivity(new Intent(activity, PermissionActivity.class));
        } else if (viewId != null && viewId.intValue() == R.id.rateRoot) {
            new RateDialog(getmActivtiy()).showDialog(getmActivtiy().getSupportFragmentManager());
        } else if (viewId != null && viewId.intValue() == R.id.feedbackBtn) {
            new FeedBackDialog(getmActivtiy()).showDialog(getmActivtiy().getSupportFragmentManager());
        } else if (viewId != null && viewId.intValue() == R.id.shareBtn) {
            shareApp();
        }
    }

    @Override
    public void onYes() {
        View reminderSwitch = ((FragmentSettingsBinding) this.binding).reminderSwitch;
        Intrinsics.checkExpressionValueIsNotNull(reminderSwitch, StringDecoder.decode(""));
        reminderSwitch.setSelected(PrefsManager.isTrainingReminderOn());
        String timeString = PrefsManager.loadTimeInfo(ReminderType.Trainning).getFomatString();
        TextView timeTv = ((FragmentSettingsBinding) this.binding).remiderTimeTv;
        Intrinsics.checkExpressionValueIsNotNull(timeTv, StringDecoder.decode(""));
        StringBuilder sb = new StringBuilder();
        if (timeString == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String hours = timeString.substring(0, 2);
        Intrinsics.checkNotNullExpressionValue(hours, StringDecoder.decode(""));
        StringBuilder timeText = sb.append(hours).append(StringDecoder.decode(""));
        if (timeString == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        String minutes = timeString.substring(2, 4);
        Intrinsics.checkNotNullExpressionValue(minutes, StringDecoder.decode(""));
        timeTv.setText(timeText.append(minutes).toString());
        TextView weeksTv = ((FragmentSettingsBinding) this.binding).reminderWeeksTv;
        Intrinsics.checkExpressionValueIsNotNull(weeksTv, StringDecoder.decode(""));
        Set<String> weekDays = PrefsManager.getWeekDays(ReminderType.Trainning);
        Intrinsics.checkExpressionValueIsNotNull(weekDays, StringDecoder.decode(""));
        weeksTv.setText(formatWeeks(weekDays));
    }

    @Override
    public void onNo() {
        // Falls back to the interface's default handling.
        DialogCallBack.Companion.onNo(this);
    }

    @Override
    public void onDestroyView() {
        // Clearing after super.onDestroyView means no cached view from the destroyed hierarchy is
        // returned later.
        super.onDestroyView();
        clearCachedViews();
    }

    // Stores the view in both fields; a selected view schedules the Trainning reminder through
    // AlarmHelper, while an unselected one schedules nothing.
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
