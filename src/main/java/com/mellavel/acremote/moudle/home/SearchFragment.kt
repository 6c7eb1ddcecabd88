/*
 * Shows a searchable list of brand entries passed in by the caller and opens the matching remote
 * screen when one is tapped. `start` packs a channel number and the brand list into the fragment
 * arguments, which Koin passes to `SearchViewModel`. On creation the fragment binds itself and the
 * view model to the layout, installs the list adapter with the first filtered result, then
 * subscribes to the search text. Each text change filters the list again and updates the
 * empty-result flag.
 */
package com.mellavel.acremote.moudle.home

import android.os.Bundle
import android.view.View
import androidx.databinding.Observable
import com.mellavel.acremote.R
import com.mellavel.acremote.common.ListHelper
import com.mellavel.acremote.data.bean.AirBean
import com.mellavel.acremote.databinding.FragmentSearchBinding
import com.mellavel.acremote.moudle.base.MYBaseFragment
import com.welsalia.base.arch.list.adapter.CommonAdapter
import com.welsalia.base.arch.list.adapter.OnItemClickListener
import com.welsalia.base.util.IntentStarter
import com.qmuiteam.qmui.util.QMUIStatusBarHelper
import org.koin.android.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearchFragment : MYBaseFragment<FragmentSearchBinding, SearchViewModel>(),
    SearchViewModel.ViewModelAction {

    /**
     * The fragment's own arguments bundle is handed to the view model constructor, so the keys
     * written by `start` are the ones it reads.
     */
    override val mViewModel: SearchViewModel by viewModel { parametersOf(arguments) }

    companion object {
        /**
         * The two keys written here must match the keys `SearchViewModel` reads from its bundle.
         */
        fun start(any: Any, num: Int? = null, dataList: List<AirBean>? = null) {
            IntentStarter.create(any)
                .withData("intent_brand_num", num)
                .withData("intent_brand_data", dataList)
                .startFragment(SearchFragment::class.java)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        QMUIStatusBarHelper.translucent(activity)
        QMUIStatusBarHelper.setStatusBarLightMode(activity)
        mViewBinding.lifecycleOwner = this
        mViewBinding.page = this
        mViewBinding.viewModel = mViewModel

        // Registers this fragment as the view model's action callback.
        mViewModel.setViewModelAction(this)

        initData()

        // Must follow `initData`, because the change callback casts the recycler view's adapter,
        // which `initData` installs.
        syncData()
    }

    override fun isSupportToolbar(): Boolean = false

    override fun isNeedBackIcon(): Boolean = true

    fun onClickBack(view: View) {
        onToolbarBackPress()
    }

    /**
     * Setting the text fires the property-change callback from `syncData`, which refilters and
     * resubmits the list.
     */
    fun onClearText() {
        mViewModel.oTextValue.set("")
    }

    private fun initData() {
        mViewBinding.recyclerView.adapter = object : CommonAdapter<AirBean>(
            diffCallback = ListHelper.getSimpleItemCallback(),
            7 // data binding variable id of the item
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_search
        }.apply {
            // The target remote screen is chosen by the channel number at click time
            onItemClickListener = object : OnItemClickListener<AirBean> {
                override fun onItemClick(view: View, item: AirBean, position: Int) {
                    // Channel 1 opens the air-conditioner screen, 2 and 3 both open the TV screen
                    // with different title suffixes, and 4 opens the fan screen. Any other value,
                    // such as the 0 a missing bundle key yields, does nothing.
                    when(mViewModel.mChannelNum) {
                        1-> {
                            AirFragment.start(this@SearchFragment, "${item.airName}空调", isShow = true)
                        }
                        2-> {
                            TvFragment.start(this@SearchFragment, "${item.airName}电视", isShow = true)
                        }
                        3-> {
                            TvFragment.start(this@SearchFragment, "${item.airName}机顶盒", isShow = true)
                        }
                        4-> {
                            FanFragment.start(this@SearchFragment, "${item.airName}风扇", isShow = true)
                        }
                    }
                }
            }
        }.apply {
            // The first list is filtered by whatever search text the view model already holds.
            submitList(mViewModel.oChannelList!!.filter { it.airName!!.contains(mViewModel.oTextValue.get().toString()) })
        }
    }

    override fun loadDataEmpty() {

    }

    private fun syncData() {
        mViewModel.oTextValue.addOnPropertyChangedCallback(object :
            Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                val value = mViewBinding.recyclerView.adapter as CommonAdapter<AirBean>
                // A case-sensitive substring match, so the query "Abc" keeps "xAbcx" but drops
                // "abc".
                val list = mViewModel.oChannelList!!.filter { it.airName!!.contains(mViewModel.oTextValue.get().toString()) }
                // The binding receives this flag so the layout can react when nothing matches.
                mViewModel.oSearchIsEmpty.set(list.isEmpty())
                value.submitList(list)
            }
        })
    }
}
