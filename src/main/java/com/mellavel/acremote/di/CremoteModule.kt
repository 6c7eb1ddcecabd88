/*
 * Declares Koin modules that let screens obtain their view models through injection. Each
 * viewModel entry builds an instance, filling its first constructor argument with get(), which
 * Koin resolves by type from the loaded definitions.
 */
package com.mellavel.acremote.di

import android.os.Bundle

import com.mellavel.acremote.moudle.calendar.CalendarViewModel
import com.mellavel.acremote.moudle.history.HistoryViewModel
import com.mellavel.acremote.moudle.home.AirViewModel
import com.mellavel.acremote.moudle.home.ChooseBrandViewModel
import com.mellavel.acremote.moudle.home.FanViewModel
import com.mellavel.acremote.moudle.home.HardwareDescViewModel
import com.mellavel.acremote.moudle.home.HomeFragmentViewModel
import com.mellavel.acremote.moudle.home.SearchViewModel
import com.mellavel.acremote.moudle.home.TvViewModel
import com.mellavel.acremote.moudle.main.HomeTabViewModel
import com.mellavel.acremote.moudle.mine.MineViewModel

import org.koin.android.viewmodel.dsl.viewModel
import org.koin.dsl.module

object CremoteModule {


    val netModule = module {
    }

    /**
     * 要使用 by viewModel 从viewModel容器中初始化 [ViewModel]。
     * 应该在此处定义这些 [ViewModels]。
     */
    val viewModelModule = module {
        viewModel {
            // get() is resolved by the parameter type HomeFragmentViewModel expects; if no
            // definition of that type is loaded, creation fails at the first request.
            HomeFragmentViewModel(get())
        }

        viewModel { HomeTabViewModel(get()) }

        viewModel { MineViewModel(get()) }

        viewModel { CalendarViewModel(get()) }

        viewModel { HistoryViewModel(get()) }

        // The Bundle is destructured from injection parameters, so callers must pass it, for
        // example via parametersOf(bundle); the same holds for the next four entries.
        viewModel { (bundle: Bundle) ->
            ChooseBrandViewModel(get(), bundle)
        }

        viewModel { (bundle: Bundle) ->
            FanViewModel(get(), bundle)
        }

        viewModel { (bundle: Bundle) ->
            TvViewModel(get(), bundle)
        }

        viewModel { (bundle: Bundle) ->
            AirViewModel(get(), bundle)
        }

        viewModel { (bundle: Bundle) ->
            SearchViewModel(get(), bundle)
        }

        viewModel { HardwareDescViewModel(get()) }
    }
}
