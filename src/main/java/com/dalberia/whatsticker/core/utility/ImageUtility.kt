/*
 * Prepares image files for sticker making. initImageForCrop and createImagePicture decode a
 * picture, turn it upright from its EXIF orientation, pass it through
 * BitmapUtility.centerBitmapOnSquare and write the result back over the file they read.
 * saveFinalImage crops a finished bitmap with BitmapCropper and stores it as PNG, with an optional
 * thumbnail. createResizedBitmap is the shared scaler that caps the longer side, and
 * saveBitmapToFile is the writer that saveFinalImage uses. The object keeps no state, and all
 * work, file input and output included, runs on the calling thread.
 */
package com.dalberia.whatsticker.core.utility

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.util.Base64

import androidx.core.graphics.scale
import androidx.core.net.toFile
import androidx.exifinterface.media.ExifInterface

import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapCropper
import com.dalberia.whatsticker.core.utility.sticker_creation.BitmapUtility
import com.dalberia.whatsticker.ui.utility.LogUtility

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Date

object ImageUtility {

    // Load normal bitmap and do some operations (setting initial crop size, exif rotate, ...)
    @Throws(FileNotFoundException::class)
    fun initImageForCrop(inputFile: File) {
        LogUtility.log(this, "Creating BaseIMG to ${inputFile.path}")

        // A bounds-only decode fills outWidth and outHeight without allocating pixels, which gives
        // calculateInSampleSize the full size before the real decode.
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        BitmapFactory.decodeFile(inputFile.path, options)
        // For example, a 5000x4000 source gets a sample size of 2 and decodes to 2500x2000. The
        // resize below then brings that to 2000x1600.
        options.inSampleSize = calculateInSampleSize(options, 2000, 2000)
        // Must be cleared again, or the second decode would also return no bitmap.
        options.inJustDecodeBounds = false
        val bitmapV1 = BitmapFactory.decodeFile(inputFile.path, options)

        LogUtility.log(options, "Bitmap -> ${bitmapV1.width} x ${bitmapV1.height}")

        // Sampling only halves, so the decode can still exceed 2000 px. This caps the longer side
        // at 2000, and it may return bitmapV1 itself when neither side exceeds that.
        val f = createResizedBitmap(bitmapV1, 2000)
        // The orientation is read from inputFile before the file is overwritten below, while it
        // still holds the original bytes.
        val exif = ExifInterface(inputFile)

        LogUtility.log(options, "Image exif rotation -> ${exif.getAttribute(ExifInterface.TAG_ORIENTATION)}")

        var matrix = Matrix()
        matrix.postTranslate(0F, 0F)

        // EXIF values 6, 8 and 3 mean the stored pixels must turn 90, 270 and 180 degrees
        // clockwise to show upright. Any other value, including a missing tag read as "0", leaves
        // the matrix unrotated.
        when ((exif.getAttribute(ExifInterface.TAG_ORIENTATION) ?: "0").toInt()) {
            6 -> matrix.postRotate(90F)
            8 -> matrix.postRotate(270F)
            3 -> matrix.postRotate(180F)
            else -> {
            }
        }

        // A 90 or 270 degree matrix swaps width and height, so a 2000x1600 bitmap becomes
        // 1600x2000.
        val newResizedImage = Bitmap.createBitmap(
            f, 0, 0,
            f.width, f.height,
            matrix, true
        )
        val newAdjustedImage = BitmapUtility.centerBitmapOnSquare(newResizedImage)

        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless and ignores the quality value. The file keeps its name but from here on
        // holds PNG data, whatever its original format.
        newAdjustedImage.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        // Opening the stream truncates inputFile, so the source image is replaced in place.
        val fo = FileOutputStream(inputFile)
        fo.write(byteArrayOutputStream.toByteArray())
        fo.flush()
        fo.close()

        newAdjustedImage.recycle()
        f.recycle()
    }

    // Computes the power-of-two sample size so the decoded image stays at least the requested size.
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Raw height and width of image
        val height = options.outHeight
        val width = options.outWidth
        var inSampleSize = 1
        // Only when a side exceeds its target can the sample size grow past 1.
        if (height > reqHeight || width > reqWidth) {
            val halfHeight = height / 2
            val halfWidth = width / 2
            // Doubling continues while both half sides, divided by the current size, stay at or
            // above their targets. So 3000x1000 returns 1, because its half height of 500 is
            // already below 2000. And 9000x9000 returns 4 and decodes at 2250x2250.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }

    // Take image from camera/gallery intent, correctly rotate it according to its exif rotation, crop to square and resize to 512px
    fun createImagePicture(context: Context, data: Uri, imgPath: String) {
        // A null stream from the resolver makes the method return without touching imgPath.
        val inputStream: InputStream? = context.contentResolver.openInputStream(data)

        if (inputStream != null) inputStream.use {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // The raw bytes are first copied to imgPath so that decodeFile and ExifInterface below
            // can read them by path.
            var fo = FileOutputStream(imgPath)
            fo.write(inputStream.readBytes())
            fo.close()

            // Decoded at full resolution, with no sample size.
            val loadedBitmap = BitmapFactory.decodeFile(imgPath)
            val exif = ExifInterface(imgPath)
            // A missing tag gives 0, which matches no branch below, as do flipped orientations, so
            // the bitmap stays as decoded.
            val orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)

            var rotatedBitmap = loadedBitmap
            when (orientation) {
                ExifInterface.ORIENTATION_ROTATE_90 -> rotatedBitmap =
                    rotateImage(loadedBitmap, 90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> rotatedBitmap =
                    rotateImage(loadedBitmap, 180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> rotatedBitmap =
                    rotateImage(loadedBitmap, 270f)
                ExifInterface.ORIENTATION_NORMAL -> {
                }
            }

            // scale sets both sides to exactly 512 px, so the aspect ratio is kept only when the
            // bitmap it receives is square.
            val newAdjustedImage = BitmapUtility.centerBitmapOnSquare(rotatedBitmap, true)
                .scale(512, 512)

            // Written as JPEG at quality 100 over the copy made above. JPEG stores no alpha
            // channel.
            newAdjustedImage.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            fo = FileOutputStream(imgPath)
            fo.write(byteArrayOutputStream.toByteArray())
            fo.flush()
            fo.close()

            inputStream.close()
        }
    }

    /**
     * Returns a new filtered bitmap turned clockwise by angle and leaves the source as it is.
     */
    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    // Load bitmap from base folder for cropping into sticker
    fun loadBaseBitmap(path: String): Bitmap {
        // Default options decode the file at full size, with no sampling or rotation.
        val options = BitmapFactory.Options()
        return BitmapFactory.decodeFile(path, options)
    }

    /**
     * finalImageUri must be a file URI, since toFile rejects any other scheme. The same URI is
     * returned unchanged.
     */
    fun saveFinalImage(finalBitmap: Bitmap, finalImageUri: Uri, saveThumb: Boolean = true): Uri {
        // CROP IMAGE TO FINAL
        val croppedBitmap = BitmapCropper.cropBitmapToBoundingBox(finalBitmap)
        saveBitmapToFile(croppedBitmap, finalImageUri.toFile(), true)

        if (saveThumb) {
            // The thumbnail starts from the uncropped finalBitmap, capped at 1000 px on its longer
            // side without filtering, and is cropped separately after scaling.
            val thumb =
                createResizedBitmap(
                    finalBitmap.copy(finalBitmap.config!!, true),
                    1000,
                    false
                )
            val croppedBitmap2 = BitmapCropper.cropBitmapToBoundingBox(thumb)
            saveBitmapToFile(
                croppedBitmap2,
                StorageUtility.createThumbFile(finalImageUri.toFile()),
                true
            )
        }

        return finalImageUri
    }

    fun createResizedBitmap(
        mutableBitmap: Bitmap,
        maxDimension: Int,
        filter: Boolean = true
    ): Bitmap {
        var bm = mutableBitmap
        // A bitmap already within maxDimension on both sides is returned as the same instance, not
        // a copy.
        if (bm.width > maxDimension || bm.height > maxDimension) {
            // Scale image down so its larger side equals the max dimension
            if (bm.width > bm.height) {
                // Integer division truncates: 3000x1500 with a max of 1000 gives 1000x500, and
                // 2001x1000 with a max of 2000 gives 2000x999.
                bm = bm.scale(maxDimension, maxDimension * bm.height / bm.width, filter)
            } else if (bm.height > bm.width) {
                bm = bm.scale(maxDimension * bm.width / bm.height, maxDimension, filter)
            } else {
                bm = bm.scale(maxDimension, maxDimension, filter)
            }
        }
        return bm
    }

    fun saveBitmapToFile(bmp: Bitmap, file: File, png: Boolean = false) {
        val bytes = ByteArrayOutputStream()
        // The whole image is compressed into memory before the file is opened. JPEG is the
        // default.
        bmp.compress(
            if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
            100,
            bytes
        )
        // Opening the stream truncates an existing file, so its content is replaced rather than
        // appended to.
        val fo = FileOutputStream(file)
        fo.write(bytes.toByteArray())
        fo.flush()
        fo.close()
    }

    fun encodeImageBase64(bm: Bitmap, usePng: Boolean = false): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        bm.compress(
            if (usePng) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG,
            100,
            byteArrayOutputStream
        )
        val byteArray: ByteArray = byteArrayOutputStream.toByteArray()
        // Base64.DEFAULT breaks the output into lines of 76 characters and ends it with a newline.
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }


    /**
     * Called only from the pre-Android 10 branch of saveImageToPictures.
     */
    private fun getOsPicturesDir(): String {
        return Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES
        ).path
    }

    // Uses MediaStore from Android 10 (Q) on, the public pictures directory before
    fun saveImageToPictures(ctx: Context, savingFile: File?): Boolean {
        // A null file and any exception below both give false.
        if (savingFile == null) return false;

        // Save the image
        try {
            if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                // Get the directory for the user's public pictures directory.
                getOsPicturesDir().makeDirectoryIfNotExists()
                // The name uses the current time in milliseconds and always ends in .png, whatever
                // format savingFile holds.
                val pictureFile =
                    File(getOsPicturesDir(), "Image-" + Date().time + ".png")
                LogUtility.log(this, "Exporting image to pictures -> ${pictureFile.path}")
                // copyTo does not overwrite by default, so an existing target throws, is caught
                // below and gives false.
                savingFile.copyTo(pictureFile)

                // Asks the media scanner to index the new file so gallery apps can see it. The
                // scan runs asynchronously, and its callback does nothing.
                MediaScannerConnection
                    .scanFile(ctx, arrayOf(pictureFile.toString()), arrayOf("image/*")) { _, _ -> }
            } else {
                val contentResolver = ctx.contentResolver
                val contentValues = ContentValues().apply {
                    put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                    put(
                        MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES
                    )
                    // IS_PENDING 1 keeps the new entry hidden from other apps while its bytes are
                    // written. It is cleared below.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
                val imageUri: Uri? = contentResolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    contentValues
                )
                // A null URI from insert skips both the write here and the update below.
                imageUri?.let { contentResolver.openOutputStream(it) }?.use {
                    // The whole source file is read into memory and written in one call.
                    it.write(FileInputStream(savingFile).use { input -> input.readBytes() })
                }

                // Cleared so that the update changes only IS_PENDING.
                contentValues.clear()
                contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
                imageUri?.let { contentResolver.update(it, contentValues, null, null) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
        return true
    }

}
