// Stand-in for the iPlayer library (com.android.iplayer), which no registry here serves: plays one video through android.media.MediaPlayer on a TextureView.
package com.android.iplayer.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.widget.FrameLayout;
import com.android.iplayer.controller.VideoController;
import java.io.IOException;

/**
 * Plays one URL through a MediaPlayer drawn on a TextureView child, and tells an optional
 * VideoController overlay of each play or pause through notifyState. prepareAsync first releases
 * any earlier player, then builds a new one; playback starts only when onPrepared fires while
 * playWhenReady still holds, and a seekTo made before that waits in startPosition. The surface and
 * the player may come in either order, and whichever arrives second attaches the surface. A
 * playback error or a failed setDataSource releases the player without a report, so isPlaying
 * gives false and getCurrentPosition gives 0.
 */
public class VideoPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    private final TextureView textureView;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private VideoController controller;
    private String dataSource;
    private boolean loop;
    private boolean prepared;
    /** Whether the video should play once prepared (false after onPause). */
    private boolean playWhenReady;
    /** A seekTo made before the player was prepared, applied when it is. */
    private long startPosition;

    public VideoPlayer(Context context) {
        this(context, null);
    }

    public VideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VideoPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        addView(textureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public VideoController initController() {
        if (controller == null) {
            controller = new VideoController(getContext(), this);
            addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        return controller;
    }

    public void setDataSource(String url) {
        dataSource = url;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
        if (mediaPlayer != null) {
            mediaPlayer.setLooping(loop);
        }
    }

    /** Prepares the data source in the background and plays it when ready. */
    public void prepareAsync() {
        releasePlayer();
        if (dataSource == null) {
            return;
        }
        playWhenReady = true;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(loop);
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (startPosition > 0) {
                seekTo(startPosition, true);
                startPosition = 0;
            }
            if (playWhenReady) {
                mp.start();
                notifyState();
            }
        });
        mediaPlayer.setOnVideoSizeChangedListener((mp, width, height) -> fitVideo(width, height));
        mediaPlayer.setOnCompletionListener(mp -> notifyState());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            releasePlayer();
            return true;
        });
        if (surface != null) {
            mediaPlayer.setSurface(surface);
        }
        try {
            mediaPlayer.setDataSource(dataSource);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            releasePlayer();
        }
    }

    public void startPlay() {
        prepareAsync();
    }

    public void seekTo(long position, boolean accurate) {
        if (!prepared) {
            startPosition = position;
        } else if (accurate && Build.VERSION.SDK_INT >= 26) {
            mediaPlayer.seekTo(position, MediaPlayer.SEEK_CLOSEST);
        } else {
            mediaPlayer.seekTo((int) position);
        }
    }

    public boolean isPlaying() {
        return prepared && mediaPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    public void onPause() {
        playWhenReady = false;
        if (isPlaying()) {
            mediaPlayer.pause();
            notifyState();
        }
    }

    public void onResume() {
        playWhenReady = true;
        if (prepared && !mediaPlayer.isPlaying()) {
            mediaPlayer.start();
            notifyState();
        }
    }

    /** Stops playback and frees the player; the data source stays for a later prepareAsync. */
    public void onStop() {
        releasePlayer();
    }

    /** Stops playback and forgets the data source and any pending seek. */
    public void onReset() {
        releasePlayer();
        dataSource = null;
        startPosition = 0;
    }

    public void onDestroy() {
        onReset();
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
        notifyState();
    }

    private void notifyState() {
        if (controller != null) {
            controller.onPlayStateChanged(isPlaying());
        }
    }

    /** Sizes the video to fit inside the player, keeping its aspect ratio. */
    private void fitVideo(int videoWidth, int videoHeight) {
        if (videoWidth == 0 || videoHeight == 0 || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) videoWidth, getHeight() / (float) videoHeight);
        textureView.setLayoutParams(new LayoutParams((int) (videoWidth * scale), (int) (videoHeight * scale), Gravity.CENTER));
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(null);
        }
        surface.release();
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
