package unnamed

/** App-wide event channel the application holds. */
class EventChannel
