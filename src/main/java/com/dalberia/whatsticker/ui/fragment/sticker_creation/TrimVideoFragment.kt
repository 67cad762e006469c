/*
 * Plays a chosen video in an ExoPlayer with a range seek bar and eight thumbnails, lets the user
 * pick a start and end, then cuts and re-encodes that span with FFmpegKit and hands the output to
 * a view model that saves it as an animated WebP before navigating on. Setup runs only when the
 * nav controller reports this destination as current: initViews builds the player, resolves the
 * URI and duration, loads thumbnails, and wires the seek bar 400 ms later. The seek bar callback
 * stores the bounds in lastMinValue and lastMaxValue in milliseconds, and playback control, the
 * 200 ms position loop and the FFmpeg command all read them. trimVideo must set compressOption
 * before defaultCmd is built.
 */
package com.dalberia.whatsticker.ui.fragment.sticker_creation

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim.CompressOption
import com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim.FileUtils
import com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim.TrimType
import com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim.TrimVideoOptions
import com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim.TrimmerUtils
import com.dalberia.whatsticker.core.viewmodel.SaveAssetsToStorageViewModel
import com.dalberia.whatsticker.databinding.FragmentTrimVideoBinding
import com.dalberia.whatsticker.ui.custom_views.sticker_creation.ActionBarAnimationStatus
import com.dalberia.whatsticker.ui.fragment.GenericFragment
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DefaultDataSource
import android.app.Dialog
import java.io.File
import java.util.Objects

class TrimVideoFragment : GenericFragment() {

    private val saveAssetsToStorageViewModel: SaveAssetsToStorageViewModel by activityViewModels()
    lateinit var binding: FragmentTrimVideoBinding
    private val isValidVideo = true
    /**
     * Path of the trimmed output, set on each trim by trimVideo and read by defaultCmd and
     * launchNextScreen.
     */
    private var outputPath = ""
    /**
     * Stays 30 until the delayed task in initViews reads the real rate, which is then passed to
     * the seek bar.
     */
    private var videoOriginalFps: Long = 30
    private var videoUri = ""
    /**
     * Set on STATE_ENDED and cleared on STATE_READY, so the next tap after the end restarts from
     * lastMinValue.
     */
    private var isVideoEnded = false
    private var trimVideoOptions = TrimVideoOptions()
    private var processingDialog: Dialog? = null
    private var destinationPath: String? = null
    private var fileName: String? = null
    private var isAccurateCut = false
    private var compressOption: CompressOption? = null
    /**
     * Kept so the processing dialog's cancel button can cancel the running FFmpeg session.
     */
    private var session: FFmpegSession? = null

    /**
     *  Navigation change listener
     * **/
    private val navListener = NavController.OnDestinationChangedListener { _, destination, arguments ->
        if (destination.id == R.id.trimVideoFragment){
            // Runs each time this destination becomes current, so coming back to it rebuilds the
            // player and views from scratch.
            animateActionBar()
            initViews()
        }
    }

    companion object {
        /**
         * Argument key whose value is the source video URI as a string, read in onCreateView.
         */
        const val VIDEO_URI_KEY = "VIDEO_URI_KEY"
    }
    private var uri: Uri? = null

    /**
     * lastMinValue and lastMaxValue are the chosen trim bounds in milliseconds. totalDuration is
     * whole seconds times 1000, so a 7 s video gives 7000.
     */
    private var lastMinValue: Long = 0
    private var lastMaxValue: Long = 0
    private var totalDuration: Long = 0
    /**
     * Created in initViews. stopRepeatingTask and updateSeekbar dereference it with !!, so they
     * depend on initViews having run.
     */
    private var seekHandler: Handler? = null
    private var videoPlayer: ExoPlayer? = null
    /**
     * Last player position sampled by updateSeekbar, which onVideoClicked compares with
     * lastMaxValue.
     */
    private var currentDuration: Long = 0
    private var lastClickedTime: Long = 0

    private fun animateActionBar() {
        context?.let{
            creationMainViewModel.animateActionBar(ActionBarAnimationStatus.backgroundRemove(it.getString(R.string.edit_video)))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentTrimVideoBinding.inflate(inflater,container,false)
        // A missing argument yields an empty string, which then flows into Uri.parse in
        // setDataInView.
        videoUri = requireArguments().getString(VIDEO_URI_KEY, "")
        // initTrimData copies accurateCut = true into isAccurateCut, which keeps execFFmpegBinary
        // from taking its retry branch.
        val options = TrimVideoOptions()
        options.accurateCut = true
        options.hideSeekBar = true
        options.trimType = TrimType.DEFAULT
        trimVideoOptions = options
        return binding.root
    }

    /**
     * Removing navListener before adding it means recreating the view leaves one registration
     * instead of stacking duplicates.
     */
    override fun viewCreated(): View  {
        activity?.let {
            val navController = it.findNavController(R.id.baseAnimatedFragmentContainer)
            navController.removeOnDestinationChangedListener(navListener) // remove previous listener
        }
        activity?.let {
            val navController = it.findNavController(R.id.baseAnimatedFragmentContainer)
            navController.addOnDestinationChangedListener(navListener) // add new listener
        }

        return binding.root
    }

    private fun initViews() {
        binding.trimVideoFragmentCurrentProgressView.init(1,3,{ activity?.onBackPressed() },{
            // Taps less than 800 ms after the last accepted one are ignored. With a tap at 10000
            // ms and another at 10500 ms, the gap of 500 is below 800, so only one trim starts.
            if (SystemClock.elapsedRealtime() - lastClickedTime < 800){
                return@init
            }
            lastClickedTime = SystemClock.elapsedRealtime()
            trimVideo()
        })

        // A no-argument Handler binds to the calling thread's looper. Here that is the main
        // thread, so the seek loop runs on the UI thread.
        seekHandler = Handler()

        initPlayer()
        setDataInView()

        // setDataInView runs first in this same call, so uri and totalDuration are already filled
        // when this task reads them 400 ms later.
        Handler().postDelayed(object : Runnable {
            override fun run() {
                context?.let {ctxt ->
                    videoOriginalFps = TrimmerUtils.getFrameRate(ctxt,uri)
                    LogUtility.log("video trimmer", "fps -> $videoOriginalFps")
                    // The seek bar receives the duration in ms and the frame rate. On each change
                    // the callback seeks to the new start, pauses, stores both bounds, and shows
                    // them as whole seconds, so a min of 2500 shows as 2 s.
                    binding.include!!.rangeSeekBar
                        .initView(totalDuration.toInt(), videoOriginalFps.toInt()) { minValue: Int, maxValue: Int ->
                            LogUtility.log(this,"min - max: $minValue $maxValue")
                            seekTo(minValue.toLong())
                            videoPlayer?.playWhenReady = false
                            lastMinValue = minValue.toLong()
                            lastMaxValue = maxValue.toLong()
                            binding.txtStartDuration2.text = TrimmerUtils.formatSeconds(getSecondsFromMillis(lastMinValue))
                            binding.txtEndDuration2.text = TrimmerUtils.formatSeconds(getSecondsFromMillis(lastMaxValue))
                        }
                }
            }
        }, 400)

    }
    /**
     * Releases any earlier player before building a new one, since initViews can run again on each
     * return to this destination. Audio focus handling is turned on with media and movie
     * attributes.
     */
    private fun initPlayer() {
        try {
            context?.let{ctxt ->
                if (videoPlayer != null) {
                    videoPlayer?.release()
                }
                videoPlayer = ExoPlayer.Builder(ctxt).build()
                binding.playerViewLib.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
                binding.playerViewLib.player = videoPlayer
                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.CONTENT_TYPE_MOVIE)
                    .build()
                videoPlayer?.setAudioAttributes(audioAttributes, true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The argument URI is converted to a file path and parsed again. getDuration, the player and
     * FFmpeg use that path form, while loadThumbnails loads the original videoUri string.
     */
    private fun setDataInView() {
        try {
            context?.let{ ctxt ->
                uri = Uri.parse(videoUri)
                val videoPath = FileUtils.getPath(
                    ctxt, uri
                )
                uri = Uri.parse(videoPath)
                LogUtility.log(this,"VideoUri:: $uri")
                // getDuration returns seconds, as the comment in trimVideo also states, so
                // multiplying by 1000 gives milliseconds.
                totalDuration = TrimmerUtils.getDuration(ctxt, uri) * 1000
                UiUtility.clickWithHaptic(binding.imagePlayPause2) { onVideoClicked() }
                UiUtility.clickWithHaptic(
                    Objects.requireNonNull(binding.playerViewLib.videoSurfaceView)!!) { onVideoClicked() }
                initTrimData()
                buildMediaSource(uri!!)
                loadThumbnails()
                binding.include!!.rangeSeekBar.visibility = View.VISIBLE
                binding.txtStartDuration2.visibility = View.VISIBLE
                binding.txtEndDuration2.visibility = View.VISIBLE
                // Until the seek bar reports a change, the range covers the whole video:
                // lastMinValue stays 0 and lastMaxValue equals totalDuration.
                lastMaxValue = totalDuration
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Takes the temp directory path with its last character dropped, creates the directory if
     * needed, and checks that it is a directory. A failed require throws IllegalArgumentException,
     * which is caught here.
     */
    private fun initTrimData() {
        try {
            val handleOptions = trimVideoOptions
            context?.let {
                destinationPath = StorageUtility.getTmpDirectory(it).dropLast(1)
            }

            fileName = handleOptions.fileName
            isAccurateCut = handleOptions.accurateCut
            compressOption = handleOptions.compressOption
            destinationPath?.let { path ->
                val file = File(path)
                if (!file.exists()) {
                    file.mkdirs()
                }
                destinationPath = file.toString()

                require(file.isDirectory) { "Destination file path error $path" }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * After the video ends, a tap restarts playback at lastMinValue. Otherwise a position past
     * lastMaxValue first jumps back to the start before play is toggled. With a range of 1000–4000
     * and a pause at 4100, a tap seeks to 1000 and plays.
     */
    private fun onVideoClicked() {
        try {
            if (isVideoEnded) {
                seekTo(lastMinValue)
                videoPlayer?.playWhenReady = true
            } else {
                if (currentDuration - lastMaxValue > 0) {
                    seekTo(lastMinValue)
                }
                videoPlayer?.let {
                    it.playWhenReady = !it.playWhenReady
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun seekTo(msec: Long) {
        videoPlayer?.seekTo(msec)
    }

    /**
     * addMediaSource appends to the playlist. Because initPlayer builds a fresh player before each
     * setup, the player holds just this one source.
     */
    private fun buildMediaSource(mUri: Uri) {
        try {
            context?.let{ ctxt ->
                val dataSourceFactory: DataSource.Factory = DefaultDataSource.Factory(ctxt)
                val videoSource =
                    ProgressiveMediaSource.Factory(dataSourceFactory)
                        .createMediaSource(MediaItem.fromUri(mUri))
                videoPlayer!!.let {
                    it.addMediaSource(videoSource)
                    it.prepare()
                    it.playWhenReady = true
                    it.addListener(object : Player.Listener {
                        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                            // Shows the play icon whenever playback is not requested, such as
                            // after a pause, a seek-bar change or onPause.
                            binding.imagePlayPause2.visibility = if (playWhenReady) View.GONE else View.VISIBLE
                        }

                        override fun onPlaybackStateChanged(state: Int) {
                            when (state) {
                                Player.STATE_BUFFERING -> {
                                    LogUtility.log(this,"onPlayerStateChanged: STATE_BUFFERING.")
                                }
                                Player.STATE_ENDED -> {
                                    LogUtility.log(this,"onPlayerStateChanged: Video ended.")
                                    binding.imagePlayPause2.visibility = View.VISIBLE
                                    isVideoEnded = true
                                }
                                Player.STATE_IDLE -> {
                                    LogUtility.log(this,"onPlayerStateChanged: STATE_IDLE.")
                                }
                                Player.STATE_READY -> {
                                    isVideoEnded = false
                                    // Each READY transition calls startProgress, and every call
                                    // starts its own self-reposting 200 ms chain.
                                    // stopRepeatingTask removes all of them at once.
                                    startProgress()
                                    LogUtility.log(this,"onPlayerStateChanged: Ready to play.")
                                }
                                else -> {
                                }
                            }
                        }
                    })
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * thumbInterval is in milliseconds, and Glide's frame() takes microseconds, hence the extra *
     * 1000. An 8000 ms video gives an interval of 1000, so frames are taken at 1 s, 2 s, and so on
     * up to 8 s.
     */
    private fun loadThumbnails() {
        try {
            // Add all thumbnail image views to a list
            val list = arrayOf(
                binding.include!!.imageOne,
                binding.include!!.imageTwo,
                binding.include!!.imageThree,
                binding.include!!.imageFour,
                binding.include!!.imageFive,
                binding.include!!.imageSix,
                binding.include!!.imageSeven,
                binding.include!!.imageEight
            ).toList()

            // Get the video thumbnail interval.
            val thumbInterval = totalDuration / 8

            // For each image view, load the frame at the current position in the video
            var position = 1
            for (allImageView in list) {
                Glide.with(this)
                    .load(videoUri)
                    .apply(RequestOptions().frame(thumbInterval * position * 1000))
                    .transition(DrawableTransitionOptions.withCrossFade(300))
                    .into(allImageView)
                // Stop advancing the position once it reaches the video length
                if (thumbInterval * position < totalDuration) {
                    position++
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Integer division truncates, so 2999 ms gives 2 s.
     */
    private fun getSecondsFromMillis(millis: Long): Long {
        return millis / 1000
    }

    override fun onPause() {
        super.onPause()
        videoPlayer!!.playWhenReady = false
    }

    /**
     * Releases the player and stops the seek loop when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (videoPlayer != null) {
            videoPlayer?.release()
        }
        if (binding.progressView2.visibility == View.VISIBLE) {
            binding.progressView2.visibility = View.INVISIBLE
        }
        stopRepeatingTask()
    }

    /**
     * The quality values are picked from the whole video's length in seconds, not from the
     * selected range. A 2–3 s video gets 21, anything over 3 s gets 18, and 0–1 s gets 25. The
     * bitrate is "1M" in every case.
     */
    private fun trimVideo() {
        context?.let{ctxt ->
            if (isValidVideo) {
                outputPath = getFileName()
                LogUtility.log(this,"outputPath::$outputPath")
                LogUtility.log(this,"sourcePath::$uri")
                videoPlayer!!.playWhenReady = false
                showProcessingDialog()
                val widthHeight = TrimmerUtils.getScaledVideoWidthHeight(ctxt, uri)
                val duration: Long = TrimmerUtils.getDuration(ctxt, uri) // in seconds
                val (crf, videoBitrate) = if (duration in 2..3) {
                    21 to "1M"
                } else if (duration > 3) {
                    18 to "1M"
                } else {
                    25 to "1M"
                }

                try {
                    val option = CompressOption(crf, videoBitrate, widthHeight[0], widthHeight[1])
                    compressOption = option
                    // compressOption must be assigned before defaultCmd is read, because its
                    // getter dereferences it with !!.
                    execFFmpegBinary(defaultCmd, true)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                Toast.makeText(ctxt,
                    getString(R.string.video_should_be_smaller) + " " + TrimmerUtils.getLimitedTimeFormatted(1L), Toast.LENGTH_SHORT).show()
            }
        }

    }



    /**
     * Deletes any earlier trimmed file at the fixed output path and returns that path. It returns
     * an empty string when the fragment is detached.
     */
    private fun getFileName(): String {
        context?.let{
            File(StorageUtility.getTrimmedVideoFile(it)).delete()
            return StorageUtility.getTrimmedVideoFile(it)
        }
        return ""
    }

    /**
     * Placing -ss before -i seeks the input to the start, and -t sets the length as max minus min.
     * A range of 1500–4500 ms gives a start of 1500 ms and a length of 3000 ms. Scale, frame rate
     * and bitrate come from compressOption, and -y overwrites the output file.
     */
    private val defaultCmd: Array<String?>
        get() {
            val compressOption = compressOption!!
            return arrayOf(
                "-ss",
                TrimmerUtils.formatCSeconds(lastMinValue),
                "-i",
                uri.toString(),
                "-vf",
                "scale=${compressOption.width}:${compressOption.height}",
                "-r", compressOption.frameRate.toString(),
                "-vcodec", "mpeg4",
                "-b:v", compressOption.bitRate,
                "-preset", "veryslow",
                "-tune", "film",
                "-t", TrimmerUtils.formatCSeconds(lastMaxValue - lastMinValue),
                "-y", outputPath
            )
        }

    /**
     * Runs FFmpeg asynchronously. On success the dialog closes and the saved output moves to the
     * next screen. On cancel the dialog closes only if it is still showing. On any other failure
     * the code either retries once or shows a toast via runOnUiThread.
     */
    private fun execFFmpegBinary(command: Array<String?>, reTry: Boolean) {
        try {
            session = FFmpegKit.executeWithArgumentsAsync(
                command
            ) { session ->
                LogUtility.log(this,session.command)
                if (ReturnCode.isSuccess(session.returnCode)) {
                    processingDialog!!.dismiss()
                    launchNextScreen()
                } else if (ReturnCode.isCancel(session.returnCode)) {
                    if(processingDialog!!.isShowing){
                        processingDialog?.dismiss()
                    }
                } else {
                    // The retry deletes partial output and runs again with reTry false, so it can
                    // happen only once. It needs compressOption to be null, but trimVideo always
                    // sets it beforehand.
                    if (reTry && !isAccurateCut && compressOption == null) {
                        val dst = File(outputPath)
                        if (dst.exists()) {
                            dst.delete()
                        }
                        execFFmpegBinary(defaultCmd, false)
                    } else {
                        if(processingDialog!!.isShowing){
                            processingDialog?.dismiss()
                        }
                        activity?.runOnUiThread {
                            context?.let{
                                Toast.makeText(it, "Failed to trim", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap. Only its cancel view closes it,
     * and that view also cancels the FFmpeg session stored in session.
     */
    private fun showProcessingDialog() {
        try{
            activity?.let { ctxt ->
                processingDialog = Dialog(ctxt);
                processingDialog?.setCancelable(false);
                processingDialog?.setContentView(R.layout.act_alert_dialog);
                val cancel: View? = processingDialog?.findViewById(R.id.txt_cancel);
                processingDialog?.setCancelable(false);
                DialogsUtility.setTransparentBackground(processingDialog);
                processingDialog?.getWindow()!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cancel?.let{
                    UiUtility.clickWithHaptic(it) {
                        processingDialog?.dismiss();
                        session!!.cancel();
                    }
                }
                processingDialog?.show();
            }
        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Samples the player position every 200 ms. The finally block reposts even when playback is
     * paused or the task returns early, so polling continues until stopRepeatingTask. A position
     * past lastMaxValue pauses playback; otherwise the seek bar marker moves.
     */
    private var updateSeekbar: Runnable = object : Runnable {
        override fun run() {
            try {
                currentDuration = videoPlayer!!.currentPosition
                if (!videoPlayer!!.playWhenReady) {
                    return
                }
                if (currentDuration > lastMaxValue) {
                    videoPlayer!!.playWhenReady = false
                } else {
                    binding.include!!.rangeSeekBar
                        .setCurrentPosition(currentDuration.toInt())
                }
            } finally {
                // Repeat every 200 milliseconds
                seekHandler!!.postDelayed(this, 200)
            }
        }
    }

    fun startProgress() {
        updateSeekbar.run()
    }

    private fun stopRepeatingTask() {
        seekHandler!!.removeCallbacks(updateSeekbar)
    }

    /**
     * Saves the trimmed file as a WebP at a new animated sticker path through the shared view
     * model. Navigation to the decorate screen happens only in the save callback.
     */
    private fun launchNextScreen() {
        activity?.let{ ctxt ->
            LogUtility.log(ctxt,"Trimmed video -> $outputPath")

            val saveTo = StorageUtility.getNewAnimatedSticker(ctxt).path
            saveAssetsToStorageViewModel.saveAnimatedAssetAsWebp(ctxt,outputPath,saveTo){
                ctxt.findNavController(R.id.baseAnimatedFragmentContainer)
                    .navigate(R.id.action_trimVideoFragment_to_decorateAnimatedFragment)
            }
        }
    }
}
