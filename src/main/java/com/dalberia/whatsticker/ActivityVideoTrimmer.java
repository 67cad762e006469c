/*
 * Shows the video named by the intent's "trim_video_uri" extra in an ExoPlayer, with eight
 * thumbnails and a range bar for picking the part to keep, then cuts and re-encodes that part with
 * FFmpeg and returns the output path. The range lives in lastMinValue and lastMaxValue, in
 * milliseconds. The range bar callback writes them, and play toggling, the 200 ms position poll
 * and the FFmpeg command read them. onPostCreate calls initPlayer before setDataInView, because
 * the media source is added to the player built there. The range bar is set up 400 ms later, once
 * the uri and duration are known. On success the path goes back under "trimmed_video_path" with
 * RESULT_OK.
 */
package com.dalberia.whatsticker;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dalberia.whatsticker.core.utility.StorageUtility;
import com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim.CompressOption;
import com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim.FileUtils;
import com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim.TrimVideoOptions;
import com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim.TrimmerUtils;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.AnimatedActionBar;
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.VideoTrimRangeBar;
import com.dalberia.whatsticker.ui.utility.DialogsUtility;
import com.dalberia.whatsticker.ui.utility.LogUtility;
import com.arthenica.ffmpegkit.FFmpegKit;
import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.ReturnCode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSource;

import java.io.File;
import java.util.Objects;

public class ActivityVideoTrimmer extends AppCompatActivity {
    /**
     * Assigned only inside the delayed runnable in onPostCreate, so it is null for roughly the
     * first 400 ms; updateSeekbar checks for that.
     */
    private VideoTrimRangeBar seekbar;
    private PlayerView playerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_video_trimmer);

        // Taps within 800 ms of the last accepted one are ignored, so a double tap cannot start
        // two FFmpeg sessions and two dialogs. For example, a tap at 10000 ms followed by one at
        // 10500 ms gives a gap of 500, which is under 800, so the second tap returns early.
        ActionBarAnimationStatus barAnimationStatus = ActionBarAnimationStatus.Companion.videoTrim(getString(R.string.edit_video), () -> {
            if (SystemClock.elapsedRealtime() - lastClickedTime < 800) {
                return null;
            }
            lastClickedTime = SystemClock.elapsedRealtime();

            trimVideo();

            return null;
        });
        ((AnimatedActionBar) findViewById(R.id.toolbar)).animateActionBar(barAnimationStatus);
        ((AnimatedActionBar) findViewById(R.id.toolbar)).setBackCallBack(() -> {
            onBackPressed();
            return null;
        });

        progressView = findViewById(R.id.progressView);
    }

    private boolean isAccurateCut;
    /**
     * Gates trimVideo: when false, a toast is shown instead of running FFmpeg.
     */
    private boolean isValidVideo;
    private ImageView imagePlayPause;
    private TextView txtStartDuration, txtEndDuration, txtCurrentDuration;
    private ImageView[] imageViews;
    private FFmpegSession session;
    private Dialog dialog;
    /**
     * Set when the player reaches STATE_ENDED and cleared on STATE_READY; while it is set, a tap
     * restarts playback from the start of the range.
     */
    private boolean isVideoEnded;
    //values for seekbar
    private long lastMinValue = 0;
    private long lastMaxValue = 0;
    private Uri uri;
    private Handler seekHandler;
    private ExoPlayer videoPlayer;
    /**
     * Last player position in milliseconds, sampled by updateSeekbar every 200 ms.
     */
    private long currentDuration;
    /**
     * Milliseconds: TrimmerUtils.getDuration is multiplied by 1000 here, and the result is
     * compared against player positions.
     */
    private long totalDuration;
    private String destinationPath;
    private String fileName;
    private String outputPath;
    private CompressOption compressOption;
    private View progressView;
    /**
     * Used only if the delayed read of the real frame rate has not happened yet.
     */
    private long videoOriginalFps = 30;
    private long lastClickedTime;

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        isValidVideo = true;

        playerView = findViewById(R.id.player_view_lib);
        imagePlayPause = findViewById(R.id.image_play_pause);

        txtStartDuration = findViewById(R.id.txt_start_duration);
        txtEndDuration = findViewById(R.id.txt_end_duration);
        txtCurrentDuration = findViewById(R.id.txt_current_duration);
        imageViews = new ImageView[8];
        imageViews[0] = findViewById(R.id.image_one);
        imageViews[1] = findViewById(R.id.image_two);
        imageViews[2] = findViewById(R.id.image_three);
        imageViews[3] = findViewById(R.id.image_four);
        imageViews[4] = findViewById(R.id.image_five);
        imageViews[5] = findViewById(R.id.image_six);
        imageViews[6] = findViewById(R.id.image_seven);
        imageViews[7] = findViewById(R.id.image_eight);
        seekHandler = new Handler();

        // Must run first: buildMediaSource inside setDataInView calls methods on videoPlayer.
        initPlayer();
        setDataInView();

        // Runs 400 ms later and reads uri and totalDuration, which setDataInView has just filled
        // in.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                seekbar = findViewById(R.id.range_seek_bar);

                videoOriginalFps = TrimmerUtils.getFrameRate(seekbar.getContext(), uri);

                LogUtility.INSTANCE.log("video trimmer", "fps -> " + videoOriginalFps);

                // The bar reports the range as boxed Integers in milliseconds. The callback moves
                // the player to the new start, pauses it, stores the range and shows whole
                // seconds. For example, min 2500 seeks to 2500 ms and displays 2 s.
                seekbar.initView((int) totalDuration, (int) videoOriginalFps,(min, max) -> {
                    final Integer minimum = (Integer) min;
                    final Integer maximum = (Integer) max;
                    LogUtility.INSTANCE.log(this, "min - max: " + minimum.toString()+" "+maximum.toString());

                    seekTo(minimum);

                    videoPlayer.setPlayWhenReady(false);
                    lastMinValue = minimum;
                    lastMaxValue = maximum;
                    txtStartDuration.setText(TrimmerUtils.formatSeconds(getSecondsFromMillis(lastMinValue)));
                    txtEndDuration.setText(TrimmerUtils.formatSeconds(getSecondsFromMillis(lastMaxValue)));
                    return null;
                });
            }
        }, 400);

    }

    private void initPlayer(){
        try {
            videoPlayer = new ExoPlayer.Builder(this).build();
            playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            playerView.setPlayer(videoPlayer);
            final AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MOVIE)
                    .build();
            // Passing true makes ExoPlayer request and handle audio focus itself.
            videoPlayer.setAudioAttributes(audioAttributes, true);

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void setDataInView(){
        try {
            uri = Uri.parse(getIntent().getStringExtra("trim_video_uri"));
            // The intent string is resolved to a path and parsed again, so FFmpeg and TrimmerUtils
            // get the resolved form, while loadThumbnails still loads the raw extra.
            uri = Uri.parse(FileUtils.getPath(this, uri));
            LogUtility.INSTANCE.log(this, "VideoUri:: " + uri);
            totalDuration =  TrimmerUtils.getDuration(ActivityVideoTrimmer.this, uri) * 1000;

            imagePlayPause.setOnClickListener(view -> onVideoClicked());

            // requireNonNull throws if the view has no surface view; the catch below then skips
            // every later step, including loading the media.
            Objects.requireNonNull(playerView.getVideoSurfaceView()).setOnClickListener(view -> onVideoClicked());

            // A missing "trim_video_option" extra leaves the options null; the resulting exception
            // is caught by this method's catch, not by initTrimData's.
            initTrimData();

            buildMediaSource(uri);
            loadThumbnails();

            findViewById(R.id.range_seek_bar).setVisibility(View.VISIBLE);
            txtStartDuration.setVisibility(View.VISIBLE);
            txtEndDuration.setVisibility(View.VISIBLE);
            lastMaxValue = totalDuration;
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void initTrimData() {
        try{
            TrimVideoOptions trimVideoOptions = getIntent().getParcelableExtra("trim_video_option");
            this.destinationPath = trimVideoOptions.getDestination();
            this.fileName = trimVideoOptions.getFileName();
            this.isAccurateCut = trimVideoOptions.getAccurateCut();
            this.compressOption = trimVideoOptions.getCompressOption();
            // A missing directory is created. If the path exists as a plain file, an
            // IllegalArgumentException is thrown and only printed, and destinationPath keeps that
            // path.
            if (this.destinationPath != null) {
                File file = new File(this.destinationPath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                this.destinationPath = String.valueOf(file);
                if (!file.isDirectory()) {
                    throw new IllegalArgumentException(
                            "Destination file path error " + this.destinationPath);
                }
            }
        }catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

    }

    /**
     * After the end of the video, a tap restarts playback from the range start. Otherwise, if the
     * position has passed the range end, it first returns to the start and then toggles play or
     * pause. For example, with a range of 1000–4000 and a position of 4200, it seeks to 1000 and
     * toggles.
     */
    private void onVideoClicked() {
        try{
            if (isVideoEnded){
                seekTo(lastMinValue);
                videoPlayer.setPlayWhenReady(true);

            }else{
                if (currentDuration - lastMaxValue > 0)
                    seekTo(lastMinValue);
                videoPlayer.setPlayWhenReady(!videoPlayer.getPlayWhenReady());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The value is a position in milliseconds, as ExoPlayer.seekTo expects; the null check covers
     * calls before initPlayer has built the player.
     */
    private void seekTo(long sec){
        if (videoPlayer != null){
            videoPlayer.seekTo(sec);
        }
    }

    private void buildMediaSource(Uri mUri) {
        try{
            final DefaultDataSource.Factory factory = new DefaultDataSource.Factory(ActivityVideoTrimmer.this);
            ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(factory)
                    .createMediaSource(MediaItem.fromUri(mUri));

            videoPlayer.addMediaSource(videoSource);
            videoPlayer.prepare();
            // Playback starts as soon as the media is ready.
            videoPlayer.setPlayWhenReady(true);
            videoPlayer.addListener(new Player.Listener() {

                @Override
                public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
                    // The play icon is shown only while paused.
                    imagePlayPause.setVisibility(playWhenReady ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onPlaybackStateChanged(@Player.State int state) {
                    switch (state) {

                        case Player.STATE_BUFFERING:
                            LogUtility.INSTANCE.log(this, "onPlayerStateChanged: STATE_BUFFERING.");
                            break;
                        case Player.STATE_ENDED:
                            LogUtility.INSTANCE.log(this, "onPlayerStateChanged: Video ended.");
                            imagePlayPause.setVisibility(View.VISIBLE);
                            isVideoEnded = true;
                            break;

                        case Player.STATE_IDLE:
                            LogUtility.INSTANCE.log(this, "onPlayerStateChanged: STATE_IDLE.");
                            break;

                        case Player.STATE_READY:
                            isVideoEnded = false;
                            // Runs updateSeekbar at once; the runnable then re-posts itself every
                            // 200 ms.
                            startProgress();
                            LogUtility.INSTANCE.log(this, "onPlayerStateChanged: Ready to play.");
                            break;
                        default:
                            break;
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void loadThumbnails() {
        try{

            // Milliseconds between the 8 thumbnails. A 40000 ms video gives 5000 ms, so frames come
            // from 5, 10, up to 40 s; a 2000 ms video from 0.25 s on.
            long interval = totalDuration / 8;

            // Starting at 1 takes the first frame one interval in, not at 0 ms.
            int i = 1;
            for (ImageView imageView : imageViews) {
                // Glide's frame option takes microseconds, hence milliseconds × 1000.
                RequestOptions options = new RequestOptions().frame(i * interval * 1000);

                // Thumbnails decode the raw intent string, not the resolved uri.
                Glide.with(this).load(getIntent().getStringExtra("trim_video_uri"))
                        .apply(options).transition(DrawableTransitionOptions.withCrossFade(300)).into(imageView);

                // Keeps the frame time from moving past the video's length; the loop stops after
                // eight views anyway.
                if (i * interval < totalDuration) {
                    i = i + 1;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Integer division drops the remainder, so 2999 ms becomes 2.
     */
    private Long getSecondsFromMillis(long milli) {
        return (milli / 1000);
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the decoder and surface; stopRepeatingTask then drops any pending position
        // poll.
        if (videoPlayer != null)
            videoPlayer.release();

        if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.INVISIBLE);
        }

        stopRepeatingTask();
    }


    /**
     * Pauses playback, shows the blocking dialog, then builds the encoding settings from the
     * source's scaled size and full duration, not the selected range's length.
     */
    private void trimVideo() {
        if (isValidVideo) {
            outputPath = getFileName();
            LogUtility.INSTANCE.log(this,"outputPath::" + outputPath);
            LogUtility.INSTANCE.log(this,"sourcePath::" + uri);

            videoPlayer.setPlayWhenReady(false);
            showProcessingDialog();

            int originalVideoDimensions[] = TrimmerUtils.getScaledVideoWidthHeight(this, uri);

            long videoDuration = TrimmerUtils.getDuration(this, uri);

            // Frame rate falls as the source gets longer: under 2 gives 25, 2 to 3 gives 21, and
            // over 3 gives 18. For example, a duration of 5 gives 18.
            int videoFrameRate = 25;
            if (videoDuration <= 3 && videoDuration >= 2) {
                videoFrameRate = 21;
            } else if (videoDuration > 3) {
                videoFrameRate = 18;
            }

            // Rebuilt on every trim at a fixed "1M" bitrate, replacing the value read in
            // initTrimData.
            compressOption = new CompressOption(
                    videoFrameRate,
                    "1M",
                    originalVideoDimensions[0],
                    originalVideoDimensions[1]
            );

            String[] cmd = getDefaultCmd();
            execFFmpegBinary(cmd, true);

        } else {
            Toast.makeText(this, this.getString(R.string.video_should_be_smaller) + " " + TrimmerUtils.getLimitedTimeFormatted(1L), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Deletes any previous output at the storage path and returns that same path; the "-y" flag in
     * the command also allows overwriting.
     */
    private String getFileName() {
        File delete = new File(StorageUtility.INSTANCE.getTrimmedVideoFile(this));
        delete.delete();
        return StorageUtility.INSTANCE.getTrimmedVideoFile(this);
    }

    private String[] getDefaultCmd() {
        // Putting "-ss" before "-i" seeks the input to the range start, and "-t" limits the output
        // to the range length. For example, a range of 2000–7000 ms starts at 2000 and lasts 5000
        // ms. The output is scaled, re-timed to the chosen frame rate and encoded with mpeg4 at
        // the chosen bitrate.
        String cmd[] = {"-ss", TrimmerUtils.formatCSeconds(lastMinValue), "-i", String.valueOf(uri), "-vf", "scale=" + compressOption.getWidth() + ":" + compressOption.getHeight(), "-r", String.valueOf(compressOption.getFrameRate()), "-vcodec", "mpeg4", "-b:v", compressOption.getBitRate(), "-preset", "veryslow", "-tune", "film", "-t", TrimmerUtils.formatCSeconds(lastMaxValue - lastMinValue), "-y", outputPath};

        return cmd;
    }

    private void execFFmpegBinary(final String[] command, boolean retry) {

        try {
            // The field keeps the session so the dialog's Cancel can stop it. On success the
            // dialog closes, the path is returned and the activity finishes. On cancel, the dialog
            // is dismissed only if it is still showing, because Cancel already dismissed it.
            session = FFmpegKit.executeWithArgumentsAsync(command, session -> {
                LogUtility.INSTANCE.log(this, session.getCommand());
                if (ReturnCode.isSuccess(session.getReturnCode())) {
                    dialog.dismiss();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("trimmed_video_path", outputPath);
                    setResult(RESULT_OK, returnIntent);
                    finish();
                } else if (ReturnCode.isCancel(session.getReturnCode())) {
                    // CANCEL
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                } else if (retry && !isAccurateCut && compressOption == null) {
                    // Removes any partial output, then runs again once with retry false, so a
                    // failure there falls through to the failure branch.
                    File file = new File(outputPath);
                    if (file.exists()) {
                        file.delete();
                    }
                    execFFmpegBinary(getDefaultCmd(), false);

                } else {
                    // FAILURE
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // The toast is posted through runOnUiThread rather than shown directly from
                    // the callback.
                    runOnUiThread(() -> Toast.makeText(this, "Failed to trim", Toast.LENGTH_SHORT).show());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showProcessingDialog() {
        try{
            dialog = new Dialog(this);
            // Not cancelable, so back or an outside tap cannot close it; only Cancel does, and it
            // also cancels the session.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.act_alert_dialog);
            final TextView txtCancel = dialog.findViewById(R.id.txt_cancel);
            dialog.setCancelable(false);

            DialogsUtility.INSTANCE.setTransparentBackground(dialog);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            txtCancel.setOnClickListener(v -> {
                dialog.dismiss();
                session.cancel();
            });

            dialog.show();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    void startProgress() {
        updateSeekbar.run();
    }

    void stopRepeatingTask() {
        // Removes every pending post of updateSeekbar from the handler.
        seekHandler.removeCallbacks(updateSeekbar);
    }

    /**
     * Polls the player every 200 ms. While paused it returns early, but the finally block still
     * re-posts, so polling continues. Past the range end it pauses playback; otherwise it moves
     * the bar's marker. For example, with lastMaxValue 4000 and a position of 4150, playback
     * pauses.
     */
    Runnable updateSeekbar = new Runnable() {
        @Override
        public void run() {
            try {
                currentDuration = videoPlayer.getCurrentPosition();

                if (!videoPlayer.getPlayWhenReady()) {
                    return;
                }

                if (currentDuration > lastMaxValue) {
                    videoPlayer.setPlayWhenReady(false);

                } else if (seekbar != null) {
                    seekbar.setCurrentPosition((int) currentDuration);
                }
            } finally {
                seekHandler.postDelayed(updateSeekbar, 200);
            }

        }
    };
}
