/*
 * The two states a page reports through PageStateProvider.
 */
package page

/**
 * Whether a page is in the foreground, so that an ad that arrives late is shown only there.
 */
enum class PageState {
    FOREGROUND, BACKGROUND
}
