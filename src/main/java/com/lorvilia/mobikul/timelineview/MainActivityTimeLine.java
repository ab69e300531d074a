/*
 * Opens the timeline screen with a chosen list direction. Two buttons share this activity as their
 * click listener. Each tap starts TimelineActivity with an "orientation" extra for its layout
 * manager.
 */
package com.lorvilia.mobikul.timelineview;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvilia.mobikul.R;

public class MainActivityTimeLine extends AppCompatActivity implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this, TimelineActivity.class);

        int id = v.getId();
        // Any other view id leaves the extra unset, so TimelineActivity falls back to vertical.
        if (id == R.id.button_horizontal) {
            intent.putExtra("orientation", LinearLayoutManager.HORIZONTAL);
        } else if (id == R.id.button_vertical) {
            intent.putExtra("orientation", LinearLayoutManager.VERTICAL);
        }

        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main_timeline);

        findViewById(R.id.button_horizontal).setOnClickListener(this);
        findViewById(R.id.button_vertical).setOnClickListener(this);
    }


}
