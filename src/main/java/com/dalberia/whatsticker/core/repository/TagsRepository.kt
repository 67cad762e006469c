/*
 * Reads and creates Firestore tag documents: a cached list of the 25 most used tags, name-prefix
 * suggestions, lookup by document id and upload of locally created tags. The top-tag list is
 * loaded once and then reused, because nothing here clears it. createTags turns a mixed list into
 * remote tags. It reuses an existing document with the same name, or writes a new one with the
 * creator's country and a use count of 1 and reads it back.
 */
package com.dalberia.whatsticker.core.repository

import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.utility.FirebaseUtility
import com.dalberia.whatsticker.core.utility.getEndTextForSearch
import com.google.firebase.firestore.FieldPath
import com.google.firebase.firestore.Query
import kotlinx.coroutines.tasks.await

class TagsRepository {

    /**
     * Set by the first fetchTags; an empty result leaves it empty, so the next call queries again.
     */
    private var topTags: List<Tag> = emptyList()

    companion object {
        val instance: TagsRepository = TagsRepository()
        internal fun getInstance() = instance
    }

    val homeListTags: List<Tag> get() = topTags

    suspend fun fetchTags() : List<Tag> {

        if (topTags.isEmpty()) {
            val query = FirebaseUtility.firestoreCollection("Tag")
                .orderBy(Tag::used.name, Query.Direction.DESCENDING).limit(25)
            topTags = FirebaseUtility.queryDocsAndMap(query, Tag::class.java)
        }
        return topTags
    }

    suspend fun getSuggestionTags(text: String): List<Tag> {

        // getEndTextForSearch supplies the exclusive upper bound for the range query, and null
        // means no request is made.
        val textEnd = text.getEndTextForSearch() ?: return emptyList()

        // Names at or above text and below textEnd form the prefix match, capped at 15 results.
        val query = FirebaseUtility.firestoreCollection("Tag").whereGreaterThanOrEqualTo(Tag::name.name, text).whereLessThan(Tag::name.name, textEnd).limit(15)

        return FirebaseUtility.queryDocsAndMap(query, Tag::class.java)
    }

    /**
     * Create all tags passed as parameter and return the tags with document id assigned
     */
    suspend fun createTags(list: List<Tag>) : List<Tag>? {

        try {
            // Read once before the loop, so every new tag in this call gets the same country.
            val country = CreatorRepository.instance.myCountryId

            val tags = mutableListOf<Tag>()
            // upload the local tags (reusing existing ones with the same name) and collect all tags
            list.forEach { tag ->
                if (tag.isLocal) {
                    val query = FirebaseUtility.firestoreCollection("Tag")
                        .whereEqualTo(Tag::name.name, tag.name)
                        .limit(1)
                    val existingTags = FirebaseUtility.queryDocsAndMap(query, Tag::class.java)

                    if (existingTags.isEmpty()) {
                        // The reference is created first so that its generated id can be stored
                        // inside the uploaded tag.
                        val docRef = FirebaseUtility.firestoreCollection("Tag").document()
                        val docId = docRef.id
                        val t = Tag.createForUpload(docId, tag.name, country, 1)

                        docRef.set(t).await()

                        // Reads the saved document back so the returned tag carries what Firestore
                        // stored under that id.
                        val createdTag =
                            FirebaseUtility.readDocsAndMap("Tag", Tag::class.java, docId)
                                .firstOrNull()

                        // A failed read-back abandons the whole call with null, although tags
                        // written earlier in the loop stay in Firestore.
                        if (createdTag == null) {
                            return null
                        }
                        tags.add(createdTag)
                    } else {
                        tags.add(existingTags.first())
                    }
                } else {
                    // Non-local tags are passed through unchanged, so the output keeps the input
                    // order.
                    tags.add(tag)
                }
            }

            return tags
        }
        catch (ex: Exception) {
            // Any failure during a lookup, write or read returns null rather than a partial list.
            ex.printStackTrace()
            return null
        }
    }

    suspend fun getTagsWithIds(tagsIds: List<String>): List<Tag> {
        // Empty input returns early because Firestore rejects whereIn with an empty list.
        if (tagsIds.isEmpty()) return emptyList()
        val query = FirebaseUtility.firestoreCollection("Tag").whereIn(FieldPath.documentId(), tagsIds)
        return FirebaseUtility.queryDocsAndMap(query, Tag::class.java)
    }
}
