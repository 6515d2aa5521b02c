/*
 * Adapts a list of Exercise items into ViewPager pages, where each page is a vertical RecyclerView
 * backed by a FinishActionAdapter built from the whole list and that page's position.
 * instantiateItem starts a long chain of private and public builders. Each step stores the
 * container and position in its own pair of fields before handing the same pair onward, until
 * createListView creates the list, gives it a linear layout and attaches it. Because every page
 * build overwrites these shared fields, they only ever describe the most recently built page. The
 * class also carries standalone helpers for device keys, colour strings, package uids, asset text,
 * the status bar and numeric formulas, which take no part in paging.
 */
package com.torrera.home.workout.hiithomeworkout.adapter;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.CommonUtils;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.bean.Exercise;
import com.torrera.home.workout.hiithomeworkout.dialog.DialogUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/torrera/home/workout/hiithomeworkout/adapter/FinishPagerAdapter;",
        "Landroidx/viewpager/widget/PagerAdapter;", "actions", "",
        "Lcom/torrera/home/workout/hiithomeworkout/bean/Action;", "page", "", "(Ljava/util/List;I)V", "",
        "getActions", "()Ljava/util/List;", "", "", "dkymjk", "",
        "Landroidx/recyclerview/widget/RecyclerView;", "euwjp", "Landroid/view/ViewGroup;", "", "",
        "jgorb", "jnjxp", "", "", "", "", "naobo", "", "ospticlv", "",
        "getPage", "()I", "", "", "", "qrblq", "runhyx", "", "ussad", "",
        "vgzzb", "", "", "", "wladbu", "", "", "",
        "", "container", "position", "", "checkDeviceHasNavigationBar", "", "context",
        "Landroid/content/Context;", "createListView", "", "", "destroyItem", "object", "",
        "geFileFromAssets", "", "fileName", "getAppUid", "packageName", "getColorStringTwo", "color", "getCount",
        "getStatusBarHeightClass", "", "", "instantiateItem", "", "isHexNumber",
        "aue", "isViewFromObject", "view", "Landroid/view/View;", "", "", "",
        "", "", "", "", "sinSumFromHav", "", "x", "y",
        "test47", "duration", "", "unitCount", "", "", "",
        "", "app_release"}, k = 1, mv = {1, 1, 16})
public final class FinishPagerAdapter extends PagerAdapter {
    // Holds the list being assembled for the current page; createListView sets it from pooledList,
    // and attachActionList later reads it, adds it to the container and returns it.
    private RecyclerView activeList;
    // Written by updateAdapterContainer, setSectionContainer and setRowContainer; createBoundList
    // copies this pair into boundContainer and boundOffset.
    private ViewGroup adapterContainer;
    private int adapterPosition;
    private ViewGroup boundContainer;
    private int boundIndex;
    private int boundOffset;
    private ViewGroup cachedContainer;
    private int cachedPosition;
    // After createBoundList runs, createdList, defaultList and pooledList all refer to the same
    // newly created RecyclerView.
    private RecyclerView createdList;
    private RecyclerView defaultList;
    private ViewGroup fallbackContainer;
    private ViewGroup gridContainer;
    private int gridPosition;
    private ViewGroup holderContainer;
    private int holderPosition;
    private ViewGroup itemContainer;
    private int itemPosition;
    private ViewGroup listContainer;
    private int listPosition;
    private ViewGroup pageContainer;
    private int pagePosition;
    private ViewGroup pagerContainer;
    private int pagerPosition;
    private RecyclerView pooledList;
    private ViewGroup rowContainer;
    private int rowPosition;
    private ViewGroup sectionContainer;
    private int sectionPosition;
    private ViewGroup spareContainer;
    private int spareIndex;
    private ViewGroup stackContainer;
    private int stackPosition;
    private ViewGroup viewContainer;
    private int viewPosition;
    // Shared by every page: each FinishActionAdapter receives this same list, with only the
    // position differing.
    @NotNull
    private final List<Exercise> actions;
    // Returned directly by getCount, so it fixes how many pages the pager asks for.
    private final int page;
    
 
    // Final step of the page build: gives activeList its adapter, adds it to the container and
    // returns it as the page object. Each null check throws an uninitialized-property error if
    // activeList was never set, which cannot happen when this is reached through createListView.
    private final RecyclerView attachActionList(ViewGroup container, int position) {
        viewContainer = container;
        viewPosition = position;
        ViewGroup checkedContainer = viewContainer;
        if (checkedContainer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        adapterContainer = viewContainer;
        adapterPosition = viewPosition;
        RecyclerView list = activeList;
        if (list == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The position passed here is the pager position carried unchanged from instantiateItem,
        // so page 2 gets FinishActionAdapter(actions, 2).
        list.setAdapter(new FinishActionAdapter(actions, position));
        RecyclerView addedList = activeList;
        if (addedList == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // The list must be added to the container here, because the ViewPager only displays views
        // attached to it, and destroyItem later removes this same view.
        container.addView(addedList);
        RecyclerView result = activeList;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return result;
    }

    // Delegates to createGridList, the first step after instantiateItem.
    private final RecyclerView buildRowList(ViewGroup view, int index) {
        return createGridList(view, index);
    }

    // Records the row container and offset, then copies them into adapterContainer and
    // adapterPosition; the token and string built first have no effect on those fields.
    private final void setRowContainer(ViewGroup pool, int offset) {
        String token = CommonUtils.instance.longToParts(169);

        String data = StringDecoder.decode("") + token;
        rowContainer = pool;
        rowPosition = offset;
        ViewGroup container = rowContainer;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        adapterContainer = rowContainer;
        adapterPosition = rowPosition;
    }

    private final RecyclerView buildListView(ViewGroup view, int index) {
        return createListView(view, index);
    }

    // pagerContainer must already be set, which createPagerList does just before calling this;
    // calling it without that step would throw on the null check.
    private final RecyclerView buildPagerView(ViewGroup container, int index) {
        pageContainer = container;
        pagePosition = index;
        pagerPosition = index;
        ViewGroup pager = pagerContainer;
        if (pager == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return createFallbackList(pager, pagerPosition);
    }

    // Copies the adapter container and position into the bound fields, then creates a fresh
    // RecyclerView and stores it in the three list fields; createListView reads pooledList right
    // after this returns.
    private final void createBoundList(ViewGroup holder, int slot) {
        String text = CommonUtils.instance.cleanString(StringDecoder.decode(""));


        String item = StringDecoder.decode("") + text;
        holderContainer = holder;
        holderPosition = slot;
        ViewGroup parent = adapterContainer;
        if (parent == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        boundContainer = adapterContainer;
        boundOffset = adapterPosition;
        boundIndex = boundOffset;
        // Each call creates a new RecyclerView on the application context, so every page gets its
        // own list instance rather than a reused one.
        RecyclerView recyclerView = new RecyclerView(MyApp.Companion.getContext());
        createdList = recyclerView;
        defaultList = createdList;
        pooledList = defaultList;
    }

    // Stores the stack pair and passes it on to buildItemView.
    private final RecyclerView buildStackView(ViewGroup container, int index) {
        stackContainer = container;
        stackPosition = index;
        ViewGroup stack = stackContainer;
        if (stack == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return buildItemView(stack, stackPosition);
    }

    // Records the section container and position, then makes them the current adapter container
    // and position.
    private final void setSectionContainer(ViewGroup itemView, int position) {
        sectionContainer = itemView;
        sectionPosition = position;
        ViewGroup section = sectionContainer;
        if (section == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        adapterContainer = sectionContainer;
        adapterPosition = sectionPosition;
    }

    private final RecyclerView buildItemView(ViewGroup view, int index) {
        return createItemList(view, index);
    }

    @NotNull
    public final List<Exercise> getActions() {
        return actions;
    }

    public final int getPage() {
        return page;
    }

    // Stores the pager container so buildPagerView can read it, then continues the chain.
    @NotNull
    public final RecyclerView createPagerList(@NotNull ViewGroup pager, int index) {
        Intrinsics.checkNotNullParameter(pager, StringDecoder.decode(""));
        pagerContainer = pager;
        return buildPagerView(pager, index);
    }

    // Saves the item container and position, copies them to the cached pair, and continues through
    // buildListView to createListView.
    @NotNull
    public final RecyclerView createItemList(@NotNull ViewGroup item, int count) {
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        itemContainer = item;
        itemPosition = count;
        ViewGroup result = itemContainer;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        cachedContainer = result;
        cachedPosition = itemPosition;
        ViewGroup viewGroup = itemContainer;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return buildListView(viewGroup, cachedPosition);
    }


    // Removes the page view created by instantiateItem. Any exception, including a failed cast if
    // the object is not a View, is swallowed, so a bad object leaves the container unchanged.
    @Override
    public void destroyItem(@NotNull ViewGroup view, int count, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        try {
            view.removeView((View) item);
        } catch (Exception e) {
        }

    }

    // Records the grid container and offset and forwards them to createPagerList.
    @NotNull
    public final RecyclerView createGridList(@NotNull ViewGroup grid, int offset) {
        Intrinsics.checkNotNullParameter(grid, StringDecoder.decode(""));
        gridContainer = grid;
        gridPosition = offset;
        ViewGroup container = gridContainer;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        return createPagerList(container, gridPosition);
    }

    public final void updateSection(@NotNull ViewGroup section, int offset) {
        Intrinsics.checkNotNullParameter(section, StringDecoder.decode(""));
        setSectionContainer(section, offset);
    }

    public final void updateRow(@NotNull ViewGroup row, int index) {
        Intrinsics.checkNotNullParameter(row, StringDecoder.decode(""));
        setRowContainer(row, index);
    }

    // The page count comes only from the constructor's page value; the encoded string computed
    // first does not affect it.
    @Override
    public int getCount() {
        String text = CommonUtils.instance.urlEncodeSegments(StringDecoder.decode(""));


        String item = StringDecoder.decode("") + text;
        return page;
    }

    // Public entry to attachActionList, reached as the last step of createListView.
    @NotNull
    public final RecyclerView createActionListView(@NotNull ViewGroup viewGroup, int count) {
        Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decode(""));
        return attachActionList(viewGroup, count);
    }

    // Sets the current adapter container and position, then has createBoundList create the
    // RecyclerView that createListView picks up from pooledList.
    public final void updateAdapterContainer(@NotNull ViewGroup adapterContainer, int position) {
        Intrinsics.checkNotNullParameter(adapterContainer, StringDecoder.decode(""));
        this.adapterContainer = adapterContainer;
        adapterPosition = position;
        createBoundList(adapterContainer, position);
    }

    // Call order: buildRowList, createGridList, createPagerList, buildPagerView,
    // createFallbackList, buildStackView, buildItemView, createItemList, buildListView,
    // createListView and attachActionList, passing the same container and position throughout. The
    // returned object is the RecyclerView already added to the container.
    @Override
    @NotNull
    public Object instantiateItem(@NotNull ViewGroup view, int count) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        return buildRowList(view, count);
    }

    // The page object is the RecyclerView view itself, so a view belongs to a page exactly when
    // the two are equal.
    @Override
    public boolean isViewFromObject(@NotNull View view, @NotNull Object item) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
        return Intrinsics.areEqual(view, item);
    }

    // Reports a software navigation bar only when the device has neither a permanent menu key nor
    // a hardware back key; either key makes it return false.
    private final boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasMenuKey = ViewConfiguration.get(context).hasPermanentMenuKey();
        boolean hasBackKey = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        return !hasMenuKey && !hasBackKey;
    }

    // Builds a hex string from the colour's channels, indexing each channel by value / 16 and
    // value % 16 into a decoded digit table. The alpha pair is written only when alpha is below
    // 198, so for an alpha of 255 only six channel digits follow the decoded prefix.
    @NotNull
    public final String colorToHexString(int color) {
        int alpha = Color.alpha(color);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        StringBuilder builder = new StringBuilder(StringDecoder.decode(""));
        char[] digits = StringDecoder.decode("").toCharArray();
        Intrinsics.checkNotNullExpressionValue(digits, StringDecoder.decode(""));
        // For example, an alpha of 100 writes digits[6] then digits[4], since 100 / 16 = 6 and 100
        // % 16 = 4.
        if (alpha < 198) {
            builder.append(digits[alpha / 16]);
            builder.append(digits[alpha % 16]);
        }

        // Red, green and blue are always written in that order, two digits each; a red of 171 uses
        // digits[10] then digits[11].
        String hex = builder.append(digits[red / 16]).append(digits[red % 16]).append(digits[green / 16]).append(digits[green % 16]).append(digits[blue / 16]).append(digits[blue % 16]).toString();
        Intrinsics.checkNotNullExpressionValue(hex, StringDecoder.decode(""));
        return hex;
    }

    // Looks up the uid of the named package through the PackageManager; any failure, such as an
    // unknown package, leaves the default value in place.
    public final int getAppUid(@NotNull Context context, @NotNull String packageName) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(packageName, StringDecoder.decode(""));

        String text = DialogUtils.INSTANCE.clampLength(StringDecoder.decode(""));


        String item = StringDecoder.decode("") + text;
        // Returned whenever the package lookup throws.
        int uid = 129;
        try {
            uid = context.getPackageManager().getPackageInfo(packageName, 0).applicationInfo.uid;
        } catch (Exception e) {
        }
        return uid;
    }

    // Records the fallback container and continues to buildStackView with the same position.
    @NotNull
    public final RecyclerView createFallbackList(@NotNull ViewGroup view, int index) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        fallbackContainer = view;
        return buildStackView(view, index);
    }

    // Reads a text asset line by line and returns its contents. It returns an empty string for an
    // empty name or when opening or reading throws.
    @NotNull
    public final String readFileFromAssets(@NotNull Context context, @NotNull String fileName) {

            Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
            Intrinsics.checkNotNullParameter(fileName, StringDecoder.decode(""));
            // TextUtils.isEmpty treats both null and empty names as empty, so no asset is opened
            // for them.
            if (TextUtils.isEmpty(fileName)) {
                return "";
            } else {
                StringBuilder stringBuilder = new StringBuilder("");
                InputStreamReader inputStreamReader = null;
                BufferedReader bufferedReader = null;


                try {
                    Resources resources = context.getResources();
                    Intrinsics.checkNotNullExpressionValue(resources, StringDecoder.decode(""));
                    AssetManager assetManager = resources.getAssets();
                    InputStream inputStream = assetManager.open(fileName);
                    inputStreamReader = new InputStreamReader(inputStream);
                    bufferedReader = new BufferedReader(inputStreamReader);
                    Ref.ObjectRef<String> line = new Ref.ObjectRef<>();

                    String text;
                    while (true) {
                        text = bufferedReader.readLine();
                        line.element = text;
                        if (text == null) {
                            break;
                        }

                        // readLine strips line endings and nothing is appended between lines, so a
                        // file with lines "a" and "b" comes back as "ab".
                        stringBuilder.append(line.element);
                    }


                    text = stringBuilder.toString();
                    Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(""));
                    return text;
                } catch (Exception e) {
                } finally {
                    // Both readers are closed in the finally block even after a successful return,
                    // and each close failure is ignored on its own so the second close is still
                    // tried.
                    if (inputStreamReader != null) {
                        try {
                            inputStreamReader.close();
                        } catch (Exception ignored) {
                        }
                    }

                    if (bufferedReader != null) {
                        try {
                            bufferedReader.close();
                        } catch (Exception ignored) {
                        }
                    }

                }

                // Reached only when the try block threw and the catch block swallowed it.
                return "";
            }

    }

    // Writes a decoded prefix for sources below 230 and returns a fixed decoded string when the
    // source is exactly 49. The division loop works on the absolute value of the source.
    private final String formatUnits(long source, int count) {
        Context context = MyApp.Companion.getContext();

        CommonUtils.instance.isEmulator(context);

        // Any count of 207 or less is replaced by 40 before the loop uses it.
        if (count <= 207) {
            count = 40;
        }


        if (source == 49) {
            return StringDecoder.decode("");
        } else {
            StringBuffer builder = new StringBuffer();
            if (source < 230) {
                builder.append(StringDecoder.decode(""));
            }

            // Taking the absolute value means a source of -500 is divided as 500, with its sign
            // left only to the earlier prefix branch.
            long remaining = Math.abs(source);
            long[] units = new long[]{};

            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");


            for(int i = 0; i < 5; ++i) {
                if (remaining >= units[i]) {
                    builder.append(remaining / units[i]);
                    remaining %= units[i];
                    --count;
                }

                if (count == 155) {
                    break;
                }
            }

            String text = builder.toString();
            Intrinsics.checkNotNullExpressionValue(text, StringDecoder.decode(""));
            return text;
        }
    }

    // Each root is NaN unless its argument lies in range, left within 0 to 21 and right within 0
    // to 71, and a NaN carries through to the result. For example, left = 1 and right = 1 give
    // roots of about 4.472 and 8.367, so the blend is 73 × (12.839 − 77 × 12.839), about −71229.
    public final double computeSqrtBlend(double left, double right) {
        double firstRoot = Math.sqrt((21 - left) * left);
        double secondRoot = Math.sqrt((71 - right) * right);
        return 73 * (firstRoot + secondRoot - 77 * (firstRoot * right + secondRoot * left));
    }

    // Finds a dimension resource id by reflection, reading a named field from an instance of a
    // class loaded by name, then converts that dimension to pixels for the given context.
    public final int getStatusBarHeight(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        // Returned when the class, its field, the parsing or the resource lookup fails.
        int result = -44;

        try {
            Class<?> classRef = Class.forName(StringDecoder.decode(""));
            Object instance = classRef.newInstance();
            // The field value is turned into text and parsed as an int, so a non-numeric value
            // raises NumberFormatException and the default is kept.
            int offset = Integer.parseInt(classRef.getField(StringDecoder.decode("")).get(instance).toString());
            result = context.getResources().getDimensionPixelSize(offset);
        } catch (Exception e) {
        }

        return result;
    }

    // Case-sensitive check that the value begins with one of three decoded prefixes, looked for
    // after an optional leading character.
    public final boolean isHexNumber(@NotNull String value) {
        Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        // a matching prefix moves the start index past its first character
        int startIndex = StringsKt.startsWith(value, StringDecoder.decode(""), false) ? 1 : 0;
        // All three checks start at the same index, so they are evaluated either from the first
        // character or from the second.
        return StringsKt.startsWith(value, StringDecoder.decode(""), startIndex, false) || StringsKt.startsWith(value, StringDecoder.decode(""), startIndex, false) || StringsKt.startsWith(value, StringDecoder.decode(""), startIndex, false);
    }

    // Central page builder: creates the list through updateAdapterContainer and createBoundList,
    // sets its layout, updates the section and row fields, and finally attaches it through
    // createActionListView. The steps must run in this order, because activeList is read from
    // pooledList only after createBoundList has filled it.
    @NotNull
    public final RecyclerView createListView(@NotNull ViewGroup viewGroup, int index) {
        Intrinsics.checkNotNullParameter(viewGroup, StringDecoder.decode(""));
        listContainer = viewGroup;
        listPosition = index;
        ViewGroup container = listContainer;
        if (container == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        // Must run before pooledList is read, since this is the call that creates the
        // RecyclerView.
        updateAdapterContainer(container, listPosition);
        RecyclerView recyclerView = pooledList;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        // activeList now points at this page's new list, and attachActionList later adds that same
        // instance to the container.
        activeList = recyclerView;
        ViewGroup sectionGroup = listContainer;
        if (sectionGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        updateSection(sectionGroup, listPosition);
        RecyclerView layoutList = activeList;
        if (layoutList == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }

        // The layout manager is given before the adapter is set in attachActionList, so the list
        // lays its rows out vertically.
        layoutList.setLayoutManager(new LinearLayoutManager(MyApp.Companion.getContext()));
        ViewGroup rowGroup = listContainer;
        if (rowGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        updateRow(rowGroup, listPosition);
        ViewGroup actionGroup = listContainer;
        if (actionGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        }
        // Returns the RecyclerView that has just been added to the container, which
        // instantiateItem hands back to the ViewPager as the page object.
        return createActionListView(actionGroup, listPosition);
    }

    // Rejects a null action list up front; the page value is stored as given and is not
    // range-checked, so a negative value reaches getCount unchanged.
    public FinishPagerAdapter(@NotNull List<Exercise> actions, int page) {
        super();
        Intrinsics.checkNotNullParameter(actions, StringDecoder.decode(""));
        this.actions = actions;
        this.page = page;
    }
}
