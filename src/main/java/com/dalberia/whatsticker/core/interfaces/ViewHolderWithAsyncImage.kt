/*
 * Gets the local image file for a model with a linked image and shows it in an ImageView. Work
 * starts on an IO coroutine: the model's local storage path is prepared, then the download is
 * claimed through AsyncImageDownloadUtils, keyed by the model's fileName, so that one caller calls
 * FirebaseUtility.downloadImage and any other caller waits for that file name to leave the queue.
 * Once the image is ready, the display step switches to the main thread and hands the file to
 * Glide. Glide's caches are bypassed, so the file is read fresh from disk each time.
 */
package com.dalberia.whatsticker.core.interfaces

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.models.cloud.AiFilter
import com.dalberia.whatsticker.core.models.cloud.Banner
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.utility.AsyncImageDownloadUtils
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.getFile
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.signature.ObjectKey
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Base RecyclerView holder whose subclasses supply the ImageView that receives the image once its
 * download finishes.
 */
abstract class ViewHolderWithAsyncImage(
    binding: ViewBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    /**
     * The view that updateImage loads into; each subclass must provide it.
     */
    abstract var targetView: ImageView

    /**
     * Loads into this holder's targetView through the shared companion loader, with a cross-fade
     * by default.
     */
    private fun updateImage(
        modelWithImage: ModelWithLinkedImage,
        useOnErrorImage: Boolean = false
    ) {
        loadImageIntoView(modelWithImage, useOnErrorImage, targetView)
    }

    /**
     * Holder-bound variant: the holder argument, not this, supplies both the Context and the view
     * that gets updated. Unlike the companion variant, it has no shortcut for a Creator with a
     * pending upload, and it passes imageFileSuffix into the path setup.
     */
    fun showImageIfReady(
        modelWithImage: ModelWithLinkedImage,
        holder: ViewHolderWithAsyncImage,
        imageFileSuffix: String = ""
    ) {
        // Runs off the main thread because the path setup, download and polling may block or
        // suspend for seconds.
        CoroutineScope(Dispatchers.IO).launch {
            val context = holder.itemView.context
            // The path setup runs before any download so the storage helpers are called for this
            // model first.
            initLocalDirForSaving(modelWithImage, context, imageFileSuffix)
            // A true result means this caller claimed the file name and must do the download;
            // false means another request already holds it.
            if (AsyncImageDownloadUtils.instance.addToQueue(modelWithImage.fileName))
                FirebaseUtility.downloadImage(modelWithImage).also {
                    // Clears the claim after downloadImage returns, so callers that are polling
                    // can stop waiting.
                    AsyncImageDownloadUtils.instance.removeFromQueue(modelWithImage.fileName)
                }
            else {
                // Another request is already downloading this image; wait for it to finish
                var tries = 0
                // Polls once a second. The first check is at about 1 s; each further check adds
                // one to tries, and the 31st one returns without updating the view. That gives
                // about 31 s in all if the other download never clears its claim.
                delay(1000)
                while (AsyncImageDownloadUtils.instance.idIsInQueue(modelWithImage.fileName)) {
                    tries++
                    if (tries >= 31) return@launch
                    delay(1000)
                }
                LogUtility.log(this, "Downloaded ${modelWithImage.fileName}, showing...")
            }
            withContext(Dispatchers.Main) {
                // The error placeholder is requested only for Creator models.
                holder.updateImage(modelWithImage, modelWithImage is Creator)
            }
        }
    }

    companion object {

        /**
         * Must be called on the main thread because it starts a Glide request into the view.
         * Exceptions thrown while building the request are logged and otherwise ignored.
         */
        fun loadImageIntoView(
            modelWithImage: ModelWithLinkedImage,
            useOnErrorImage: Boolean = false,
            view: ImageView,
            withCrossFade: Boolean = true
        ) {
            try {
                // Runs before the blank-path check, so it is called even when nothing gets loaded.
                modelWithImage.notifyResourceReady()
                // A Creator with an image waiting to upload shows its new local file; every other
                // model shows the file named by fileName.
                val newImageLocalFile =
                    if (
                        modelWithImage is Creator &&
                        modelWithImage.hasImageToUpload()
                    ) modelWithImage.newImageLocalFile
                    else
                        modelWithImage.fileName

                // With no path, the view is left untouched and keeps whatever it showed before.
                if (newImageLocalFile.isBlank()) return

                // The time-based signature gives each request a distinct cache key. Together with
                // no disk cache and no memory cache, this makes Glide decode the current file
                // contents every time.
                val options = RequestOptions()
                    .signature(ObjectKey("${System.currentTimeMillis()}${modelWithImage.fileName}"))
                    .priority(Priority.LOW)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)

                val baseRequest = Glide
                    .with(view.context)
                    .load(newImageLocalFile.getFile())
                    .run {
                        // Without the error drawable, a failed load follows Glide's default
                        // failure handling.
                        if (useOnErrorImage)
                            error(R.drawable.empty_image_placeholder)
                        else this
                    }

                (if (withCrossFade) baseRequest
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Deletes the local file of a failed sticker, except a sticker marked
                            // isMySticker.
                            if (
                                modelWithImage is Sticker && !modelWithImage.isMySticker
                            )
                                modelWithImage.fileName.getFile().delete()

                            // Returning false lets Glide carry on with its normal failure
                            // handling, including any error drawable.
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .apply(options).transition(DrawableTransitionOptions.withCrossFade())
                else baseRequest
                    .addListener(object : RequestListener<Drawable> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            if (
                                modelWithImage is Sticker && !modelWithImage.isMySticker
                            )
                                modelWithImage.fileName.getFile().delete()

                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }
                    })
                    .apply(options)).into(view)
            } catch (e: Exception) {
                // Only the file name is logged; the exception itself is dropped.
                LogUtility.log(this, "GLIDE ERROR for image -> ${modelWithImage.fileName}")
            }
        }

        /**
         * Calls the StorageUtility path helper that matches the model's type and discards the
         * result. A model that is none of the five checked types causes no call. The suffix is
         * only forwarded for Pack and Creator.
         */
        fun initLocalDirForSaving(
            modelWithImage: ModelWithLinkedImage,
            context: Context,
            attachSuffix: String = ""
        ) {
            if (modelWithImage is Sticker)
                StorageUtility.getCloudLocalStickerFile(context, modelWithImage)
            if (modelWithImage is Pack)
                StorageUtility.getCloudLocalPackFile(context, modelWithImage, attachSuffix)
            if (modelWithImage is Creator)
                StorageUtility.getCloudLocalCreatorFile(context, modelWithImage, attachSuffix)
            if (modelWithImage is Banner)
                StorageUtility.getCloudLocalBannerFile(context, modelWithImage)
            if (modelWithImage is AiFilter)
                StorageUtility.getCloudLocalAiFilterFile(context, modelWithImage)
        }

        /**
         * Holder-free variant for any ImageView. It always uses an empty suffix for the path
         * setup.
         */
        fun showImageIfReady(
            model: ModelWithLinkedImage,
            targetView: ImageView,
            withCrossFade: Boolean = true
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                // A Creator with a pending upload already has its image locally, so it is shown at
                // once without the path setup or a download.
                if (model is Creator && model.hasImageToUpload()) {
                    withContext(Dispatchers.Main) {
                        loadImageIntoView(model, model is Creator, targetView, withCrossFade)
                    }
                    return@launch
                }
                initLocalDirForSaving(model, targetView.context)
                // Same claim-or-wait scheme as the holder variant: the claiming caller downloads
                // and then releases the file name.
                if (AsyncImageDownloadUtils.instance.addToQueue(model.fileName)) {
                    FirebaseUtility.downloadImage(model)
                    AsyncImageDownloadUtils.instance.removeFromQueue(model.fileName)
                } else {
                    // Another request is already downloading this image; wait for it to finish
                    var tries = 0
                    // Waits up to about 31 s (one initial second plus 30 more polls) for the other
                    // download, then gives up without showing anything.
                    delay(1000)
                    while (AsyncImageDownloadUtils.instance.idIsInQueue(model.fileName)) {
                        tries++
                        if (tries >= 31) return@launch
                        delay(1000)
                    }
                    LogUtility.log(this, "Downloaded ${model.fileName}, showing...")
                }
                withContext(Dispatchers.Main) {
                    // Passing model is Creator means only creators get the placeholder if the load
                    // fails.
                    loadImageIntoView(model, model is Creator, targetView, withCrossFade)
                }
            }
        }
    }
}
