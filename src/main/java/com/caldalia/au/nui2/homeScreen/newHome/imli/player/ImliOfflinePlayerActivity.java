/*
 * Plays a downloaded audio file through a bound background service and mirrors the service's state
 * on a player screen. onCreate reads the content JSON, poster URL and local file path from the
 * intent, and closes the screen if the path or content is missing. It then wires the controls,
 * fills in the title, description and poster, starts the service if it is not already running, and
 * binds to it. Once bound, the service registers this activity as its listener and starts playing
 * the file. From then on, its progress, play/pause and state callbacks drive the UI, until
 * onDestroy unbinds and stops the service.
 */
package com.caldalia.au.nui2.homeScreen.newHome.imli.player;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.caldalia.au.BackgroundServices.imli.ImliAudioService;
import com.caldalia.au.BackgroundServices.imli.ImliOfflinePlayerService;
import com.caldalia.au.BackgroundServices.imli.PlaybackController;
import com.caldalia.au.CommonUtils.AppUtils;
import com.caldalia.au.R;
import com.caldalia.au.nui2.mediaLandingScreen.pojos.Content;

import app.databinding.PlayerBaseBinding;

import app.player.PlayerState;

import toast.ToastUtils;

import imageloader.ImageLoader;

public class ImliOfflinePlayerActivity extends AppCompatActivity implements
        /**
         * Media Interfaces
         */
        PlaybackController.PlaybackListener {
    /**
     * Starts as a new ImliAudioService so the field is not null before binding finishes.
     * onServiceConnected replaces it with the bound service, and onServiceDisconnected sets it to
     * null, which is why every button handler checks for null first.
     */
    private PlaybackController mPlayer = new ImliAudioService();
    private ServiceConnection mConnection;
    private float playBackSpeed = 1.0f;
    PlayerBaseBinding binding;
    private Content mediaContent;
    private String posterUrl,fileUrl;

    /**
     * Must run after fileUrl has been read in onCreate, because the connection callback passes
     * fileUrl to startPlayback as soon as the bind completes.
     */
    private void initial() {
        mConnection = new ServiceConnection() {
            public void onServiceConnected(ComponentName className, IBinder service) {
                mPlayer = ((ImliOfflinePlayerService.OfflineBinder)service).getService();
                mPlayer.addListener2(ImliOfflinePlayerActivity.this);
                mPlayer.startPlayback(null,fileUrl);
                try {
                    // Shuffle is switched off on the shared PlayerState after playback has
                    // started. A failure here is swallowed, so it cannot undo the connection setup
                    // above.
                    PlayerState.getInstance().setShuffle(false);
                } catch (Exception e){

                }
            }
            public void onServiceDisconnected(ComponentName className) {
                mPlayer = null;
            }
        };
        bindService(new Intent(this, ImliOfflinePlayerService.class),
                mConnection, BIND_AUTO_CREATE);
    }


    /**
     * Wires the controls: the sixth image closes the screen, the fifth plays, the fourth pauses,
     * and the third and second jump 15 s forward and back. The seek bar seeks when the touch is
     * released, the second layout opens the speed dialog, and the fifth text only shows a toast.
     */
    private void setListener() {
        binding.sixthImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.fifthImage.setOnClickListener(v -> {
            try {
                if (mPlayer != null) {
                    mPlayer.play();
                }
            } catch (Exception e) {
            }
        });

        binding.fourthImage.setOnClickListener(v -> {
            try {
                if (mPlayer != null) {
                    mPlayer.pause();
                }
            } catch (Exception e) {
            }
        });

        binding.thirdImage.setOnClickListener(v -> {
            try {
                if (mPlayer != null) {
                    // Positions are in milliseconds, so from 40000 a forward jump seeks to 55000.
                    // The value is not clamped here, so near either end the service's seekTo
                    // decides what happens. play() then resumes even if the player was paused.
                    mPlayer.seekTo(mPlayer.getPosition() + 15000);
                    mPlayer.play();
                }
            } catch (Exception e) {
            }
        });

        binding.secondImage.setOnClickListener(v -> {
            try {
                if (mPlayer != null) {
                    mPlayer.seekTo(mPlayer.getPosition() - 15000);
                    mPlayer.play();
                }
            } catch (Exception e) {
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                try {
                    if (mPlayer != null) {
                        // The seek bar's maximum is set to the duration in milliseconds in
                        // onUpdateProgress, so its progress can be passed to seekTo unchanged.
                        mPlayer.seekTo(seekBar.getProgress());
                        mPlayer.play();
                    }
                } catch (Exception e) {
                }
            }
        });

        binding.secondLayout.setOnClickListener(v -> {
            new AlertDialogForPlaybackSpeed(ImliOfflinePlayerActivity.this,
                    R.style.DialogThemeSlideUp, playBackSpeed,
                    new AlertDialogForPlaybackSpeed.OnOptionClick() {
                        @Override
                        public void onValueChangeListener(float value) {
                            try {
                                // The new speed is stored before the call, so the dialog opens
                                // next time with this value even if setPlaybackSpeed throws. The
                                // label, for example "1.5x", is set only when the call succeeds.
                                playBackSpeed = value;
                                mPlayer.setPlaybackSpeed(playBackSpeed);
                                binding.thirdText.setText(value + "x");
                            } catch (Exception e) {
                            }
                        }
                    }).show();
        });


        binding.fifthText.setOnClickListener(v -> {
            ToastUtils.showError(ImliOfflinePlayerActivity.this,"This feature not available.");
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.player_base);
        try {
            // If the JSON is malformed, the exception is caught and the remaining fields stay
            // null, so the checks below close the screen instead of crashing.
            String imliModel = getIntent().getStringExtra("MEDIA_CONTENT");
            mediaContent = new Gson().fromJson(imliModel,Content.class);
            posterUrl = getIntent().getStringExtra("MEDIA_POSTER_URL");
            fileUrl = getIntent().getStringExtra("DOWNLOAD_FILE_URL");
        } catch (Exception e){
        }
        // Each check returns right after finish(), because updateUI dereferences mediaContent and
        // the connection callback needs fileUrl. Neither may run with missing data.
        if (fileUrl==null || fileUrl.equalsIgnoreCase("")){
            ToastUtils.showError(ImliOfflinePlayerActivity.this,"Unable to play !! Download file corrupted");
            finish();
            return;
        }
        if (mediaContent==null){
            ToastUtils.showError(ImliOfflinePlayerActivity.this,"Unable to play !! Download file corrupted");
            finish();
            return;
        }
        setListener();
        updateUI();
        // Starting the service, not only binding to it, keeps it alive as a started service. That
        // is why onDestroy must call stopService as well as unbinding.
        if (!AppUtils.isServiceRunning(ImliOfflinePlayerService.class, this)){
            startService(new Intent(this,ImliOfflinePlayerService.class));
        }
        initial();
    }

    private void updateUI(){
        binding.firstText.setText(mediaContent.getContentMetaData().getTitle());
        binding.fourthText.setText(mediaContent.getContentMetaData().getDescription());
        ImageLoader.with(this)
                .load(posterUrl)
                .centerCrop()
                .placeholder(R.drawable.placeholder_new_home)
                .into(binding.roundedImage);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // mConnection is cleared after unbinding so a second pass cannot unbind twice. The
            // service is stopped only after this activity has let go of it.
            if (mConnection != null){
                unbindService(mConnection);
                mConnection = null;
            }
        } catch (Exception e){

        }
        try {
            stopService(new Intent(this,ImliOfflinePlayerService.class));
        }catch (Exception e){

        }
    }

    @Override
    public void onReleasePlayer() {
    }

    /**
     * Only states 2, 3 and 4 are handled and all others are ignored. State 2 hides the controls
     * and shows the spinner, and state 3 reverses that. State 4 also rewinds to 0, pauses and
     * shows the play button.
     */
    @Override
    public void onPlayBackStateChanged(int state) {
        switch (state) {
            case 2:
                try {
                    binding.firstLayout.setVisibility(View.GONE);
                    binding.progressBar.setVisibility(View.VISIBLE);
                } catch (Exception e){

                }
                break;
            case 3:
                try {
                    binding.firstLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                } catch (Exception e){

                }
                break;
            case 4:
                try {
                    binding.firstLayout.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);
                    binding.fifthImage.setVisibility(View.VISIBLE);
                    binding.fourthImage.setVisibility(View.GONE);
                    mPlayer.seekTo(0);
                    mPlayer.pause();
                } catch (Exception e){

                }
                break;
        }
    }

    /**
     * Shows exactly one of the play (fifth) and pause (fourth) buttons, according to the service's
     * report.
     */
    @Override
    public void onPlayStatusChanged(boolean isPlaying) {
        if (isPlaying){
            binding.fifthImage.setVisibility(View.GONE);
            binding.fourthImage.setVisibility(View.VISIBLE);
        } else {
            binding.fifthImage.setVisibility(View.VISIBLE);
            binding.fourthImage.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onUpdateProgress(long mediaProgress, long mediaDuration) {
        // Updates are dropped when the position exceeds the duration, so the seek bar never gets a
        // progress above its maximum.
        if (mediaProgress > mediaDuration)
            return;

        int progress = (int)mediaDuration;
        binding.seekBar.setMax(progress);
        binding.seekBar.setProgress((int) mediaProgress, true);

        progress = (int)mediaProgress;
        try {
            // Integer division splits milliseconds into fields. For 3725000 ms, the seconds are
            // 3725 % 60 = 5, the minutes are 62 % 60 = 2 and the hours are 1, giving "01:02:05".
            int seconds = (int) (progress / 1000) % 60;
            int minutes = (int) ((progress / (1000 * 60)) % 60);
            int hours = (int) (progress / (1000 * 60 * 60));
            String hour=  String.format("%02d",hours);
            String minute = String.format("%02d",minutes);
            String sec = String.format("%02d",seconds);
            binding.secondText.setText(hour+":"+minute+":"+sec);

            // The same conversion is applied to the total duration for the end-time label.
            progress = (int)mediaDuration;
            seconds = (int) (progress / 1000) % 60;
            minutes = (int) ((progress / (1000 * 60)) % 60);
            hours = (int) (progress / (1000 * 60 * 60));
            hour=  String.format("%02d",hours);
            minute = String.format("%02d",minutes);
            sec = String.format("%02d",seconds);
            binding.sixthText.setText(hour+":"+minute+":"+sec);
        } catch (Exception e){

        }
    }



    @Override
    public void onChangeMedia(Content media) {
    }
}
