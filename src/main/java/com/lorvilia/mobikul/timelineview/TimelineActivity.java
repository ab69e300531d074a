/*
 * Shows order progress as a fixed three-step timeline (Processing, Shipped, Complete) in a
 * RecyclerView. The orientation and status come from the launching intent. Only the step whose
 * label matches the status, ignoring case, is marked completed before the list goes to
 * TimelineAdapter.
 */
package com.lorvilia.mobikul.timelineview;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvilia.mobikul.adapter.TimelineAdapter;
import com.lorvilia.mobikul.model.TimelineItem;
import com.lorvilia.mobikul.ui.BaseActivity;
import com.lorvilia.mobikul.R;

import java.util.ArrayList;
import java.util.Random;

public class TimelineActivity extends BaseActivity {
    public String status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_timeline);

        setupToolbar();

        setActionBarTitle(getResources().getString(R.string.my_order_detail_activity_title));

        // Vertical is the default when the caller omits the orientation extra.
        int orientation = getIntent().getIntExtra("orientation", LinearLayoutManager.VERTICAL);
        // May be null when no status extra was sent.
        status = getIntent().getStringExtra("status");

        RecyclerView view = (RecyclerView) findViewById(R.id.recycler);
        view.setLayoutManager(new LinearLayoutManager(this, orientation, false));

        ArrayList<TimelineItem> timelineItems = new ArrayList<>();

        Random rnd = new Random();

        TimelineItem timelineItem1 = new TimelineItem();
        timelineItem1.label = "Processing";
        timelineItem1.completed = false;
        timelineItems.add(timelineItem1);

        TimelineItem timelineItem2 = new TimelineItem();
        timelineItem2.label = "Shipped";
        timelineItem2.completed = false;
        timelineItems.add(timelineItem2);

        TimelineItem timelineItem3 = new TimelineItem();
        timelineItem3.label = "Complete";

        timelineItem3.completed = false;

        timelineItems.add(timelineItem3);
        // Example: status "SHIPPED" marks only the second item. A null or unmatched status leaves
        // all three incomplete, since equalsIgnoreCase returns false for null.
        for (int i = 0; i < timelineItems.size(); i++){
            if (timelineItems.get(i).label.equalsIgnoreCase(status)){
                timelineItems.get(i).completed = true;
            }
        }

        // The adapter receives the same orientation as the layout manager, so both agree on
        // direction.
        view.setAdapter(new TimelineAdapter(orientation, timelineItems));
    }


}
