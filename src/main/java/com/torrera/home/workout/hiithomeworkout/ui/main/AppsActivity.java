/*
 * Screen that lists app entries and stops reminders when the user leaves it through back
 * navigation. onCreate sets the bar mode and the layout, wires the back button, and then starts
 * loading. The app list is read on a new thread, and the RecyclerView is filled in a runnable
 * handed to postDelayedOnMain with zero delay. Views are reached through a lazily created cache
 * that maps ids to views.
 */
package com.torrera.home.workout.hiithomeworkout.ui.main;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.adapter.AppAdapter;
import com.torrera.home.workout.hiithomeworkout.alarm.AlarmScheduler;
import com.torrera.home.workout.hiithomeworkout.alarm.AppInfoLoader;
import com.torrera.home.workout.hiithomeworkout.alarm.StatusBarHelper;
import com.torrera.home.workout.hiithomeworkout.lib1.util.ThreadUtil;

import kotlin.Metadata;
import org.jetbrains.annotations.Nullable;

import java.util.HashMap;
import java.util.List;

@Metadata(
   bv = {1, 0, 3},
   d1 = "",
   d2 = {"Lcom/torrera/home/workout/hiithomeworkout/ui/main/AppsActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "()V", "initData", "", "initViews", "onBackPressed", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "app_release"},
   k = 1,
   mv = {1, 1, 16}
)
public final class AppsActivity extends AppCompatActivity {
  // Maps view ids to found views; it stays null until findCachedView first runs.
  private HashMap viewCache;

  private final void initData() {
    ThreadUtil.INSTANCE.runOnNewThread(new Runnable() {
      @Override
      public final void run() {
        // Loaded off the calling thread; the final local is captured by the inner runnable that
        // fills the list.
        final List loadAppInfos = AppInfoLoader.INSTANCE.loadAppInfos();
        ThreadUtil.INSTANCE.postDelayedOnMain(new Runnable() {
           @Override
           public final void run() {
              RecyclerView appListView = (RecyclerView)AppsActivity.this.findCachedView(R.id.appListView);
              appListView.setLayoutManager(new LinearLayoutManager(AppsActivity.this));
              // This second lookup hits the cache and returns the same view as appListView.
              RecyclerView listView = (RecyclerView)AppsActivity.this.findCachedView(R.id.appListView);
              listView.setAdapter(new AppAdapter(loadAppInfos));
           }
        }, 0L);
      }
   });
  }

  private final void initViews() {
    this.findViewById(R.id.backBtn).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
         AppsActivity.this.onBackPressed();
      }
    });
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // Reminders are stopped only on the back path, for both the on-screen button and system back,
    // and only after the default back handling.
    AlarmScheduler.INSTANCE.stopReminders();
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarHelper.INSTANCE.setBarsMode(this, true);
    // The layout must be set before initViews and initData, because both look up views inside it.
    this.setContentView(R.layout.activity_apps);
    this.initViews();
    this.initData();
  }

   // Looks a view up by id once and keeps it for later calls.
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      // A null result is stored as well, but get then returns null again, so that id is looked up
      // afresh on every call.
      if (view == null) {
         view = this.findViewById(id);
         HashMap cache = this.viewCache;
         cache.put(id, view);
      }

      return view;
   }

   // Empties the cache so later lookups call findViewById again; does nothing if no lookup has
   // happened yet.
   public void clearCachedViews() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }
   }
}
