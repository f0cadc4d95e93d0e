/*
 * Plays one downloaded file with ExoPlayer in a full-screen, secure window; the file path comes
 * from the DOWNLOAD_FILE_URL extra. playURL wires the custom controls (ten-second seek, resize,
 * close, brightness slider) and builds a player only when none exists. Window brightness follows a
 * 0–255 slider value kept in a preference, so it carries over between sessions. onStop saves the
 * position and releases the player, and onStart rebuilds it and seeks back.
 */
package com.caldalia.au.nui2.downloadScreen;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import app.databinding.PlayerBindingBase;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.h6ah4i.android.widget.verticalseekbar.VerticalSeekBar;
import com.caldalia.au.R;
import com.caldalia.au.CommonUtils.AppUtils;

import com.bumptech.glide.Glide;

public class DownloadedPlayerActivity extends AppCompatActivity {

    private SimpleExoPlayer mPlayer;
    /**
     * Playback position in milliseconds, captured in onStop and applied again in onStart; it is
     * zero before the first stop.
     */
    private long mResumePosition;
    PlayerBindingBase binding;
    private DefaultTrackSelector trackSelector;

    private View leftBackward;
    private View exoPlayPauseBtnContainer;
    private View exo_progress_bar;
    private PlayerControlView mPlayerControlView;

    /**
     * Runs on every playURL call, so the control listeners are attached again each time the player
     * is rebuilt.
     */
    private void initPlayerUIControls() {

        mPlayerControlView = binding.playerView.findViewById(R.id.exo_controller);
        mPlayerControlView.findViewById(2131362487);

        exo_progress_bar = mPlayerControlView.findViewById(R.id.exo_progress_bar);
        exoPlayPauseBtnContainer = mPlayerControlView.findViewById(R.id.exo_play_pause_btn_container);
        TextView textView = mPlayerControlView.findViewById(2131362439);

        View backward = mPlayerControlView.findViewById(R.id.exo_rew);
        View forward = mPlayerControlView.findViewById(R.id.exo_ffwd);
        leftBackward = mPlayerControlView.findViewById(R.id.exo_left_duration);
        View rightForward = mPlayerControlView.findViewById(R.id.exo_right_duration);

        VerticalSeekBar brightness = mPlayerControlView.findViewById(R.id.exo_brightness_seekbar);
        ImageView ivBrightnessIcon = mPlayerControlView.findViewById(R.id.iv_brightness_icon);
        View exo_controller_close = mPlayerControlView.findViewById(R.id.exo_controller_close);
        ImageView exoResize = mPlayerControlView.findViewById(R.id.exo_full_screen_enter);

        // The preference is stored as a string and defaults to "100" when unset; it is passed
        // straight to parseInt.
        int progress = Integer.parseInt(AppUtils.getPreference("Player_brightness-downloaded_video", "100", this));
        brightness.setProgress(progress);

        // Icon bands: below 50 shows low, 50 to 179 shows medium, and 180 or more shows high; for
        // example, 120 shows medium.
        if (progress < 50)
            Glide.with(this).load(R.drawable.brightness_low_icon).into(ivBrightnessIcon);
        else if (progress < 180)
            Glide.with(this).load(R.drawable.brightness_medium_icon).into(ivBrightnessIcon);
        else Glide.with(this).load(R.drawable.brightness_high_icon).into(ivBrightnessIcon);

        exoResize.setOnClickListener(v -> {
            if (null != mPlayer) {
                try {
                    // Toggles between zoom and fit and swaps the icon to match; taps are ignored
                    // while no player exists.
                    if (binding.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                        Glide.with(this).load(R.drawable.exo_controls_fullscreen_enter).into(exoResize);
                    } else {
                        binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                        Glide.with(this).load(R.drawable.exo_controls_fullscreen_exit).into(exoResize);
                    }
                } catch (Exception ignored) {
                }
            }
        });

        exo_controller_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        forward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeks ten seconds, 10000 ms, past the current position.
                mPlayer.seekTo(mPlayer.getCurrentPosition() + 10000);
            }
        });


        backward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Seeks ten seconds back from the current position.
                mPlayer.seekTo(mPlayer.getCurrentPosition() - 10000);

            }
        });


        brightness.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

                // Each change applies and saves the brightness at once, so the last slider value
                // is kept after the activity closes.
                screenBrightness(seekBar.getProgress());

                if (seekBar.getProgress() < 50)
                    Glide.with(DownloadedPlayerActivity.this).load(R.drawable.brightness_low_icon).into(ivBrightnessIcon);
                else if (seekBar.getProgress() < 180)
                    Glide.with(DownloadedPlayerActivity.this).load(R.drawable.brightness_medium_icon).into(ivBrightnessIcon);
                else
                    Glide.with(DownloadedPlayerActivity.this).load(R.drawable.brightness_high_icon).into(ivBrightnessIcon);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

        });
    }

    private void playURL(String url, String series_id,String episode_number) {

        initPlayerUIControls();

        Uri uri = Uri.parse(url);
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();

        // A player is built only when none exists; onStop sets mPlayer to null, so the rebuild in
        // onStart gets past this check.
        if (mPlayer == null) {
            DefaultDataSourceFactory defaultDataSourceFactory
                    = new DefaultDataSourceFactory(this);
            // A progressive source reads the single local file through a default data source
            // factory.
            MediaSource mediaSource = new ProgressiveMediaSource.Factory(defaultDataSourceFactory)
                    .createMediaSource(MediaItem.fromUri(uri));

            mPlayer = new SimpleExoPlayer.Builder(this).build();
            mPlayer.setMediaSource(mediaSource);

            mPlayer.addListener(new Player.EventListener() {
                @Override
                public void onPlaybackStateChanged(int playbackState) {
                }
            });

            mPlayer.prepare();
            binding.playerView.setPlayer(mPlayer);
            // Playback starts as soon as the player is ready.
            mPlayer.setPlayWhenReady(true);
        }

        binding.playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int i) {

            }
        });
    }

    private void screenBrightness(int p) {
        AppUtils.savePreference("Player_brightness-downloaded_video", "" + p, this);
        WindowManager.LayoutParams lp_b = getWindow().getAttributes();
        // Maps the 0–255 slider value onto the window's 0.0–1.0 brightness scale; for example, 100
        // gives about 0.39 and 255 gives 1.0.
        lp_b.screenBrightness = p / 255.0f;
        getWindow().setAttributes(lp_b);
    }

    private void screenBrightnessOverRideOff() {
        WindowManager.LayoutParams lp_b = getWindow().getAttributes();
        // BRIGHTNESS_OVERRIDE_NONE hands brightness control back to the system setting.
        lp_b.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        getWindow().setAttributes(lp_b);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // FLAG_SECURE stops the system from capturing this window in screenshots or screen
        // recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorAccent));
        binding = DataBindingUtil.setContentView(this, R.layout.player_binding_base);

        String url = getIntent().getStringExtra("DOWNLOAD_FILE_URL");

        // Builds the player and starts playback before the saved brightness is applied.
        playURL(url, "","");

        // Applying the saved value also writes the same value back to the preference.
        int brightness = Integer.parseInt(AppUtils.getPreference("Player_brightness-downloaded_video", "100", this));
        screenBrightness(brightness);

        AppUtils.applyWindowStyle(getWindow(), this);
    }

    @Override
    protected void onStop() {
        // Stop and release run whenever a player exists; onStart rebuilds it at the saved position.
        if (mPlayer != null) {
            mResumePosition = mPlayer.getCurrentPosition();
            mPlayer.setPlayWhenReady(false);
            mPlayer.stop();
            mPlayer.release();
            mPlayer = null;
        }
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start, onCreate has already built the player, so this branch runs only
        // after onStop has released it; mResumePosition then restores the place.
        if (mPlayer == null) {
            playURL(getIntent().getStringExtra("DOWNLOAD_FILE_URL"), "", "");
            mPlayer.seekTo(mResumePosition);
        }
    }
}
