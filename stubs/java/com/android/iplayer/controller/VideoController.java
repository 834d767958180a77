// Stand-in for the iPlayer library (com.android.iplayer), which no registry here serves: the overlay over a VideoPlayer with a title, a play/pause button and the position played.
package com.android.iplayer.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import com.android.iplayer.widget.VideoPlayer;

public class VideoController extends FrameLayout {
    private final VideoPlayer player;
    private String title;
    private TextView titleView;
    private ImageView playView;
    private TextView timeView;
    /** Shows the position played, once a second while the controls show. */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long seconds = player.getCurrentPosition() / 1000;
            timeView.setText(String.format(java.util.Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60));
            postDelayed(this, 1000);
        }
    };

    public VideoController(Context context, VideoPlayer player) {
        super(context);
        this.player = player;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    /** Adds the title at the top and a centre button that pauses and resumes the player. */
    public void addDefaultControls() {
        if (titleView != null) {
            return;
        }
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        titleView = new TextView(getContext());
        titleView.setTextColor(Color.WHITE);
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setText(title);
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        playView = new ImageView(getContext());
        playView.setOnClickListener(v -> {
            if (player.isPlaying()) {
                player.onPause();
            } else {
                player.onResume();
            }
        });
        addView(playView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        timeView = new TextView(getContext());
        timeView.setTextColor(Color.WHITE);
        timeView.setPadding(padding, padding, padding, padding);
        addView(timeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.START));
        tick.run();
        onPlayStateChanged(player.isPlaying());
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (timeView != null) tick.run();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        removeCallbacks(tick);
    }

    /** Called by the player whenever it starts or stops playing. */
    public void onPlayStateChanged(boolean playing) {
        if (playView != null) {
            playView.setImageResource(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
        }
    }
}
