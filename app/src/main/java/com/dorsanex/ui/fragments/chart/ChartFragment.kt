/*
 * Shows the chart providers of one kind, read from the fragment arguments, in a list, and opens
 * ChartViewerActivity when an entry is tapped. Provider data comes from a view model scoped to the
 * activity. Each state it emits passes through render, which builds the adapter's list and sets
 * the spinner and error panel. The binding is only valid between onCreateView and onDestroyView.
 */
package com.dorsanex.ui.fragments.chart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dorsanex.databinding.FragmentChartBinding
import com.dorsanex.modal.chart.NativeChartProvider
import com.dorsanex.modal.viewModel.NativeChartState
import com.dorsanex.modal.viewModel.NativeChartViewModel
import com.dorsanex.ui.activity.ChartViewerActivity
import com.dorsanex.ui.adapter.ChartAdapter
import com.dorsanex.ui.adapter.ChartProviderItem
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ChartFragment : Hilt_ChartFragment() {
    private var _binding: FragmentChartBinding? = null
    /**
     * Throws if read outside the view lifecycle, such as after onDestroyView clears the field.
     */
    private val binding get() = _binding!!

    private val viewModel: NativeChartViewModel by activityViewModels()
    private lateinit var kind: String

    private val adapter = ChartAdapter { item, type ->
        startActivity(
            ChartViewerActivity.intent(
                requireContext(),
                kind,
                type,
                item.providerId,
                item.name
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to "market" when the fragment was built without arguments.
        kind = arguments?.getString(ARG_KIND) ?: "market"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentChartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.chartRv.layoutManager = LinearLayoutManager(requireContext())
        binding.chartRv.adapter = adapter

        binding.btnRetry.setOnClickListener { viewModel.loadProviders() }

        viewModel.providers.observe(viewLifecycleOwner, ::render)

        // The activity-scoped view model keeps its value across fragment views, so a fetch starts
        // only when nothing has been loaded yet.
        if (viewModel.providers.value == null) {
            viewModel.loadProviders()
        }
    }

    fun render(state: NativeChartState<Map<String, List<NativeChartProvider>>>) {
        // A missing kind key or null data gives an empty list.
        val providers = state.data?.get(kind).orEmpty()
        val list = buildList {
            addAll(providers.map { ChartProviderItem(it.id, it.name) })
            // Non-market kinds get an aggregate "All ..." entry at the top
            if (kind != "market" && isNotEmpty()) {
                // The entry has a null providerId and goes at index 0. For example, "starline"
                // with 3 providers gives 4 rows, starting with "All Starline". Every other
                // non-market kind is labelled "All Jackpot".
                add(0, ChartProviderItem(null, if (kind == "starline") "All Starline" else "All Jackpot"))
            }
        }

        adapter.submit(list, kind)

        binding.progressBar.visibility =
            if (state.loading && state.data == null) View.VISIBLE else View.GONE

        binding.tvState.text = state.error ?: "No markets to show"
        binding.btnRetry.visibility = if (state.error != null) View.VISIBLE else View.GONE
        // The panel shows when there is an error, or when data loaded but the list is empty.
        binding.llState.visibility = if (state.error == null && (state.data == null || list.isNotEmpty())) View.GONE else View.VISIBLE
    }

    override fun onDestroyView() {
        // The adapter outlives the view, so it is detached here before the view goes away.
        binding.chartRv.adapter = null
        super.onDestroyView()
        _binding = null
    }

    companion object {
        private const val ARG_KIND = "kind"
        fun newInstance(kind: String) = ChartFragment().apply {
            arguments = bundleOf(ARG_KIND to kind)
        }
    }
}
