/*
 * Implemented by pages, or inline as in the tests, to report a PageState.
 */
package page

/**
 * A page (activity or fragment) that tells the ad managers whether it is in the foreground.
 */
interface PageStateProvider {
    val pageState: PageState
}
