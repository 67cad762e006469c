/*
 * Holds search results for packs, stickers and creators as LiveData, and runs each search on an IO
 * coroutine that raises a loading flag, waits 200 ms, posts the repository result, then clears the
 * flag. queryPacks stores the query in lastQuery, which the sticker and creator searches and
 * refreshQuery reuse, so a pack search has to run first for them to see the current query. Tag
 * suggestions are debounced through one cancellable job. The UI observes the lists and
 * searchInputPacksQuery, and reads the querying flags through isLoading.
 */
package com.dalberia.whatsticker.core.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalberia.whatsticker.core.models.SearchPackQuery
import com.dalberia.whatsticker.core.models.cloud.Creator
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.models.cloud.Sticker
import com.dalberia.whatsticker.core.models.cloud.Tag
import com.dalberia.whatsticker.core.repository.AppConfigRepository
import com.dalberia.whatsticker.core.repository.CreatorRepository
import com.dalberia.whatsticker.core.repository.PacksRepository
import com.dalberia.whatsticker.core.repository.StickerRepository
import com.dalberia.whatsticker.core.repository.TagsRepository
import com.dalberia.whatsticker.ui.utility.LogUtility

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class QueryViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Each list starts empty rather than null, so on a new model the isEmpty() == true checks in
     * refreshQuery pass and hasQueryResults returns false.
     */
    val queryPack: MutableLiveData<List<Pack>> by lazy { MutableLiveData<List<Pack>>(emptyList()) }
    val queryStickers: MutableLiveData<List<Sticker>> by lazy { MutableLiveData<List<Sticker>>(emptyList()) }
    val queryCreators: MutableLiveData<List<Creator>> by lazy { MutableLiveData<List<Creator>>(emptyList()) }
    val querySuggestionTags: MutableLiveData<List<Tag>> by lazy { MutableLiveData<List<Tag>>(emptyList()) }

    val searchInputPacksQuery: MutableLiveData<SearchPackQuery> by lazy {
        MutableLiveData<SearchPackQuery>(SearchPackQuery.empty()) }

    /**
     * Uses postValue, so it can be called from any thread, and observers get the value later on
     * the main thread.
     */
    fun setSearchingTextInputFocus(searchingInputValue:SearchPackQuery){
        searchInputPacksQuery.postValue(searchingInputValue)
    }

    val queryingPacks: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }
    val queryingStickers: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }
    val queryingCreators: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>(false) }

    /**
     * Only the suggestion fetch is kept as a Job; the search coroutines are not stored, so none of
     * them can be cancelled here.
     */
    var jobSuggestionTagsFetch:Job? = null

    var lastQuery: SearchPackQuery? = null
    /**
     * Set synchronously before the coroutine starts, so readers see at once whether the current
     * request appends a page.
     */
    var fetchingMoreForQuery: Boolean = false

    fun queryPacks(text: String = "", tag: Tag? = null, fetchMore: Boolean = false) {
        fetchingMoreForQuery = fetchMore
        CoroutineScope(Dispatchers.IO).launch {
            queryingPacks.postValue(true)
            delay(200)
            // lastQuery is assigned only after the 200 ms pause, so it still holds the previous
            // query during that window.
            lastQuery = SearchPackQuery(text,tag, SearchPackQuery.SearchingState.QUERY)
            // Only a fresh search updates the search input state; loading the next page leaves it
            // as it is.
            if (!fetchMore){
                searchInputPacksQuery.postValue(lastQuery)
            }
            // A tag takes priority and its name becomes the search text, so the text argument is
            // ignored; e.g. queryPacks("cats", tag) searches tag.name.
            if (tag == null) {
                // With no tag and empty text, no search runs: queryPack keeps its previous list
                // and only the loading flag toggles.
                if (text.isNotEmpty()) {
                    queryPack.postValue(
                        PacksRepository.getInstance().search(
                            text = text,
                            fetchMore = fetchMore,
                            appConfig = AppConfigRepository.getInstance().appConfig
                        )
                    )
                }
            } else {
                queryPack.postValue(
                    PacksRepository.getInstance().search(
                        text = tag.name,
                        fetchMore = fetchMore,
                        appConfig = AppConfigRepository.getInstance().appConfig
                    )
                )
            }
            queryingPacks.postValue(false)
        }

    }

    fun queryStickers(text: String, fetchMore: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            queryingStickers.postValue(true)
            delay(200)
            if (!fetchMore){
                // Re-posts lastQuery rather than building a query from text, and this is null if
                // no pack search has run yet.
                searchInputPacksQuery.postValue(lastQuery)
            }
            queryStickers.postValue(
                StickerRepository.getInstance().search(text, fetchMore)
            )
            queryingStickers.postValue(false)
        }
    }

    fun queryCreators(text: String = "", fetchMore: Boolean = false) {
        CoroutineScope(Dispatchers.IO).launch {
            queryingCreators.postValue(true)
            delay(200)
            if (!fetchMore){
                searchInputPacksQuery.postValue(lastQuery)
            }
            // Text is trimmed only in the creator search; packs and stickers pass it unchanged.
            queryCreators.postValue(
                CreatorRepository.getInstance().search(text.trim(), fetchMore)
            )
            queryingCreators.postValue(false)
        }
    }

    /**
     * Only the result lists are cleared; lastQuery, the loading flags and the tag suggestions keep
     * their values.
     */
    fun resetQueries() {
        queryPack.postValue(emptyList())
        queryStickers.postValue(emptyList())
        queryCreators.postValue(emptyList())
    }

    fun hasQueryResults(): Boolean {
        // A null list counts as having no results, because of the == true comparison.
        return queryPack.value?.isNotEmpty() == true || queryStickers.value?.isNotEmpty() == true
                || queryCreators.value?.isNotEmpty() == true
    }

    fun querySuggestionsTags(text:String){
        // The previous job is cancelled before the text check, so blank input also stops a pending
        // fetch.
        jobSuggestionTagsFetch?.cancel()
        if (text.isNotEmpty() && !text.isBlank()){
            // Debounced: a newer call cancels this job before the delay ends
            jobSuggestionTagsFetch = CoroutineScope(Dispatchers.IO).launch {
                // If the user types "ca" and then "cat" within 800 ms, the first job is cancelled
                // during this delay and only "cat" is fetched.
                delay(800)
                LogUtility.log(this, "Fetching suggestion tags for -> $text")
                querySuggestionTags.postValue(
                    TagsRepository.getInstance().getSuggestionTags(text,)
                )
            }
        }
        else {
            querySuggestionTags.postValue(emptyList())
        }
    }

    /**
     * Does nothing until a pack search has set lastQuery. Without fetchMore, a search runs again
     * only when that list is empty, so revisiting a tab that has results does not search again.
     */
    fun refreshQuery(type: SearchPackQuery.QueryType, fetchMore: Boolean = false) {
        fetchingMoreForQuery = fetchMore
        lastQuery?.let {last->
            when(type){
                SearchPackQuery.QueryType.PACK ->{
                    if (fetchMore){
                        queryPacks(last.text, last.searchTag, true)
                    } else {
                        if (queryPack.value?.isEmpty() == true){
                            queryPacks(last.text, last.searchTag, false)
                        }
                    }
                }
                SearchPackQuery.QueryType.STICKER ->{
                    if (fetchMore){
                        queryStickers(last.text, true)
                    } else {
                        if (queryStickers.value?.isEmpty() == true){
                            queryStickers(last.text, false)
                        }
                    }
                }
                SearchPackQuery.QueryType.CREATOR ->{
                    if (fetchMore){
                        queryCreators(last.text, true)
                    } else {
                        if (queryCreators.value?.isEmpty() == true){
                            queryCreators(last.text, false)
                        }
                    }
                }
                else ->{}
            }
        }

    }

    fun isLoading(pack: SearchPackQuery.QueryType? = null): Boolean {
        // With no type given, returns true if any search is running. The flags are read through
        // value, so a postValue that has not reached the main thread yet is not seen.
        return if (pack == null) {
            (queryingPacks.value == true || queryingStickers.value == true || queryingCreators.value == true)
        } else {
            when (pack) {
                SearchPackQuery.QueryType.PACK -> queryingPacks.value == true
                SearchPackQuery.QueryType.STICKER -> queryingStickers.value == true
                SearchPackQuery.QueryType.CREATOR -> queryingCreators.value == true
            }
        }
    }

}
