/*
 * Declares Koin definitions: view model factories whose get() calls resolve constructor arguments
 * by type from the container, and singletons for API clients and a JSON config that supply those
 * arguments.
 */
package app.di2

import app.account.AccountViewModel
import android.os.Bundle
import app.base2.BaseViewModel
import feedback.FeedbackViewModel
import app.login.LoginViewModel
import mine2.MineViewModel
import app.net.ApiClient
import app.network.ApiClientConfig
import app.network.RequestApiClientConfig
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import app.viewmodel2.ActionViewModel

object AppModules {

    val viewModelModule = module {
        viewModel {
            BaseViewModel(get())
        }
        viewModel { FeedbackViewModel(get(), get()) }
        viewModel { ActionViewModel(get(), get()) }
        // The Bundle is not in the container, so whoever requests this view model must pass it as
        // an injection parameter.
        viewModel { (bundle: Bundle) -> LoginViewModel(get(), bundle) }
        viewModel { AccountViewModel(get()) }
        viewModel { MineViewModel(get()) }
    }

    val coreModule = module {
        // Each single is built once, on first request, and the same instance is shared afterwards.
        single { ApiClientConfig().api() }
        single { RequestApiClientConfig().createApi() }
        single {
            ApiClient.jsonConfig
        }
    }
}
