/*
 * Lists ad units in a single section, where each row shows a bold title from adUnit.b() and two
 * labelled detail lines from a() and c(). initialize turns the units into rows, builds an
 * anonymous d_2 adapter over them and makes a tap open a detail screen for the matching unit.
 * onCreate attaches whatever adapter is stored in c, so the list has data only if initialize ran
 * first.
 */
package com.applovin.impl.mediation.debugger.ui.list;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.a_2;
import com.applovin.impl.mediation.debugger.ui.list.d_2;
import com.applovin.impl.mediation.debugger.ui.list.e_2;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;
import com.applovin.sdk.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class c_2
        extends a_2 {
    private List<com.applovin.impl.mediation.debugger.a.a.a> a;

    private d_2 c;

    private List<com.applovin.impl.mediation.debugger.ui.d.c_2> d;

    private ListView e;

    private m b_3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(StringDecoder.decode(""));
        setContentView(R.layout.list_view);

        e = (ListView) findViewById(R.id.listView);
        e.setAdapter(c);
    }

    private List<com.applovin.impl.mediation.debugger.ui.d.c_2> a(final List<com.applovin.impl.mediation.debugger.a.a.a> adUnits) {
        // Rows are built up front, one per ad unit in input order, so row n matches
        // adUnits.get(n); an empty list gives no rows.
        final List<com.applovin.impl.mediation.debugger.ui.d.c_2> items = new ArrayList<>(adUnits.size());

        for (final com.applovin.impl.mediation.debugger.a.a.a adUnit : adUnits) {
            SpannableStringBuilder detailsBuilder =
                    new SpannableStringBuilder(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode(""), Color.GRAY));
            detailsBuilder.append(StringUtils.createListItemDetailSpannedString(adUnit.a(), Color.BLACK));
            detailsBuilder.append(new SpannedString("\n"));
            detailsBuilder.append(StringUtils.createListItemDetailSubSpannedString(StringDecoder.decode(""), Color.GRAY));
            detailsBuilder.append(StringUtils.createListItemDetailSpannedString(adUnit.c(), Color.BLACK));

            // The finished SpannedString copies the builder's contents, and the row is built with
            // this activity and true passed to its builder.
            items.add(com.applovin.impl.mediation.debugger.ui.d.c_2.a(com.applovin.impl.mediation.debugger.ui.d.c_2.b.d)
                    .a(StringUtils.createSpannedString(adUnit.b(), Color.BLACK, 18, Typeface.BOLD))
                    .b(new SpannedString(detailsBuilder)).a(this).a(true).a());
        }

        return items;
    }

    public void initialize(final List<com.applovin.impl.mediation.debugger.a.a.a> adUnits, final m settings) {
        this.a = adUnits;
        this.b_3 = settings;

        // The rows are computed before the adapter exists because its c() override returns this
        // stored list.
        d = a(adUnits);
        c = new d_2(this) {
            @Override
            protected int a(final int section) {
                // The row count is adUnits.size(), which equals the length of d built above; for
                // three units the single section has three rows.
                return adUnits.size();
            }

            @Override
            protected int b() {
                return 1;
            }

            @Override
            protected com.applovin.impl.mediation.debugger.ui.d.c_2 b(final int section) {
                // The section header is an e_2 with empty text.
                return new e_2("");
            }

            @Override
            protected List<com.applovin.impl.mediation.debugger.ui.d.c_2> c(final int section) {
                return c_2.this.d;
            }
        };
        c.a(new d_2.a() {
            @Override
            public void a(final com.applovin.impl.mediation.debugger.ui.d.a section, final com.applovin.impl.mediation.debugger.ui.d.c_2 item) {
                // A tap opens the ad-unit detail screen, passing settings.ae() and a callback that
                // initializes that screen.
                startActivity(MaxDebuggerAdUnitDetailActivity.class, settings.ae(), new a_2.a<MaxDebuggerAdUnitDetailActivity>() {
                    @Override
                    public void a(final MaxDebuggerAdUnitDetailActivity instance) {
                        // section.b() is the index into adUnits, so a tap where it is 2 opens
                        // adUnits.get(2), with null as the second argument.
                        instance.initialize(adUnits.get(section.b()), null, settings);
                    }
                });
            }
        });
        // Notifies the new adapter so that any attached list redraws with the built rows.
        c.notifyDataSetChanged();
    }
}
