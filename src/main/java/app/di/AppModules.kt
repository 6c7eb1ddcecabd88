/*
 * Registers view model factories with Koin so screens can obtain them by type. Each factory
 * resolves its first constructor argument from the container with get(), while the Bundle-taking
 * ones also receive a value supplied by the caller at injection time.
 */
package app.di

import android.os.Bundle
import app.airlist.AirSearchViewModel
import app.airlist.ApplicationViewModel
import app.airlist.BrandListViewModel
import app.airlist.BrandStateViewModel
import app.airlist.LvFanViewModel
import app.airlist.LvHomeViewModel
import app.airlist.LvTvViewModel
import app.calendar.HolidayViewModel
import app.history.HistoryViewModel
import app.history.InterstitialAdViewModel
import app.main.TabSwitchHost
import mine.MineViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

object AppModules {
    val viewModelModule = module {
        // get() is resolved from the loaded modules, so a definition for that constructor's
        // argument type must be loaded with this module.
        viewModel { LvHomeViewModel(get()) }
        viewModel { TabSwitchHost(get()) }
        viewModel { MineViewModel(get()) }
        viewModel { HolidayViewModel(get()) }
        viewModel { InterstitialAdViewModel(get()) }
        // 以下 ViewModel 显式传入 Bundle 作为外部参数
        viewModel { (bundle: Bundle) -> HistoryViewModel(get(), bundle) }
        viewModel { (bundle: Bundle) -> BrandListViewModel(get(), bundle) }
        viewModel { (bundle: Bundle) -> LvFanViewModel(get(), bundle) }
        viewModel { (bundle: Bundle) -> LvTvViewModel(get(), bundle) }
        viewModel { (bundle: Bundle) -> BrandStateViewModel(get(), bundle) }
        viewModel { (bundle: Bundle) -> AirSearchViewModel(get(), bundle) }
        viewModel { ApplicationViewModel(get()) }
    }

    /**
     * Contains no definitions, so loading it registers nothing.
     */
    val emptyModule = module { }
}
