/*
 * Models a sticker pack that is mapped to Firestore and to Gson, and keeps two views of its
 * contents: the persisted, ordered id list stickersIds and an in-memory stickers list that is
 * filled through initStickers, addSticker and updateSticker. The mutators addSticker,
 * removeSticker and newStickerIdsOrder change both views together, while counts and the 30-sticker
 * limit read only the id list. The companion builds packs from local stickers, a raw Firestore
 * field map for a new user pack, and export packs padded to three entries with placeholders from
 * Sticker.createForEmptyImage. Ownership checks compare creatorId with CreatorRepository's current
 * creator.
 */
package com.dalberia.whatsticker.core.models.cloud

import com.dalberia.whatsticker.core.interfaces.DownloadingModel
import com.dalberia.whatsticker.core.interfaces.ExportableModel
import com.dalberia.whatsticker.core.interfaces.LikeableModel
import com.dalberia.whatsticker.core.interfaces.ModelWithLinkedImage
import com.dalberia.whatsticker.core.interfaces.ModelWithStats
import com.dalberia.whatsticker.core.interfaces.ReportableModel
import com.dalberia.whatsticker.core.interfaces.SharableModel
import com.dalberia.whatsticker.core.interfaces.TaggableModel
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.createArrayOfMapForCloud
import com.dalberia.whatsticker.core.utility.generateRandom
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date
import java.util.UUID

/**
 * The boolean flags carrying PropertyName/SerializedName are stored under their is-prefixed names,
 * while the Kotlin property drops the prefix; pinned has only the Firestore mapping. The id and
 * code defaults are random on each construction, and createdAt reads
 * FirebaseUtility.updatedAtTimestamp at that moment.
 */
data class Pack(
	val id: String = UUID.randomUUID().toString(),
	var name: String = "",
	val color: String? = null,
	var thumbnail: String? = null,
	val countryId: String = "GLOBAL",
	@SerializedName("isAnimated") @get:PropertyName("isAnimated") @set:PropertyName("isAnimated") var animated: Boolean = false,
	val priority: Int = 0,
	val telegramURL: String? = null,
	val shareURL: String? = null,
	val zipKey: String? = null,
	val shouldHide: Boolean = false,
	@SerializedName("isHidden") @get:PropertyName("isHidden") @set:PropertyName("isHidden") var hidden: Boolean = false,
	val code: String = "".generateRandom(6),
	@SerializedName("isPublic") @get:PropertyName("isPublic") @set:PropertyName("isPublic") var `public`: Boolean = false,
	@SerializedName("isApproved") @get:PropertyName("isApproved") @set:PropertyName("isApproved") var approved: Boolean = false,
	val creatorId: String = "", // to retrieve more info about the creator
	var stickersIds: List<String>? = null,
	var likesCounter: Int = 0,
	var downloadsCounter: Int = 0,
	val ranking: Int = 0,
	var tagsIds: List<String> = listOf(),
	val creatorUsername: String = "",
	val createdAt: Double = FirebaseUtility.updatedAtTimestamp,
	val updatedAt: Double = 0.0,
	val categoryId: String = "",
	val blacklist: Boolean = false,
	var pinnedAt: Double? = null,
	@get:PropertyName("isPinned") @set:PropertyName("isPinned") var pinned: Boolean = false,
) : ModelWithLinkedImage(), ModelWithStats, Serializable, ReportableModel,
	LikeableModel, SharableModel, DownloadingModel, TaggableModel, ExportableModel {

	// Pack info
	private var linkedCreator: Creator? = null
	// Marked @Exclude so Firestore mapping skips the loaded Tag objects; only tagsIds carries tags
	// as a field.
	@Exclude var loadedTags: ArrayList<Tag> = arrayListOf()
	override val cloudImageDirectory get() = "stickers"
	// Falls back to an empty name when no thumbnail is set.
	override val cloudImageName: String get() = this.thumbnail ?: ""

	// Likeable
	override val likeCount: String get() {
		// Counts below 1000 get a trailing space. From 1000 up, the value is shown in thousands
		// with one decimal and a K, and any comma from a locale's decimal separator becomes a
		// point. For example, 1540 gives 1.54f, which becomes "1.5K".
		return if (likesCounter < 1000) {
			"$likesCounter "
		} else {
			String.format("%.1f", likesCounter / 1000f).replace(",", ".") + "K"
		}
	}

	override val updatedAtTimestamp: Double get() = updatedAt
	@get:Exclude override val likeId: String get() = id

	// Sharable
	override val sharableUrl: String get() = "https://www.packshare.example/pack?id=$id"

	// Downloadable
	override val downloadId: String get() = id
	// Same formatting as likeCount, e.g. 999 gives "999 " and 12345 gives "12.3K".
	override val downloadCount: String get() {
		return if (downloadsCounter < 1000) {
			"$downloadsCounter "
		} else {
			String.format("%.1f", downloadsCounter / 1000f).replace(",", ".") + "K"
		}
	}

	// Changes only this object's counter; nothing here writes it back.
	override fun updateDownloadCounter() {
		this.downloadsCounter += 1
	}

	// Refills the existing list in place, so the reference returned by tags keeps seeing the
	// current contents.
	fun setTags(list: List<Tag>) {
		loadedTags.clear()
		loadedTags.addAll(list)
	}

	@get:Exclude override val tags: List<Tag> get() {
		return loadedTags
	}

	// Stickers
	var stickers: ArrayList<Sticker> = arrayListOf()
		// The JvmName moves the generated getter to stickerList so it does not clash on the JVM
		// with the explicit getStickers() function. Callers cannot reassign the list, but they can
		// still change its contents.
		@JvmName("stickerList") get
		private set

	override val isMine: Boolean get() {
		return this.isMyPack()
	}

	override fun toString(): String {
		return "Pack -> $id ; $name ; animated?$animated; stickers-> $stickersIds"
	}

	fun displayableCreatorName(): String {
		return "@$creatorUsername"
	}

	fun initStickers(list: List<Sticker>) {
		// Copied first: the list may be this pack's own (Creator.updatePackInfo hands it back).
		val newStickers = list.toList()
		stickers.clear()
		stickers.addAll(newStickers)
	}

	fun initCreator(creator: Creator) {
		this.linkedCreator = creator
	}

	// Returns a copy, so a caller iterating it is unaffected by later add, remove or reorder
	// calls.
	fun getStickers(): List<Sticker> {
		return stickers.toList()
	}

	val creator: Creator? get() {
		return linkedCreator
	}

	val stickerIdList: List<Sticker> get() {
		// Builds stickers from the ids alone through Sticker.getForLocalImage with updatedAt,
		// independent of what is loaded in stickers; a null id list gives an empty result.
		return stickersIds?.map { Sticker.getForLocalImage(it, this.updatedAt) } ?: listOf()
	}

	val stickersNameAndEmojis: Map<Sticker, List<String>> get() {
		// LinkedHashMap keeps the entries in the same order as the loaded stickers.
		val map = LinkedHashMap<Sticker, List<String>>()
		for (sticker in stickers) {
			map[sticker] = sticker.emojis
		}
		return map
	}

	fun canAddSticker(addingStickers: Int = 1): Boolean {
		// The limit counts the id list, treating null as zero: 29 ids plus 1 gives 30 and is
		// allowed, while 30 plus 1 gives 31 and is refused.
		val total = (this.stickersIds ?: listOf()).count() + addingStickers
		return total <= 30
	}

	fun isUserPack(creatorId: String): Boolean {
		return creatorId == this.creatorId
	}

	fun getStickerIdsList(): List<String> {
		return stickersIds ?: listOf()
	}
	val stickerIdsList: List<String> @JvmName("stickerIdsListProperty") get() = getStickerIdsList()

	fun removeSticker(sticker: Sticker) {
		// Matching is by id in both lists, so a different Sticker instance with the same id still
		// removes the entry.
		stickers.removeIf { sticker.id == it.id }
		stickersIds = (stickersIds ?: listOf()).filter { it != sticker.id }
	}

	fun addSticker(sticker: Sticker) {
		val list = (stickersIds ?: listOf()).toMutableList()
		// A sticker whose id is already present is ignored in both lists; stickersIds is still
		// reassigned, so a null list becomes a list.
		if (list.none { it == sticker.id }) {
			list.add(sticker.id)
			stickers.add(sticker)
		}
		stickersIds = list
	}

	fun hasStickerLoaded(): Boolean {
		// True once at least one listed id has a loaded sticker; an empty or null id list gives
		// false.
		return getStickerIdsList().any { id -> stickers.any { it.id == id } }
	}

	fun updateSticker(sticker: Sticker) {
		val index = stickers.indexOfFirst { it.id == sticker.id }
		// Replacing at the same index keeps the order; an unknown id changes nothing and is not
		// appended.
		if (index != -1) {
			stickers.removeAt(index)
			stickers.add(index, sticker)
		}
	}

	fun newStickerIdsOrder(ids: List<String>) {
		stickersIds = ids

		// Now I need to reorganize what i have inside the 'stickers' list
		val newOrderedStickers = ids.mapNotNull { id -> stickers.firstOrNull { it.id == id } }
		this.initStickers(newOrderedStickers)
	}

	fun isMyPack(): Boolean {
		val myCreator = CreatorRepository.getInstance().myCreator

		// With no current creator the left side is null, which never equals the non-null
		// creatorId, so the result is false.
		return myCreator?.id == this.creatorId
	}
	val isMyPack: Boolean @JvmName("myPackProperty") get() = isMyPack()

	fun getStickersCount(): Int = this.stickersIds?.size ?: 0
	val stickersCount: Int @JvmName("stickersCountProperty") get() = getStickersCount()
	// The JvmName keeps this function apart from the JVM getter generated for the public property.
	@JvmName("publicProperty") fun getPublic() = public

	fun setNewTagIds(newTagIds: List<String>) {
		this.tagsIds = newTagIds
	}

	companion object {

		fun initFromDirectory(stickers: List<Sticker>, id: String, trayName: String, packIsAnimated: Boolean): Pack {
			// Ids are taken from the stickers in their order, so both views match. The name stays
			// empty and updatedAt is zero.
			val list = stickers.map { it.id }
			val pack = Pack(
				id = id,
				animated = packIsAnimated,
				stickersIds = list,
				updatedAt = 0.0,
			)
			pack.initStickers(stickers)

			return pack
		}

		/**
		 * The new pack's id is packName; only name, animated and updatedAt are copied from
		 * cloudPack, and all other fields take their defaults.
		 */
		fun initFromName(packName: String, cloudPack: Pack, stickers: List<Sticker>): Pack {
			val name = cloudPack.name
			val animated = cloudPack.animated
			val list = stickers.map { it.id }

			val updatedAt = cloudPack.updatedAt

			val pack = Pack(
				id = packName,
				name = name,
				animated = animated,
				stickersIds = list,
				updatedAt = updatedAt,
			)
			pack.initStickers(stickers)

			return pack
		}

		fun emptyPack(): Pack {
			return Pack(
				id = "empty_local_pack",
				updatedAt = 0.0,
			)
		}

		/**
		 * Returns a raw field map, not a Pack, using the is-prefixed keys that match the
		 * PropertyName mappings. It includes stickersInPack, which has no property in this class,
		 * and it reads the timestamp separately for createdAt and updatedAt.
		 */
		fun initForUserCreation(id: String, title: String, creator: Creator, isPublic: Boolean, animated: Boolean, country: String, tags: List<Tag>): Map<String, Any> {
			return mapOf(
				"id" to id,
				"blacklist" to false,
				"code" to "".generateRandom(6),
				"countryId" to country,
				"createdAt" to FirebaseUtility.updatedAtTimestamp,
				"creatorId" to creator.id,
				"creatorUsername" to creator.username,
				"downloadsCounter" to 0,
				"isAnimated" to animated,
				"isApproved" to false,
				"isHidden" to false,
				"isPublic" to isPublic,
				"likesCounter" to 0,
				"name" to title,
				"priority" to 0,
				"ranking" to 0,
				"shouldHide" to false,
				"stickersIds" to listOf<String>(),
				"stickersInPack" to 0,
				"tagsIds" to tags.map { it.id },
				"tags" to createArrayOfMapForCloud(tags),
				"thumbnail" to "",
				"updatedAt" to FirebaseUtility.updatedAtTimestamp,
				"isPinned" to false,
			)
		}

		// Sticker che va da 0 a 2: [S, E, E]
		fun initForSingleStickerExport(cloudPack: Pack, sticker: Sticker): Pack {
			// The suffix is whole seconds since the epoch, taken from Date().time / 1000.
			val fakePackId = "${sticker.packId}_single_${Date().time / 1000}"
			// Mutates the caller's sticker instance rather than a copy.
			sticker.packId = fakePackId
			sticker.forSingleExport = true
			// One real sticker plus two placeholders gives three entries; the "1" and "2" prefixes
			// with random UUIDs keep the placeholder ids distinct.
			val list = arrayListOf(
				sticker,
				Sticker.createForEmptyImage(sticker, fakePackId, "1" + UUID.randomUUID()),
				Sticker.createForEmptyImage(sticker, fakePackId, "2" + UUID.randomUUID()),
			)
			val name = cloudPack.name
			val animated = cloudPack.animated
			val updatedAt = cloudPack.updatedAt

			val pack = Pack(
				id = fakePackId,
				name = name,
				animated = animated,
				stickersIds = list.map { it.id },
				updatedAt = updatedAt,
			)
			pack.initStickers(list)

			return pack
		}

		// Pack con stickers prima di 3 che vanno da 0 a 2: [S, S, E]
		fun initForLessThan3Export(selectedPack: Pack): Pack {
			// first() throws on a pack with no loaded stickers, so at least one must be loaded
			// before calling.
			val fakePackId = "${selectedPack.getStickers().first().packId}_single_${Date().time / 1000}"
			val list = arrayListOf<Sticker>()

			// Rewrites packId and forSingleExport on selectedPack's own sticker instances.
			selectedPack.getStickers().forEach { selectedSticker ->
				selectedSticker.packId = fakePackId
				selectedSticker.forSingleExport = true
				list.add(selectedSticker)
			}

			// For example, two stickers give one placeholder; with three or more the count is zero
			// or negative and the loop does not run.
			val unselectedStickersCount = (3 - list.count())
			for (i in 0 until unselectedStickersCount) {
				list.add(Sticker.createForEmptyImage(selectedPack.getStickers().first(), fakePackId, "zzzz$i" + UUID.randomUUID()))
			}

			val name = selectedPack.name
			val animated = selectedPack.animated
			val updatedAt = selectedPack.updatedAt

			val pack = Pack(
				id = fakePackId,
				name = name,
				animated = animated,
				stickersIds = list.map { it.id },
				updatedAt = updatedAt,
			)
			pack.initStickers(list)

			return pack
		}
	}
}
