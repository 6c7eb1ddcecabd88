package app.event

/**
 * Posted on the EventBus once the user has logged out or cancelled the account.
 */
class LogoutEvent
