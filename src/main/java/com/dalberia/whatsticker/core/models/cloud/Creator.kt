/*
 * Holds one creator profile that Firestore maps to and from its document fields, along with
 * client-only state that @get:Exclude keeps out of those writes: loaded packs, top stickers,
 * DocumentSnapshot references, a pending image path and a followers/following LiveData. The pack
 * and sticker lists are changed in place by the init, add, update and delete methods, so any view
 * holding the list reference sees each change. updatePackInfo also decides where a new or edited
 * pack sits, keeping pinned packs at the front. The formatting helpers turn counters and links
 * into display values, and the companion binding adapter loads the profile image through
 * ViewHolderWithAsyncImage.
 */
package com.dalberia.whatsticker.core.models.cloud

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.interfaces.FollowableModel
import com.dalberia.whatsticker.core.interfaces.ModelWithLinkedImage
import com.dalberia.whatsticker.core.interfaces.ReportableModel
import com.dalberia.whatsticker.core.interfaces.SharableModel
import com.dalberia.whatsticker.core.interfaces.ViewHolderWithAsyncImage
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.ui.utility.LogUtility
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.PropertyName
import java.io.Serializable
import java.util.UUID

/**
 * As a data class, equals, hashCode and copy use only these constructor properties, so body fields
 * such as newImageLocalFile or the snapshots never affect equality; each PropertyName pair maps a
 * property like verified to the Firestore field isVerified on both read and write.
 */
data class Creator(
    var id: String = UUID.randomUUID().toString(),
    var authId: String = "",
    var keychainId: String = UUID.randomUUID().toString(),
    var mail: String? = null,
    var name: String? = null,
    var username: String = "",
    var description: String? = null,
    var thumbnail: String? = null,
    var color: String? = null,
    @get:PropertyName("isVerified") @set:PropertyName("isVerified") var verified: Boolean = false,
    var receveidStickersLikes: Int = 0,
    var receivedPacksLikes: Int = 0,
    var recevedStickerDownloads: Int = 0, //download received from user stickers
    var receveidPacksDownloads: Int = 0, //download received from user packs
    var followersCounter: Int = 0, //number of followers
    var followingCounter: Int = 0, //number of following creators
    var socialLinks: SocialLinks? = null,
    @get:PropertyName("isBanned") @set:PropertyName("isBanned") var banned: Boolean = false,
    @get:PropertyName("isGuest") @set:PropertyName("isGuest") var guest: Boolean = true,
    var createdAt: Double = FirebaseUtility.updatedAtTimestamp,
    var updatedAt: Double = FirebaseUtility.updatedAtTimestamp,
    @get:Exclude var packs: ArrayList<Pack> = arrayListOf(),
    @get:Exclude var topStickers: ArrayList<Sticker> = arrayListOf(),
    var notification: CreatorNotification? = null,
    val lastLaunch: Double = FirebaseUtility.updatedAtTimestamp,
    var os: String? = "android"
) : ModelWithLinkedImage(), Serializable, FollowableModel, ReportableModel, SharableModel {
    // Transient keeps the snapshot out of Java serialization of this Serializable model, while the
    // Exclude getter keeps it out of Firestore writes.
    @Transient
    @get:Exclude
    var creatorLastTopSticker: DocumentSnapshot? = null

    @Transient
    @get:Exclude
    var lastCreatorPack: DocumentSnapshot? = null

    @Transient
    @get:Exclude
    var lastFollowerCreator: DocumentSnapshot? = null

    @Transient
    @get:Exclude
    var lastFollowingCreator: DocumentSnapshot? = null

    // A blank value means no pending upload; unlike the snapshots it is not Transient, so it
    // survives Java serialization.
    @get:Exclude
    var newImageLocalFile: String = ""

    // The live data is kept out of Java serialization and recreated on first use.
    @Transient
    private var followingFollowersHolder: MutableLiveData<List<Creator>>? = null

    // The first access after construction or deserialization creates the LiveData; later calls
    // return that same instance, so observers stay attached.
    @get:Exclude
    val followingFollowers: MutableLiveData<List<Creator>> get() =
        followingFollowersHolder ?: MutableLiveData<List<Creator>>(listOf()).also { followingFollowersHolder = it }

    @get:Exclude
    override val cloudImageDirectory: String get() {
        return "profile"
    }

    // A null thumbnail yields an empty image name.
    @get:Exclude
    override val cloudImageName get() = thumbnail ?: ""

    @get:Exclude
    override val updatedAtTimestamp get() = updatedAt

    fun displayableName() = name ?: ""
    // isNullOrBlank treats a whitespace-only description as missing.
    fun hasDescription() = !description.isNullOrBlank()
    fun displayableUsername() = "@$username"
    @Exclude
    fun getWebSite(): String {
        return socialLinks?.website ?: ""
    }

    fun hasWebSite() = getWebSite() != ""
    fun hasAnySocialLink() = socialLinks?.hasLinks() == true

    @Exclude
    fun getFollowingDisplayableCounter(): String{
        // Values below 1000 print as-is. Otherwise the value is shown in thousands with one
        // decimal: 1534 gives 1.534, formatted as "1.5", or "1,5" in comma locales with the comma
        // then replaced, so the result is "1.5K"; 1000000 gives "1000.0K".
        return if (followingCounter < 1000) followingCounter.toString() else "${String.format("%.1f", followingCounter/1000F).replace(",", ".")}K"
    }

    @Exclude
    fun getFollowersDisplayableCounter(): String{
        // Followers use the same thousands rule as the following counter above.
        return if (followersCounter < 1000) followersCounter.toString() else "${String.format("%.1f", followersCounter/1000F).replace(",", ".")}K"
    }

    fun initPacks(list: List<Pack>){
        // Clearing and refilling the same list, rather than assigning a new one, keeps existing
        // references to packs valid.
        this.packs.clear()
        this.packs.addAll(list)
    }
    fun initTopStickers(list: List<Sticker>){
        topStickers.clear()
        topStickers.addAll(list)
    }
    @get:Exclude
    val socialLinksMap: MutableMap<String, Int> get() {
        // A new map is built on each access; mutableMapOf keeps insertion order, dribbble through
        // youtube, and because the key is the link text, two networks with the same text end up as
        // one entry holding the later drawable.
        val links = mutableMapOf<String, Int>()

        socialLinks?.let {
            if (it.hasLink(it.dribbble)) {
                links[it.dribbble!!] = R.drawable.dribble
            }

            if (it.hasLink(it.instagram)) {
                links[it.instagram!!] = R.drawable.instagram
            }

            if (it.hasLink(it.twitter)) {
                links[it.twitter!!] = R.drawable.twitter
            }

            if (it.hasLink(it.facebook)) {
                links[it.facebook!!] = R.drawable.facebook
            }

            if (it.hasLink(it.tiktok)) {
                links[it.tiktok!!] = R.drawable.tiktok
            }

            if (it.hasLink(it.pinterest)) {
                links[it.pinterest!!] = R.drawable.pinterest
            }

            if (it.hasLink(it.youtube)) {
                links[it.youtube!!] = R.drawable.youtube
            }
        }

        return links
    }

    @get:Exclude
    override val followId: String get() {
        return this.id
    }

    fun setNewImageFile(imagePath: String) {
        this.newImageLocalFile = imagePath
    }

    fun editSocialLink(newSocialLinks: SocialLinks?) {
        this.socialLinks = newSocialLinks
    }

    fun needToChangeSomethingOnCloud(creator: Creator): Boolean {
        // Returns true when anything differs or the argument has a pending image; it also returns
        // true whenever this profile's socialLinks or notification is null, even if the other side
        // is null too.
        return !(this.name == creator.name &&
                this.username == creator.username &&
                this.description == creator.description &&
                !creator.hasImageToUpload() &&
                this.socialLinks != null &&
                this.socialLinks == creator.socialLinks &&
                this.notification != null &&
                this.notification == creator.notification)
    }

    fun hasImageToUpload(): Boolean {
        return !this.newImageLocalFile.isBlank()
    }

    fun addPacks(otherPacks: List<Pack>) {
        this.packs.addAll(otherPacks)
    }
    fun addStickers(otherStickers: List<Sticker>) {
        this.topStickers.addAll(otherStickers)
    }

    @get:Exclude
    override val sharableUrl: String get() = "https://www.app-site.example/creator?id=${this.id}"

    fun updatePackInfo(pack: Pack?, useNewPackStickers: Boolean = false) {
        LogUtility.log(this, "To update pack info -> $pack")
        if(pack == null) return
        val toUpdateIndex = this.packs.indexOfFirst { cp -> cp.id == pack.id }
        if(toUpdateIndex == -1) {
            // An unknown pack is placed right after the last pinned pack: with [pinned P1, pinned
            // P2, A] it lands at index 2.
            pack.initCreator(this)
            // new packs go right after the last pinned pack, or first if none is pinned
            val lastPinnedPackIndex = this.packs.indexOfLast { cp -> cp.pinned }
            if (lastPinnedPackIndex != -1) {
                this.packs.add(lastPinnedPackIndex + 1, pack)
            } else {
                this.packs.add(0, pack)
            }
        }else{
            pack.initCreator(this)
            if (!useNewPackStickers) {
                // This reads the old pack's stickers before removeAt below replaces it; the lookup
                // cannot fail because toUpdateIndex is not -1.
                pack.initStickers(this.packs.first { cp -> cp.id == pack.id }.stickers)
            }
            this.packs.removeAt(toUpdateIndex)
            this.packs.add(toUpdateIndex, pack)
            // For the user's own packs the whole list is rebuilt: pinned packs are pulled out, the
            // rest sorted newest createdAt first, then pinned put back in front in descending
            // pinnedAt. Pinned with pinnedAt 5 and 9 come out as [9, 5, newest, …].
            if (pack.isMyPack()) { //update order
                LogUtility.log(this, "My pack changed, updating also pinned packs...")
                val pinned = this.packs.filter{ it.pinned }.sortedBy { p -> p.pinnedAt }
                if(pinned.isNotEmpty()) {
                    this.packs.removeIf { pk -> pinned.any{it.id == pk.id} }
                    this.packs.sortBy { pk -> pk.createdAt }
                    this.packs.reverse()
                    this.packs.addAll(0, pinned.reversed())
                }
            }
        }
        LogUtility.log(this, "Updated pack info -> $pack")
    }
    fun updateStickerInPack(sticker: Sticker?){
        LogUtility.log(this, "To update sticker info -> $sticker")
        if(sticker == null) return
        // Only the first pack whose stickersIds contains the sticker is updated; a null
        // stickersIds never matches.
        val packIndex = this.packs.indexOfFirst { pk -> pk.stickersIds?.contains(sticker.id) == true }
        if(packIndex != -1){
            this.packs[packIndex].updateSticker(sticker)
            LogUtility.log(this, "Updated pack for sticker info info -> ${this.packs[packIndex]}")
        }
    }

    fun deletePack(toRemove: Pack) {
        this.packs.removeIf { pk -> pk.id == toRemove.id }
        // Top stickers belonging to the removed pack are dropped too, so neither list shows its
        // content.
        this.topStickers.removeIf { pk -> toRemove.stickerIdsList.contains(pk.id) }
    }
    fun deleteTopSticker(sticker: Sticker) {
        this.topStickers.removeIf { pk -> pk.id == sticker.id }
    }

    fun getPackWithId(id: String): Pack? {
        return this.packs.firstOrNull { pk -> pk.id == id }
    }
    @Exclude
    fun isMyProfile(): Boolean{
        // Returns false when the repository has no current creator, since a null id never equals
        // this non-null id.
        return CreatorRepository.getInstance().myCreator?.id == this.id
    }
    // The JvmName keeps this getter from clashing on the JVM with the isMyProfile() function,
    // which has the same signature.
    val isMyProfile: Boolean @JvmName("myProfileProperty") get() = isMyProfile()
    @Exclude
    fun getOpenableWebSite(): String {
        if(!getWebSite().startsWith("https://") && !getWebSite().startsWith("http://")){
            return "https://${getWebSite()}"
        }
        return getWebSite()
    }

    val pinnedPacks: Collection<Pack> get() {
        // Returns a new filtered list on each call, in the current packs order.
        return this.packs.filter { p -> p.pinned }
    }

    companion object {
        /**
         * requireAll = false lets a layout set only creatorImage, in which case withCrossFade
         * keeps its default of true; a null creator leaves the view untouched.
         */
        @BindingAdapter(value=["creatorImage", "withCrossFade"], requireAll = false)
        @JvmStatic
        fun ImageView.setCreatorImage(
            creator: Creator?,
            withCrossFade: Boolean = true
        ) {
            if (creator == null) return
            ViewHolderWithAsyncImage.showImageIfReady(creator, this, withCrossFade)
        }

        fun getGuest(id: String, authId: String, username: String): Creator {
            // id and authId both take the authId value; guest keeps its default of true, and the
            // notification object starts from CreatorNotification's defaults.
            return Creator(
                id = authId,
                authId = authId,
                username = username,
                notification = CreatorNotification()
            )
        }
    }

    enum class RefreshingCreatorMode {
        NONE,
        STICKERS,
        LOADING_STICKERS,
        PACKS,
        LOADING_PACKS
    }


}
