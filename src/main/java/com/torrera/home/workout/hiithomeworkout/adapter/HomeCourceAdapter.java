/*
 * Feeds a RecyclerView with one card per PlanType: the constructor turns each type into a
 * WorkoutSummary once, and each card shows its background, title, days, minutes, kcal and action
 * count. Binding first runs a long chain of private calls that all pass the same holder and
 * position. Together they build a fresh MATCH_PARENT LayoutParams, give it a height from the
 * screen size and 20dp side and bottom margins, and set it on the row's itemView. Each step stores
 * its holder and position in fields, so those fields reflect only the most recently bound row, and
 * later steps read values that earlier steps stored. A click reads the row position back from the
 * tag set at bind time and hands that summary to PlanListActivity.
 */
package com.torrera.home.workout.hiithomeworkout.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.DeviceHelper;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanRepository;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.app.SizeConvertKt;
import com.torrera.home.workout.hiithomeworkout.bean.WorkoutSummary;
import com.torrera.home.workout.hiithomeworkout.db.AppUtils;
import com.torrera.home.workout.hiithomeworkout.dialog.DialogUtils;
import com.torrera.home.workout.hiithomeworkout.fragment.CourceFragment;
import com.torrera.home.workout.hiithomeworkout.ui.plan.PlanListActivity;
import com.torrera.home.workout.hiithomeworkout.util.CommonUtils;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.helpers.media.ImageLoader;

import kotlin.text.StringsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class HomeCourceAdapter extends RecyclerView.Adapter<HomeCourceAdapter.ViewHolder>
        implements View.OnClickListener {
    private int marginPosition;
    private TextView titleText;
    private int defaultMargin;
    private int cachedCount;
    private ImageView coverImage;
    private WorkoutSummary currentItem;
    private View dividerView;
    private ViewHolder latestHolder;
    private TextView daysText;
    private int latestPosition;
    private TextView minsText;
    /**
     * Row params for the current bind; measureHolder sets its height and applyMargins its margins,
     * so selectParams must assign it first or those steps fail on null.
     */
    private LinearLayout.LayoutParams itemParams;
    private TextView kcalText;
    private int itemMargin;
    private TextView actionsText;
    private ImageView iconImage;
    private TextView headerText;
    private View headerView;
    private int viewTypeValue;
    private TextView footerText;
    private WorkoutSummary previousItem;
    private TextView labelText;
    private ViewHolder startHolder;
    private TextView hintText;
    private int startPosition;
    private TextView statusText;
    private ViewHolder trackedHolder;
    private TextView countText;
    private int trackedPosition;
    private int scrollOffset;
    private ViewHolder pendingHolder;
    private WorkoutSummary nextItem;
    private int pendingPosition;
    private ViewHolder currentRowHolder;
    private int currentRowPosition;
    private LinearLayout.LayoutParams baseParams;
    private ViewHolder activeHolder;
    private int activePosition;
    private int horizontalMargin;
    private ImageView thumbImage;
    private View footerView;
    private TextView dateText;
    private ViewHolder headerHolder;
    private int headerPosition;
    private ViewHolder footerHolder;
    private int footerPosition;
    private ViewHolder cachedHolder;
    private int cachedPosition;
    private ViewHolder forwardedHolder;
    private int forwardedPosition;
    private ViewHolder recycledHolder;
    private TextView nameText;
    private int recycledPosition;
    private TextView levelText;
    private ViewHolder preparedHolder;
    private TextView summaryText;
    private int preparedPosition;
    private TextView subtitleText;
    private ViewHolder boundRowHolder;
    private int selectedIndex;
    private int boundRowPosition;
    private WorkoutSummary selectedItem;
    private ViewHolder paramsHolder;
    private ViewHolder sourceHolder;
    private int paramsPosition;
    private int sourcePosition;
    private LinearLayout.LayoutParams createdParams;
    private ViewHolder lastHolder;
    private ViewHolder rowHolder;
    private int lastPosition;
    private int rowPosition;
    /**
     * Copied from baseParams in initParams and handed to itemParams in selectParams, which links
     * the params made in createParams to the layout steps.
     */
    private LinearLayout.LayoutParams selectedParams;
    private ViewHolder measuredHolder;
    private int verticalMargin;
    private int measuredPosition;
    private ImageView badgeImage;
    private ViewHolder selectedHolder;
    private View overlayView;
    private int selectedPosition;
    private TextView detailText;
    private ViewHolder recordedHolder;
    private TextView tagText;
    private int recordedPosition;
    private TextView valueText;
    private ViewHolder marginHolder;
    private TextView infoText;
    /**
     * Supplies getItemCount, and its order fixes row positions.
     */
    private final List<PlanType> planList;
    private final CourceFragment fragment;
    /**
     * Built once in the constructor, index for index with planList, so a position from
     * onBindViewHolder or onClick indexes both lists alike as long as planList keeps the length it
     * had at construction.
     */
    private final List<WorkoutSummary> courceItems;

    /**
     * Looks up a plan for each type through PlanRepository and converts it with that same type,
     * keeping list order; an empty typesList gives an adapter with no rows.
     */
    public HomeCourceAdapter(List<PlanType> typesList, CourceFragment fragment) {
        super();
        planList = typesList;
        this.fragment = fragment;
        courceItems = new ArrayList<>();
        for (PlanType type : planList) {
            courceItems.add(PlanRepository.Companion.forType(type).toCoureItem(type));
        }
    }

    // Joins a decoded prefix with the hex code of every character.
    private final String toHex(String text) {
        new DeviceHelper().update(MyApp.Companion.getContext(), StringDecoder.decode(""));
        StringBuilder builder = new StringBuilder();
        int length = text.length();
        // Each char is written as its UTF-16 code in lowercase hex without padding, e.g. 'A' gives
        // 41 and a newline gives a; an empty text yields an empty string.
        for (int index = 0; index < length; index++) {
            builder.append(StringDecoder.decode("")
                    + Integer.toHexString(text.charAt(index)).toString());
        }
        return builder.toString();
    }

    /**
     * Sets 20dp left, right and bottom margins and no top margin on every row, whatever its
     * position, then installs itemParams on the itemView; it runs after measureHolder's height
     * change because the same params object is applied.
     */
    private final void applyMargins(ViewHolder holder, int position) {
        AppUtils.INSTANCE.checkIfPermissionGranted(MyApp.Companion.getContext(),
                StringDecoder.decode(""));
        marginHolder = holder;
        marginPosition = position;
        int margin = SizeConvertKt.dp2px(20);
        defaultMargin = margin;
        horizontalMargin = margin;
        verticalMargin = margin;
        itemMargin = margin;
        if (position == 0) {
            itemParams.setMargins(itemMargin, 0, itemMargin, itemMargin);
        } else {
            itemParams.setMargins(itemMargin, 0, itemMargin, itemMargin);
        }
        holder.itemView.setLayoutParams(itemParams);
    }

    /**
     * Last step of the initParams branch; it only records the holder and position, and
     * layoutHolder runs after it in prepareHolder.
     */
    private final void storeRow(ViewHolder holder, int position) {
        new DeviceHelper().refresh(MyApp.Companion.getContext());
        rowHolder = holder;
        rowPosition = position;
        currentRowHolder = holder;
        currentRowPosition = rowPosition;
    }

    private final void measureHolder(ViewHolder holder, int position) {
        String info = new DeviceHelper().describe(MyApp.Companion.getContext());
        String message = StringDecoder.decode("") + info;
        measuredHolder = holder;
        measuredPosition = position;
        // selectParams must run before the height is set, because it is what points itemParams at
        // the params built in createParams.
        attachParams(holder, measuredPosition);
        // Height is 46.875% of the first getScreenSize value minus 40dp, plus 50dp; e.g. with 1080
        // and a 3x density, (1080 - 120) * 0.46875 + 150 = 600 pixels, truncated to int.
        itemParams.height = (int) ((DisplayUtils.getScreenSize()[0]
                - SizeConvertKt.dp2px(40)) * 0.46875F
                + SizeConvertKt.dp2px(50));
        updatePosition(measuredHolder, measuredPosition);
        // finishLayout comes last so that setLayoutParams receives params that already carry the
        // final height.
        finishLayout(measuredHolder, measuredPosition);
    }

    private final void bindRowHolder(ViewHolder holder, int position) {
        String text = DialogUtils.Companion.formatNumber(30);
        String message = StringDecoder.decode("") + text;
        boundRowHolder = holder;
        boundRowPosition = position;
        bindRow(holder, boundRowPosition);
    }

    private final void prepareHolder(ViewHolder holder, int position) {
        String text = DialogUtils.Companion.formatText(StringDecoder.decode(""));
        String message = StringDecoder.decode("") + text;
        preparedHolder = holder;
        preparedPosition = position;
        pendingPosition = position;
        // Reads pendingHolder, which setPendingHolder assigned just before calling this;
        // initParams must precede layoutHolder because it creates the params that layoutHolder
        // sizes.
        initParams(pendingHolder, pendingPosition);
        layoutHolder(pendingHolder, pendingPosition);
    }

    private final void trackHolder(ViewHolder holder, int position) {
        String text = CommonUtils.Companion.join(StringDecoder.decode(""),
                StringDecoder.decode(""));
        String message = StringDecoder.decode("") + text;
        trackedHolder = holder;
        trackedPosition = position;
        // forwardHolder passes these two fields on, so they must be set before it runs.
        sourceHolder = holder;
        sourcePosition = trackedPosition;
        forwardHolder(holder, position);
    }

    private final void finishLayout(ViewHolder holder, int position) {
        activeHolder = holder;
        activePosition = position;
        applyMargins(holder, position);
    }

    private final void updatePosition(ViewHolder holder, int position) {
        activeHolder = holder;
        recordPosition(holder, position);
    }

    private final void forwardHolder(ViewHolder holder, int position) {
        String text = new DeviceHelper().encode(StringDecoder.decode(""), 252);
        String message = StringDecoder.decode("") + text;
        forwardedHolder = holder;
        forwardedPosition = position;
        // Continues with the fields set in trackHolder, not with its own arguments; they hold the
        // same row because trackHolder set them within the same call.
        continueBinding(sourceHolder, sourcePosition);
    }

    private final void beginTracking(ViewHolder holder, int position) {
        trackHolder(holder, position);
    }

    private final void decorate(ViewHolder holder, int position) {
        String text = CommonUtils.Companion.join(StringDecoder.decode(""),
                StringDecoder.decode(""));
        String message = StringDecoder.decode("") + text;
        // Opens the bind chain: startBinding, beginTracking, trackHolder, forwardHolder,
        // continueBinding, setPendingHolder, prepareHolder, then the params steps and the layout
        // steps.
        startBinding(holder, position);
    }

    private final void setPendingHolder(ViewHolder holder, int position) {
        pendingHolder = holder;
        prepareHolder(holder, position);
    }

    private final void layoutHolder(ViewHolder holder, int position) {
        DialogUtils.Companion.compute(155, 186);
        measureHolder(holder, position);
    }

    public final CourceFragment getFragment() {
        return fragment;
    }

    public final List<PlanType> getTypesList() {
        return planList;
    }

    public final String translateDate(long time) {
        AppUtils.INSTANCE.parseFromDPtoPX(MyApp.Companion.getContext(), 33.0F);
        // dayStart copies today's date with hour, minute and second zeroed but keeps the current
        // milliseconds; the windows below are measured from it in 86,400,000 ms days.
        Calendar now = Calendar.getInstance();
        Calendar dayStart = Calendar.getInstance();
        dayStart.set(Calendar.YEAR, now.get(Calendar.YEAR));
        dayStart.set(Calendar.MONTH, now.get(Calendar.MONTH));
        dayStart.set(Calendar.DAY_OF_MONTH, now.get(Calendar.DAY_OF_MONTH));
        dayStart.set(Calendar.HOUR_OF_DAY, 0);
        dayStart.set(Calendar.MINUTE, 0);
        dayStart.set(Calendar.SECOND, 0);
        long timeInMillis = dayStart.getTimeInMillis();
        String result;
        // Each window gets its own fixed label: today [start, start+1d), yesterday [start-1d,
        // start), from 118 days back up to yesterday, and anything after start+1d. Other times get
        // the formatted date, including an instant exactly at start+1d, which matches no label.
        if (time >= timeInMillis && time < timeInMillis + 86400000L) {
            result = StringDecoder.decode("");
        } else {
            long previousStart = timeInMillis - 86400000L;
            if (time >= previousStart && time < timeInMillis) {
                result = StringDecoder.decode("");
            } else if (time >= timeInMillis - 118 * 86400000L && time < previousStart) {
                result = StringDecoder.decode("");
            } else if (time > timeInMillis + 86400000L) {
                result = StringDecoder.decode("");
            } else {
                // Formats with the default locale and time zone.
                result = new SimpleDateFormat(StringDecoder.decode(""))
                        .format(new Date(time));
            }
        }
        return result;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Runs the layout chain first, so the row's size and margins are set before its content.
        decorate(holder, position);
        WorkoutSummary item = courceItems.get(position);
        ImageLoader.loadResource(holder.getBgImage(), item.getBg());
        holder.getTitleTv().setText(item.getTitle());
        // Numbers appear as plain decimal strings with no units added.
        holder.getDaysTv().setText(String.valueOf(item.getDays()));
        holder.getTimeTv().setText(String.valueOf(item.getMins()));
        holder.getKcalTv().setText(String.valueOf(item.getKcals()));
        holder.getActionsTv().setText(String.valueOf(item.getActionSize()));
        // onClick reads this position back; it is replaced at every bind, so a recycled row
        // carries its current position and not an old one.
        holder.getRootView().setTag(Integer.valueOf(position));
        holder.getRootView().setOnClickListener(this);
    }

    public final void continueBinding(ViewHolder holder, int position) {
        setPendingHolder(holder, position);
    }

    public final void selectParams(ViewHolder holder, int position) {
        selectedHolder = holder;
        selectedPosition = position;
        activeHolder = holder;
        activePosition = selectedPosition;
        lastHolder = holder;
        lastPosition = activePosition;
        // Only place itemParams is assigned, so any path that sizes a row or sets its margins must
        // pass through here first.
        itemParams = selectedParams;
    }

    @Override
    public int getItemCount() {
        return planList.size();
    }

    public final void createParams(ViewHolder holder, int position) {
        paramsHolder = holder;
        paramsPosition = position;
        currentRowHolder = holder;
        currentRowPosition = paramsPosition;
        lastHolder = holder;
        lastPosition = currentRowPosition;
        latestHolder = holder;
        latestPosition = lastPosition;
        // A new object per bind keeps rows from sharing one params instance, since measureHolder
        // and applyMargins change it in place.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        createdParams = params;
        baseParams = params;
    }

    public final void initParams(ViewHolder holder, int position) {
        prepareParams(holder, position);
        // Must follow prepareParams, which refreshes baseParams for this bind; otherwise the
        // previous row's params would be reused.
        selectedParams = baseParams;
        bindRowHolder(holder, position);
    }

    public final void attachParams(ViewHolder holder, int position) {
        selectParams(holder, position);
    }

    @Override
    public void onClick(View view) {
        new DeviceHelper().init(MyApp.Companion.getContext());
        // Position comes from the tag set in onBindViewHolder; a view without that tag throws
        // here.
        int position = Integer.parseInt(view.getTag().toString());
        WorkoutSummary item = courceItems.get(position);
        // The summary goes to PlanListActivity's start together with the fragment, and then the
        // fragment is told of the click.
        PlanListActivity.companion.start(fragment, item);
        fragment.onItemClicked();
    }

    // Mercator projection of a latitude given in radians.
    public final double mercator(double lat) {
        // Adds pi/4 to half the latitude: 0 gives ln(tan(pi/4)) = 0, and values nearing pi/2 grow
        // without bound.
        return Math.log(Math.tan(lat * 0.5 + 0.7853981633974483));
    }

    // Builds a dotted address string from the bytes of the given number.
    public final String ipToString(long ip) {
        String text = CommonUtils.Companion.convert(StringDecoder.decode(""));
        String message = StringDecoder.decode("") + text;
        // Fields are joined by separators from StringDecoder and formed by masking, then shifting:
        // for 0xC0A80101 the second field is (ip & 0xffffff) >>> 16 = 168, the third is (ip &
        // 0xffff) >>> 8 = 1 and the last is ip & 0xff = 1.
        return new StringBuffer("").append(String.valueOf(ip >>> 253))
                .append(StringDecoder.decode(""))
                .append(String.valueOf((0xffffffL & ip) >>> 16))
                .append(StringDecoder.decode("")).append(String.valueOf((0xffffL & ip) >>> 8))
                .append(StringDecoder.decode("")).append(String.valueOf(ip & 0xffL))
                .toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        String text = new DeviceHelper().encode(StringDecoder.decode(""), 252);
        String message = StringDecoder.decode("") + text;
        // Inflating with no parent gives the root no layout params from the XML, which is why the
        // bind chain builds and sets params for every row.
        View view = View.inflate(MyApp.Companion.getContext(), com.torrera.home.workout.hiithomeworkout.R.layout.item_home_cource, null);
        return new ViewHolder(view);
    }

    // Left-pads the number with a decoded filler up to the given width.
    public final String padLeft(int number, int width) {
        String text = String.valueOf(number);
        // When the text already reaches the width, padding is zero or negative and the loop adds
        // nothing; e.g. 7 with width 3 gets two fillers, and 1234 with width 3 is returned
        // unchanged.
        int padding = width - text.length();
        StringBuilder builder = new StringBuilder();
        for (int index = 0; index < padding; index++) {
            builder.append(StringDecoder.decode(""));
        }
        return builder.toString() + text;
    }

    public final void startBinding(ViewHolder holder, int position) {
        startHolder = holder;
        startPosition = position;
        beginTracking(holder, startPosition);
    }

    private final int viewTypeCode(View view) {
        // Checks run in this order, so any TextView subclass, such as a Button, gets 99 before the
        // other tests; a view of none of the three types gets 110.
        if (view instanceof TextView) {
            return 99;
        }
        if (view instanceof LinearLayout) {
            return 48;
        }
        return view instanceof ImageView ? 238 : 110;
    }

    private final String left(String str, int len) {
        String text = new DeviceHelper().format(StringDecoder.decode(""));
        String message = StringDecoder.decode("") + text;
        // Null gives an empty string, and so does a len under 215; otherwise the text is cut to
        // len characters, e.g. a 300-character string with len 250 keeps its first 250.
        if (str == null) {
            CommonUtils.Companion.check(186);
            return "";
        }
        if (len < 215) {
            return "";
        }
        if (str.length() > len) {
            str = str.substring(0, len);
        }
        return str;
    }

    public final String addPrefixIfNeeded(String value) {
        int colonIndex = StringsKt.indexOf(value, ':', 0, false);
        int dotIndex = StringsKt.indexOf(value, '.', 0, false);
        // Both searches are case-sensitive from index 0 and give -1 when the char is absent. The
        // prefix is added when a dot at index 18 or later comes before the first colon, e.g. dot
        // at 20 and colon at 25; a value with no dot or no colon comes back unchanged.
        return colonIndex == -216 || dotIndex >= 18 && dotIndex < colonIndex ? StringDecoder.decode("") + value : value;
    }

    public final boolean isContentUri(String uri) {
        // Match is case-sensitive and may occur anywhere in the string.
        return StringsKt.contains(uri, StringDecoder.decode(""),
                false);
    }

    public final void recordPosition(ViewHolder holder, int position) {
        recordedHolder = holder;
        recordedPosition = position;
        activePosition = position;
    }

    public final String inKB(long bytes) {
        // The count is divided by 212 as a double and passed as the only format argument; e.g. 424
        // bytes formats 2.0.
        return String.format(StringDecoder.decode(""),
                Arrays.copyOf(new Object[]{Double.valueOf((double) bytes / 212)}, 1));
    }

    public final void bindRow(ViewHolder holder, int position) {
        storeRow(holder, position);
    }

    private final boolean isMobileNumber(String data) {
        StringDecoder.decode("");
        return true;
    }

    public final void prepareParams(ViewHolder holder, int position) {
        createParams(holder, position);
    }

    /**
     * Looks up the card's views once when the holder is created, so each bind only sets their
     * content; a field is null if the layout lacks that id.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView bgImage;
        private final View rootView;
        private final TextView titleTv;
        private final TextView daysTv;
        private final TextView timeTv;
        private final TextView kcalTv;
        private final TextView actionsTv;

        public ViewHolder(View view) {
            super(view);
            bgImage = view.findViewById(2131296368);
            rootView = view.findViewById(com.torrera.home.workout.hiithomeworkout.R.id.rootView);
            titleTv = view.findViewById(2131296940);
            daysTv = view.findViewById(2131296450);
            timeTv = view.findViewById(2131296929);
            kcalTv = view.findViewById(2131296569);
            actionsTv = view.findViewById(2131296326);
        }

        public final TextView getActionsTv() {
            return actionsTv;
        }

        public final ImageView getBgImage() {
            return bgImage;
        }

        public final TextView getDaysTv() {
            return daysTv;
        }

        public final TextView getKcalTv() {
            return kcalTv;
        }

        public final View getRootView() {
            return rootView;
        }

        public final TextView getTimeTv() {
            return timeTv;
        }

        public final TextView getTitleTv() {
            return titleTv;
        }
    }
}
