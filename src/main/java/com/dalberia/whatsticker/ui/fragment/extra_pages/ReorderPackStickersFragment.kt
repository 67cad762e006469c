/*
 * Lets the user drag a pack's stickers into a new order in a three-column grid. onCreateView reads
 * the Pack from the fragment arguments and inflates the binding, and viewCreated uses both, so it
 * must run after them. Drags go through ItemMoveCallback to the same OrderStickersAdapter that
 * shows the stickers. The done action takes the adapter's new order and passes it, with the pack,
 * to the activity-scoped PackManagerViewModel, and the screen closes only when the view model
 * calls back.
 */
package com.dalberia.whatsticker.ui.fragment.extra_pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.navigation.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import com.dalberia.whatsticker.R
import com.dalberia.whatsticker.core.adapters.ItemMoveCallback
import com.dalberia.whatsticker.core.adapters.OrderStickersAdapter
import com.dalberia.whatsticker.core.models.cloud.Pack
import com.dalberia.whatsticker.core.viewmodel.PackManagerViewModel
import com.dalberia.whatsticker.databinding.FragmentReorderPackStickerBinding
import com.dalberia.whatsticker.ui.custom_views.SecondaryTopBar
import com.dalberia.whatsticker.ui.fragment.GenericFragment

class ReorderPackStickersFragment : GenericFragment() {
    lateinit var binding: FragmentReorderPackStickerBinding
    lateinit var showingPack: Pack

    private val packManagerViewModel: PackManagerViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val args = arguments
        // Callers must put the Pack in the arguments under PACK_ARG_KEY; if the arguments or that
        // entry are missing, the cast to a non-null Pack throws.
        showingPack = args?.getSerializable(PACK_ARG_KEY) as Pack

        binding = FragmentReorderPackStickerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun viewCreated(): View {
        binding.actionTopBar.init(
            titleId = R.string.reorder_stickers_title,
            actionMode = SecondaryTopBar.ActionLayoutMode.DONE_AND_CLOSE_BUTTON,
            actionFunction = {
                val adapter = binding.orderRecyclerView.adapter as OrderStickersAdapter
                val newOrderStickers = adapter.getNewOrderStickers()
                packManagerViewModel.orderStickers(
                    requireContext(),
                    newOrderStickers,
                    showingPack
                ) {
                    // This is the completion callback of orderStickers, so the screen stays open
                    // until the view model reports back; if the fragment is detached by then,
                    // activity is null and nothing is popped.
                    activity?.let {
                        it.findNavController(R.id.mainActivityFragmentContainer).popBackStack()
                    }
                }
            },
            onBack = {
                activity?.let {
                    it.findNavController(R.id.mainActivityFragmentContainer).popBackStack()
                }
            }
        )
        val adapter = OrderStickersAdapter(showingPack.stickers)
        binding.orderRecyclerView.layoutManager =
            GridLayoutManager(requireContext(), 3)
        binding.orderRecyclerView.adapter = adapter
        // The callback is built on the adapter instance shown in the grid, so drags act on the
        // same adapter whose order the done action reads.
        val callback: ItemTouchHelper.Callback = ItemMoveCallback(adapter)
        val touchHelper = ItemTouchHelper(callback)
        touchHelper.attachToRecyclerView(binding.orderRecyclerView)

        return binding.root
    }

    companion object {
        const val PACK_ARG_KEY = "PACK_ARG_KEY_order_stickers"
    }

}
