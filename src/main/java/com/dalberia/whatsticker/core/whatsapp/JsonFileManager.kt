/*
 * Keeps a JSON file listing sticker packs in sync with the app's packs. Most public methods load
 * the whole file with readJsonFile, find a pack in the sticker_packs array by its packCloudId
 * field, change that object in place and write the whole document back, either through
 * writeJsonFIle, which passes errors up, or through saveJsonFIle, which only prints them. Methods
 * that change a pack's stickers also raise its image_data_version through updatePackVersion.
 * createEmptyJson must run before the other writers, because readJsonFile throws IOException when
 * the file is missing. Several readers accept a preloaded sticker_packs array, so a caller can
 * read the file once and do many lookups.
 */
package com.dalberia.whatsticker.core.whatsapp

import android.content.Context
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.utility.StorageUtility
import com.dalberia.whatsticker.core.utility.getFileName
import com.dalberia.whatsticker.core.utility.getUnescaped
import com.dalberia.whatsticker.ui.utility.LogUtility
import org.apache.commons.text.StringEscapeUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileWriter
import java.io.IOException
import java.io.InputStream
import java.util.Date

/**
 * Holds only the directory path and caches no JSON, so each method works on whatever the file
 * contains when it reads it.
 */
class JsonFileManager(context: Context?) {
    /**
     * init replaces this value before any method can run, so this literal is never used to reach
     * the file.
     */
    private var jsonConfFile = "/storage/emulated/0/"

    init {
        // A null context throws NullPointerException here. The file path is this value with
        // StickerContentProvider.CONTENT_FILE_NAME appended directly, with no separator added.
        jsonConfFile = StorageUtility.getPacksStorage(context!!)
    }

    //Add sticker pack
    fun addStickerPackToJsonFile(pack: Pack, stickerCloud: Sticker, author_publisher: String?, pathToTrayIconPng: String, animated: Boolean): Boolean {
        // Appends a new pack that holds exactly one sticker. Any failure, such as a missing file,
        // a missing sticker_packs key or a failed write, is caught and reported as false.
        try {
            val jsonObject = readJsonFile()
            val packs = jsonObject.getJSONArray("sticker_packs")
            //Stickers in the pack
            val stickersArray = JSONArray()
            val aSticker = JSONObject()
            aSticker.put(
                "image_file",
                stickerCloud.fileInUserPacks.getUnescaped()
            )
            var emojis = stickerCloud.emojis
            // An empty emoji list is replaced by two fixed default emojis, so the stored emojis
            // array is never empty.
            if (emojis.isEmpty()) {
                emojis = arrayListOf(
                    StringEscapeUtils.unescapeJava("\uD83C\uDF54"),
                    StringEscapeUtils.unescapeJava("\uD83D\uDC3D")
                )
            }
            aSticker.put(
                "emojis",
                JSONArray(unEscapeEmojis(emojis))
            )
            stickersArray.put(aSticker)
            //Progressive ID is the current time in milliseconds, truncated to Int
            val progressiveID = (Date().time).toInt()
            val packJson = setInitPackStuff(
                progressiveID,
                pack.name,
                pack.id,
                pack.updatedAt,
                author_publisher,
                pathToTrayIconPng, animated
            )
            packJson.put("stickers", stickersArray)
            packs.put(packJson)
            jsonObject.put("sticker_packs", packs)
            //Save the final result
            writeJsonFIle(jsonObject)
            return true
        } catch (e: Exception) {
            e.printStackTrace()
            return false
        }
    }

    //add a sticker to a downloaded pack of stickers
    fun addStickerToJsonArray(sticker: Sticker) {
        // A sticker without a file in the user pack cannot get an image_file entry, so nothing is
        // read or written.
        if (!sticker.hasFileInUserPack()) {
            LogUtility.log(this, "Sticker has no fileName!")
            return
        }
        // These are declared outside the try so that the save below still runs after an
        // IOException. If the read itself failed, mainObj stays null and saveJsonFIle skips the
        // write.
        var mainObj: JSONObject? = null
        var aDownloadedPackJson: JSONObject? = null
        try {
            mainObj = readJsonFile()
            val stickers = mainObj.getJSONArray("sticker_packs")
            // This is a linear scan on packCloudId, and the first matching pack wins.
            for (i in 0 until stickers.length()) {
                if (stickers.getJSONObject(i).getString(PACK_CLOUD_ID) == sticker.packId) {
                    aDownloadedPackJson = stickers.getJSONObject(i)
                    break
                }
            }
            // The pack must already exist. If nothing matched, the !! throws NullPointerException,
            // which the IOException handler does not catch, so the method exits without saving.
            // The version is raised before the sticker is added, and both changes land in the same
            // save.
            updatePackVersion(aDownloadedPackJson!!)
            val aSticker = JSONObject()
            aSticker.put("image_file", sticker.fileInUserPacks.getUnescaped())
            var emojis = sticker.emojis
            if (emojis.isEmpty()) {
                emojis = arrayListOf(
                    StringEscapeUtils.unescapeJava("\uD83C\uDF54"),
                    StringEscapeUtils.unescapeJava("\uD83D\uDC3D")
                )
            }
            aSticker.put("emojis", JSONArray(unEscapeEmojis(emojis)))
            // aDownloadedPackJson is the same object that sits inside mainObj's array, so
            // appending here changes mainObj without any reassignment.
            aDownloadedPackJson.getJSONArray("stickers")
                .put(aSticker)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        saveJsonFIle(mainObj)
    }

    /**
     * Raises image_data_version in place. Example: 4 becomes 5. If the key is missing or its value
     * is not an Int, get or the cast throws, and the version is set to 1.
     */
    private fun updatePackVersion(currentPackJson: JSONObject) {
        try {
            currentPackJson.get("image_data_version")
            val version = currentPackJson.get("image_data_version") as Int
            currentPackJson.put("image_data_version", version + 1)
        } catch (ex: Exception) {
            ex.printStackTrace()
            currentPackJson.put("image_data_version", 1)
        }
    }

    /**
     * There is no try here, so a missing file makes readJsonFile throw IOException to the caller.
     * Only the first pack with this id is removed, and the loop stops right after remove, so it
     * never reaches the shifted indices.
     */
    fun removePackFromJsonFile(id: String) {
        val mainObj = readJsonFile()
        val stickers = mainObj.getJSONArray("sticker_packs")
        for (i in 0 until stickers.length()) {
            if (stickers.getJSONObject(i).getString(PACK_CLOUD_ID) == id) {
                stickers.remove(i)
                break
            }
        }
        mainObj.put("sticker_packs", stickers)
        saveJsonFIle(mainObj)
    }

    /**
     * Callers that save through this method cannot tell whether the write succeeded. A null object
     * means an earlier read failed, and then nothing is written.
     */
    private fun saveJsonFIle(jsonObject: JSONObject?) {
        LogUtility.log(this, "saveJsonFile: ${jsonObject.toString().getUnescaped()}")
        if (jsonObject == null) return
        try {
            writeJsonFIle(jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * FileWriter truncates the file and writes the whole compact JSON text. use closes the writer
     * even if write throws, and any IOException goes to the caller.
     */
    private fun writeJsonFIle(jsonObject: JSONObject) {
        val config = File(jsonConfFile + StickerContentProvider.CONTENT_FILE_NAME)
        BufferedWriter(FileWriter(config)).use { out ->
            out.write(jsonObject.toString())
            out.flush()
        }
    }

    /**
     * Only createEmptyJson calls this. Errors, such as a missing directory, are only printed, so
     * the caller gets no sign of failure.
     */
    private fun createJsonFIle(jsonObject: JSONObject) {
        LogUtility.log(this, "Creation ${jsonObject.toString().getUnescaped()}")
        try {
            val config = File(jsonConfFile + StickerContentProvider.CONTENT_FILE_NAME)
            // createNewFile leaves an existing file alone, but the write below still
            // overwrites it. Calling createEmptyJson therefore replaces any saved packs with an
            // empty list.
            config.createNewFile() //create it for the first time
            writeJsonFIle(jsonObject)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds a pack by packCloudId. When shouldCheckStickersNumber is set, the pack must also hold
     * at least 3 stickers. Example: a matching pack with 2 stickers gives false with the check on
     * and true with it off. A missing file ends in the catch and returns false; a JSONException is
     * not caught.
     */
    fun stickerPackIsInIt(packId: String, shouldCheckStickersNumber: Boolean): Boolean {
        try {
            val mainObj = readJsonFile()
            val stickers = mainObj.getJSONArray("sticker_packs")
            for (i in 0 until stickers.length()) {
                if (stickers.getJSONObject(i).getString(PACK_CLOUD_ID) == packId &&
                    (!shouldCheckStickersNumber ||
                        stickers.getJSONObject(i).getJSONArray("stickers").length() >= 3)
                ) {
                    return true
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return false
    }

    fun removeStickerFromPack(packId: String, stickerFullPath: String) {
        var finalStickerPath = stickerFullPath
        // image_file entries store bare file names, so the path is cut to its last segment.
        // Example: "/a/b/s1.webp" becomes "s1.webp".
        if (finalStickerPath.contains("/")) {
            finalStickerPath =
                finalStickerPath.substring(finalStickerPath.lastIndexOf("/") + 1)
        }
        var mainObj: JSONObject? = null
        var aDownloadedPackJson: JSONObject? = null
        try {
            mainObj = readJsonFile()
            val stickers = mainObj.getJSONArray("sticker_packs")
            for (i in 0 until stickers.length()) {
                if (stickers.getJSONObject(i).getString(PACK_CLOUD_ID) == packId) {
                    aDownloadedPackJson = stickers.getJSONObject(i)
                    break
                }
            }
            // An unknown pack id becomes an IOException, so the edit is skipped and the unchanged
            // file is saved again.
            if (aDownloadedPackJson == null) {
                throw IOException("something wrong")
            }
            val stickerArray =
                aDownloadedPackJson.getJSONArray("stickers")
            // The version is raised before the search, so it goes up even when no sticker has that
            // name.
            updatePackVersion(aDownloadedPackJson)
            // Only the first sticker with a matching file name is removed.
            for (i in 0 until stickerArray.length()) {
                if (stickerArray.getJSONObject(i)
                        .getString("image_file") == finalStickerPath
                ) {
                    stickerArray.remove(i)
                    break
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        saveJsonFIle(mainObj)
    }

    /**
     * Create json config file.
     */
    fun createEmptyJson() {
        // Builds the top-level object with two store link fields and an empty sticker_packs array,
        // then createJsonFIle writes it over any existing file.
        val mainObj = JSONObject()
        //Android playstore link.
        mainObj.put("android_play_store_link", "https://play.google.com/store/apps/details?id=APP_PACKAGE_ID")
        //iOS app store link.
        mainObj.put("ios_app_store_link", "https://apps.apple.com/us/app/stickers-creator/idAPP_STORE_ID")
        //Actual sticker packs.
        val packs = JSONArray()
        mainObj.put("sticker_packs", packs)
        createJsonFIle(mainObj)
    }

    /**
     * Only the first matching pack is bumped. An unknown id still saves the file unchanged.
     */
    fun increasePackVersion(packId: String) {
        var mainObj: JSONObject? = null
        try {
            mainObj = readJsonFile()
            val stickers = mainObj.getJSONArray("sticker_packs")
            for (i in 0 until stickers.length()) {
                if (stickers.getJSONObject(i).getString(PACK_CLOUD_ID) == packId) {
                    updatePackVersion(stickers.getJSONObject(i))
                    break
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        saveJsonFIle(mainObj)
    }

    //Get the tray image.
    fun getTrayPath(packId: String, preloadPacksArray: JSONArray? = null): String {
        try {
            // A preloaded array skips the file read. Any failure, or no matching pack, returns an
            // empty string.
            val packs = preloadPacksArray ?: readJsonFile().getJSONArray("sticker_packs")
            for (i in 0 until packs.length()) {
                val aPack = packs.getJSONObject(i)
                if (aPack.getString(PACK_CLOUD_ID) == packId) {
                    return aPack.getString("tray_image_file")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    fun changePackName(packId: String, newPackName: String?) {
        try {
            val aMainObj = readJsonFile()
            val packs = aMainObj.getJSONArray("sticker_packs")
            for (i in 0 until packs.length()) {
                if (packs.getJSONObject(i).getString(PACK_CLOUD_ID) == packId) {
                    packs.getJSONObject(i).put("name", newPackName)
                    break
                }
            }
            // The save sits inside the try, so a failed read skips it. A null newPackName passed
            // to JSONObject.put removes the name key.
            saveJsonFIle(aMainObj)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    //Get pack_id
    fun getPackId(packId: String): String {
        // Returns the pack's identifier as text. getString turns the number written by
        // setInitPackStuff into a string. A missing file, an unknown id or a read error gives an
        // empty string.
        if (packsJsonFileExists()) {
            try {
                val mainObj = readJsonFile()
                val stickers = mainObj.getJSONArray("sticker_packs")
                for (i in 0 until stickers.length()) {
                    if (stickers.getJSONObject(i).getString(PACK_CLOUD_ID) == packId) {
                        LogUtility.log(
                            this, "getPackId " + stickers.getJSONObject(i)
                                .getString("identifier")
                        )
                        return stickers.getJSONObject(i).getString("identifier")
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return ""
    }

    //Checks if config file exists
    private fun packsJsonFileExists(): Boolean {
        val configFile = File(jsonConfFile + StickerContentProvider.CONTENT_FILE_NAME)
        return configFile.exists()
    }

    //Reads the whole file
    private fun readJsonFile(path: String? = null): JSONObject {
        // Reads the whole file into one buffer sized by available() and parses it as UTF-8. A read
        // failure is rethrown as a new IOException with no message. A parse error throws
        // JSONException, which is not caught here.
        return try {
            val stream: InputStream = FileInputStream(path ?: (jsonConfFile + StickerContentProvider.CONTENT_FILE_NAME))
            val buffer = stream.use { s -> ByteArray(s.available()).also { s.read(it) } }
            JSONObject(String(buffer, Charsets.UTF_8))
        } catch (e: IOException) {
            e.printStackTrace()
            throw IOException()
        }
        //Returns the whole json obj
    }

    /**
     * Each entry is unescaped, and a null entry becomes a fixed fallback emoji. The result keeps
     * the input's size and order and contains no nulls.
     */
    private fun unEscapeEmojis(emojis: List<String?>): ArrayList<String?> {
        val e = ArrayList<String?>()
        emojis.forEach { emoji ->
            val toAdd = if (emoji == null) null else emoji.getUnescaped()
            val s = toAdd ?: "\\uD83D\\uDC7D".getUnescaped() //if all else fails
            e.add(s)
        }
        return e
    }

    /**
     * Builds a pack object without a stickers key, which callers add. The identifier is stored as
     * a number, the tray path is cut to its file name, the publisher text is fixed, the contact
     * fields are empty and the version starts at 1.
     */
    private fun setInitPackStuff(
        progressiveID: Int,
        packName: String,
        packCloudId: String,
        packCloudTime: Double,
        author_publisher: String?,
        pathToTrayIconPng: String,
        animated: Boolean?
    ): JSONObject {
        val packJson = JSONObject()
        packJson.put("identifier", progressiveID)
        packJson.put("name", packName)
        packJson.put("publisher", "Created with Sticker Maker App")
        packJson.put(
            "tray_image_file",
            pathToTrayIconPng.getFileName().getUnescaped()
        )
        packJson.put("image_data_version", 1)
        packJson.put("publisher_email", "")
        packJson.put("publisher_website", "")
        packJson.put("privacy_policy_website", "")
        packJson.put("license_agreement_website", "")
        // The animated flag is written only when it is non-null. packIsAnimated reads it with
        // getBoolean, which throws for a pack that lacks it.
        animated?.let {
            packJson.put("animated_sticker_pack", it)
        }
        // packCloudId is the key that lookups in this class match on. Only getPackCloudId matches
        // on identifier.
        packJson.put(PACK_CLOUD_TIME, packCloudTime)
        packJson.put(PACK_CLOUD_ID, packCloudId)
        return packJson
    }

    //Add a completely new downloaded pack from the internet to the app
    fun addCloudPackToJson(cloudPack: Pack, author: String, trayPath: String) {
        // There is no try, so a missing file, a JSON error or a write failure all go to the
        // caller.
        val aMainObject = readJsonFile()
        val packs = aMainObject.getJSONArray("sticker_packs")
        //Progressive ID consists in the seconds passed since 1970
        val progressiveID = (Date().time / 1000).toInt()
        val jsonPack = setInitPackStuff(
            progressiveID,
            cloudPack.name,
            cloudPack.id,
            cloudPack.updatedAt,
            author,
            trayPath, cloudPack.animated
        )
        //Stickers in the pack
        val stickerList = cloudPack.stickersNameAndEmojis
        val stickersJsonArray = JSONArray()
        for ((key, value) in stickerList) {
            // Stickers without a file in the user pack are skipped, so the stored pack can hold
            // fewer stickers than cloudPack lists.
            if (key.hasFileInUserPack()) {
                val aSticker = JSONObject()
                aSticker.put("image_file", key.fileInUserPacks.getUnescaped())
                aSticker.put("emojis", JSONArray(unEscapeEmojis(value)))
                stickersJsonArray.put(aSticker)
            }
        }
        jsonPack.put("stickers", stickersJsonArray)
        packs.put(jsonPack)
        aMainObject.put("sticker_packs", packs)
        //Save the final result
        writeJsonFIle(aMainObject)
        // Reads the file back once more only to log its contents.
        LogUtility.log(this, readJsonFile().toString())
    }


    fun readStickerEmoji(
        stickerName: String,
        packId: String,
        preloadPacksArray: JSONArray? = null
    ): List<String> {
        try {
            // Uses the preloaded array if one is given, otherwise reads the file.
            // getStickerPackJson returns null when the file is missing or unreadable, and that
            // leads to an empty list.
            val packs = preloadPacksArray ?: getStickerPackJson()
            packs?.let {
                var pack: JSONObject?
                for (i in 0 until it.length()) {
                    pack = it.getJSONObject(i)
                    if (pack.getString(PACK_CLOUD_ID) == packId) {
                        val stickers = pack.getJSONArray("stickers")
                        for (j in 0 until stickers.length()) {
                            val aSticker = stickers.getJSONObject(j)
                            // The match is exact against the stored bare file name, so a full path
                            // never matches.
                            if (aSticker.get("image_file") == stickerName) {
                                val aListOfEmojis: MutableList<String> = ArrayList()
                                for (k in 0 until aSticker.getJSONArray("emojis").length()) {
                                    // The cast throws if an emoji entry is not a string.
                                    val element = aSticker.getJSONArray("emojis").get(k) as String
                                    aListOfEmojis.add(element.getUnescaped())
                                }
                                return aListOfEmojis
                            }
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return arrayListOf("\\uD83D\\uDC7D".getUnescaped())
        }
        // No matching pack or sticker returns an empty list, not the fallback emoji.
        return ArrayList()
    }

    /**
     * Returns the flag of the first matching pack, or false when the file is missing or no pack
     * matches. There is no try, so a JSONException reaches the caller.
     */
    fun packIsAnimated(packId: String, preloadPacksArray: JSONArray? = null): Boolean {
        val packs = preloadPacksArray ?: getStickerPackJson()
        packs?.let {
            for (i in 0 until it.length()) {
                val pack = it.getJSONObject(i)
                if (pack.getString(PACK_CLOUD_ID) == packId) {
                    return pack.getBoolean("animated_sticker_pack")
                }
            }
        }
        return false
    }

    /**
     * Returns null rather than an empty array when the file is missing or cannot be read or
     * parsed, so callers must handle null.
     */
    fun getStickerPackJson(): JSONArray? {
        if (packsJsonFileExists()) {
            try {
                val mainObj = readJsonFile()
                return mainObj.getJSONArray("sticker_packs")
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Maps an identifier back to a packCloudId. The stored identifier is numeric and getString
     * compares its text form, so a stored 1234 matches "1234". No match gives an empty string.
     */
    fun getPackCloudId(identifier: String): String {
        val packs = getStickerPackJson()
        packs?.let {
            for (i in 0 until it.length()) {
                val pack = it.getJSONObject(i)
                if (pack.getString("identifier") == identifier) {
                    return pack.getString(PACK_CLOUD_ID)
                }
            }
        }
        return ""
    }

    //Gets the filenames of the stickers of a pack Id
    fun getStickerIds(packId: String): List<String> {
        // Collects the image_file names, in stored order, of every pack whose packCloudId matches,
        // since the loop does not stop at the first match. An unknown id gives an empty list.
        val stickerNames: MutableList<String> = ArrayList()
        try {
            val packsArray = getStickerPackJson()
            packsArray?.let {
                var pack: JSONObject?
                for (i in 0 until it.length()) {
                    pack = it.getJSONObject(i)
                    if (pack.getString(PACK_CLOUD_ID) == packId) {
                        //add all the stickers ids to a string array
                        val packs = pack.getJSONArray("stickers")
                        for (j in 0 until packs.length()) {
                            val aCurrentSticker = packs.getJSONObject(j)
                            stickerNames.add((aCurrentSticker.get("image_file") as String?).orEmpty())
                        }
                    }
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            return emptyList()
        }
        return stickerNames
    }

    //Checks if the app has a pack with the passed id
    fun hasPackWithId(packId: String): Boolean {
        // A pack counts as present when getPackId returns non-empty text for it.
        val packId_ = getPackId(packId)
        return packId_ != ""
    }

    /**
     * Rebuilds the pack's stickers in the order given. Names not found are dropped, stored
     * stickers that are not named are removed, and a name that is listed twice is added twice.
     * Example: stored [a, b, c] with order [c, a] gives [c, a].
     */
    fun updateStickersOrder(packId: String, newStickersFileNames: List<String>) {
        var mainObj: JSONObject? = null
        var aDownloadedPackJson: JSONObject? = null
        try {
            mainObj = readJsonFile()
            val stickers = mainObj.getJSONArray("sticker_packs")
            for (i in 0 until stickers.length()) {
                if (stickers.getJSONObject(i).getString(PACK_CLOUD_ID) == packId) {
                    aDownloadedPackJson = stickers.getJSONObject(i)
                    break
                }
            }
            if (aDownloadedPackJson == null) {
                throw IOException("something wrong")
            }
            val packs =
                aDownloadedPackJson.getJSONArray("stickers")
            val finalArray = JSONArray()
            // The version is raised whenever the pack exists, even if the order does not change.
            updatePackVersion(aDownloadedPackJson)
            newStickersFileNames.forEach { fileName ->
                for (i in 0 until packs.length()) {
                    val aCurrentSticker = packs.getJSONObject(i)
                    if (aCurrentSticker.get("image_file") == fileName) {
                        finalArray.put(aCurrentSticker)
                    }
                }
            }
            aDownloadedPackJson.remove("stickers")
            aDownloadedPackJson.put(
                "stickers",
                finalArray
            )
        } catch (e: IOException) {
            e.printStackTrace()
        }
        saveJsonFIle(mainObj)
    }

    /**
     * These key names belong to two extra fields stored on each pack next to the standard pack
     * fields.
     */
    companion object {
        const val PACK_CLOUD_ID = "packCloudId"
        const val PACK_CLOUD_TIME = "packCloudTime"
    }
}
