/*
 * Shows equipment filter options in a three-column grid inside a bottom sheet and hands the chosen
 * setup back to the caller. The caller first calls setupFilter, which stores the listener and
 * gives the presenter the sorted options. onViewCreated then binds the views, attaches the
 * presenter and shows those options. From then on the presenter drives the screen through the
 * FilterView callbacks: they fill the grid, set the top text action and, for multiple selection,
 * add an apply button. showSetup passes the result to the listener and closes the sheet.
 */
package app.equipment.list

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.base.common.presentation.bottomsheet.AppBottomSheetDialog
import app.core.view.ViewUtils
import app.core.di.support.ComponentFactory
import app.filter.FilterPresenter
import app.filter.FilterPresenter.FilterView
import app.filter.FilterSetup
import app.filter.equipment2.FilterEquipmentItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import velrato.android.common.presentation.widget.button.BrandAwareRaisedButton
import velrato.android.common.presentation.widget.text.BrandAwareTextView
import res.R

class FilterOptionsBottomSheet : BottomSheetDialogFragment(), FilterView {

    lateinit var toolbar: Toolbar
    lateinit var topActionText: BrandAwareTextView
    lateinit var positiveButton: BrandAwareRaisedButton
    lateinit var list: RecyclerView
    lateinit var adapter: EquipmentListAdapter

    @JvmField val presenter = FilterPresenter()

    private lateinit var listener: Listener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppBottomSheetDialog(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filter_options_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        toolbar = view.findViewById(R.id.toolbar)
        topActionText = view.findViewById(R.id.top_action_text)
        positiveButton = view.findViewById(R.id.positive_button)
        list = view.findViewById(R.id.list)

        ComponentFactory.createFragmentComponent<Any>(this)
        // Clearing the icon leaves the toolbar with only its title, so the sheet has no navigation
        // button.
        toolbar.navigationIcon = null
        toolbar.title = resources.getString(R.string.activity_filter_equipment_title)

        list.layoutManager = GridLayoutManager(context, 3, GridLayoutManager.VERTICAL, false)
        // The keyline becomes the gap in pixels between the three grid columns. The !! throws if
        // the fragment is not attached to a context.
        val keyline = context!!.resources.getDimensionPixelSize(R.dimen.keyline1)
        list.addItemDecoration(GridSpacingItemDecoration(3, keyline))

        adapter = EquipmentListAdapter(FilterSelectionHandler(this))
        list.adapter = adapter

        presenter.view = this
        presenter.refreshView()
        // Only multiple selection gets the sticky apply button. Single selection relies on the
        // presenter reacting to taps instead.
        if (presenter.setup.selectionType == FilterSetup.SelectionType.MULTIPLE) {
            hideOptions()
        }
        showOptions(presenter.filterOptions)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showSetup(setup: FilterSetup) {
        // listener is lateinit, so this throws if setupFilter was never called on this instance.
        listener.onSetupSelected(setup)

        // Unlike dismiss, this still closes the sheet when the fragment's state has already been
        // saved.
        dismissAllowingStateLoss()
    }

    override fun showSingleSelectPrompt(onClick: () -> Unit) {
        setTopAction(R.string.clear, onClick)
    }

    override fun hideOptions() {
        // The button is wired up only when the dialog is shown, after onViewCreated. If there is
        // no dialog, nothing is registered.
        dialog?.setOnShowListener { dialogInterface ->
            val d = dialogInterface as BottomSheetDialog
            ViewUtils.addStickyButton(d, positiveButton)

            ViewUtils.setOnClickListenerWithClickGuard(positiveButton) { presenter.applySetup() }
            ViewUtils.show(positiveButton)
        }
    }

    override fun showOptions(items: List<FilterEquipmentItem>) {
        adapter.items = items.toMutableList()
        adapter.notifyDataSetChanged()

        // Scroll back to the top once the new items are set
        list.post {
            list.scrollToPosition(
                0
            )
        }
    }

    override fun showClearPrompt(onClick: () -> Unit) {
        setTopAction(R.string.deselect_all, onClick)
    }

    override fun showSelectAllPrompt(onClick: () -> Unit) {
        setTopAction(R.string.select_all, onClick)
    }

    override fun notifyOptionsChanged() {
        adapter.notifyDataSetChanged()
    }

    fun setTopAction(stringId: Int, onClick: () -> Unit) {
        topActionText.setText(stringId)
        // The click guard wraps the callback, and a later call to setTopAction replaces both the
        // label and the action.
        ViewUtils.setOnClickListenerWithClickGuard(topActionText) { onClick() }
        ViewUtils.show(topActionText)
    }

    fun setupFilter(setup: FilterSetup, listener: Listener) {
        this.listener = listener
        presenter.setup = setup

        // In the comparator, false sorts before true, so the item keyed "without_equipment" comes
        // first. For example, Rope, Bench and the no-equipment item end up as no-equipment, Bench,
        // Rope.
        val freshOptions = setup.options.map { it.copy() }
        // The no-equipment option first, then by name.
        presenter.filterOptions = freshOptions.sortedWith(
            compareBy<FilterEquipmentItem>({ it.key != "without_equipment" }, { it.name })
        )
    }

    interface Listener {
        /**
         * Called with the filter setup chosen in the view
         *
         * @param setups The chosen [FilterSetup]
         */
        fun onSetupSelected(setups: FilterSetup)
    }
}
