/*
 * Shows a searchable list of AirModel entries passed in at launch, keeping only those whose
 * airName contains the typed keyword, and opens a device screen when an entry is tapped. start
 * puts a category number and the list into the arguments Bundle, and the Koin-built view model
 * reads both back from that Bundle. onActivityCreated binds the layout, installs the adapter with
 * the first filtered list, then registers a keyword callback that filters again and updates
 * emptyState on each change.
 */
package app.airlist

import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import adapter.OnItemClickListener
import adapter.SimpleBindingListAdapter
import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import app.base.BaseFragment
import app.diff.ItemCallbacks
import com.mellavel.acremote.BR
import com.mellavel.acremote.R
import com.mellavel.acremote.data.bean.AirModel
import com.mellavel.acremote.databinding.FragmentLvSearchBinding
import app.paging.ListDiffCallback
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.ActivityStarter

class AirSearchFragment() :
    BaseFragment<FragmentLvSearchBinding, AirSearchViewModel>(),
    AirSearchViewModel.Navigator {

    companion object {
        fun start(
            any: Any, num: Int?, dataList: List<AirModel>
        ) {
            ActivityStarter.fromContext(any)
                .withArgs("intent_brand_num", num)
                .withArgs("intent_brand_data", dataList)
                .startFragment(AirSearchFragment::class.java)
        }
    }

    /**
     * parametersOf(arguments) hands the fragment's Bundle to the AirSearchViewModel constructor,
     * so the keys used in start must match the ones read there.
     */
    private val vm: AirSearchViewModel by viewModel { parametersOf(arguments) }

    override val viewModel get() = vm

    private fun filterAirList() {
        binding.recyclerView.apply {
            val simpleClickCallback = object : OnItemClickListener<AirModel> {
                override fun onItemClick(view: View, item: AirModel, position: Int) {
                    // brandNum picks both the target screen and the suffix added to the label. For
                    // example, 2 with airName "X" launches LvTvFragment with "X电视". Any other
                    // value, including 0, makes a tap do nothing.
                    when(vm.brandNum){
                        1-> LvAirFragment.start(this@AirSearchFragment, item.airName+"空调", true)
                        2-> LvTvFragment.launch(this@AirSearchFragment, item.airName+"电视", true)
                        3-> LvTvFragment.launch(this@AirSearchFragment, item.airName+"机顶盒", true)
                        4-> LvFanFragment.launch(this@AirSearchFragment, item.airName+"风扇", true)
                    }

                }
            }

            val airAdapter =
                AirSearchAdapter(
                    diffCallback = ItemCallbacks.createDiffCallback(),
                    itemClickListener = simpleClickCallback
                )

            // An empty keyword matches every name, because contains("") is true, so the full list
            // shows first. A null airName counts as an empty string. airList must be non-null
            // here.
            val filteredList = vm.airList!!.filter { it.airName.orEmpty().contains(vm.searchKeyword.get().toString()) }
            airAdapter.submitList(filteredList)
            adapter = airAdapter

        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        // 供xml中使用
        binding.lifecycleOwner = this
        binding.page = this
        binding.viewModel = vm
        vm.action = this

        // The adapter has to be on the RecyclerView before the callback can fire, because the
        // callback reads it from there and casts it.
        filterAirList()
        observeSearchKeyword()
    }

    override fun shouldWrapWithTopBar() = false
    override fun shouldBindTopBarClick() = true

    fun onBackClick(view: View){
        onBackClicked()
    }

    // 搜索关键字变化时重新过滤列表
    private fun observeSearchKeyword() {
        vm.searchKeyword.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val airAdapter = binding.recyclerView.adapter as SimpleBindingListAdapter<AirModel>
                // emptyState becomes true only when no name contains the keyword. The same filter
                // result is then submitted, so the list and the empty flag always agree.
                if (vm.airList!!.filter { it.airName.orEmpty().contains(vm.searchKeyword.get().toString()) }.isEmpty()){
                    vm.emptyState.set(true)
                }else{
                    vm.emptyState.set(false)
                }
                airAdapter.submitList(
                    vm.airList!!.filter { it.airName.orEmpty().contains(vm.searchKeyword.get().toString()) }
                )
            }
        })
    }

    /**
     * ObservableField.set notifies only when the value changes. Clearing an already-empty keyword
     * therefore does not filter again.
     */
    fun clearSearch() {
        vm.searchKeyword.set("")
    }

    class AirSearchAdapter(
        diffCallback: ListDiffCallback<AirModel>,
        itemClickListener: OnItemClickListener<AirModel>
    ) : SimpleBindingListAdapter<AirModel>(
        diffCallback, BR.viewModel, itemClickListener = itemClickListener
    ) {
        /**
         * Every row uses one layout, whatever the viewType.
         */
        override fun getLayoutId(viewType: Int): Int {
            return R.layout.lv_item_search
        }
    }

}
