/*
 * Shows the font files bundled in the app's assets "fonts/" folder in a full-screen bottom sheet
 * and hands the picked name to the activity-scoped CreationMainViewModel. onCreateView inflates
 * the layout and logs an analytics event tagged animated or static from the current creation mode.
 * onViewCreated sorts the asset names, moves four fonts to the top and binds them to a vertical
 * list. Tapping a font logs a second event, calls selectedFont and closes the sheet.
 */
package com.dalberia.whatsticker.ui.dialog.sticker_creation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalberia.whatsticker.core.adapters.sticker_creation.FontsAdapter
import com.dalberia.whatsticker.core.utility.AnalyticsUtils
import com.dalberia.whatsticker.core.utility.sticker_creation.VibrationUtility
import com.dalberia.whatsticker.core.viewmodel.CreationMainViewModel
import com.dalberia.whatsticker.databinding.FontsModalBinding
import com.dalberia.whatsticker.ui.utility.DialogsUtility
import com.dalberia.whatsticker.ui.utility.UiUtility.clickWithHaptic
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class FontsModal : BottomSheetDialogFragment() {

    companion object {
        fun newInstance() =
            FontsModal()
    }

    private lateinit var binding: FontsModalBinding

    /**
     * Scoped to the hosting activity, so selectedFont updates the same instance that other
     * fragments of that activity get through activityViewModels.
     */
    val creationMainViewModel: CreationMainViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment attaches the returned root view itself.
        binding = FontsModalBinding.inflate(inflater, container, false)

        val eventMap = mutableMapOf<String, String>(
            "cp_sticker_type" to if (creationMainViewModel.getCurrentStickerCreationMode().animated) "animated" else "static",
        )
        AnalyticsUtils.sendEventParams("ce_font_picker_tap_from_edit_image", eventMap)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        DialogsUtility.expandBottomSheetFullScreen(dialog)

        binding.fontsModalBackView.clickWithHaptic {
            VibrationUtility.vibrate(requireContext())
            dismiss()
        }

        // AssetManager.list gives bare file names, not paths, and may return null, in which case
        // the list is never given an adapter.
        val fontsList = requireContext().assets.list("fonts/")

        if (fontsList != null) {
            var fontArrayList: ArrayList<String> = arrayListOf()
            // Case-insensitive ordering keeps "arial.ttf" ahead of "Bold.ttf", where natural
            // String order would put every capitalised name first.
            fontArrayList.addAll(fontsList.sortedWith(String.CASE_INSENSITIVE_ORDER))
            // Each call puts its font first, so the last one moved ends up at the top
            fontArrayList = moveFontToStart("futura-bold.ttf",fontArrayList)
            fontArrayList = moveFontToStart("Chalkboard-SE.ttf",fontArrayList)
            fontArrayList = moveFontToStart("Arial-Rounded-Mt.ttf",fontArrayList)
            // After these calls the list starts with impact.ttf, Arial-Rounded-Mt.ttf,
            // Chalkboard-SE.ttf and futura-bold.ttf, followed by the rest alphabetically. Any name
            // not found is skipped.
            fontArrayList = moveFontToStart("impact.ttf",fontArrayList)
            DialogsUtility.compressRecyclerViewHeight(requireContext(), binding.fontsModalRecyclerView)
            binding.fontsModalRecyclerView.layoutManager =
                LinearLayoutManager(
                    requireContext(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
            // fontName is the asset file name exactly as listed, extension included.
            binding.fontsModalRecyclerView.adapter = FontsAdapter(fontArrayList) { fontName ->

                val eventMap = mutableMapOf<String, String>(
                    "cp_sticker_type" to if (creationMainViewModel.getCurrentStickerCreationMode().animated) "animated" else "static",
                    "cp_font_name" to fontName,
                )
                AnalyticsUtils.sendEventParams("ce_font_selected_from_picker_from_edit_image", eventMap)

                creationMainViewModel.selectedFont(fontName)
                dismiss()

            }
        }

    }

    /**
     * Works on a copy and moves only the first case-insensitive match, keeping the asset's own
     * casing. For example, ["a","Impact.ttf","b"] with "impact.ttf" becomes
     * ["Impact.ttf","a","b"], and with no match the order is unchanged.
     */
    private fun moveFontToStart(fontName: String, array: ArrayList<String>): ArrayList<String> {

        val newArray :ArrayList<String> = arrayListOf()
        newArray.addAll(array)

        val index = newArray.indexOfFirst { it.uppercase() == fontName.uppercase() }
        if (index != -1) {
            val font = newArray[index]
            newArray.removeAt(index)
            newArray.add(0, font)
        }
        return newArray

    }

}
