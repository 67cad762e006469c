/*
 * Turns GIFs, short videos and animated WebP files into animated WebP stickers. Each source is
 * decoded to temporary frame images, each frame is sized onto a 512×512 canvas, and FFmpegKit
 * commands concatenate those frames into an animated WebP. Video input first becomes a GIF through
 * an ffmpeg palette filter and then takes the GIF path. WebP input is decoded with Glide's
 * WebpDecoder, either to re-encode its frames with an overlay or border, or to build a
 * CreateAnimatedFromFramesConfig that the GIF path accepts instead of a GIF. The encoding quality
 * is picked from the source size and duration, then lowered in re-runs while the result stays
 * above a size limit; file I/O and ffmpeg runs are synchronous and block the calling thread.
 */
package com.dalberia.whatsticker.core.utility.sticker_creation

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.net.Uri
import android.util.Size
import android.view.View

import androidx.core.net.toFile

import com.dalberia.whatsticker.core.models.sticker_creation.CreateAnimatedFromFramesConfig
import com.dalberia.whatsticker.core.utility.BitmapResizer
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.core.utility.getUri
import com.dalberia.whatsticker.core.utility.sticker_creation.videoTrim.TrimmerUtils
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.dalberia.whatsticker.ui.utility.UiUtility
import com.arthenica.ffmpegkit.FFmpegKit
import com.arthenica.ffmpegkit.FFmpegSession
import com.arthenica.ffmpegkit.ReturnCode
import com.bumptech.glide.Glide
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.integration.webp.WebpImage
import com.bumptech.glide.integration.webp.decoder.WebpDecoder
import com.bumptech.glide.integration.webp.decoder.WebpFrameLoader
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.resource.gif.GifBitmapProvider

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.nio.ByteBuffer
import java.util.Date

import kotlin.math.min
import kotlin.random.Random

import pl.droidsonroids.gif.GifDrawable

/**
 * Holds no state of its own: each call builds its own decoders and lists. The only thing calls
 * share is the temp directory, where fixed names such as input_000<i>.webp are reused from one
 * call to the next.
 */
object GifUtility {
    /**
     * Cap in seconds on the duration used for frame-rate math; callers compare it with durations
     * converted from milliseconds by dividing by 1000.
     */
    const val MAX_DURATION = 9f
    /**
     * Holds the same value as MAX_DURATION.
     */
    const val ADJUSTED_MAX_DURATION = MAX_DURATION

    /**
     * Encodes an animated WebP sticker into output from one of two sources: a GIF file, whose
     * frames come from a GifDrawable, or a frame config built by webpToGif, in which case gifFile
     * is never opened. Frames are copied to numbered inputs, joined into an ffmpeg concat list and
     * encoded with a quality tier chosen from the source size and duration. The file is then
     * re-encoded at falling quality while it is 320 kB or more. Returns the file Uri of output
     * from the first ffmpeg run, or null if that run fails or anything throws.
     */
    fun createAnimatedStickerFromGif(
        context: Context,
        gifFile: File,
        output: File,
        fromVideoFile: Pair<File, Boolean>? = null, // Pair with File and boolean if should have used standard palette filter or not
        creatingFromSingleFrames: CreateAnimatedFromFramesConfig? = null,
        progressCallback: (value: Int) -> Unit
    ): Uri? {
        // Standard-palette video GIFs get factor 2, which halves every KB threshold below, so they
        // count as large sooner. For example, a 3500 KB GIF falls in the MEDIUM window [3250,
        // 3999] instead of HIGH.
        val paletteQualityFactor = if (fromVideoFile != null && fromVideoFile.second) 2 else 1

        try {
            var gifDrawable: GifDrawable? = null
            if (creatingFromSingleFrames == null) {
                // Opened only for GIF input; the !! uses below depend on that, and a GIF that
                // cannot be opened throws into the catch, which returns null.
                gifDrawable = GifDrawable(gifFile)
            }
            // Source frame count (the config's list length or the GIF's own frame count), compared
            // later with the kept-frame count to rescale the frame rate.
            val gifFrameNumber = if (creatingFromSingleFrames?.framesPath != null) {
                creatingFromSingleFrames.framesPath.size
            } else gifDrawable!!.numberOfFrames

            val gifDuration = if (creatingFromSingleFrames != null) {
                creatingFromSingleFrames.durationMs
            } else gifDrawable!!.duration


            // For a GIF, saveGifAsTmpWebps thins the frames and writes them as temp WebPs; for a
            // config, its paths are used as they are.
            val singleFrames = if (creatingFromSingleFrames?.framesPath != null) creatingFromSingleFrames.framesPath else {
                saveGifAsTmpWebps(context, gifDrawable!!, gifFile, paletteQualityFactor)
            }

            // Reports a random value from 10 to 29; later calls use higher bands, so the reported
            // progress only moves forward.
            progressCallback(Random.nextInt(10, 30))

            // Copying the frames to numbered input files
            val framesInputPathsList = saveImagesAsWebp(context, singleFrames)

            // Creating concat filter parameter string
            var concatString = ""
            // Builds "a|b|c" for ffmpeg's concat protocol, and the substring drops the trailing
            // pipe. An empty frame list makes substring throw, which the catch turns into null.
            framesInputPathsList.forEach { path -> concatString += "$path|" }
            concatString = concatString.substring(0, concatString.length - 1)

            // Only the time base is clamped: a 12000 ms GIF gives a totalDuration of 9.0, while
            // originalGifFps still divides by the full 12 s.
            val gifDurationSeconds = gifDuration / 1000f
            val totalDuration = if (gifDurationSeconds > MAX_DURATION) {
                MAX_DURATION
            } else {
                gifDurationSeconds
            }

            // Float division: for example, 30 frames over 3000 ms give 10 fps.
            val originalGifFps = gifFrameNumber / gifDurationSeconds

            // The source fps is kept when the output has as many frames as the input (or one more), otherwise it is rescaled
            var adjustedFps = if (gifFrameNumber == framesInputPathsList.size || gifFrameNumber + 1 == framesInputPathsList.size) {
                originalGifFps
            } else {
                // Worked case: 30 source frames over 3000 ms with 16 kept frames give 10 × 3 / 3 /
                // (30 / 16) ≈ 5.33 fps, so the kept frames still span 3 s. For a 12 s GIF the
                // extra factor 12 / 9 raises the rate so that playback fits in MAX_DURATION.
                originalGifFps * gifDurationSeconds / totalDuration / (gifFrameNumber.toFloat() / framesInputPathsList.size)
            }

            // For config input the source is a WebP, and its KB size is mapped onto the GIF-size
            // scale used below. For durations under 7000 ms, 200 KB gives 6501 and the MEDIUM
            // window, under 100 KB gives 1000 and the HIGH branch, and 300 KB gives 8000 and the
            // LOW branch.
            val originalGifSize = if (creatingFromSingleFrames != null) {
                when {
                    creatingFromSingleFrames.fileSize < 100 -> {
                        1000L
                    }

                    creatingFromSingleFrames.fileSize < 150 -> {
                        2000L
                    }

                    creatingFromSingleFrames.fileSize < 275 -> {
                        6501L
                    }

                    else -> {
                        8000L
                    }
                }
            } else gifFile.length() / 1024

            // Rates under 1 fps are raised to 1. For small, short GIFs (not from video, under 1000
            // KB, at most 10 frames) the frames are also repeated in the concat list.
            if (adjustedFps < 1) {
                adjustedFps = normalizeFrameRate(adjustedFps)
                if (fromVideoFile == null && originalGifSize < 1000 && gifFrameNumber <= 10) {
                    // Each frame is repeated once (5 frames or fewer) or three times
                    val videoLoops = if (gifFrameNumber <= 5) 1 else 3
                    // The list is copied first because framesInputPathsList is then cleared and
                    // refilled. With 8 frames a, b, … the list becomes a,a,a,b,b,b,… (24 entries);
                    // with 5 or fewer, each path is added once and the list is unchanged. The rate
                    // is not changed, so each tripled frame shows three times as long.
                    val tempFramesInputPathsList = mutableListOf<String>()
                    tempFramesInputPathsList.addAll(framesInputPathsList)
                    framesInputPathsList.clear()
                    tempFramesInputPathsList.forEach { path ->
                        repeat(videoLoops) {
                            framesInputPathsList.add(path)
                        }
                    }

                    // Rebuilt so that the concat string matches the refilled list.
                    concatString = ""
                    framesInputPathsList.forEach { path -> concatString += "$path|" }
                    concatString = concatString.substring(0, concatString.length - 1)
                    LogUtility.log(
                        this, "Adding loops -> $videoLoops"
                    )
                }
            }

            //------------- various filters --------------------
            var videoFiltersPart: String
            var fileName: String
            var qualityLevelAvconv: Int
            var gifQualityIndex: GifQuality
            progressCallback(Random.nextInt(30, 60))

            /**
             * First conversion
             */
            when {
                // Tier choice: sources under 8000/factor KB and shorter than 7000 ms get MEDIUM
                // inside [6501/factor, 7999/factor] and HIGH below that window. Everything else is
                // LOW. Each tier fixes the starting -q:v value through step 0 of
                // getNewQualityFromStep.
                originalGifSize < (8000 / paletteQualityFactor) && gifDuration < 7000 -> {
                    val forceGifHighQuality = originalGifSize <= (7999 / paletteQualityFactor) &&
                            (6501 / paletteQualityFactor) <= originalGifSize && gifDuration < 7000

                    if (forceGifHighQuality) {
                        videoFiltersPart = "-vf scale=w=512:h=512:force_original_aspect_ratio=decrease"
                        videoFiltersPart += " -compression_level 5"
                        // The -q:v option is left without a value here; the quality number is
                        // appended right after videoFiltersPart when the command is assembled, so
                        // these pieces must keep this order.
                        videoFiltersPart += " -q:v"
                        gifQualityIndex = GifQuality.MEDIUM
                        LogUtility.log(
                            this, "Creating webpAnim MEDIUM_Quality"
                        )
                        qualityLevelAvconv = getNewQualityFromStep(
                            0, GifQuality.MEDIUM, gifDuration, fromVideoFile != null
                        )
                    } else {
                        videoFiltersPart = "-vf scale=w=512:h=512:force_original_aspect_ratio=decrease"
                        videoFiltersPart += " -compression_level 5"
                        videoFiltersPart += " -q:v"
                        gifQualityIndex = GifQuality.HIGH
                        LogUtility.log(
                            this, "Creating webpAnim HIGH_Quality"
                        )
                        qualityLevelAvconv = getNewQualityFromStep(
                            0, GifQuality.HIGH, gifDuration, fromVideoFile != null
                        )
                        if (fromVideoFile == null) {
                            adjustedFps = normalizeFrameRate(adjustedFps)
                        }
                    }
                }
                else -> {
                    videoFiltersPart = "-vf scale=w=512:h=512:force_original_aspect_ratio=decrease"
                    // In the LOW tier, video input gets compression level 6 and a fixed quality of
                    // 10, while GIF or frame input uses level 5 and step 0 of the LOW table, which
                    // is 40.
                    videoFiltersPart += " -compression_level ${if (fromVideoFile != null) 6 else 5}"
                    videoFiltersPart += " -q:v"
                    adjustedFps = normalizeFrameRate(adjustedFps)
                    gifQualityIndex = GifQuality.LOW
                    LogUtility.log(
                        this, "Creating webpAnim LOW_Quality"
                    )
                    qualityLevelAvconv = if (fromVideoFile != null) {
                        10
                    } else {
                        getNewQualityFromStep(0, gifQualityIndex, gifDuration)
                    }
                }
            }

            // Holds the codec option rather than a path: libwebp for video input and libwebp_anim
            // for GIF or frame input. It is placed right after the input in the command.
            if (fromVideoFile != null) {
                fileName = "-vcodec libwebp"
            } else {
                fileName = "-vcodec libwebp_anim"
            }

            LogUtility.log(this, listOf(
                "original gif duration $gifDuration",
                "original gifFrameNumber $gifFrameNumber",
                "original gifFPS $originalGifFps",
                "original gifSize $originalGifSize KB",
                "******",
                "sticker totalDuration $totalDuration",
                "sticker tot frames ${totalDuration * adjustedFps}",
                "sticker fps $adjustedFps",
                "factor frames ${gifFrameNumber.toFloat() / framesInputPathsList.size}",
                "Quality -> $qualityLevelAvconv"), true)

            // EXPORT
            val result = createAnimatedSticker(
                "-r ${adjustedFps * 1000}/1000" +
                        " -i concat:$concatString" +
                        " $fileName" +
                        " $videoFiltersPart" +
                        " $qualityLevelAvconv" +
                        " -y" +
                        " -loop 0" +
                        " $output",
                output.path
            )

            // Progressively lowering the quality while the output is 320 kB or more
            if ((fromVideoFile == null || gifQualityIndex != GifQuality.LOW) && output.length() / 1024 >= 320) {
                // Retries run for GIF or frame input in any tier, and for video input only in
                // MEDIUM or HIGH. Each step re-runs the same command with lower quality and stops
                // once the file is under 320 kB. That allows at most four extra runs, and the last
                // output stands even if it is still larger.
                for (step in 1..4) {
                    when (step) {
                        1 -> progressCallback(Random.nextInt(61, 70))
                        2 -> progressCallback(Random.nextInt(71, 80))
                        3 -> progressCallback(Random.nextInt(81, 85))
                        4 -> progressCallback(Random.nextInt(86, 89))
                    }

                    // The video flag is not passed here, so retries take the non-video column of
                    // the table. For example, HIGH gives 50, 30, 10, 5 for steps 1–4, and MEDIUM
                    // over 4000 ms gives 40, 25, 15, 5.
                    qualityLevelAvconv = getNewQualityFromStep(step, gifQualityIndex, gifDuration)
                    LogUtility.log(
                        this,
                        "Reducing filesize (${output.length() / 1024}). New Quality: $qualityLevelAvconv. Step -> $step"
                    )
                    // Overwrites output in place because of -y. The returned Uri is ignored here;
                    // only the file length decides whether to continue.
                    createAnimatedSticker(
                        "-r ${adjustedFps * 1000}/1000" +
                                " -i concat:$concatString" +
                                " $fileName" +
                                " $videoFiltersPart" +
                                " $qualityLevelAvconv" +
                                " -y" +
                                " -loop 0" +
                                " $output",
                        output.path
                    )

                    if (output.length() / 1024 < 320) {
                        break
                    }
                }
            }
            LogUtility.log(
                this, "Final filesize -> ${output.length() / 1024} kB. End Quality: $qualityLevelAvconv"
            )

            progressCallback(Random.nextInt(90, 95))

            // Cleanup runs only on the success path. With config input it also deletes the files
            // listed in the config. The numbered list may hold repeated paths, and a repeated
            // delete just returns false.
            singleFrames.forEach { file -> getFile(file).delete() }
            framesInputPathsList.forEach { file -> getFile(file).delete() }
            gifDrawable?.recycle()
            return result
        } catch (ex: Exception) {
            // Any failure, such as a file or decoder error, ends here: the stack trace is saved
            // through StorageUtility.saveLogFile and the result is null.
            ex.printStackTrace()
            StorageUtility.saveLogFile(context, ex.stackTraceToString())
            return null
        }
    }

    /**
     * Maps a tier and a retry step to a libwebp -q:v value, where higher keeps more detail. Step 0
     * is the first export and steps 1–3 go lower; any step from 4 up returns 5. Durations over
     * 4000 ms lower the LOW and MEDIUM values, and fromVideo raises MEDIUM and HIGH. Example:
     * MEDIUM, 3000 ms, not from video gives 60, 50, 40, 15, 5.
     */
    private fun getNewQualityFromStep(
        step: Int,
        quality: GifQuality,
        gifDurationMs: Int,
        fromVideo: Boolean = false
    ): Int {
        var qualityValue = when (quality) {
            GifQuality.LOW ->  when (step) {
                0 -> 40
                1 -> if (gifDurationMs > 4000) 25 else 30
                2 -> if (gifDurationMs > 4000) 15 else 20
                3 -> 10
                else -> 5
            }

            GifQuality.MEDIUM ->  when (step) {
                0 -> if (fromVideo) 70 else if (gifDurationMs > 4000) 50 else 60
                1 -> if (fromVideo) 60 else if (gifDurationMs > 4000) 40 else 50
                2 -> if (fromVideo) 45 else if (gifDurationMs > 4000) 25 else 40
                3 -> if (fromVideo) 30 else 15
                else -> 5
            }

            GifQuality.HIGH ->  when (step) {
                0 -> if (fromVideo) 85 else 70
                1 -> if (fromVideo) 70 else 50
                2 -> if (fromVideo) 50 else 30
                3 -> if (fromVideo) 30 else 10
                else -> 5
            }
        }

        return qualityValue
    }

    /**
     * Thins the GIF's frames, fits each kept frame onto a transparent 512×512 canvas and saves it
     * as a temp WebP, returning the paths in frame order. The WebP quality is searched once, on
     * the first kept frame, and reused for every later frame. paletteQualityFactor only shifts the
     * KB windows that pick the size budget.
     */
    private fun saveGifAsTmpWebps(
        context: Context,
        gifDrawable: GifDrawable,
        inputGifFile: File,
        paletteQualityFactor: Int
    ): ArrayList<String> {
        val maxCount = gifDrawable.numberOfFrames
        val toStickerFactor = when {
            maxCount >= 60 -> 3
            maxCount <= 20 -> 1
            else -> 2
        }

        val fullAnimationDuration = gifDrawable.duration
        val finalFramesPaths = arrayListOf<String>()
        var frame: Bitmap?
        var finalQuality = -1
        LogUtility.log(this, "1 every 3, maxCount -> $maxCount")

        if (maxCount >= 0) {
            var timeMillis: String
            for (i in 0..maxCount) {
                // The millisecond timestamp becomes the temp file name passed to
                // saveWebpBitmapToTmpDir; for a thinned frame it is taken again after decoding.
                timeMillis = Date().time.toString()

                // Which frames are kept: all of them with fewer than 20 frames, every second frame
                // with 21–59, and every third frame with exactly 20 or with 60 and up. This
                // happens because toStickerFactor is 1 at 20, and any factor other than 2 takes
                // the every-third branch.
                frame = if (maxCount >= 20) {
                    if (toStickerFactor == 2) {
                        if (i % 2 == 0) {
                            BitmapResizer.createResizedBitmap(gifDrawable.seekToFrameAndGet(i), 512)
                                .also { timeMillis = Date().time.toString() }
                        } else {
                            null
                        }
                    } else {
                        if (i % 3 == 0) {
                            BitmapResizer.createResizedBitmap(gifDrawable.seekToFrameAndGet(i), 512)
                                .also { timeMillis = Date().time.toString() }
                        } else {
                            null
                        }
                    }
                } else {
                    BitmapResizer.createResizedBitmap(gifDrawable.seekToFrameAndGet(i), 512)
                }

                if (frame != null) {
                    // The result is centered with integer offsets: a 512×384 bitmap is drawn at
                    // (0, 64). The new ARGB_8888 canvas starts fully transparent, so the uncovered
                    // bands stay transparent.
                    frame = BitmapStretcherToDims.stretch(frame, 512, false)

                    val stickerFrame = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
                    Canvas(stickerFrame).drawBitmap(
                        frame!!,
                        ((512 - frame.width) / 2).toFloat(),
                        ((512 - frame.height) / 2).toFloat(),
                        Paint(Paint.ANTI_ALIAS_FLAG)
                    )
                    // Quality search: tries 100, 90, … 10 on the first kept frame and accepts the
                    // first value where frame KB × frames per second fits the budget; 10 is always
                    // accepted. Each attempt writes its own file, and only the accepted path is
                    // added to the result.
                    if (finalQuality == -1) {
                        for (quality in 0 until 10) {
                            val qtyFactor = (10 - quality) * 10
                            val fileName =
                                StorageUtility.saveWebpBitmapToTmpDir(
                                    stickerFrame,
                                    timeMillis,
                                    context,
                                    qtyFactor
                                )
                            // Expected kept count, for example 45 frames at every second frame
                            // gives 22. calculateSingleFrameDuration turns it into a rate over the
                            // capped duration.
                            val totalFrames = when (toStickerFactor) {
                                2 -> maxCount / 2
                                3 -> maxCount / 3
                                else -> maxCount
                            }
                            val singleFrameSizeKB = getFile(fileName).length() / 1024
                            val singleFrameDuration = calculateSingleFrameDuration(
                                fullAnimationDuration,
                                maxCount,
                                totalFrames
                            )
                            // Budget taken from the GIF's KB size, using the same windows as the
                            // tier choice in createAnimatedStickerFromGif: 220 inside
                            // [6501/factor, 7999/factor], 145 at 8000/factor or more, and 280
                            // otherwise.
                            val desiredKB = when {
                                inputGifFile.length() / 1024 <= (7999 / paletteQualityFactor) && (6501 / paletteQualityFactor) <= (inputGifFile.length() / 1024) -> {
                                    LogUtility.log(this, "Saving frames with MEDIUM_Quality")
                                    220
                                }

                                inputGifFile.length() / 1024 >= (8000 / paletteQualityFactor) -> {
                                    LogUtility.log(this, "Saving frames with LOW_Quality")
                                    145
                                }

                                else -> {
                                    LogUtility.log(this, "Saving frames with HIGH_Quality")
                                    280
                                }
                            }

                            // Worked case: 15 kept frames over 3000 ms give 5 fps. A 40 KB frame
                            // scores 200, within the HIGH budget of 280, so quality 100 is kept; a
                            // 70 KB frame scores 350, and the search moves down to 90.
                            if ((singleFrameSizeKB * singleFrameDuration) <= desiredKB || qtyFactor == 10) {
                                finalFramesPaths.add(fileName)
                                LogUtility.log(
                                    this,
                                    "KB_single->$singleFrameSizeKB ... singleFrameDuration->$singleFrameDuration ... KB_full->${singleFrameSizeKB * singleFrameDuration} ... " +
                                            "quality -> $qtyFactor"
                                )
                                finalQuality = qtyFactor
                                break
                            }
                        }
                    } else {
                        val fileName =
                            StorageUtility.saveWebpBitmapToTmpDir(
                                stickerFrame,
                                timeMillis,
                                context,
                                finalQuality
                            )
                        finalFramesPaths.add(fileName)
                    }
                }

                if (i == maxCount) {
                    break
                }

            }
        }
        LogUtility.log(this, "Processing frames Done.")

        return finalFramesPaths
    }

    /**
     * Returns a frame rate: allFramesTarget divided by the duration in seconds capped at
     * MAX_DURATION, and never below 1. For example, 30 frames over 12000 ms give 30 / 9 ≈ 3.33,
     * and 2 frames over 4000 ms give 0.5, which is raised to 1.
     */
    private fun calculateSingleFrameDuration(
        fullAnimationDurationMS: Int,
        framesCount: Int,
        allFramesTarget: Int
    ): Float {
        val total = fullAnimationDurationMS.toFloat() / 1000
        return normalizeFrameRate(
            allFramesTarget / min(
                MAX_DURATION,
                total
            )
        )
    }

    @Throws(IOException::class)
    private fun saveImagesAsWebp(
        context: Context,
        frames: ArrayList<String>
    ): ArrayList<String> {
        // Copies each frame to the temp directory, overwriting any file already there, and returns
        // the new paths in the same order. The index is appended after a fixed 000 prefix, so
        // index 12 gives input_00012.webp.
        val webpFramesDirList = arrayListOf<String>()
        frames.forEachIndexed { i, imagePath ->
            val iString = i.toString()
            val outFile =
                File("${StorageUtility.getTmpDirectory(context)}${File.separator}input_${"000$iString"}.webp")
            val imageFile = getFile(imagePath)
            imageFile.copyTo(outFile, true)
            webpFramesDirList.add(outFile.path)
        }
        return webpFramesDirList
    }

    /**
     * Runs the command synchronously through FFmpegKit.execute. On success it returns a file Uri
     * for outputPath; otherwise it logs the full ffmpeg output and returns null.
     */
    private fun createAnimatedSticker(command: String, outputPath: String): Uri? {
        val execution: FFmpegSession = FFmpegKit.execute(command)
        return when {
            ReturnCode.isSuccess(execution.returnCode) -> {
                LogUtility.log(this, "Command Successfull.")
                Uri.fromFile(getFile(outputPath))
            }

            else -> {
                LogUtility.log(this, execution.allLogs.toString())
                null
            }
        }
    }

    private fun normalizeFrameRate(value: Float): Float {
        // The frame rate never goes below 1
        return if (value < 1f) {
            1f
        } else value
    }

    /**
     * Draws an overlay onto every frame of an animated WebP and encodes the result to the final
     * sticker path. Each frame is decoded to a temp file, placed on an empty bitmap of its own
     * size through a matrix built from the view's scale and position, covered by the overlay at
     * the origin, and saved again. adjustFramesDuration supplies the rate and any repeated frames.
     * Quality starts from the source size and falls over up to four re-runs while the file is 450
     * kB or more. Exceptions raised before the try, while frames are decoded and drawn, propagate
     * to the caller.
     */
    fun createStickerFromWebpAndOverlay(
        context: Context,
        webpFile: File,
        overlay: Bitmap,
        webpView: View?,
        progressCallback: (value: Int) -> Unit
    ): Uri? {
        val outputPath = StorageUtility.getFinalAnimatedSticker(context)
        var progress = Random.nextInt(10, 30)
        val imagesTmpPathsPair = saveSingleBitmapsToTmp(context, webpFile)

        val frame1Paint = Paint()
        frame1Paint.isDither = true
        frame1Paint.isAntiAlias = true
        frame1Paint.isFilterBitmap = true
        val frame1Matrix = Matrix()

        val finalFramesTmpUriList = mutableListOf<Uri>()

        progressCallback.invoke(progress)
        // Spreads 50 progress points over the frames; for example, 20 frames add 2 each. Integer
        // truncation means the total can fall short of 50.
        val progressFactor = (50f / imagesTmpPathsPair.second.size).toInt()

        // Ratio of screen width to the 512 px sticker, used to turn the view's on-screen offset
        // into sticker pixels. On a 1080 px wide screen it is about 2.11, so x = 211 becomes about
        // 100.
        val displayWidthRatio = UiUtility.getScreenDimens(context).width / 512f
        LogUtility.log(this, "Dimen ratio -> $displayWidthRatio")
        LogUtility.log(
            this,
            "Sticker animated view -> ${webpView?.x} ${webpView?.y} scale -> ${webpView?.scaleX} ${webpView?.scaleY}"
        )

        imagesTmpPathsPair.second.forEach { imageUri ->
            val frame1 = StorageUtility.loadBitmap(context, imageUri)
                .copy(Bitmap.Config.ARGB_8888, true)
            val newFrame1Bitmap = BitmapUtility
                .createEmptyFrom(frame1)
            val frame1Canvas = Canvas(newFrame1Bitmap)
            if (webpView != null) {
                // scaleX is used for both axes, so the frame keeps its aspect ratio. The scale is
                // applied about the frame center before the translation. With no view, the
                // identity matrix draws the frame unchanged.
                frame1Matrix.postScale(
                    webpView.scaleX,
                    webpView.scaleX,
                    frame1.width / 2f,
                    frame1.height / 2f
                )
                frame1Matrix.postTranslate(
                    webpView.x / displayWidthRatio,
                    webpView.y / displayWidthRatio
                )
            }
            frame1Canvas.drawBitmap(frame1, frame1Matrix, frame1Paint)
            frame1Canvas.drawBitmap(overlay, 0f, 0f, frame1Paint)
            // postScale and postTranslate accumulate on the matrix, so the reset stops one frame's
            // transform from stacking onto the next.
            frame1Matrix.reset()
            finalFramesTmpUriList.add(
                StorageUtility.saveBitmapToTmpDir(
                    newFrame1Bitmap,
                    Date().time.toString(),
                    context
                )
            )

            progress += progressFactor
            progressCallback.invoke(progress)
        }

        try {
            // Frames per second from the frame count and the total in ms: 20 frames over 2000 ms
            // give 10.0.
            val framerate = 1000f * (imagesTmpPathsPair.second.size / imagesTmpPathsPair.first.toFloat())
            LogUtility.log(this, "Creating final sticker, calculated fps -> ${1000f * (imagesTmpPathsPair.second.size.toFloat() / imagesTmpPathsPair.first)}")
            LogUtility.log(this, "Creating final sticker, framerate -> $framerate")
            LogUtility.log(this, "Creating final sticker, total frame -> ${imagesTmpPathsPair.second.size}")
            LogUtility.log(this, "Creating final sticker, total duration -> ${imagesTmpPathsPair.first}")

            val fps = normalizeFrameRate(framerate)


            // The file is parsed again only so that adjustFramesDuration can read the per-frame
            // durations.
            val animatedStickerView: WebpImage = WebpImage.create(webpFile.readBytes())
            // Returns the concat string, with repeats for uneven delays, and the rate to pass to
            // -r.
            val (stringTriplet, finalFps) = adjustFramesDuration(
                finalFramesTmpUriList,
                animatedStickerView,
                imagesTmpPathsPair.first,
                fps
            )

            progressCallback(Random.nextInt(75, 80))

            var quality = 80
            val fileSize = webpFile.length()/1024
            // Starting quality from the sign of the comparison with 150 KB: below 150 gives 80,
            // exactly 150 or under 275 gives 65, under 350 gives 50, and 350 and above gives 35.
            val fileSizeAction = fileSize.compareTo(150L)
            when {
                fileSizeAction < 0 -> {
                    quality = 80
                }

                fileSizeAction == 0 -> {
                    quality = 65
                }

                fileSizeAction > 0 -> {
                    when {
                        fileSize < 275 -> {
                            quality = 65
                        }

                        fileSize < 350 -> {
                            quality = 50
                        }

                        else -> {
                            quality = 35
                        }
                    }
                }
            }

            var videoFiltersPart =
                "-vf scale=w=512:h=512:force_original_aspect_ratio=decrease" +
                        " -q:v $quality" +
                        " -compression_level 5"

            val uri = createAnimatedSticker(
                "-r ${finalFps * 1000}/1000" +
                        " -i concat:$stringTriplet" +
                        " $videoFiltersPart" +
                        " -y" +
                        " -loop 0" +
                        " $outputPath",
                outputPath
            )

            /**
             * Reducing filesize until 450 kB, progressively reducing quality.
             */
            if (getFile(outputPath).length() / 1024 >= 450) {
                // Retry ladder by source size: under 150 KB gives 70, 50, 40, 20; 150–274 KB gives
                // 50, 40, 30, 10; 275–349 KB gives 40, 30, 20, 10; 350 KB and up gives 25, 15, 10,
                // 5. Each step overwrites outputPath and stops once the file is at most 450 kB.
                for (step in 0..3) {
                    quality = when (step) {
                        0 -> {
                            progressCallback(Random.nextInt(81, 85))
                            when {
                                fileSizeAction < 0 -> {
                                    70
                                }

                                else -> {
                                    when {
                                        fileSize < 275 -> {
                                            50
                                        }

                                        fileSize < 350 -> {
                                            40
                                        }

                                        else -> {
                                            25
                                        }
                                    }
                                }
                            }
                        }

                        1 -> {
                            progressCallback(Random.nextInt(85, 90))
                            when {
                                fileSizeAction < 0 -> {
                                    50
                                }

                                else -> {
                                    when {
                                        fileSize < 275 -> {
                                            40
                                        }

                                        fileSize < 350 -> {
                                            30
                                        }

                                        else -> {
                                            15
                                        }
                                    }
                                }
                            }
                        }

                        2 -> {
                            progressCallback(Random.nextInt(91, 98))
                            when {
                                fileSizeAction < 0 -> {
                                    40
                                }

                                else -> {
                                    when {
                                        fileSize < 275 -> {
                                            30
                                        }

                                        fileSize >= 350 -> {
                                            10
                                        }

                                        else -> {
                                            20
                                        }
                                    }
                                }
                            }
                        }

                        3 -> {
                            progressCallback(Random.nextInt(99, 100))
                            when {
                                fileSizeAction < 0 -> {
                                    20
                                }

                                else -> {
                                    when {
                                        fileSize < 275 -> {
                                            10
                                        }

                                        fileSize >= 350 -> {
                                            5
                                        }

                                        else -> {
                                            10
                                        }
                                    }
                                }
                            }
                        }

                        else -> quality
                    }

                    LogUtility.log(
                        this,
                        "Reducing filesize (${getFile(outputPath).length() / 1024}). New Quality: $quality. Step -> $step"
                    )
                    videoFiltersPart =
                        "-vf scale=w=512:h=512:force_original_aspect_ratio=decrease" +
                                " -q:v $quality" +
                                " -compression_level 5"
                    // The returned Uri is ignored; only the length of the rewritten file decides
                    // whether to continue.
                    createAnimatedSticker(
                        "-r ${finalFps * 1000}/1000" +
                                " -i concat:$stringTriplet" +
                                " $videoFiltersPart" +
                                " -y" +
                                " -loop 0" +
                                " $outputPath",
                        outputPath
                    )
                    if (getFile(outputPath).length() / 1024 <= 450) {
                        break
                    }
                }
            }

            /**
             * Deleting temp files
             */
            imagesTmpPathsPair.second.forEach { file ->
                file.toFile().delete()
            }
            // Both the decoded source frames and the composited frames are removed, and only when
            // the encode section threw nothing.
            finalFramesTmpUriList.forEach { file ->
                file.toFile().delete()
            }

            return uri
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Decodes every frame of the WebP and saves each non-null frame to a temp file named by its
     * index. Returns the summed delays in ms of the saved frames, capped at 9000, together with
     * the saved Uris. advance() must be called once before the first nextFrame to land on frame 0,
     * and again after each frame.
     */
    private fun saveSingleBitmapsToTmp(context: Context, originFile: File): Pair<Int, List<Uri>> {
        // Storing the bytes of the webp inside a ByteBuffer.
        val bytes: ByteArray = originFile.readBytes()
        val buffer: ByteBuffer = ByteBuffer.wrap(bytes)

        // Glide's shared bitmap and array pools back the bitmaps the decoder produces.
        val glide = Glide.get(context)
        val webpImage = WebpImage.create(bytes)

        // Creating the frame loader.
        val loader = WebpDecoder(
            GifBitmapProvider(
                glide.bitmapPool,
                glide.arrayPool
            ) as GifDecoder.BitmapProvider, webpImage, buffer, 1, Options().get(WebpFrameLoader.FRAME_CACHE_STRATEGY)
        )

        LogUtility.log(this, "Saving single frames -> ${loader.frameCount}")
        // Moves the decoder onto the first frame; without it, nextFrame has no current frame to
        // return.
        loader.advance()
        val savedFrames = mutableListOf<Uri>()
        var fullDuration = 0
        for (index in 0 until loader.frameCount) {
            val bitmap = loader.nextFrame
            if (bitmap != null) {
                savedFrames.add(
                    StorageUtility.saveBitmapToTmpDir(
                        bitmap,
                        index.toString(),
                        context
                    )
                )
                fullDuration += loader.getDelay(index)
            }
            loader.advance()
        }

        // Frames are not dropped, so a longer animation keeps all its frames and its computed rate
        // rises. For example, 200 frames over 12000 ms are treated as 9000 ms, which gives about
        // 22.2 fps in the caller.
        if (fullDuration > 9000) {
            fullDuration = 9000 // max 9 sec
        }

        return Pair(fullDuration, savedFrames)
    }

    /**
     * Decodes frames from the start of the WebP and returns the first bitmap that is not null, or
     * null if none is found.
     */
    fun getFirstFrameOfAnimated(
        context: Context,
        originFile: File,
    ): Bitmap? {
        // Storing the bytes of the webp inside a ByteBuffer.
        val bytes: ByteArray = originFile.readBytes()
        val buffer: ByteBuffer = ByteBuffer.wrap(bytes)

        val glide = Glide.get(context)
        val webPImage = WebpImage.create(bytes)

        // Creating the frame loader.
        val loader = WebpDecoder(
            GifBitmapProvider(
                glide.bitmapPool,
                glide.arrayPool
            ) as GifDecoder.BitmapProvider, webPImage, buffer, 1, Options().get(WebpFrameLoader.FRAME_CACHE_STRATEGY)
        )
        loader.advance()

        for (i in 1 until loader.frameCount) {
            val frame = loader.nextFrame
            if (frame != null) {
                LogUtility.log(this, "First frame found")
                return frame
            }
            loader.advance()
        }
        LogUtility.log(this, "First frame NOT found")
        return null
    }

    /**
     * Feeds the decoded frames of an animated WebP to actionOnFrame in order. A frame that decodes
     * to null gets no call, but the index still advances.
     */
    fun execActionOnEachFrameOfAnimatedAnd(
        context: Context,
        originFile: File,
        actionOnFrame: (frame: Bitmap, index: Int, percentage: Int) -> Unit
    ): Int {
        // Storing the bytes of the webp inside a ByteBuffer.
        val bytes: ByteArray = originFile.readBytes()
        val buffer: ByteBuffer = ByteBuffer.wrap(bytes)

        val glide = Glide.get(context)
        val webPImage = WebpImage.create(bytes)

        // Creating the frame loader.
        val loader = WebpDecoder(
            GifBitmapProvider(
                glide.bitmapPool,
                glide.arrayPool
            ) as GifDecoder.BitmapProvider, webPImage, buffer, 1,
            Options().get(WebpFrameLoader.FRAME_CACHE_STRATEGY)
        )
        loader.advance()
        // The callback gets i starting from 1 while the decoded frame is i - 1. Percentages run
        // from 100 / frameCount up to 100, and a single-frame file gets one call. The method
        // returns the total duration in ms of the webp.
        for (i in 1..loader.frameCount) {
            loader.nextFrame?.let { frame ->
                actionOnFrame.invoke(
                    frame,
                    i,
                    ((i * 100f) / loader.frameCount).toInt()
                )
            }
            loader.advance()
        }

        LogUtility.log(this, "Frames processing DONE")
        return webPImage.duration
    }

    /**
     * Two-stage conversion. First, ffmpeg turns the video into a GIF at StorageUtility's GIF
     * result path using a palette filter. Then createAnimatedStickerFromGif turns that GIF into
     * the WebP at finalOutput, with fromVideoFile set. Returns the GIF's Uri when both stages
     * succeed, and null if either stage fails or anything throws; the second stage is skipped when
     * the first returns null.
     */
    fun createAnimatedStickerFromVideo(
        context: Context,
        inputFile: File,
        finalOutput: File,
        shouldTryWithStandardPalette: Boolean = false,
        progressCallback: (value: Int) -> Unit
    ): Uri? {
        try {
            var paletteFilter: String
            val gifNameResult = StorageUtility.getGifResultFileName(context)

            val widthHeightPair = TrimmerUtils.getScaledVideoWidthHeight(context, getUri(inputFile.path))
            // A scaled dimension of exactly 300 is encoded at 350, and any other value becomes -1,
            // which ffmpeg's scale filter derives from the aspect ratio. For example, [300, 533]
            // gives scale=350:-1.
            val scalingWidth = if (widthHeightPair[0] == 300) 350 else -1
            val scalingHeight = if (widthHeightPair[1] == 300) 350 else -1
            val scalingDims = Size(scalingWidth, scalingHeight)

            val originalVideoFps = TrimmerUtils.getFrameRate(context, getUri(inputFile.path))

            // Standard palette mode fixes 20 fps and a 350 px width with one palette for the whole
            // clip. The default keeps the source frame rate, builds a palette per frame
            // (stats_mode=single) and uses Bayer dithering. The filter graph is quoted so it stays
            // a single -vf argument.
            paletteFilter = "-vf " +
                    if (shouldTryWithStandardPalette)
                        "\"fps=20,scale=350:-1:flags=lanczos,split[s0][s1];[s0]palettegen[p];[s1][p]paletteuse\""
                    else
                        "\"fps=$originalVideoFps," +
                                "scale=${scalingDims.width}:${scalingDims.height}:flags=lanczos," +
                                "split[s0][s1];[s0]palettegen=stats_mode=single[p];[s1][p]paletteuse=dither=bayer:bayer_scale=3:new=1\""
            // Reports 7 for a standard-palette attempt and 5 otherwise.
            progressCallback.invoke(if (shouldTryWithStandardPalette) 7 else 5)
            val inputCommand = "-i ${inputFile.path}"
            val uri = createAnimatedSticker(
                "${inputCommand} ${
                    paletteFilter
                } -loop 1 -y $gifNameResult",
                gifNameResult
            )
            if (uri != null) {
                // The flag in the pair sets paletteQualityFactor to 2 for standard-palette runs,
                // and a non-null pair selects libwebp and the video quality values.
                val finalUri = createAnimatedStickerFromGif(
                    context, uri.toFile(), finalOutput,
                    fromVideoFile = Pair(inputFile, shouldTryWithStandardPalette),
                    progressCallback = progressCallback
                )
                if (finalUri == null) {
                    return null
                }
            }
            return uri
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
            StorageUtility.saveLogFile(context, ex.stackTraceToString())
            return null
        }
    }

    /**
     * Adds a border to every frame of an animated WebP and encodes the result to targetFile at
     * quality 100. Frames are decoded, passed through BitmapUtility.addBorder with 1.5 × border,
     * saved to temp files, and timed by adjustFramesDuration. Returns nothing: an ffmpeg failure
     * is only logged and encode exceptions are printed, while exceptions during decoding propagate
     * to the caller.
     */
    fun createAnimatedWithBorder(
        originalFile: File,
        targetFile: File,
        color: Int,
        border: Int,
        context: Context,
        progressCallback: (value: Int) -> Unit
    ) {
        progressCallback.invoke(Random.nextInt(1, 10))
        // Storing the bytes of the webp inside a ByteBuffer.
        val bytes: ByteArray = originalFile.readBytes()
        val buffer: ByteBuffer = ByteBuffer.wrap(bytes)

        val glide = Glide.get(context)
        val webPImage = WebpImage.create(bytes)

        // Creating the frame loader.
        val loader = WebpDecoder(
            GifBitmapProvider(
                glide.bitmapPool,
                glide.arrayPool
            ) as GifDecoder.BitmapProvider, webPImage, buffer, 1, Options().get(WebpFrameLoader.FRAME_CACHE_STRATEGY)
        )
        loader.advance()

        // Saving all bitmaps locally
        val finalFramesTmpUriList = mutableListOf<Uri>()
        var fullDuration = 0
        for (index in 0 until loader.frameCount) {
            loader.nextFrame?.let { frame ->
                finalFramesTmpUriList.add(
                    StorageUtility.saveBitmapToTmpDir(
                        BitmapUtility.addBorder(frame, border * 1.5f, color),
                        index.toString(),
                        context
                    )
                )
                fullDuration += loader.getDelay(index)
            }
            loader.advance()
        }

        progressCallback.invoke(Random.nextInt(50, 80))


        val pair = Pair(fullDuration, finalFramesTmpUriList)

        try {
            // For example, 24 frames with 1200 ms of delays give 20 fps. adjustFramesDuration
            // replaces this rate when the delays differ by more than 10 ms.
            val framerate = 1000f * (pair.second.size / pair.first.toFloat())

            val fps = normalizeFrameRate(framerate)
            val (stringTriplet, finalFps) = adjustFramesDuration(
                pair.second,
                webPImage,
                pair.first,
                fps
            )

            val videoFiltersPart =
                "-vf scale=w=512:h=512:force_original_aspect_ratio=decrease" +
                        " -q:v 100" +
                        " -compression_level 5"
            // The rate is passed as a plain float here, not as the /1000 fraction the other
            // encodes use.
            createAnimatedSticker(
                "-r $finalFps -i concat:$stringTriplet $videoFiltersPart -y -loop 0 ${targetFile.path}",
                targetFile.path
            )

            /**
             * Deleting temp files
             */
            pair.second.forEach { file ->
                file.toFile().delete()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Copies the content at targetUri into the app's WebP result file, overwriting it, then parses
     * the file and reports whether it has more than one frame. Any exception yields false.
     */
    fun webpIsAnimated(activity: Activity, targetUri: Uri): Boolean {
        try {
            val inputStream: InputStream? =
                activity.contentResolver.openInputStream(targetUri)
            val webpPath: String = StorageUtility.getWebpResultFileName(activity, true)
            inputStream?.use { input -> FileOutputStream(getFile(webpPath)).use { input.copyTo(it) } }
            val webpFile = getFile(webpPath)
            val webp: WebpImage = WebpImage.create(webpFile.readBytes())
            return webp.frameCount > 1
        } catch (ignore: java.lang.Exception) {
        }
        return false
    }

    /**
     * Prepares an animated WebP for createAnimatedStickerFromGif. It decodes the frames, keeps
     * every second frame when there are more than 40, fits each kept frame onto a transparent
     * 512×512 canvas, and saves it as a temp WebP at a quality searched on the first kept frame.
     * Returns a CreateAnimatedFromFramesConfig with the saved paths, the summed kept-frame
     * duration in ms and the source size in KB, or null on any exception.
     */
    fun webpToGif(
        context: Context,
        webpFile: File,
        output: File,
        progressCallback: (value: Int) -> Unit,
    ): CreateAnimatedFromFramesConfig? {
        try {
            // Getting a Webp image from an input file.
            // Storing the bytes of the webp inside a ByteBuffer.
            val bytes: ByteArray = webpFile.readBytes()
            val buffer: ByteBuffer = ByteBuffer.wrap(bytes)

            val glide = Glide.get(context)
            val animation = WebpImage.create(bytes)

            // Creating the frame loader.
            val loader = WebpDecoder(
                GifBitmapProvider(
                    glide.bitmapPool,
                    glide.arrayPool
                ) as GifDecoder.BitmapProvider, animation, buffer, 1, Options().get(WebpFrameLoader.FRAME_CACHE_STRATEGY)
            )
            loader.advance()

            val maxCount = loader.frameCount
            val toStickerFactor = when {
                maxCount <= 40 -> 1
                else -> 2
            }

            var fullAnimationDuration = 0

            val singleFrames = arrayListOf<String>()
            var frame: Bitmap?
            LogUtility.log(this, "1 every 3, maxCount -> $maxCount")
            // The first pass sums the delays so that a kept frame also carries the delay of the
            // skipped frame after it, and the duration matches the full animation.
            for (i in 0 until maxCount) {
                // This pass decodes each frame only to check that it is not null; the delay of a
                // frame that fails to decode is not counted.
                if (loader.nextFrame != null) {
                    if (maxCount >= 20) {
                        if (toStickerFactor == 2) {
                            if (i % 2 == 0) {
                                // Worked case: 50 frames of 40 ms keep 25 even frames, each
                                // charged 80 ms, for 2000 ms in total. With an odd count, the last
                                // even frame has no follower and counts only its own delay.
                                fullAnimationDuration += loader.getDelay(i) + if (i + 1 < maxCount) loader.getDelay(i + 1) else 0
                            }
                        } else {
                            fullAnimationDuration += loader.getDelay(i)
                        }
                    } else {
                        fullAnimationDuration += loader.getDelay(i)
                    }
                }

                loader.advance()
            }

            var finalQuality = -1
            // Rewinds the decoder; the advance after it lands on frame 0 again, so the second pass
            // sees the same frames as the first.
            loader.resetFrameIndex()

            loader.advance()
            for (i in 0 until maxCount) {
                var timeMillis = Date().time.toString()
                frame = loader.nextFrame?.let { bitmap ->
                    if (maxCount >= 20) {
                        if (toStickerFactor == 2) {
                            if (i % 2 == 0) {
                                BitmapResizer.createResizedBitmap(bitmap, 512).also { timeMillis = Date().time.toString() }
                            } else {
                                null
                            }
                        } else {
                            BitmapResizer.createResizedBitmap(bitmap, 512).also { timeMillis = Date().time.toString() }
                        }
                    } else {
                        BitmapResizer.createResizedBitmap(bitmap, 512)
                    }
                }

                if (frame != null) {
                    frame = BitmapStretcherToDims.stretch(frame, 512, false)

                    val stickerFrame = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888)
                    Canvas(stickerFrame).drawBitmap(
                        frame!!,
                        ((512 - frame.width) / 2).toFloat(),
                        ((512 - frame.height) / 2).toFloat(),
                        Paint(Paint.ANTI_ALIAS_FLAG)
                    )
                    if (finalQuality == -1) {
                        for (quality in 0 until 10) {
                            val qtyFactor = (10 - quality) * 10
                            val fileName =
                                StorageUtility.saveWebpBitmapToTmpDir(
                                    stickerFrame,
                                    timeMillis,
                                    context,
                                    qtyFactor
                                )
                            // Expected kept count; for example, 50 frames give 25.
                            val totalFrames = when (toStickerFactor) {
                                2 -> maxCount / 2
                                else -> maxCount
                            }
                            val singleFrameSizeKB = getFile(fileName).length() / 1024
                            val singleFrameDuration = calculateSingleFrameDuration(
                                fullAnimationDuration,
                                maxCount,
                                totalFrames
                            )
                            // Budget from the source WebP's KB size: 100–249 gives 80, 250 and up
                            // gives 40, and under 100 gives 100. For example, a 300 KB source with
                            // 25 frames over 2000 ms gives 12.5 fps, so a 3 KB frame scores 37.5
                            // and passes, while a 4 KB frame scores 50 and fails. Integer KB means
                            // a frame under 1 KB scores 0.
                            val desiredKB =
                                when {
                                    100 <= (webpFile.length() / 1024) && (webpFile.length() / 1024) < 250 -> {
                                        LogUtility.log(
                                            this,
                                            "Saving frames with MEDIUM_Quality"
                                        )
                                        80
                                    }

                                    (webpFile.length() / 1024) >= 250 -> {
                                        LogUtility.log(
                                            this,
                                            "Saving frames with LOW_Quality"
                                        )
                                        40
                                    }

                                    else -> {
                                        LogUtility.log(
                                            this,
                                            "Saving frames with HIGH_Quality"
                                        )
                                        100
                                    }
                                }

                            if ((singleFrameSizeKB * singleFrameDuration) <= desiredKB || qtyFactor == 10) {
                                singleFrames.add(fileName)
                                LogUtility.log(
                                    this,
                                    "KB_single->$singleFrameSizeKB ... singleFrameDuration->$singleFrameDuration ... KB_full->${singleFrameSizeKB * singleFrameDuration} ... " +
                                            "quality -> $qtyFactor"
                                )
                                finalQuality = qtyFactor
                                break
                            }
                        }
                    } else {
                        val fileName =
                            StorageUtility.saveWebpBitmapToTmpDir(
                                stickerFrame,
                                timeMillis,
                                context,
                                finalQuality
                            )
                        singleFrames.add(fileName)
                    }
                }
                loader.advance()
            }

            // The KB size becomes fileSize, which createAnimatedStickerFromGif maps onto its
            // GIF-size scale; for example, under 100 KB maps to 1000.
            return CreateAnimatedFromFramesConfig(
                singleFrames,
                fullAnimationDuration,
                webpFile.length() / 1024
            ).also {
                LogUtility.log(this, "Processing frames Done. ${singleFrames.size} ${loader.frameCount}")
                LogUtility.log(this,"Frame count-> ${singleFrames.size} ${loader.frameCount}")
                LogUtility.log(this,"Config ${it.durationMs} ${it.fileSize}")
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            return null
        }
    }

    /**
     * Turns uneven per-frame delays into a constant-rate concat list by repeating frames. If the
     * longest delay exceeds the shortest by more than 10 ms, the step becomes half the shortest
     * delay (integer division). Each frame is then repeated duration / step times, plus once more
     * when there is a remainder. The rate becomes 1000 × copies / totalDuration, and never below
     * 1. Otherwise each file is listed once and initialFrameDuration is returned unchanged. The
     * i-th file must belong to the i-th duration.
     */
    private fun adjustFramesDuration(
        allBitmaps: List<Uri>,
        webpImage: WebpImage,
        totalDuration: Int,
        initialFrameDuration: Float
    ): Pair<String, Float> {
        val allBitmapsFiles = ArrayList<File>(allBitmaps.size)
        allBitmaps.forEach { fileUri ->
            allBitmapsFiles.add(fileUri.toFile())
        }

        val triplesList = webpImage.frameDurations
        var min = triplesList.min()
        var finalFrameDuration = initialFrameDuration
        val maxDiff = triplesList.fold(0) { acc, i ->
            val adjusted = i - min
            return@fold if (adjusted > acc) adjusted else acc
        }
        // Delays within 10 ms of the shortest are treated as even, and the frame list is left as
        // it is.
        val threshold = 10 // value to change min duration based on diff
        // The halving happens in both branches, but only the repeat branch reads the result.
        min /= 2
        var framesPaths = ""
        if (maxDiff > threshold) {
            val finalFrames = arrayListOf<File>()
            triplesList.forEachIndexed { index, frameDuration ->
                LogUtility.log(this, "Duration index: $index - $frameDuration; MinDuration $min")
                val file = allBitmapsFiles[index]
                // Worked case: delays [40, 100] differ by 60, so the step is 20. Frame 0 gets 2
                // copies and frame 1 gets 5, a total of 7 copies over 140 ms, which gives 50 fps.
                // A 50 ms delay at step 20 gets 2 copies plus 1 for the remainder of 10.
                val frameRange = frameDuration.toFloat() / min
                repeat(frameRange.toInt()) {
                    finalFrames.add(file)
                    LogUtility.log(this, "Adding frame ($it)")
                }
                val reminder = frameDuration % min
                if (reminder != 0) { // apply to last frame only
                    finalFrames.add(file)
                    LogUtility.log(this, "Adding last frame for %")
                }
                LogUtility.log(this, "Frame % was $reminder")
            }
            finalFrameDuration = normalizeFrameRate(1000f * (finalFrames.size.toFloat() / totalDuration))
            finalFrames.forEach { file -> framesPaths += "$file|" }


            var frames = 0
            // This estimate only feeds the log line below and does not change the result.
            triplesList.forEach {
                frames += totalDuration / it
            }
            LogUtility.log(this, "New -r $finalFrameDuration ; frames # ${finalFrames.size}")
            LogUtility.log(this, "Averange -r ${frames * 1000 / totalDuration} ;")

        } else {
            allBitmapsFiles.forEach { file -> framesPaths += "$file|" }

        }
        // Drops the trailing pipe. An empty list makes substring throw, which each caller's try
        // turns into its failure path.
        framesPaths = framesPaths.substring(0, framesPaths.length - 1)

        return Pair(framesPaths, finalFrameDuration)
    }
}
