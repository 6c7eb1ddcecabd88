/*
 * Empty generic view model extending BaseListViewModel for lists of T.
 */
package app.base

import android.app.Application
import app.paging.BaseListViewModel

abstract class BaseViewModel<T>(app: Application) : BaseListViewModel<T>(app){

}
