package unnamed

import javax.inject.Qualifier

/** The app-wide CoroutineScope (the singleton module provides it): work that outlives any screen. */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ApplicationScope
