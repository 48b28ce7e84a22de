/*
 * Hosts a Compose screen inside a fragment and is marked deprecated in favour of NewMainActivity.
 * onCreateView inflates a view binding and keeps it in a field, but the view it returns is a
 * ComposeView with the home background. That ComposeView's composition is disposed when its view
 * tree's lifecycle is destroyed. onViewCreated then runs initListener. The history view model is
 * shared with the hosting activity through activityViewModels.
 */
package com.dp.smartscanner.home.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dp.smartscanner.R
import com.dp.smartscanner.databinding.FragmentHomeBinding
import com.dp.smartscanner.ui.fragment.OnPageSelected
import com.dp.smartscanner.utils.ScanInfoUtil
import com.dp.smartscanner.vm.HistoryViewModel
import java.text.SimpleDateFormat

/**
 * @deprecated 在[com.dp.smartscanner.NewMainActivity]中弃用
 * */
@Deprecated("Deprecated in NewMainActivity")
class HomeFragment : Fragment(), OnPageSelected {
    private var binding: FragmentHomeBinding? = null
    /**
     * Scoped to the activity, so any fragment of that activity that uses activityViewModels gets
     * this same HistoryViewModel instance.
     */
    private val viewModel: HistoryViewModel by activityViewModels()
    val formatter: SimpleDateFormat = ScanInfoUtil.simpleDateFormat
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = FragmentHomeBinding.inflate(inflater, container)
        binding = viewBinding
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view tree lifecycle rather than to window detach, so the
            // composition lasts as long as the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setBackgroundResource(R.drawable.icon_home_bg)
            setContent {
            }
        }
    }

    private fun initListener() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initListener()
    }

    override fun onPageSelected(selected: Boolean) {
    }
}
