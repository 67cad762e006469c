/*
 * Builds every file and folder path the app uses and performs the small file operations on them:
 * copying, saving bitmaps, pruning the cache and writing text files. There are three storage
 * roots, all built from string concatenation. The app's external files directory holds "packs",
 * "cloud_packs" and "extra". The cache directory holds downloaded cloud images and many fixed-name
 * scratch files for the editing flows. createAppFolders should run before code writes into those
 * roots, because most getters only build a path, and helpers that create a file do not create its
 * parent folder. Fixed scratch names are reused, so each call hands back the same file unless a
 * timestamp prefix is requested.
 */
package com.dalberia.whatsticker.core.utility

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build

import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import com.dalberia.whatsticker.core.models.cloud.AiFilter
import com.dalberia.whatsticker.core.models.cloud.Banner
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.whatsapp.StickerContentProvider
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.giphy.sdk.analytics.util.toString

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object StorageUtility {
    /**
     * Uses the current epoch millis as the name, and appends the extension verbatim, so it must
     * carry its own dot: ".webp" gives "<millis>.webp", while null gives the bare number.
     */
    fun getNewFileName(extension: String? = null) = "${Date().time}${extension ?: ""}"

    /**
     * Ends with a separator, so callers append a pack id or file name directly; the cloud_packs
     * getter and both cache getters below keep the same trailing-separator rule.
     */
    fun getPacksStorage(context: Context) =
        context.getExternalFilesDir(null).toString() + File.separator + "packs" + File.separator

    fun getCloudPacksStorage(context: Context) =
        context.getExternalFilesDir(null).toString() + File.separator + "cloud_packs" + File.separator

    fun getCloudStickersStorage(context: Context) =
        getTmpDirectory(context) + "cloud_packs" + File.separator

    fun getCloudCreatorsStorage(context: Context) =
        getTmpDirectory(context) + "cloud_creators" + File.separator

    private fun getAppDirectory(context: Context) = context.getExternalFilesDir(null).toString()
    /**
     * Ends with a separator, unlike getAppDirectory, which is why callers join extra names to it
     * without adding one.
     */
    fun getTmpDirectory(context: Context) = context.cacheDir.path + File.separator

    /**
     * Parents are listed before children so that every nested folder is requested after the folder
     * that contains it.
     */
    fun createAppFolders(context: Context) {
        makeDirectoryIfNotExists(getAppDirectory(context))
        makeDirectoryIfNotExists(getTmpDirectory(context))
        makeDirectoryIfNotExists(getPacksStorage(context))
        makeDirectoryIfNotExists(getCloudPacksStorage(context))
        makeDirectoryIfNotExists(getCloudStickersStorage(context))
        makeDirectoryIfNotExists(getCloudCreatorsStorage(context))
        makeDirectoryIfNotExists("${getAppDirectory(context)}${File.separator}extra")
    }

    fun getCloudLocalStickerFile(context: Context?, localSticker: Sticker) {
        // Sets the sticker's fileName as a side effect and returns nothing; with a null context
        // the model is left unchanged.
        context?.let { localSticker.fileName = getCloudStickersStorage(it) + "${localSticker.id}.webp" }
    }

    fun getCloudLocalPackFile(context: Context?, localPack: Pack, attachSuffix: String = "") {
        // The suffix goes between the id and ".webp", so pack "p1" with suffix "_tray" maps to
        // "p1_tray.webp" in the cloud sticker cache; the pack is renamed only when a context is
        // given.
        context?.let { localPack.fileName = getCloudStickersStorage(it) + "${localPack.id}$attachSuffix.webp" }
    }

    fun getCloudLocalCreatorFile(context: Context?, creator: Creator, attachSuffix: String = "") {
        context?.let { creator.fileName = getCloudStickersStorage(it) + "${creator.id}$attachSuffix.webp" }
    }

    fun getCloudLocalBannerFile(context: Context?, localBanner: Banner) {
        // Banner files are keyed by imageKey rather than id, through the same cache-folder naming
        // as getBannerFilePath.
        context?.let { localBanner.fileName = getBannerFilePath(it, localBanner.imageKey) }
    }

    fun getCloudLocalAiFilterFile(context: Context?, localAiFilter: AiFilter) {
        context?.let { localAiFilter.fileName = getAiFilterFilePath(it, localAiFilter.id) }
    }

    fun manageStickersCache(context: Context) {
        // Walks the whole cloud sticker cache recursively and counts only regular files, so
        // directory entries add nothing to the total.
        val cacheFiles = getFile(getCloudStickersStorage(context)).walkTopDown().filter { it.isFile }.toList()
        val totalSize = cacheFiles.sumOf { it.length() }

        // Check if the total size exceeds 250MB
        val maxSize = 250 * 1024 * 1024
        // Pruning starts only above 262,144,000 bytes, and it then removes half the file count,
        // not enough bytes to fall under the limit. With 7 files, 7 / 2 = 3 of the oldest files by
        // lastModified are deleted.
        if (totalSize > maxSize) {
            LogUtility.log(this, "Cache size (MB):" + (totalSize / (1024 * 1024)) + " - Files: " + cacheFiles.size)
            val sortedCacheFiles = cacheFiles.sortedBy { it.lastModified() }
            val deleteCount = cacheFiles.size / 2
            for (file in sortedCacheFiles.take(deleteCount)) {
                file.delete()
            }
        }
    }

    fun saveUriToNewProfileImagePath(context: Context) =
        getTmpDirectory(context) + "my_profile.jpg"

    fun copyNewThumbnailToMyProfile(
        newImageLocalFile: String,
        creator: Creator,
    ) {
        // Copies only when both files exist, so a missing source or a creator without a local file
        // is silently skipped; the copy then overwrites the creator's file in place.
        if (creator.fileExists() && getFile(newImageLocalFile).exists()) {
            getFile(newImageLocalFile).copyTo(getFile(creator.fileName), true)
        }
    }

    @Throws(IOException::class)
    fun loadBitmap(
        context: Context,
        fileUri: Uri?,
        adjustOrientation: Boolean = false,
    ): Bitmap {
        // fileUri must be non-null and openable, or the !! assertions throw; the URI is opened up
        // to three times, for bounds, pixels and EXIF.
        val contentResolver = context.contentResolver
        val imageStream: InputStream = contentResolver.openInputStream(fileUri!!)!!
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        // With inJustDecodeBounds the decode returns no pixels and only fills outWidth and
        // outHeight, which size the real decode below.
        BitmapFactory.decodeStream(imageStream, null, options)
        imageStream.close()
        val maxDimen = if (options.outHeight > options.outWidth) options.outHeight else options.outWidth
        val intendedSize = 1200
        // Integer division, then highestOneBit, rounds the sample size down to a power of two. A
        // 3700 px side gives 3700 / 1200 = 3, so the size is 2. A 5000 px side gives 4. A side of
        // 1200 px or less gives 1.0, so the size is 1.
        var scale = if (maxDimen > intendedSize) (maxDimen / intendedSize) else 1.0
        options = BitmapFactory.Options()
        // Falls back to 1 when highestOneBit returns 0, which happens only for an input of 0.
        options.inSampleSize = java.lang.Integer.highestOneBit(Math.floor(scale.toDouble()).toInt()).takeIf {
            it != 0
        } ?: 1
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        val imageStreamAdjust: InputStream = context.contentResolver.openInputStream(fileUri)!!
        var b = BitmapFactory.decodeStream(imageStreamAdjust, null, options)
        if (adjustOrientation) {
            val ei = contentResolver.openInputStream(fileUri)!!.use { ExifInterface(it) }
            val matrix = Matrix()
            matrix.postTranslate(0f, 0f)

            // A missing orientation tag is read as "0" and matches no branch; values outside the
            // three rotations leave the matrix unrotated.
            when ((ei.getAttribute(ExifInterface.TAG_ORIENTATION) ?: "0").toInt()) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            }
            // Redraws the decoded bitmap through the rotation matrix with filtering, returning a
            // new bitmap whose width and height are swapped for 90 and 270.
            b = Bitmap.createBitmap(b!!, 0, 0, b.width, b.height, matrix, true)
            imageStreamAdjust.close()
            return b
        } else {
            imageStreamAdjust.close()
            return b!!
        }
    }

    /**
     * Errors are printed and swallowed, so a failed save leaves the target existing but possibly
     * empty. imageDimens of -1 skips resizing; any other value is handed to BitmapResizer.
     */
    fun saveBitmapToTarget(
        bitmap: Bitmap,
        target: File,
        webp: Boolean = true,
        imageDimens: Int = 512,
        quality: Int = 100
    ) {
        if (!target.exists()) target.createNewFile()
        try {
            FileOutputStream(target).use { out ->
            val inputStream = if (imageDimens != -1)
                BitmapResizer.createResizedBitmap(bitmap, imageDimens)
            else bitmap

            // PNG is lossless, so quality only matters when webp is true.
            inputStream.compress(
                if (webp) Bitmap.CompressFormat.WEBP else Bitmap.CompressFormat.PNG,
                quality,
                out
            )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The assembled path packs/<packId>/<stickerId>.webp is passed through whatsAppJsonId before
     * being wrapped as a File.
     */
    fun getCloudStickerFile(mContext: Context, packId: String, stickerId: String) = getFile(
        getPacksStorage(mContext).plus(packId).plus("${File.separator}$stickerId.webp")
            .whatsAppJsonId()
    )

    /**
     * Resolves to <cloud cache>/<packId>/<packId> with no extension.
     */
    fun getCloudTrayFile(context: Context, cloudPack: Pack) = getFile(
        getCloudStickersStorage(context).plus(cloudPack.id)
            .plus("${File.separator}${cloudPack.id}")
    )

    fun getMyPackStickerFile(mContext: Context, packId: String, imageKey: String) =
        getFile(getPacksStorage(mContext).plus(packId).plus("${File.separator}$imageKey"))

    fun getCloudPackDirectory(context: Context, packId: String) =
        getCloudPacksStorage(context).plus(packId)

    /**
     * Uses the sticker's stored fileName as the leaf, unlike getMyStickerDirectory below, which
     * derives "<id>.webp".
     */
    fun getCloudStickerPath(context: Context, sticker: Sticker) =
        getPacksStorage(context).plus(sticker.packId).plus("${File.separator}${sticker.fileName}")

    fun getMyPackDirectory(context: Context, name: String) =
        getPacksStorage(context).plus(name)

    fun getMyStickerDirectory(context: Context, sticker: Sticker) =
        getPacksStorage(context).plus("${sticker.packId}").plus("${File.separator}${sticker.id}.webp")

    fun checkMyPackExists(context: Context, packName: String) =
        getFile(getMyPackDirectory(context, packName)).exists()

    /**
     * Checks for the content provider's JSON file at the root of packs storage.
     */
    fun jsonFileExists(context: Context) =
        linkedFileExists(getPacksStorage(context) + StickerContentProvider.CONTENT_FILE_NAME)

    /**
     * The tray image is written as PNG and resized with 96 as the dimension, into the pack folder
     * under the fixed name tray_image.png.
     */
    fun createTrayFromSticker(stickerStaticFrame: Bitmap, localPackPath: String): String {
        val pathDestination = "${localPackPath}${File.separator}tray_image.png"
        val finalTrayFile = getFile(pathDestination)
        saveBitmapToTarget(
            stickerStaticFrame,
            finalTrayFile,
            false,
            96
        )
        return pathDestination
    }

    suspend fun saveStickerToTmpTelegram(
        context: Context,
        list: List<Sticker>
    ): ArrayList<Uri> {
        // The folder is wiped before switching to the IO dispatcher, so files from an earlier
        // import never mix into this batch.
        getFile("${getTmpDirectory(context)}telegram_import").apply { if (this.exists()) this.deleteRecursively() }
        return withContext(Dispatchers.IO) {
            val tmpList = ArrayList<Uri>()
            // One URI is added per input sticker, in input order. Two stickers with the same
            // fileInUserPacks overwrite one temp file and yield the same URI twice, and an empty
            // list returns an empty list.
            list.forEach { sticker ->
                LogUtility.log(this, "Processing Telegram Sticker -> ${sticker.fileInUserPacks}")
                makeDirectoryIfNotExists("${getTmpDirectory(context)}telegram_import/")
                getFile("${getTmpDirectory(context)}telegram_import/tmp").mkdirs()
                val newTmpFile =
                    getFile("${getTmpDirectory(context)}telegram_import/${sticker.fileInUserPacks}").apply {
                        this.createNewFile()
                    }
                getMyPackStickerFile(
                    context, sticker.packId,
                    sticker.fileInUserPacks
                ).copyTo(newTmpFile, true)
                LogUtility.log(this, "Sticker copied to -> $newTmpFile")
                // FileProvider URIs let another app read the copy; getUriForFile throws if the
                // file lies outside the provider's configured paths.
                tmpList.add(getUriFromFile(context, newTmpFile))
            }
            tmpList
        }
    }

    /**
     * The same prefix always maps to the same file, so a repeated call overwrites it. From API 30
     * the explicit lossy WebP format is used at quality 60, and compression errors are only
     * printed.
     */
    fun saveBitmapToTmpDir(bitmap: Bitmap, prefix: String, context: Context): Uri {
        makeDirectoryIfNotExists(getTmpDirectory(context))
        val file = File(getTmpDirectory(context) + "sticker_tmp_$prefix.webp")
        try {
            val out = FileOutputStream(file)
            bitmap.compress(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP,
                60,
                out
            )
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Uri.fromFile(file)
    }


    fun getUriFromFile(context: Context, file: File): Uri {
        // The authority string must equal the FileProvider authority declared for the app.
        return FileProvider.getUriForFile(context, "com.dalberia.whatsticker", file)
    }

    /**
     * Without attachTime every caller shares one cropStartImage.png; with it, a millis prefix
     * gives each call its own file.
     */
    fun getNewStickerForInitCrop(context: Context, attachTime: Boolean = false): String {
        val path = getTmpDirectory(context) + (if (attachTime) Date().time.toString() else "") + "cropStartImage.png"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return path
    }

    fun getNewStickerCropUri(context: Context): Uri {
        val path = getTmpDirectory(context) + "cropResult.png"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return getUri(path)
    }

    @Throws(IOException::class)
    fun getNewStickerPreprocessForAiCropUri(context: Context): Uri {
        val path = getTmpDirectory(context) + "cropResultPreprocessedForAi.png"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return getUri(path)
    }

    /**
     * Unlike the neighbouring getters, these two build a URI without creating the file first.
     */
    fun getNewAiResultUri(context: Context) = getUri(getTmpDirectory(context) + "aiResult.png")
    fun getNewMagicCustomResultUri(context: Context) = getUri(getTmpDirectory(context) + "magicCustomResult.png")

    fun getNewStickerBackgroundRemover(context: Context): File {
        val path = getTmpDirectory(context) + "backgroundRemoverResult.png"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return getFile(path)
    }

    fun getNewStickerAfterDecorations(context: Context): File {
        val path = getTmpDirectory(context) + "afterDecorations.webp"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return getFile(path)
    }

    fun getImageSearchTappedFile(context: Context): String {
        val path = getTmpDirectory(context) + "imageSearchTapped.png"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return path
    }

    fun getNewAnimatedSticker(context: Context, attachTime: Boolean = false): File {
        val path = getTmpDirectory(context) + (if (attachTime) Date().time.toString() else "") + "newAnimatedSticker.webp"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return getFile(path)
    }

    fun getNewAnimatedStickerFromVideoTrim(context: Context, attachTime: Boolean = false): File {
        val path =
            getTmpDirectory(context) + (if (attachTime) Date().time.toString() else "") + "newAnimatedStickerNoBg.webp"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return getFile(path)
    }

    fun getNewAnimatedStickerWithBorder(context: Context): File {
        val path = getTmpDirectory(context) + "newAnimatedStickerWithBorder.webp"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return getFile(path)
    }

    fun getFinalAnimatedSticker(context: Context): String {
        val path = getTmpDirectory(context) + "finalAnimatedSticker.webp"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return path
    }

    fun copyStickerToFile(context: Context, sticker: Sticker, targetFile: File) {
        // The target is deleted first, then replaced with a copy of the pack sticker named by
        // sticker.fileName.
        targetFile.delete()
        getMyPackStickerFile(context, sticker.packId, sticker.fileName).copyTo(targetFile, true)
    }

    fun replaceStickerFromFile(context: Context, sticker: Sticker, newSticker: File) {
        // The old sticker is deleted before the copy, so if copyTo fails the pack is left without
        // that sticker file.
        val oldSticker = getMyPackStickerFile(context, sticker.packId, sticker.fileName)
        oldSticker.delete()
        newSticker.copyTo(getMyPackStickerFile(context, sticker.packId, sticker.fileName), true)
    }

    fun getGifResultFileName(context: Context): String {
        val path = getTmpDirectory(context) + "gifResultTapped.gif"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return path
    }

    fun getWebpResultFileName(context: Context, addPrefix: Boolean = false): String {
        val path =  getTmpDirectory(context) + (if (addPrefix) Date().time.toString() else "") + "webpResultTapped.webp"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return path
    }

    fun getCameraCaptureFile(context: Context): File {
        // Capture files sit in their own tmp_capture subfolder, which is created before the file
        // inside it.
        makeDirectoryIfNotExists("${getTmpDirectory(context)}tmp_capture${File.separator}")
        val path = "${getTmpDirectory(context)}tmp_capture${File.separator}" + "cameraCapture.jpeg"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return getFile(path)
    }

    /**
     * Lossy WebP at a default quality of 10 favours small size over fidelity. The file is named
     * input_<prefix>.webp, and the path is returned even when compression failed.
     */
    fun saveWebpBitmapToTmpDir(
        bitmap: Bitmap,
        prefix: String,
        context: Context,
        quality: Int = 10,
    ): String {
        makeDirectoryIfNotExists(getTmpDirectory(context))
        val file = File("${getTmpDirectory(context)}${File.separator}input_$prefix.webp")
        try {
            val out = FileOutputStream(file)
            bitmap.compress(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Bitmap.CompressFormat.WEBP_LOSSY else Bitmap.CompressFormat.WEBP,
                quality,
                out
            )
            out.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return file.path
    }

    fun getNewVideoCaptureUri(context: Context): String {
        makeDirectoryIfNotExists("${getTmpDirectory(context)}tmp_capture${File.separator}")
        val path = "${getTmpDirectory(context)}tmp_capture${File.separator}" + "videoCapture.mp4"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return path
    }

    fun getTrimmedVideoFile(context: Context): String {
        makeDirectoryIfNotExists("${getTmpDirectory(context)}tmp_crop${File.separator}")
        val path = "${getTmpDirectory(context)}tmp_crop${File.separator}" + "videoCropped.mp4"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return path
    }

    fun createThumbFile(file: File): File {
        val thumbPath = getThumbPath(file)
        val thumbFile = File(thumbPath)
        if (!linkedFileExists(thumbFile.path)) thumbFile.createNewFile()
        return thumbFile
    }

    /**
     * Removes as many trailing characters as getExtension returns and reinserts them after
     * "_THUMB"; if that is ".webp", "a/b.webp" becomes "a/b_THUMB.webp".
     */
    fun getThumbPath(file: File): String {
        return file.path.dropLast(file.path.getExtension().length) +
                "_THUMB" +
                file.path.getExtension()
    }

    @Throws(IOException::class)
    fun getNewImageUri(
        context: Context,
        withTimestamp: Boolean = false,
    ): Uri {
        val path = getTmpDirectory(context) + (if (withTimestamp) Date().time.toString() else "") + "base.png"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return getUri(path)
    }

    /**
     * Each call writes to a new path from getLogFilePath, with a fixed header line and an asterisk
     * separator before the text; failures are printed, not thrown.
     */
    fun saveLogFile(context: Context, text: String) {
        try {
            getFile((getLogFilePath(context))).apply {
                createNewFile()
                val out = PrintWriter(BufferedWriter(OutputStreamWriter(FileOutputStream(this), Charsets.UTF_8)))
                out.use {
                    it.println("v1.9 -- 55")
                    it.println("*****")
                    it.println(text)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getLogFilePath(context: Context): String {
        makeDirectoryIfNotExists("${getTmpDirectory(context)}logfiles")
        // The name joins a formatted time with the epoch millis, so two logs in the same minute
        // still get distinct files.
        return getTmpDirectory(context) + "logfiles" + File.separator + "log_${
            Date().toString("HH:mm_dd-MMMM-yy")
        }_${Date().time}.txt"
    }

    fun getDuplicatingStickerPath(context: Context, duplicated: Boolean = false): String {
        // Two fixed slots let an original and its duplicate coexist: false picks
        // duplicatingSticker1.webp and true picks duplicatingSticker2.webp.
        val path = getTmpDirectory(context) + "duplicatingSticker${if (duplicated) "2" else "1"}.webp"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return path
    }

    /**
     * Banner, AI filter and filter paths share one "<key>.webp" format in the cloud sticker cache,
     * so equal keys resolve to the same file.
     */
    fun getBannerFilePath(context: Context, imageKey: String) =
        "${getCloudStickersStorage(context)}$imageKey.webp"

    fun getAiFilterFilePath(context: Context, imageKey: String) =
        "${getCloudStickersStorage(context)}$imageKey.webp"

    fun getTmpGifFile(context: Context): String {
        val path = getTmpDirectory(context) + "gifTmpFile.gif"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        return path
    }

    fun getPathOfVideoBgRemover(context: Context): String =
        getAppDirectory(context) + File.separator + "extra" + File.separator + "bg_video_model.onnx"

    fun getPathOfVideoBgRemoverConfig(context: Context): String =
        getAppDirectory(context) + File.separator + "extra" + File.separator + "bg_video_512_conf.param"

    /**
     * Each asset is copied only when its target is missing, so later calls do no work; an
     * interrupted copy that left a partial file is not redone. The extra folder must already
     * exist, which createAppFolders ensures.
     */
    @Throws(IOException::class)
    fun copyVideoBgRemoverModel(context: Context) {
        // MODEL
        getFile(getPathOfVideoBgRemover(context)).apply {
            if (!exists()) {
                context.assets.open("bg_video_model.onnx").use { ins ->
                    this.createNewFile()
                    // readBytes holds the whole asset in memory before writing it out.
                    FileOutputStream(this).use { it.write(ins.readBytes()) }
                }
            }
        }
        // CONFIG
        getFile(getPathOfVideoBgRemoverConfig(context)).apply {
            if (!exists()) {
                context.assets.open("bg_video_512_conf.param").use { ins ->
                    this.createNewFile()
                    FileOutputStream(this).use { it.write(ins.readBytes()) }
                }
            }
        }
    }

    fun getFilterFilePath(context: Context, id: String) =
        "${getCloudStickersStorage(context)}$id.webp"

    /**
     * Reads the entire stream into memory and overwrites tmp.zip; zipFileStream is left open for
     * the caller to close.
     */
    @Throws(IOException::class)
    fun saveFileZip(context: Context, zipFileStream: InputStream): String {
        val path = getTmpDirectory(context) + "tmp.zip"
        if (!linkedFileExists(path)) getFile(path).createNewFile()
        FileOutputStream(getFile(path)).use { it.write(zipFileStream.readBytes()) }
        return path
    }

    fun saveUriToNewAiFilterImagePath(context: Context) =
        getTmpDirectory(context) + "selected_picture.jpg"

    fun sharingImageFile(context: Context): File {
        val sharingImageFile = getFile(getTmpDirectory(context) + "shared_picture.jpg")
        if (!sharingImageFile.exists()) {
            sharingImageFile.createNewFile()
        }
        return sharingImageFile
    }

    @Throws(IOException::class)
    fun saveStickerFrameDurationFile(context: Context, lines: List<String>): String {
        val path = getTmpDirectory(context) + "sticker_frame_duration.txt"
        if (!linkedFileExists(path)) {
            getFile(path).createNewFile()
        } else {
            getFile(path).delete()
        }
        getFile(path).apply {
            if (!linkedFileExists(path)) this.createNewFile()
            val out = PrintWriter(BufferedWriter(OutputStreamWriter(FileOutputStream(this), Charsets.UTF_8)))
            out.use {
                lines.forEach { line ->
                    it.println(line)
                }
            }
        }
        return path
    }

}
