/*
 * Builds one list row for a network-info object and derives its title, detail text and icons from
 * that object's state. The constructor stores the object and the context, then computes the title
 * through q() and the detail through r(). r() joins the two detail lines from s() and t(). b()
 * returns true unless the object's status is a, and q(), r() and f() use it to choose colours,
 * whether to build any detail and which accessory drawable to show.
 */
package com.applovin.impl.mediation.debugger.ui.b.a;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.TextUtils;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.e_2;
import com.applovin.sdk.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class a
        extends c_2 {
    private final Context o;

    private final com.applovin.impl.mediation.debugger.a.b.b a_4;

    public a(final com.applovin.impl.mediation.debugger.a.b.b networkInfo, final Context context) {
        super(c_2.b.d);

        this.a_4 = networkInfo;
        this.o = context;
        // The title and detail are computed only once here and kept in the inherited d and e
        // fields, so a_4 and o must be assigned before these calls, and later changes to a_4 do
        // not reach this row.
        this.d = q();
        this.e = r();
    }

    private SpannedString q() {
        final int textColor = b() ? Color.BLACK : Color.GRAY;
        return StringUtils.createSpannedString(a_4.i(), textColor, 18, Typeface.BOLD);
    }

    private SpannedString r() {
        // Rows where b() is false get null rather than an empty span, so no detail text is shown
        // for them.
        if (!b()) return null;

        final SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(s());
        builder.append(new SpannableString("\n"));
        builder.append(t());

        // Only status c adds a third, red line below the two lines from s() and t().
        if (a_4.a() == com.applovin.impl.mediation.debugger.a.b.b.a.c) {
            builder.append(new SpannableString("\n"));
            builder.append(StringUtils.createListItemDetailSpannedString(StringDecoder.decode(""), Color.RED));
        }

        return new SpannedString(builder);
    }

    private SpannedString s() {
        // Chooses among four first lines: red when a_4.d() is false; otherwise a gray label plus
        // the black j() value when j() is non-empty, and when j() is empty a black label whose
        // text depends on whether a_4.e() holds.
        if (a_4.d()) {
            if (TextUtils.isEmpty(a_4.j()) && a_4.e()) {
                return StringUtils.createListItemDetailSpannedString(StringDecoder.decode(""), Color.BLACK);
            } else if (!TextUtils.isEmpty(a_4.j()))
            {
                final SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode(""), Color.GRAY));
                builder.append(StringUtils.createListItemDetailSpannedString(a_4.j(), Color.BLACK));
                return new SpannedString(builder);
            } else
            {
                return StringUtils.createListItemDetailSpannedString(StringDecoder.decode(""), Color.BLACK);
            }
        } else {
            return StringUtils.createListItemDetailSpannedString(StringDecoder.decode(""), Color.RED);
        }
    }

    private SpannedString t() {
        // The second line is red when a_4.e() is false and a plain black label when k() is empty.
        // Otherwise it is a gray label plus the k() value, and when f() also holds an orange label
        // (RGB 255, 127, 0) and the l() value are appended.
        if (a_4.e()) {
            if (TextUtils.isEmpty(a_4.k())) {
                return StringUtils.createListItemDetailSpannedString(StringDecoder.decode(""), Color.BLACK);
            } else
            {
                final SpannableStringBuilder builder = new SpannableStringBuilder(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode(""), Color.GRAY));
                builder.append(StringUtils.createListItemDetailSpannedString(a_4.k(), Color.BLACK));

                if (a_4.f()) {
                    builder.append(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode(""), Color.rgb(0xFF, 0x7F, 0)));
                    builder.append(StringUtils.createListItemDetailSpannedString(a_4.l(), Color.BLACK));
                }

                return new SpannedString(builder);
            }
        } else {
            return StringUtils.createListItemDetailSpannedString(StringDecoder.decode(""), Color.RED);
        }
    }

    @Override
    public boolean b() {
        // Every status except a counts as true, so a row with status c still gets its detail lines
        // along with the red warning line.
        return a_4.a() != com.applovin.impl.mediation.debugger.a.b.b.a.a;
    }

    public com.applovin.impl.mediation.debugger.a.b.b d() {
        return a_4;
    }

    @Override
    public int e() {
        final int imageResourceId = a_4.o();
        // An id of zero or less from o() is treated as having no image and is replaced by the
        // placeholder drawable.
        return imageResourceId > 0
                ? imageResourceId
                : R.drawable.applovin_ic_mediation_placeholder;
    }

    @Override
    public int f() {
        // Only rows where b() holds get the disclosure arrow; other rows use the base class's e()
        // result.
        return b() ? R.drawable.applovin_ic_disclosure_arrow : super.e();
    }

    @Override
    public int g() {
        // Resolves the colour resource against the context passed to the constructor.
        return e_2.a(R.color.applovin_sdk_disclosureButtonColor, o);
    }

    @Override
    public String toString() {
        // Joins the stored title d, the detail e and a_4 between decoded label strings.
        return StringDecoder.decode("") + d +
                StringDecoder.decode("") + e +
                StringDecoder.decode("") + a_4 +
                StringDecoder.decode("");
    }
}
